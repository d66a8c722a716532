package com.calnetro.network.data

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Every property is nullable and defaults to null, so a message that carries only some keys leaves
 * the rest null; null means the key was absent, not zero. Property names are kept exactly as
 * written, misspellings included, because they appear to be matched against payload keys by name,
 * so renaming one would stop it being filled. Serializable lets the whole model be passed between
 * components; each field type, including the ArrayList and HashMap used for the date selections,
 * must stay serializable or writing it out fails.
 */
data class MqttInverterPropertyModel(
    var BatteryWarningCode2: String? = null,
    var BatteryWarningCode3: String? = null,
    var TotalSoftwareVersion: String? = null,
    var InverterHardtwareVersion: String? = null,
    var BatterySoftwareVersion: String? = null,
    var BatteryHardwareVersion: String? = null,
    var MonitoringSoftwareVersion: String? = null,
    var PowerEnable: Double? = null,
    var EPSEnable: Int? = null,
    var DischargStopSOC: Double? = null,
    var LoadFirstChargeRate: Int? = null,
    var LoadFirstDischargeRate: Int? = null,
    var LoadFirstStopSOC: Double? = null,
    var ChargeStopSOC: Double? = null,
    var GridFirstStopSOC: Double? = null,
    var CDPeriodTimesNumber: Double? = null,
    var LocalSafetyCmd: Int? = null,
    var MeterNumber: String? = null,
    var WorkingModel: Int? = null,
    var WorkModeSetting: Double? = null,
    var BackUpMode: Int? = null,
    var ACChargingCurrent: Int? = null,
    var CDPeriodTimes: List<String>? = null,
    var VPPWorkMode: Int? = null,
    var VPPType: Int? = null,
    var DischargePowerSet: Int? = null,
    var ChargePowerSet: Int? = null,
    var VPPDataInterval: Int? = null,
    var GENPortUseSet: Int? = null,
    var GeneratorPower: Int? = null,
    var GENDryContactSwitch: Int? = null,
    var GENDryContactStartSOC: Int? = null,
    var GENChargeEn: Int? = null,
    var GENChargingPower: Int? = null,
    var GENChargeStopSoc: Int? = null,
    var GENPeriodTimeStart: Int? = null,
    var GENPeriodTimeEnd: Int? = null,
    var SmartLoadPVPowerSet: Int? = null,
    var GENPortONSOCSet: Int? = null,
    var GENPortOFFSOCSet: Int? = null,
    var SmartLoadOnGridEn: Int? = null,
    var ACCoupleFreHighSet: Double? = null,
    var AuxContact1Enble: Int? = null,
    var AuxContact1ContrlMode: Int? = null,
    var AuxContact1DateSelection: ArrayList<HashMap<String, Int>>? = null,
    var AuxContact1PeriodTimeStart1: Int? = null,
    var AuxContact1PeriodTimeEnd1: Int? = null,
    var AuxContact1PeriodTimeStart2: Int? = null,
    var AuxContact1PeriodTimeEnd2: Int? = null,
    var AuxContact1SOCContrlEnble: Int? = null,
    var AuxContact1SOCThreshold: Int? = null,
    var AuxContact1FeedInONThreshold: Int? = null,
    var AuxContact1FeedInOFFThreshold: Int? = null,
    var AuxContact1DelyTime: Int? = null,
    var AuxContact2Enble: Int? = null,
    var AuxContact2ContrlMode: Int? = null,
    var AuxContact2DateSelection: ArrayList<HashMap<String, Int>>? = null,
    var AuxContact2PeriodTimeStart1: Int? = null,
    var AuxContact2PeriodTimeEnd1: Int? = null,
    var AuxContact2PeriodTimeStart2: Int? = null,
    var AuxContact2PeriodTimeEnd2: Int? = null,
    var AuxContact2SOCContrlEnble: Int? = null,
    var AuxContact2SOCThreshold: Int? = null,
    var AuxContact2FeedInONThreshold: Int? = null,
    var AuxContact2FeedInOFFThreshold: Int? = null,
    var AuxContact2DelyTime: Int? = null,
) : Serializable {

    // Nested type with no default for BatteryEnergy, so a caller must pass a value, though null is
    // allowed.
    class BatterySet(

        var BatteryEnergy:Double?,
    ): java.io.Serializable

}
