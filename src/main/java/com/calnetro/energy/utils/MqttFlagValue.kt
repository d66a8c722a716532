/*
 * Defines one singleton that holds named String constants, each a fixed text key such as
 * "BatteryVoltage" or "SOC", so other code can refer to a key by its constant name instead of
 * repeating the literal. The object has no methods, no mutable state and no required order of use;
 * its only job is to keep every key in one place. Every entry is a const val, so the compiler
 * copies each literal into the code that uses it, and an edit here takes effect only in code
 * recompiled against this object.
 */
package com.calnetro.energy.utils

/**
 * Declared as an object, so there is exactly one instance and members are reached as
 * MqttFlagValue.NAME; being const, the members also work as when-branch labels and annotation
 * arguments, which a plain val would not.
 */
object  MqttFlagValue {
    /**
     * Every constant name starts with FLAG_, while no value carries that prefix, so code that
     * builds or strips names must not assume the name and the text are equal.
     */
    const val FLAG_VPP_DISCHARGE_POWER_SET: String = "DischargePowerSet"
    const val FLAG_VPP_CHARGE_POWER_SET: String = "ChargePowerSet"
    /**
     * Values are written in upper camel case, and String equality compares them character by
     * character and case-sensitively, so "VPPDataInterval" and "VppDataInterval" would count as
     * different keys.
     */
    const val FLAG_VPP_DATA_INTERVAL: String = "VPPDataInterval"
    const val FLAG_VPP_TYPE: String = "VPPType"
    const val FLAG_VPP_WORK_MODE: String = "VPPWorkMode"
    /**
     * The yearly, monthly and daily energy keys below differ only by their leading word, so a
     * lookup that picks a period must use the matching constant rather than derive the text.
     */
    const val FLAG_TOTAL_AC_OUTPUT_POWER_ACTIVE: String = "TotalACOutputPowerActive"
    const val FLAG_TOTAL_DISCHARGING_ENERGY: String = "TotalDischargingEnergy"
    const val FLAG_TOTAL_CHARGING_ENERGY: String = "TotalChargingEnergy"
    const val FLAG_YEARLY_DISCHARGING_ENERGY: String = "YearlyDischargingEnergy"
    const val FLAG_MONTHLY_DISCHARGING_ENERGY: String = "MonthlyDischargingEnergy"
    const val FLAG_DAILY_DISCHARGING_ENERGY: String = "DailyDischargingEnergy"
    const val FLAG_YEARLY_CHARGING_ENERGY: String = "YearlyChargingEnergy"
    const val FLAG_MONTHLY_CHARGING_ENERGY: String = "MonthlyChargingEnergy"
    const val FLAG_DAILY_CHARGING_ENERGY: String = "DailyChargingEnergy"
    /**
     * The value "InvShowProperties" is longer than the constant name suggests; callers get this
     * full text, not a string built from the name.
     */
    const val FLAG_INV_SHOW_PROPER: String = "InvShowProperties"
    const val FLAG_SMART_LOAD_PV_POWER_SET: String = "SmartLoadPVPowerSet"
    const val FLAG_SMART_LOAD_ON_GRID_EN: String = "SmartLoadOnGridEn"
    const val FLAG_BATTERY_POWER: String = "BatteryPower"
    const val FLAG_BATTERY_CURRENT: String = "BatteryCurrent"
    const val FLAG_BUS_BAR_VOLTAGE2: String = "BusbarVoltage2"
    const val FLAG_BUS_BAR_VOLTAGE1: String = "BusbarVoltage1"
    const val FLAG_BATTERY_CV_VOLTAGE: String = "BatteryCVVoltage"
    const val FLAG_OUTPUT_POWER_PERCENTAGE: String = "OutputPowerPercentage"
    const val FLAG_TOTAL_ACTIVE_POWER: String = "TotalActivePower"
    const val FLAG_TOTAL_LOAD_POWER: String = "TotalLoadPower"
    /**
     * These three keys differ only in their first letter (T, S, R); the same pattern recurs for
     * phase voltages, currents and off-grid readings further down, each as its own constant.
     */
    const val FLAG_T_POWER: String = "TPower"
    const val FLAG_S_POWER: String = "SPower"
    const val FLAG_R_POWER: String = "RPower"
    const val FLAG_START_DELAY_TIME: String = "StartDelayTime"
    const val FLAG_GENERATION_POWER: String = "GenerationPower"
    const val FLAG_GRID_TOTAL_POWER: String = "GridTotalPower"
    const val FLAG_REACTIVE_POWER_T_PHASE: String = "ReactivePowerTPhase"
    const val FLAG_REACTIVE_POWER_S_PHASE: String = "ReactivePowerSPhase"
    const val FLAG_REACTIVE_POWER_R_PHASE: String = "ReactivePowerRPhase"
    const val FLAG_ACTIVE_POWER_T_PHASE: String = "ActivePowerTPhase"
    const val FLAG_ACTIVE_POWER_S_PHASE: String = "ActivePowerSPhase"
    const val FLAG_ACTIVE_POWER_R_PHASE: String = "ActivePowerRPhase"
    const val FLAG_APPARENT_POWER_T_PHASE: String = "ApparentPowerTPhase"
    const val FLAG_APPARENT_POWER_S_PHASE: String = "ApparentPowerSPhase"
    const val FLAG_APPARENT_POWER_R_PHASE: String = "ApparentPowerRPhase"
    const val FLAG_BOOST_TEMP: String = "BoostTemp"
    /**
     * Numbered keys in this file are declared from 3 down to 1; declaration order in an object has
     * no effect on the values, so reordering them changes nothing.
     */
    const val FLAG_BATTERY_WARNING_CODE3: String = "BatteryWarningCode3"
    const val FLAG_BATTERY_WARNING_CODE2: String = "BatteryWarningCode2"
    const val FLAG_BATTERY_WARNING_CODE1: String = "BatteryWarningCode1"
    const val FLAG_BATTERY_FAULT_CODE3: String = "BatteryFaultCode3"
    const val FLAG_BATTERY_FAULT_CODE2: String = "BatteryFaultCode2"
    const val FLAG_BATTERY_FAULT_CODE1: String = "BatteryFaultCode1"
    const val FLAG_INSPECTING_POWER: String = "InspectingPower"
    /**
     * The value keeps the exact spelling "PassThrouth"; the text is what gets compared, so
     * renaming the constant is harmless, but altering the string changes the key itself.
     */
    const val FLAG_POWER_MONITORPASS_THROUTH_SWITCH: String = "PowerMonitorPassThrouthSwitch"
    const val FLAG_POWER_MONITORPASS_THROUTH_OFF_TIME: String = "PowerMonitorPassThrouthOffTime"
    const val FLAG_DERATING_FLAG: String = "DeratingFlag"
    const val FLAG_POWER_ENABLE: String = "PowerEnable"
    const val FLAG_POWER_FACTOR: String = "PowerFactor"
    const val FLAG_T_PHASE_OFF_GRID_ACTIVE_POWER: String = "TPhaseOffGridActivePower"
    const val FLAG_S_PHASE_OFF_GRID_ACTIVE_POWER: String = "SPhaseOffGridActivePower"
    const val FLAG_R_PHASE_OFF_GRID_ACTIVE_POWER: String = "RPhaseOffGridActivePower"
    const val FLAG_T_PHASE_OFF_GRID_APPARENT_POWER: String = "TPhaseOffGridApparentPower"
    const val FLAG_S_PHASE_OFF_GRID_APPARENT_POWER: String = "SPhaseOffGridApparentPower"
    const val FLAG_R_PHASE_OFF_GRID_APPARENT_POWER: String = "RPhaseOffGridApparentPower"
    const val FLAG_T_PHASE_OFF_GRID_VOLTAGE: String = "TPhaseOffGridVoltage"
    const val FLAG_S_PHASE_OFF_GRID_VOLTAGE: String = "SPhaseOffGridVoltage"
    const val FLAG_R_PHASE_OFF_GRID_VOLTAGE: String = "RPhaseOffGridVoltage"
    const val FLAG_T_PHASE_OFF_GRID_CURRENT: String = "TPhaseOffGridCurrent"
    const val FLAG_S_PHASE_OFF_GRID_CURRENT: String = "SPhaseOffGridCurrent"
    const val FLAG_R_PHASE_OFF_GRID_CURRENT: String = "RPhaseOffGridCurrent"
    const val FLAG_OFF_GRID_FREQUENCY: String = "OffGridFrequency"
    const val FLAG_OFF_GRID_OUTPUT_LOAD_FACTOR: String = "OffGridOutputLoadFactor"
    const val FLAG_BACK_UP_MODE: String = "BackUpMode"
    const val FLAG_WORKING_MODEL: String = "WorkingModel"
    const val FLAG_INV_TEMP: String = "InvTemp"
    /**
     * FLAG_DC_TEMP maps to "DcdcTemp", not "DcTemp"; search by value rather than by name when
     * tracing where this key is produced.
     */
    const val FLAG_DC_TEMP: String = "DcdcTemp"
    const val FLAG_COLLECTOR_SOFTWARE_VERSION: String = "CollectorSoftwareVersion"
    /**
     * The value spells "Hardtware" and the constant name does not, so a text search for "Hardware"
     * finds the collector key below but not this one.
     */
    const val FLAG_INVERTER_HARDWARE_VERSION: String = "InverterHardtwareVersion"
    const val FLAG_COLLECTOR_HARDWARE_VERSION: String = "CollectorHardwareVersion"
    const val FLAG_COM_ARM_CODE2: String = "ComARMCode2"
    const val FLAG_COM_ARM_CODE1: String = "ComARMCode1"
    const val FLAG_MONITORING_SOFTWARE_VERSION: String = "MonitoringSoftwareVersion"
    const val FLAG_TOTAL_SOFTWARE_VERSION: String = "TotalSoftwareVersion"
    const val FLAG_MAIN_DSP_FAULT_CODE3: String = "MainDSPFaultCode3"
    const val FLAG_MAIN_DSP_FAULT_CODE2: String = "MainDSPFaultCode2"
    const val FLAG_MAIN_DSP_FAULT_CODE1: String = "MainDSPFaultCode1"
    const val FLAG_MASTER_DSP_SOFTWARE_VERSION: String = "MasterDSPSoftwareVersion"
    const val FLAG_SLAVE_DSP_FAULT_CODE3: String = "SlaveDSPFaultCode3"
    const val FLAG_SLAVE_DSP_FAULT_CODE2: String = "SlaveDSPFaultCode2"
    const val FLAG_SLAVE_DSP_FAULT_CODE1: String = "SlaveDSPFaultCode1"
    const val FLAG_SLAVE_DSP_SOFTWARE_VERSION: String = "SlaveDSPSoftwareVersion"
    const val FLAG_ALARM_SLAVE_CODE: String = "AlarmSlaveCode"
    const val FLAG_ALARM_MAIN_CODE: String = "AlarmMainCode"
    /**
     * Only number 16 of the debug-information keys sits here; numbers 15 down to 1 are declared
     * further down, and all sixteen are separate constants with no shared logic.
     */
    const val FLAG_DEBUG_INFORMATION16: String = "DebugInformation16"
    const val FLAG_RUNNING_TIME: String = "RunningTime"
    const val FLAG_DEVICE_STATUS: String = "DeviceStatus"
    const val FLAG_BATTERY_HARDWARE_VERSION: String = "BatteryHardwareVersion"
    const val FLAG_BATTERY_SOFTWARE_VERSION: String = "BatterySoftwareVersion"
    const val FLAG_ISO_RESISTANCE: String = "IsoResistance"
    const val FLAG_BATTERY_MAX_DISCHARGE_CURRENT: String = "BatteryMaxDischargeCurrent"
    const val FLAG_BATTERY_MAX_CHARGE_CURRENT: String = "BatteryMaxChargeCurrent"
    const val FLAG_NUMBER_BATTERY_IN_PARALLEL: String = "NumberOfBatteriesInParallel"
    const val FLAG_BATTERY_TYPE: String = "BatteryType"
    const val FLAG_SINGLE_CELL_MAXIMUM_PRESSURE_DIFF: String = "SingleCellMaximumPressureDiff"
    const val FLAG_BATTERY_CELL_MINIMUM_TEMPERATURE: String = "BatteryCellMinimumTemperature"
    const val FLAG_BATTERY_CELL_MAXIMUM_TEMPERATURE: String = "BatteryCellMaximumTemperature"
    const val FLAG_LOWEST_MONOMER_VOLTAGE: String = "LowestMonomerVoltage"
    const val FLAG_HIGHEST_MONOMER_VOLTAGE: String = "HighestMonomerVoltage"
    const val FLAG_BATTERY_STATUS: String = "BatteryStatus"
    const val FLAG_BATTERY_TEMPERATURE: String = "BatteryTemperature"
    const val FLAG_BATTERY_VOLTAGE: String = "BatteryVoltage"
    /**
     * These two values are short all-capital strings and must be kept exactly as written for
     * case-sensitive comparison to match.
     */
    const val FLAG_SOH: String = "SOH"
    const val FLAG_SOC: String = "SOC"
    const val FLAG_DAILY_PRODUCTION_ACTIVE: String = "DailyProductionActive"
    const val FLAG_MONTHLY_PRODUCT_ACTIVE: String = "MonthlyProductActive"
    const val FLAG_YEARLY_PRODUCT_ACTIVE: String = "YearlyProductActive"
    const val FLAG_CUMULATIVE_PRODUCTION_ACTIVE: String = "CumulativeProductionActive"
    /**
     * The value reads "DischargStopSOC" while the constant says DIS_CHARGING; the string, not the
     * name, is the key.
     */
    const val FLAG_DIS_CHARGING_STOP_SOC: String = "DischargStopSOC"
    const val FLAG_CHARGE_STOP_SOC: String = "ChargeStopSOC"
    const val FLAG_LOAD_FIRST_STOP_SOC: String = "LoadFirstStopSOC"
    const val FLAG_LOAD_FIRST_CHARGE_RATE: String = "LoadFirstChargeRate"
    const val FLAG_LOAD_FIRST_DISCHARGE_RATE: String = "LoadFirstDischargeRate"
    /**
     * "Battery" is a prefix of many other values here, such as "BatteryVoltage"; code that matches
     * with startsWith or contains instead of equality would hit several keys at once.
     */
    const val FLAG_BATTERY: String = "Battery"
    const val FLAG_GEN_CHARGE_EN: String = "GENChargeEn"
    const val FLAG_GEN_CHARGE_STOP_SOC: String = "GENChargeStopSoc"
    const val FLAG_GEN_PERIOD_TIME_START: String = "GENPeriodTimeStart"
    const val FLAG_GEN_PERIOD_TIME_END: String = "GENPeriodTimeEnd"
    const val FLAG_GEN_PORT_OFF_SOC_SET: String = "GENPortOFFSOCSet"
    const val FLAG_GEN_PORT_ON_SOC_SET: String = "GENPortONSOCSet"
    const val FLAG_GEN_PORT_USE_SET: String = "GENPortUseSet"
    /**
     * Name and value diverge: FLAG_GEN_RATED_POWER_SET holds "GeneratorPower", which is distinct
     * from the "GENPower" held by FLAG_GEN_POWER later on.
     */
    const val FLAG_GEN_RATED_POWER_SET: String = "GeneratorPower"
    const val FLAG_GEN_DRY_CONTACT_SWITCH: String = "GENDryContactSwitch"
    const val FLAG_GEN_DRY_CONTACT_START_SOC: String = "GENDryContactStartSOC"
    /**
     * FLAG_PERIOD_TIMES holds "CDPeriodTimes", which is itself a prefix of the next value,
     * "CDPeriodTimesNumber", so prefix matching would confuse the two.
     */
    const val FLAG_PERIOD_TIMES: String = "CDPeriodTimes"
    const val FLAG_PERIOD_TIMES_NUMBER: String = "CDPeriodTimesNumber"
    const val FLAG_DEBUG_INFORMATION15: String = "DebugInformation15"
    const val FLAG_DEBUG_INFORMATION14: String = "DebugInformation14"
    const val FLAG_DEBUG_INFORMATION13: String = "DebugInformation13"
    const val FLAG_DEBUG_INFORMATION12: String = "DebugInformation12"
    const val FLAG_DEBUG_INFORMATION11: String = "DebugInformation11"
    const val FLAG_DEBUG_INFORMATION10: String = "DebugInformation10"
    const val FLAG_DEBUG_INFORMATION9: String = "DebugInformation9"
    const val FLAG_DEBUG_INFORMATION8: String = "DebugInformation8"
    const val FLAG_DEBUG_INFORMATION7: String = "DebugInformation7"
    const val FLAG_DEBUG_INFORMATION6: String = "DebugInformation6"
    const val FLAG_DEBUG_INFORMATION5: String = "DebugInformation5"
    const val FLAG_DEBUG_INFORMATION4: String = "DebugInformation4"
    const val FLAG_DEBUG_INFORMATION3: String = "DebugInformation3"
    const val FLAG_DEBUG_INFORMATION2: String = "DebugInformation2"
    const val FLAG_DEBUG_INFORMATION1: String = "DebugInformation1"
    const val FLAG_R_VOLTAGE: String = "RVoltage"
    const val FLAG_S_VOLTAGE: String = "SVoltage"
    const val FLAG_T_VOLTAGE: String = "TVoltage"
    const val FLAG_RATED_POWER: String = "RatedPower"
    /**
     * Unlike the other values, "modelCode" begins with a lowercase letter, so a case-sensitive
     * comparison against "ModelCode" would not match it.
     */
    const val FLAG_MODEL_CODE: String = "modelCode"
    const val FLAG_SERIAL_NUMBER: String = "SerialNumber"
    const val FLAG_GEN_POWER: String = "GENPower"
    const val FLAG_INVERTER_MODEL: String = "InverterModel"
    const val FLAG_GRID_FIRST_STOP_SOC: String = "GridFirstStopSOC"
    const val FLAG_SOURCE_PRIORITY: String = "SourcePriority"
    const val FLAG_CHARGE_SOURCE_PRIORITY: String = "ChargeSourcePriority"
    const val FLAG_WORK_MODE_SETTING: String = "WorkModeSetting"
    const val FLAG_OTA_PROGRESS_VALUE: String = "OtaProgressValue"
    const val FLAG_WIFI_NAME: String = "WifiName"
    const val FLAG_WIFI_SIGNAL: String = "WifiSignal"
    const val FLAG_PV_NUM: String = "PvNumber"
    /**
     * Auxiliary-contact keys come in two parallel sets of twelve that differ only in the digit 1
     * or 2 after "AuxContact"; when adding a setting to one set, add the matching constant to the
     * other.
     */
    const val FLAG_AUX_CONTACT1_FEED_IN_ON_THRESHOLD: String = "AuxContact1FeedInONThreshold"
    const val FLAG_AUX_CONTACT1_FEED_IN_OFF_THRESHOLD: String = "AuxContact1FeedInOFFThreshold"
    const val FLAG_AUX_CONTACT1_SOC_THRESHOLD: String = "AuxContact1SOCThreshold"
    const val FLAG_AUX_CONTACT1_DELY_TIME: String = "AuxContact1DelyTime"
    const val FLAG_AUX_CONTACT1_PERIOD_TIME_END2: String = "AuxContact1PeriodTimeEnd2"
    const val FLAG_AUX_CONTACT1_PERIOD_TIME_START2: String = "AuxContact1PeriodTimeStart2"
    const val FLAG_AUX_CONTACT1_PERIOD_TIME_END1: String = "AuxContact1PeriodTimeEnd1"
    const val FLAG_AUX_CONTACT1_PERIOD_TIME_START1: String = "AuxContact1PeriodTimeStart1"
    const val FLAG_AUX_CONTACT1_DATE_SELECTION: String = "AuxContact1DateSelection"
    /**
     * Values in these sets use the spellings "Contrl", "Enble" and "Dely" as they stand, while
     * some constant names use CONTROL; again the value is the key.
     */
    const val FLAG_AUX_CONTACT1_CONTROL_MODE: String = "AuxContact1ContrlMode"
    const val FLAG_AUX_CONTACT1_SOC_CONTROL_ENBLE: String = "AuxContact1SOCContrlEnble"
    const val FLAG_AUX_CONTACT1_EN: String = "AuxContact1Enble"
    const val FLAG_AUX_CONTACT2_FEED_IN_ON_THRESHOLD: String = "AuxContact2FeedInONThreshold"
    const val FLAG_AUX_CONTACT2_FEED_IN_OFF_THRESHOLD: String = "AuxContact2FeedInOFFThreshold"
    const val FLAG_AUX_CONTACT2_SOC_THRESHOLD: String = "AuxContact2SOCThreshold"
    const val FLAG_AUX_CONTACT2_DELY_TIME: String = "AuxContact2DelyTime"
    const val FLAG_AUX_CONTACT2_PERIOD_TIME_END2: String = "AuxContact2PeriodTimeEnd2"
    const val FLAG_AUX_CONTACT2_PERIOD_TIME_START2: String = "AuxContact2PeriodTimeStart2"
    const val FLAG_AUX_CONTACT2_PERIOD_TIME_END1: String = "AuxContact2PeriodTimeEnd1"
    const val FLAG_AUX_CONTACT2_PERIOD_TIME_START1: String = "AuxContact2PeriodTimeStart1"
    const val FLAG_AUX_CONTACT2_DATE_SELECTION: String = "AuxContact2DateSelection"
    const val FLAG_AUX_CONTACT2_CONTROL_MODE: String = "AuxContact2ContrlMode"
    const val FLAG_AUX_CONTACT2_SOC_CONTROL_ENBLE: String = "AuxContact2SOCContrlEnble"
    const val FLAG_AUX_CONTACT2_EN: String = "AuxContact2Enble"
    /**
     * Four PV inputs, each with voltage, current and power, give twelve constants; code that
     * builds keys from an input number must stay within 1 to 4 to hit a declared value.
     */
    const val FLAG_PV1_VOLTAGE: String = "Pv1Voltage"
    const val FLAG_PV1_CURRENT: String = "Pv1Current"
    const val FLAG_PV1_POWER: String = "Pv1Power"
    const val FLAG_PV2_VOLTAGE: String = "Pv2Voltage"
    const val FLAG_PV2_CURRENT: String = "Pv2Current"
    const val FLAG_PV2_POWER: String = "Pv2Power"
    const val FLAG_PV3_VOLTAGE: String = "Pv3Voltage"
    const val FLAG_PV3_CURRENT: String = "Pv3Current"
    const val FLAG_PV3_POWER: String = "Pv3Power"
    const val FLAG_PV4_VOLTAGE: String = "Pv4Voltage"
    const val FLAG_PV4_CURRENT: String = "Pv4Current"
    const val FLAG_PV4_POWER: String = "Pv4Power"
    /**
     * "ParallelID" and "ParallelNum" drop the DEVICE part that appears in the constant names.
     */
    const val FLAG_DEVICE_PARALLEL_ID: String = "ParallelID"
    const val FLAG_DEVICE_PARALLEL_NUM: String = "ParallelNum"
    const val FLAG_DEVICE_TYPE: String = "DeviceType"
    const val FLAG_PRODUCTION_COMPLIANCE_VERSION: String = "ProductionComplianceVersion"
    const val FLAG_SHIPPING_MODEL_CODE: String = "ShippingModelCode"
    const val FLAG_R_CURRENT: String = "RCurrent"
    const val FLAG_AC_TYPE: String = "AcType"
    const val FLAG_AC_CHARGING_CURRENT: String = "ACChargingCurrent"
    const val FLAG_S_CURRENT: String = "SCurrent"
    const val FLAG_GEN_CHARGING_POWER: String = "GENChargingPower"
    /**
     * Meter keys start with "Pmeter"; "PmeterPV" is a prefix of the three per-line keys above it,
     * so only exact equality tells them apart.
     */
    const val FLAG_P_METER_PVL3: String = "PmeterPVL3"
    const val FLAG_P_METER_PVL2: String = "PmeterPVL2"
    const val FLAG_P_METER_PVL1: String = "PmeterPVL1"
    const val FLAG_P_METER_GRID: String = "PmeterGrid"
    const val FLAG_P_METER_PV: String = "PmeterPV"
    const val FLAG_FREQUENCY: String = "Frequency"
    const val FLAG_T_CURRENT: String = "TCurrent"
    const val FLAG_AC_COUPLE_FRE_HIGH_SET: String = "ACCoupleFreHighSet"
    /**
     * "ReactivePower" is a prefix of the three per-phase reactive-power values declared earlier;
     * as with the other prefix pairs, exact matching keeps them apart.
     */
    const val FLAG_REACTIVE_POWER: String = "ReactivePower"
}
