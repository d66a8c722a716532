/*
 * Classifies inverter model strings into integer device-type codes and derives display and
 * capability settings from those codes. getDeviceType is the single place that maps a model name
 * to a code. isOnLineDevice, is3KwOffLineDevice, isOffLineDevice, getPVNumber, getACType and
 * deviceDetailShowAnim all call it and branch on the result. getMainPlantBgByDeviceType instead
 * takes an already-computed code and returns a drawable resource id. getDeviceCode is independent
 * of the type codes and picks which of two identifiers to show.
 */
package com.calnetro.energy;

import android.text.TextUtils;

import com.calnetro.energy.basicFrame.R;

public class DeviceTypeUtil {
    public static final int DN_12KW_HV_THREE = 4;

    //如需修改，请务必同步所有设备&电站详情设备的类型
    public static final int DEV_TYPE_single = 0;

    public static final int DN_25KW_THREE = 1;

    public static final int DN_15KW_SINGLE = 2;

    public static final int DN_5KW_SINGLE = 3;

    public static final int DN_6KW_LV_SINGLE = 5;

    public static final int DF_6KW_LV_SINGLE = 6;


    public static final int DF_3KW_LV_SINGLE = 7;

    public static final int DN_5KW_AC_SINGLE = 8;

    /**
     * DEV_TYPE_three has the value 2, the same as DN_15KW_SINGLE, so the two cannot be told apart
     * by value.
     */
    public static final int DEV_TYPE_three = 2;

    /**
     * The match is an exact, case-sensitive string switch, and a null mode throws
     * NullPointerException. Any unlisted model falls to DEV_TYPE_single (0). For example,
     * "H5000-OG-N" returns DF_6KW_LV_SINGLE (6), while "h5000-og-n" returns 0.
     */
    public static int getDeviceType(String mode) {
        switch (mode) {
            case "SP5KH-SG1-UV":
            case "AC5000S":
            case "AC4600S":
            case "AC3600S":
            case "AC5000S-E":
            case "AC4600S-E":
            case "AC3600S-E":
                return DN_5KW_AC_SINGLE;
            case "H3600-EU":
            case "SH6KL-SG1-EU":
            case "H6000-EU":
            case "H5000-EU":
            case "H4600-EU":
            case "H4000-EU":
            case "H3000-EU":
                return DN_6KW_LV_SINGLE;
            case "H3600-OG":
            case "H5000-OG":
            case "H4000-OG":
            case "H5000-OG-N":
            case "H5000-OG-D":
            case "H6000-OG-N":
            case "H6000-OG-D":
            case "H6000-OG":
            case "H3600-OG-N":
            case "H3600-OG-D":
            case "SF6KL-SG3-UV":
            case "H4000-OG-D":
            case "H4000-OG-N":
                return DF_6KW_LV_SINGLE;


            case "N2400S":
            case "N3000S":
            case "N3300S":
            case "SF3K3L-SG1-UV":
                return DF_3KW_LV_SINGLE;

            case "A5000S":
            case "A3600S":
            case "A4600S":
            case "A3600S-E":
            case "A4600S-E":
            case "A5000S-E":
            case "SH5KH-SS1-UV":
                return DN_5KW_SINGLE;
            case "A10000S":
            case "A12000S":
            case "A15000S":
            case "A10000S-E":
            case "A12000S-E":
            case "A15000S-E":
            case "SH15KH-SS1-UV":
            case "A8000S-E":
            case "A8000S":
                return DN_15KW_SINGLE;
            case "A10000T":
            case "A15000T":
            case "A20000T":
            case "A25000T":
            case "A10000T-E":
            case "A15000T-E":
            case "A20000T-E":
            case "A25000T-E":
            case "SH25KH-TS1-UV":
                return DN_25KW_THREE;
            case "H12000H-EU":
            case "H5000H-EU":
            case "H6000H-EU":
            case "H8000H-EU":
            case "H10000H-EU":
            case "SH12KH-TG1-EU":
                return DN_12KW_HV_THREE;

            default:
                return DEV_TYPE_single;
        }
    }

