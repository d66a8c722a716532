/*
 * String keys that name plant energy and power quantities, plus integer codes for a plant's
 * overall device status. The energy keys come in daily, monthly, yearly and total or cumulative
 * groups for discharging, charging, grid feed-in, energy purchased, production and consumption.
 * The power keys cover generation, GEN, battery, grid total, total load and SOC. Each string's
 * value matches its field name except genPower.
 */
package com.calnetro.energy;

public class PlantDictionary {

    public static final String DailyDischargingEnergy = "DailyDischargingEnergy";
    public static final String MonthlyDischargingEnergy = "MonthlyDischargingEnergy";
    public static final String YearlyDischargingEnergy = "YearlyDischargingEnergy";
    public static final String TotalDischargingEnergy = "TotalDischargingEnergy";
    public static final String DailyChargingEnergy = "DailyChargingEnergy";
    public static final String MonthlyChargingEnergy = "MonthlyChargingEnergy";
    public static final String YearlyChargingEnergy = "YearlyChargingEnergy";
    public static final String TotalChargingEnergy = "TotalChargingEnergy";

    /**
     * Grid feed-in, purchase, production and consumption use "Cumulative" for the all-time key,
     * while charging and discharging use "Total".
     */
    public static final String DailyGridFeedIn = "DailyGridFeedIn";
    public static final String MonthlyGridFeedIn = "MonthlyGridFeedIn";
    public static final String YearlyGridFeedIn = "YearlyGridFeedIn";
    public static final String CumulativeGridFeedIn = "CumulativeGridFeedIn";


    public static final String DailyEnergyPurchased = "DailyEnergyPurchased";
    public static final String MonthlyEnergyPurchased = "MonthlyEnergyPurchased";
    public static final String YearlyEnergyPurchased = "YearlyEnergyPurchased";
    public static final String CumulativeEnergyPurchased = "CumulativeEnergyPurchased";


    public static final String DailyProductionActive = "DailyProductionActive";
    /**
     * The monthly and yearly production keys spell "Product" where the daily and cumulative ones
     * spell "Production". The values are used as written, so changing the spelling changes the
     * key.
     */
    public static final String MonthlyProductActive = "MonthlyProductActive";
    public static final String YearlyProductActive = "YearlyProductActive";
    public static final String CumulativeProductionActive = "CumulativeProductionActive";

    public static final String DailyConsumption = "DailyConsumption";
    public static final String MonthlyConsumption = "MonthlyConsumption";
    public static final String YearlyConsumption = "YearlyConsumption";
    public static final String CumulativeConsumption = "CumulativeConsumption";


    public static final String GenerationPower = "GenerationPower";
    /**
     * The value is "GENPower" with uppercase GEN, so it differs from the field name, unlike every
     * other key here.
     */
    public static final String genPower = "GENPower";

    public static final String BatteryPower = "BatteryPower";
    public static final String GridTotalPower = "GridTotalPower";
    public static final String TotalLoadPower = "TotalLoadPower";
    public static final String SOC = "SOC";


    /**
     * The status codes are not ordered by severity: 0 means all offline, 1 normal and 2 partly
     * offline.
     */
    public static final int PlantDeviceStatus_AllOffline = 0;
    public static final int PlantDeviceStatus_Normal = 1;
    public static final int PlantDeviceStatus_PartlyOffline = 2;
}
