/*
 * Turns raw plant readings (voltage, current, power, energy, money and mass) into display strings,
 * mostly as ValueAndUnit pairs whose unit text comes from the application's string resources.
 * Scaling methods pick a unit tier by magnitude, divide, and format with a DecimalFormat that
 * truncates instead of rounding. The today, month and year variants first ask DateUtils whether
 * the timestamp falls in that period; otherwise they return the no-data string with the base unit.
 * DecimalFormat uses the default locale, so the decimal separator can vary by device.
 */
package com.calnetro.energy.utils;

import android.content.Context;

import com.calnetro.energy.BaseApplication;
import com.calnetro.energy.basicFrame.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.TimeZone;

public class PlantUnitUtil {
    /**
     * Truncates to at most one decimal and drops a trailing zero: 12.39 gives "12.3" and 5.0 gives
     * "5".
     */
    public static ValueAndUnit getValueAndUnitByV(double value) {
        ValueAndUnit vu = new ValueAndUnit();
        vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_v);
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);
        vu.value = df.format(value);
        return vu;
    }

    public static ValueAndUnit getValueAndUnitByA(double value) {
        ValueAndUnit vu = new ValueAndUnit();
        vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_a);
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);
        vu.value = df.format(value);
        return vu;
    }

    /**
     * Values below 10000 in magnitude stay plain, from 10000 they are shown in thousands, and from
     * 1000000 in millions, each truncated to two decimals. Example: 12345.678 becomes 12.345678
     * and then "12.34k"; -2500000 gives "-2.5M".
     */
    public static String convertMoney(double money) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.DOWN);
        if (money >= 1000000) {
            return df.format((money / 1000000.0)) + "M";
        } else if (money >= 10000) {
            return df.format((money / 1000.0)) + "k";
        } else if (money <= -1000000) {
            return df.format((money / 1000000.0)) + "M";
        } else if (money <= -10000) {
            return df.format((money / 1000.0)) + "k";
        } else {
            return df.format(money);
        }
    }

    /**
     * 根据原价格和货币符号转换符合国外习惯的金额
     * @param unit 金额单位符号
     */
    public static ValueAndUnit convertMoney(double money,String unit) {
        // Uses the same tiers as the string version, but the letter prefixes the unit: (12345,
        // "€") gives value "12.34" and unit "k€".
        ValueAndUnit vu = new ValueAndUnit();
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.DOWN);
        if (money >= 1000000) {
            vu.value = df.format((money / 1000000.0));
            vu.unit = "M" + unit;
        } else if (money >= 10000) {
            vu.value = df.format((money / 1000.0));
            vu.unit = "k" + unit;
        } else if (money <= -1000000) {
            vu.value = df.format((money / 1000000.0));
            vu.unit = "M" + unit;
        } else if (money <= -10000) {
            vu.value = df.format((money / 1000.0));
            vu.unit = "k" + unit;
        } else {
            vu.value = df.format(money);
            vu.unit = unit;
        }
        return vu;
    }

    /**
     * Has three tiers, symmetric for negatives: below 1000 stays W with one decimal, below 1e6
     * becomes kW with two, and anything else becomes MW with three. Example: 1234.5 gives "1.23"
     * kW and 2345678 gives "2.345" MW; exactly 1000 already switches to kW as "1".
     */
    public static ValueAndUnit getValueAndUnitByW(double value) {
        ValueAndUnit vu = new ValueAndUnit();
        if (value < 1000 && value > -1000) {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_w);
            DecimalFormat df = new DecimalFormat("#.#");
            df.setRoundingMode(RoundingMode.DOWN);
            vu.value = df.format(value);
        } else if (value < 1e6 && value > -1e6) {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_kw);
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.DOWN);
            vu.value = df.format((value / 1000));
        } else {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_mw);
            DecimalFormat df = new DecimalFormat("#.###");
            df.setRoundingMode(RoundingMode.DOWN);
            vu.value = df.format((value / 1000 / 1000d));
        }
        return vu;
    }

    /**
     * FLOOR rounds toward negative infinity, unlike the DOWN used elsewhere; an int has no
     * fraction, so 42 gives "42".
     */
    public static String toIntString(int value) {
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(value);
    }

    /**
     * With a fraction, FLOOR keeps one decimal: 3.99 gives "3.9" and -1.25 gives "-1.3".
     */
    public static String toIntString(double value) {
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(value);
    }

    /**
     * Like the W tier but never rescales, so 2500 gives "2500" W.
     */
    public static ValueAndUnit getValueAndUnitByW2(double value) {
        ValueAndUnit vu = new ValueAndUnit();
        vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_w);
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);
        vu.value = df.format(value);
        return vu;
    }

    /**
     * When time is null or DateUtils says it is not today in timeZone, the value is the no-data
     * string and the unit is W. Otherwise the reading is scaled, so the unit may be kW or MW.
     */
    public static ValueAndUnit getTodayValueAndUnitByW(double value, Long time, TimeZone timeZone) {
        ValueAndUnit vu = new ValueAndUnit();
        if (time != null && DateUtils.isDateToday(time, timeZone)) {
            vu = getValueAndUnitByW(value);
        } else {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_w);
            vu.value = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data);
        }
        return vu;
    }

    /**
     * The tiers are kWh, MWh and GWh with one, two and three decimals. Unlike the power version
     * there is no lower bound, so every negative value stays in kWh. Example: 1500 gives "1.5" MWh
     * and 2000000 gives "2" GWh.
     */
    public static ValueAndUnit getValueAndUnitBykWh(double value) {
        ValueAndUnit vu = new ValueAndUnit();
        if (value < 1000) {
            vu.unit =BaseApplication.mAppContext.getString(R.string.hn_common_unit_kwh);
            DecimalFormat df = new DecimalFormat("#.#");
            df.setRoundingMode(RoundingMode.DOWN);
            vu.value = df.format(value);
        } else if (value < 1e6) {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_mwh);
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.DOWN);
            vu.value = df.format((value / 1000));
        } else {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_gwh);
            DecimalFormat df = new DecimalFormat("#.###");
            df.setRoundingMode(RoundingMode.DOWN);
            vu.value = df.format((value / 1000 / 1000d));
        }
        return vu;
    }

    /**
     * Fixed kWh with one truncated decimal and no rescaling.
     */
    public static ValueAndUnit getValueAndUnitBykWh2(double value) {
        ValueAndUnit vu = new ValueAndUnit();
        vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_kwh);
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);
        vu.value = df.format(value);
        return vu;
    }

    public static ValueAndUnit getTodayValueAndUnitBykWh(double value, Long time, TimeZone timeZone) {
        ValueAndUnit vu = new ValueAndUnit();
        if (time != null && DateUtils.isDateToday(time, timeZone)) {
            vu = getValueAndUnitBykWh(value);
        } else {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_kwh);
            vu.value = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data);
        }
        return vu;
    }

    /**
     * Same no-data fallback as the daily variant, but checks the current month.
     */
    public static ValueAndUnit getCurrMonthValueAndUnitBykWh(double value, Long time, TimeZone timeZone) {
        ValueAndUnit vu = new ValueAndUnit();
        if (time != null && DateUtils.isCurrMonth(time, timeZone)) {
            vu = getValueAndUnitBykWh(value);
        } else {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_kwh);
            vu.value = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data);
        }
        return vu;
    }

    /**
     * Checks the current year instead of the current month.
     */
    public static ValueAndUnit getCurrYearValueAndUnitBykWh(double value, Long time, TimeZone timeZone) {
        ValueAndUnit vu = new ValueAndUnit();
        if (time != null && DateUtils.isCurrYear(time, timeZone)) {
            vu = getValueAndUnitBykWh(value);
        } else {
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_common_unit_kwh);
            vu.value = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data);
        }
        return vu;
    }

    /**
     * 根据KG得到吨数
     */
    public static ValueAndUnit getValueAndUnitByKG(double value) {
        // Below 1000, the kilograms are cast to int, so 999.9 becomes "999". Otherwise the value
        // is converted to tonnes and switches to kilotonnes only above 1000 t, so 1000000 kg stays
        // "1000" t while 2500000 kg gives "2.5" kt.
        ValueAndUnit vu = new ValueAndUnit();
        if (value < 1000) {
            vu.value = String.valueOf(((int) value));
            vu.unit = BaseApplication.mAppContext.getString(R.string.hn_home_KG);
        } else {
            double wt = value / 1000d;
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.DOWN);
            if (wt > 1000) {
                vu.value = df.format((wt / 1000d));
                vu.unit = BaseApplication.mAppContext.getString(R.string.hn_home_kt);
            } else {
                vu.value = df.format(wt);
                vu.unit = BaseApplication.mAppContext.getString(R.string.hn_home_t);
            }
        }

        return vu;
    }

    /**
     * Mutable result pair; both fields start null and show as "null" in the joined text if left
     * unset. getDealerValueAndUnit returns the same text as getValueAndUnit.
     */
    public static class ValueAndUnit {
        public String value;
        public String unit;

        public String getValueAndUnit() {
            return value + " " + unit;
        }

        public String getDealerValueAndUnit(Context context) {
            return value + " " + unit;
        }
    }

    /**
     * Null or blank input gives "$". Otherwise codes are matched as substrings in the order CNY,
     * USD, EUR, so the first one found wins, and any other input, such as "GBP", is returned
     * unchanged.
     */
    public static String convertMoneyUnit(String moneyUnit) {
        if (moneyUnit == null || moneyUnit.trim().isEmpty()) {
            return "$";
        }
        if (moneyUnit.contains("CNY")) {
            return "¥";
        } else if (moneyUnit.contains("USD")) {
            return "$";
        } else if (moneyUnit.contains("EUR")) {
            return "€";
        }
        return moneyUnit;
    }

    public static String doubleToString(double num) {
        // Avoids scientific notation and grouping and keeps up to eleven fraction digits, rounded
        // half-even: 1.0E-5 gives "0.00001".
        DecimalFormat df = new DecimalFormat("###################.###########");
        return df.format(num);
    }

    public static double yieldToCo2(double yield) {
        // Scales the yield by a fixed factor, so 100 gives 79.3.
        return yield * 0.793;
    }

    public static double yieldToCoal(double yield) {
        // A yield of 100 gives 30.5.
        return yield * 0.305;
    }

    public static double yieldToTrees(double yield) {
        // Multiplies and then divides, so a yield of 18.3 gives 0.997.
        return yield * 0.997 / 18.3;
    }
}