    /**
     * Returns true for every code except 6 and 7, so unknown models count as online. For example,
     * "A5000S" maps to 3 and returns true.
     */
    public static Boolean isOnLineDevice(String mode) {
        int type = getDeviceType(mode);
        if (type != DF_3KW_LV_SINGLE && type != DF_6KW_LV_SINGLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for code 7. For example, "N3000S" returns true, while the code-6 models return
     * false.
     */
    public static Boolean is3KwOffLineDevice(String mode){
        int type = getDeviceType(mode);
        if (type ==DF_3KW_LV_SINGLE){
            return true;
        }
        return false;
    }

    /**
     * This is the exact complement of isOnLineDevice: true only for codes 6 and 7.
     */
    public static Boolean isOffLineDevice(String mode) {
        int type = getDeviceType(mode);
        if (type == DF_3KW_LV_SINGLE || type == DF_6KW_LV_SINGLE) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The PV count is chosen per type code. For example, "A15000T" maps to 1 and gives 4, and
     * "N3000S" maps to 7 and gives 1. All other codes give 2, including DN_12KW_HV_THREE (4) and
     * unknown models.
     */
    public static int getPVNumber(String mode) {
        int type = getDeviceType(mode);
        switch (type) {
            case DN_25KW_THREE:
                return 4;
            case DN_15KW_SINGLE:
                return 4;
            case DF_3KW_LV_SINGLE://只有单路pv
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Returns 2 for codes 1 and 4 and 0 for everything else. For example, "H8000H-EU" maps to 4
     * and gives 2, while "A5000S" gives 0.
     */
    public static int getACType(String mode){
        int type = getDeviceType(mode);
        if(type==DN_25KW_THREE||type==DN_12KW_HV_THREE){
            return 2;
        }else {
            return 0;
        }
    }

    /**
     * True for every type except codes 6 and 7, including unknown models.
     */
    public static boolean deviceDetailShowAnim(String mode){
        return !isOffLineDevice(mode);
    }

    /**
     * Takes a type code rather than a model string. The 15kW drawables are preset, so code 0 and
     * any value outside the cases keep them. isGen selects the "gen" variant in each branch. For
     * example, code 3 with isGen true gives body_5kw_gen_kong, and code 99 with isGen false gives
     * body_15kw_kong.
     */
    public static int getMainPlantBgByDeviceType(int mDeviceType, boolean isGen) {
        int bgid = R.drawable.body_15kw_kong;
        if (isGen) {
            bgid = R.drawable.body_15kw_gen_kong;
        }
        switch (mDeviceType) {
            case DN_25KW_THREE:
                bgid = R.drawable.body_25kw_kong;
                if (isGen) {
                    bgid = R.drawable.body_25kw_gen_kong;
                }
                break;
            // Codes 8 and 3 share the same 5kW drawables.
            case DN_5KW_AC_SINGLE:
            case DN_5KW_SINGLE:
                bgid = R.drawable.body_5kw_kong;
                if (isGen) {
                    bgid = R.drawable.body_5kw_gen_kong;
                }
                break;
            case DN_12KW_HV_THREE:
                bgid = R.drawable.body_12kw_kong;
                if (isGen) {
                    bgid = R.drawable.body_12kw_gen_kong;
                }
                break;
            case DN_15KW_SINGLE:
                bgid = R.drawable.body_15kw_kong;
                if (isGen) {
                    bgid = R.drawable.body_15kw_gen_kong;
                }
                break;
            case DN_6KW_LV_SINGLE:
                bgid = R.drawable.body_6kw_kong;
                if (isGen) {
                    bgid = R.drawable.body_6kw_gen_kong;
                }
                break;

            case DF_6KW_LV_SINGLE:
                bgid = R.drawable.bady_6kw_liwang_kong;
                if (isGen) {
                    bgid = R.drawable.bady_6kw_liwang_gen_kong;
                }
                break;

            case DF_3KW_LV_SINGLE:
                bgid = R.drawable.body_3kw_kong;
                if (isGen) {
                    bgid = R.drawable.body_3kw_gen_kong;
                }
                break;
            // Code 0 explicitly keeps the preset 15kW drawable.
            case DEV_TYPE_single:
                break;
        }
        return bgid;
    }

    /**
     * Prefers dev_ppv_sn whenever it is non-null and non-empty, and otherwise returns dev_code
     * unchanged, which may itself be null or empty.
     */
    public static String getDeviceCode(String dev_code,String dev_ppv_sn) {
        if (!TextUtils.isEmpty(dev_ppv_sn)){
            return dev_ppv_sn;
        }else{
            return dev_code;
        }
    }
}
