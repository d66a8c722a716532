/*
 * Builds comma-separated lists of device measurement field names, used to select which readings to
 * query. The string constants name each field, and the builder methods join them according to the
 * AC phase count and the number of PV inputs. Other getters return fixed lists that equal
 * particular builder results. Every method is static and keeps no state, so callers may use them
 * in any order.
 */
package com.calnetro.energy.compdevicesetting.details;

/**
 * 记录设备数据定义常用字典
 */
public class DeviceDictionary {

    //设备类型，0、单相机，2、三相机。用于筛选字段
    public static final int devType_single = 0;
    /**
     * The builders test only for this value; any other acNumber, including devType_single, gets
     * the R-phase field alone.
     */
    public static final int devType_three_terms = 2;

    /**
     * PV input field names, numbered 1 to 4; the builders append them in ascending order up to the
     * requested PV count.
     */
    public static final String Pv1Voltage="Pv1Voltage";
    public static final String Pv2Voltage="Pv2Voltage";
    public static final String Pv3Voltage="Pv3Voltage";
    public static final String Pv4Voltage="Pv4Voltage";
    public static final String Pv1Current="Pv1Current";
    public static final String Pv2Current="Pv2Current";
    public static final String Pv3Current="Pv3Current";
    public static final String Pv4Current="Pv4Current";
    public static final String Pv1Power="Pv1Power";
    public static final String Pv2Power="Pv2Power";
    public static final String Pv3Power="Pv3Power";
    public static final String Pv4Power="Pv4Power";

    /**
     * R-phase fields always start the voltage and current lists; S and T are added only for
     * three-phase devices.
     */
    public static final String RVoltage="RVoltage";
    public static final String SVoltage="SVoltage";
    public static final String TVoltage="TVoltage";

    public static final String RCurrent="RCurrent";
    public static final String SCurrent="SCurrent";
    public static final String TCurrent="TCurrent";

    /**
     * Always the first entry of the power lists, since the power builder takes no phase argument.
     */
    public static final String TotalActivePower = "TotalActivePower";

    public static final String GenerationPower = "GenerationPower";

    public static final String Power = "Power";

    public static final String dailyProductionActive = "DailyProductionActive";
    public static final String monthlyProductActive = "MonthlyProductActive";
    public static final String yearlyProductActive = "YearlyProductActive";

    /**
     * 根据相数和PV数，获取对应的电压字段拼接
     *相数：2、三相。非3相默认为单相机
     * pv数：1、2、3、4.不在1-4之间则不追加PV字段
     */
    public static String getVoltFieldsByAC_PV(int acNumber,int pvNumber){
        // The R-phase voltage and its comma are written first, so a pvNumber outside 1 to 4 leaves
        // a trailing comma; for example (0, 0) returns "RVoltage,".
        StringBuffer fieldsSb = new StringBuffer();
        fieldsSb.append(DeviceDictionary.RVoltage);
        fieldsSb.append(",");
        //三相机时，d追加S\T相数据
        if (acNumber == DeviceDictionary.devType_three_terms){
            fieldsSb.append(DeviceDictionary.SVoltage);
            fieldsSb.append(",");
            fieldsSb.append(DeviceDictionary.TVoltage);
            fieldsSb.append(",");
        }

        // Each case writes PV1 through PVn with commas only between them, so the last name has no
        // trailing comma; values outside 1 to 4 match no case and add nothing.
        switch (pvNumber){
            case 1:
                fieldsSb.append(DeviceDictionary.Pv1Voltage);
                break;
            case 2:
                fieldsSb.append(DeviceDictionary.Pv1Voltage);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Voltage);
                break;
            case 3:
                fieldsSb.append(DeviceDictionary.Pv1Voltage);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Voltage);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv3Voltage);

                break;
            case 4:
                fieldsSb.append(DeviceDictionary.Pv1Voltage);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Voltage);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv3Voltage);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv4Voltage);
                break;
        }
        return fieldsSb.toString();
    }

    /**
     * 根据相数和PV数，获取对应的电流字段拼接
     *相数：2、三相。非3相默认为单相机
     * pv数：1、2、3、4.不在1-4之间则不追加PV字段
     */
    public static String getCurrentFieldsAC_PV(int acNumber,int pvNumber){
        // Same steps as the voltage builder with current names; for example acNumber 0 with
        // pvNumber 3 gives "RCurrent,Pv1Current,Pv2Current,Pv3Current".
        StringBuffer fieldsSb = new StringBuffer();
        fieldsSb.append(DeviceDictionary.RCurrent);
        fieldsSb.append(",");

        //三相机时，d追加S\T相数据
        if (acNumber == DeviceDictionary.devType_three_terms){
            fieldsSb.append(DeviceDictionary.SCurrent);
            fieldsSb.append(",");
            fieldsSb.append(DeviceDictionary.TCurrent);
            fieldsSb.append(",");
        }

        // No default branch, so pvNumber 0 or 5 returns "RCurrent," or the three-phase prefix with
        // its trailing comma.
        switch (pvNumber){
            case 1:
                fieldsSb.append(DeviceDictionary.Pv1Current);
                break;
            case 2:
                fieldsSb.append(DeviceDictionary.Pv1Current);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Current);
                break;
            case 3:
                fieldsSb.append(DeviceDictionary.Pv1Current);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Current);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv3Current);

                break;
            case 4:
                fieldsSb.append(DeviceDictionary.Pv1Current);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Current);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv3Current);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv4Current);
                break;
        }
        return fieldsSb.toString();
    }

    /**
     * 根据pv数，获取对应的功率字段拼接
     * pv数：1、2、3、4.不在1-4之间则不追加PV字段
     */
    public static String getPowerFieldsByPvNumber(int pvNumber){
        // For example pvNumber 1 gives "TotalActivePower,Pv1Power", and pvNumber 0 gives
        // "TotalActivePower,".
        StringBuffer fieldsSb = new StringBuffer();
        fieldsSb.append(DeviceDictionary.TotalActivePower);
        fieldsSb.append(",");

        switch (pvNumber){
            case 1:
                fieldsSb.append(DeviceDictionary.Pv1Power);
                break;
            case 2:
                fieldsSb.append(DeviceDictionary.Pv1Power);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Power);
                break;
            case 3:
                fieldsSb.append(DeviceDictionary.Pv1Power);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Power);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv3Power);

                break;
            case 4:
                fieldsSb.append(DeviceDictionary.Pv1Power);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv2Power);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv3Power);
                fieldsSb.append(",");
                fieldsSb.append(DeviceDictionary.Pv4Power);
                break;
        }
        return fieldsSb.toString();
    }

    /**
     * The full list of every field: it equals the voltage builder with (2, 4), the current builder
     * with (2, 4) and the power builder with 4, joined by commas.
     */
    public static String getFields(){
        String fields="RVoltage,SVoltage,TVoltage,Pv1Voltage,Pv2Voltage,Pv3Voltage,Pv4Voltage,"+"RCurrent,SCurrent,TCurrent,Pv1Current,Pv2Current,Pv3Current,Pv4Current,"+"TotalActivePower,Pv1Power,Pv2Power,Pv3Power,Pv4Power";
        return fields;
    }

    /**
     * 获取相关电压字段，用于查询相关数据
     */
    public static String getVoltFields(){
        // The same text the voltage builder returns for three-phase with two PV inputs.
        String fields="RVoltage,SVoltage,TVoltage,Pv1Voltage,Pv2Voltage";

        return fields;
    }

    /**
     * 获取相关电流字段，用于查询相关数据
     */
    public static String getCurrentFields(){
        // The same text the current builder returns for acNumber 2 and pvNumber 2.
        String fields="RCurrent,SCurrent,TCurrent,Pv1Current,Pv2Current";
        return fields;
    }

    /**
     * 获取相关电流字段，用于查询相关数据（带符号单位）
     */
    public static String getSignCurrentFields(){
        // The single-phase, two-PV current list, matching getCurrentFieldsAC_PV(0, 2).
        String fields="RCurrent,Pv1Current,Pv2Current";
        return fields;
    }

    /**
     * 获取相关电压字段，用于查询相关数据（带符号单位）
     */
    public static String getSignVoltFields(){
        // The single-phase, two-PV voltage list, matching getVoltFieldsByAC_PV(0, 2).
        String fields="RVoltage,Pv1Voltage,Pv2Voltage";

        return fields;
    }


    /**
     * 获取相关功率字段，用于查询相关数据
     */
    public static String getPowerFields(){
        // Matches getPowerFieldsByPvNumber(2).
        String fields="TotalActivePower,Pv1Power,Pv2Power";
        return fields;
    }
    /**
     * 获取相关功率字段，用于查询相关数据(带符号的单位)
     */
    public static String getPowerSignFields(){
        // Returns the same text as getPowerFields.
        String fields="TotalActivePower,Pv1Power,Pv2Power";
        return fields;
    }


}
