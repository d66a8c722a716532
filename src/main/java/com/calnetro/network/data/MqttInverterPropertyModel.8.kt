package com.calnetro.network.data

import java.io.Serializable

data class MqttInverterPropertyModel(

    private var version: String? = null

    , private var step: String? = null

    , private var DeviceStatus: Int? = null

    , private var StartDelayTime: Int? = null

    , private var BatteryPower: Double? = null

    , private var GenerationPower: Double? = null

    , private var GENPower: Double? = null

    , private var TotalLoadPower: Double? = null

    , private var GridTotalPower: Double? = null

    , private var SerialNumber: String? = null

    , private var DeviceType: Int? = null

    , private var RatedPower: Double? = null

    , private var InverterModel: String? = null

    , private var DailyProductionActive: Double? = null

    , private var CumulativeProductionActive: Double? = null

    , private var MonthlyProductActive: Double? = null

    , private var YearlyProductActive: Double? = null

    , private var IsoResistance: Int? = null

    , private var BusbarVoltage1: Double? = null

    , private var BusbarVoltage2: Double? = null

    , private var DcdcTemp: Double? = null

    , private var BoostTemp: Double? = null

    , private var InvTemp: Double? = null

    , private var RunningTime: Double? = null

    , private var PowerFactor: Double? = null

    , private var OutputPowerPercentage: Int? = null

    , private var DeratingFlag: String? = null

    , private var BatteryType: Int? = null

    , private var BatteryStatus: Int? = null

    , private var BatteryVoltage: Double? = null

    , private var HighestMonomerVoltage: Double? = null

    , private var LowestMonomerVoltage: Double? = null

    , private var BatteryCurrent: Double? = null

    , private var BatteryMaxChargeCurrent: Double? = null

    , private var BatteryMaxDischargeCurrent: Double? = null

    , private var BatteryTemperature: Double? = null

    , private var BatteryCellMaximumTemperature: Double? = null

    , private var BatteryCellMinimumTemperature: Double? = null

    , private var SOC: Int? = null

    , private var SOH: Int? = null

    , private var SingleCellMaximumPressureDiff: Double? = null

    , private var DailyChargingEnergy: Double? = null

    , private var TotalChargingEnergy: Double? = null

    , private var YearlyChargingEnergy: Double? = null

    , private var MonthlyChargingEnergy: Double? = null

    , private var DailyDischargingEnergy: Double? = null

    , private var TotalDischargingEnergy: Double? = null

    , private var YearlyDischargingEnergy: Double? = null

    , private var MonthlyDischargingEnergy: Double? = null

    , private var PvNumber: String? = null

    , private var Pv1Voltage: Double? = null

    , private var Pv1Current: Double? = null

    , private var Pv1Power: Double? = null

    , private var Pv2Voltage: Double? = null

    , private var Pv2Current: Double? = null

    , private var Pv2Power: Double? = null

    , private var Pv3Voltage: Double? = null

    , private var Pv3Current: Double? = null

    , private var Pv3Power: Double? = null

    , private var Pv4Voltage: Double? = null

    , private var Pv4Current: Double? = null

    , private var Pv4Power: Double? = null

    , private var AcType: String? = null

    , private var RVoltage: Double? = null

    , private var RCurrent: Double? = null

    , private var RPower: Double? = null

    , private var SVoltage: Double? = null

    , private var SCurrent: Double? = null

    , private var SPower: Double? = null

    , private var TVoltage: Double? = null

    , private var TCurrent: Double? = null

    , private var TPower: Double? = null

    , private var PmeterPVL1: Double? = null

    , private var PmeterPVL2: Double? = null

    , private var PmeterPVL3: Double? = null

    , private var PmeterPV: Double? = null

    , private var PmeterGrid: Double? = null

    , private var Frequency: Double? = null

    , private var ActivePowerRPhase: Double? = null

    , private var ActivePowerSPhase: Double? = null

    , private var ActivePowerTPhase: Double? = null

    , private var ReactivePowerRPhase: Double? = null

    , private var ReactivePowerSPhase: Double? = null

    , private var ReactivePowerTPhase: Double? = null

    , private var ApparentPowerRPhase: Double? = null

    , private var ApparentPowerSPhase: Double? = null

    , private var ApparentPowerTPhase: Double? = null

    , private var TotalACOutputPowerActive: Double? = null

    , private var TotalActivePower: Double? = null

    , private var InspectingPower: Double? = null

    , private var ReactivePower: Double? = null

    , private var OffGridFrequency: String? = null

    , private var OffGridOutputLoadFactor: Int? = null

    , private var RPhaseOffGridVoltage: Double? = null

    , private var RPhaseOffGridCurrent: Double? = null

    , private var RPhaseOffGridApparentPower: Double? = null

    , private var RPhaseOffGridActivePower: Double? = null

    , private var SPhaseOffGridVoltage: Double? = null

    , private var SPhaseOffGridCurrent: Double? = null

    , private var SPhaseOffGridApparentPower: Double? = null

    , private var SPhaseOffGridActivePower: Double? = null

    , private var TPhaseOffGridVoltage: Double? = null

    , private var TPhaseOffGridCurrent: Double? = null

    , private var TPhaseOffGridApparentPower: Double? = null

    , private var TPhaseOffGridActivePower: Double? = null

    , private var DebugInformation1: String? = null

    , private var DebugInformation2: String? = null

    , private var DebugInformation3: String? = null

    , private var DebugInformation4: String? = null

    , private var DebugInformation5: String? = null

    , private var DebugInformation6: String? = null

    , private var DebugInformation7: String? = null

    , private var DebugInformation8: String? = null

    , private var DebugInformation9: String? = null

    , private var DebugInformation10: String? = null

    , private var DebugInformation11: String? = null

    , private var DebugInformation12: String? = null

    , private var DebugInformation13: String? = null

    , private var DebugInformation14: String? = null

    , private var DebugInformation15: String? = null

    , private var DebugInformation16: String? = null

    , private var AlarmMainCode: String? = null

    , private var AlarmSlaveCode: String? = null

    , private var MainDSPFaultCode1: String? = null

    , private var MainDSPFaultCode2: String? = null

    , private var MainDSPFaultCode3: String? = null

    , private var SlaveDSPFaultCode1: String? = null

    , private var SlaveDSPFaultCode2: String? = null

    , private var SlaveDSPFaultCode3: String? = null

    , private var ComARMCode1: String? = null

    , private var ComARMCode2: String? = null

    , private var BatteryFaultCode1: String? = null

    , private var BatteryFaultCode2: String? = null

    , private var BatteryFaultCode3: String? = null

    , private var BatteryWarningCode1: String? = null

    , private var BatteryWarningCode2: String? = null

    , private var BatteryWarningCode3: String? = null

    , private var TotalSoftwareVersion: String? = null

    , private var InverterHardtwareVersion: String? = null

    , private var BatterySoftwareVersion: String? = null

    , private var BatteryHardwareVersion: String? = null

    , private var MonitoringSoftwareVersion: String? = null

    , private var PowerEnable: Double? = null

    , private var EPSEnable: Int? = null

    , private var DischargStopSOC: Double? = null

    , private var LoadFirstChargeRate: Int? = null

    , private var LoadFirstDischargeRate: Int? = null

    , private var LoadFirstStopSOC: Double? = null

    , private var ChargeStopSOC: Double? = null

    , private var GridFirstStopSOC: Double? = null

    , private var CDPeriodTimesNumber: Double? = null

    , private var LocalSafetyCmd: Int? = null

    , private var MeterNumber: String? = null

    , private var WorkingModel: Int? = null

    , private var WorkModeSetting: Double? = null

    , private var BackUpMode: Int? = null

    , private var ACChargingCurrent: Int? = null

    , private var CDPeriodTimes: List<String>? = null

    , private var VPPWorkMode: Int? = null

    , private var VPPType: Int? = null

    , private var DischargePowerSet: Int? = null

    , private var ChargePowerSet: Int? = null

    , private var VPPDataInterval: Int? = null

    , private var GENPortUseSet: Int? = null

    , private var GeneratorPower: Int? = null

    , private var GENDryContactSwitch: Int? = null

    , private var GENDryContactStartSOC: Int? = null

    , private var GENChargeEn: Int? = null

    , private var GENChargingPower: Int? = null

    , private var GENChargeStopSoc: Int? = null

    , private var GENPeriodTimeStart: Int? = null

    , private var GENPeriodTimeEnd: Int? = null

    , private var SmartLoadPVPowerSet: Int? = null

    , private var GENPortONSOCSet: Int? = null

    , private var GENPortOFFSOCSet: Int? = null

    , private var SmartLoadOnGridEn: Int? = null

    , private var ACCoupleFreHighSet: Double? = null

    , private var AuxContact1Enble: Int? = null

    , private var AuxContact1ContrlMode: Int? = null

    , private var AuxContact1DateSelection: ArrayList<HashMap<String, Int?>>? = null

    , private var AuxContact1PeriodTimeStart1: Int? = null

    , private var AuxContact1PeriodTimeEnd1: Int? = null

    , private var AuxContact1PeriodTimeStart2: Int? = null

    , private var AuxContact1PeriodTimeEnd2: Int? = null

    , private var AuxContact1SOCContrlEnble: Int? = null

    , private var AuxContact1SOCThreshold: Int? = null

    , private var AuxContact1FeedInONThreshold: Int? = null

    , private var AuxContact1FeedInOFFThreshold: Int? = null

    , private var AuxContact1DelyTime: Int? = null

    , private var AuxContact2Enble: Int? = null

    , private var AuxContact2ContrlMode: Int? = null

    , private var AuxContact2DateSelection: ArrayList<HashMap<String, Int?>>? = null

    , private var AuxContact2PeriodTimeStart1: Int? = null

    , private var AuxContact2PeriodTimeEnd1: Int? = null

    , private var AuxContact2PeriodTimeStart2: Int? = null

    , private var AuxContact2PeriodTimeEnd2: Int? = null

    , private var AuxContact2SOCContrlEnble: Int? = null

    , private var AuxContact2SOCThreshold: Int? = null

    , private var AuxContact2FeedInONThreshold: Int? = null

    , private var AuxContact2FeedInOFFThreshold: Int? = null

    , private var AuxContact2DelyTime: Int? = null

) : Serializable {
    // Declaring toString here stops the data class from generating its own. This text is therefore
    // not kept in step with the constructor automatically: a field added above is missing from the
    // output until it is also added here. A field renamed above breaks compilation until the
    // template is updated.
    override fun toString(): String {
        // Fields appear in declaration order as "name=value" pairs, mirroring the layout of the
        // generated form. Null fields print as the word null. CDPeriodTimes and the AuxContact
        // DateSelection lists print through their own toString, for example "[{a=1}]" for a list
        // holding one map. The whole string is rebuilt on every call, so calling it in a tight
        // loop costs one long concatenation each time.
        return "MqttInverterPropertyModel(version=$version, step=$step, DeviceStatus=$DeviceStatus, " +
                "StartDelayTime=$StartDelayTime, BatteryPower=$BatteryPower, GenerationPower=$GenerationPower, " +
                  "GENPower=$GENPower, TotalLoadPower=$TotalLoadPower, GridTotalPower=$GridTotalPower, " +
                  "SerialNumber=$SerialNumber, DeviceType=$DeviceType, RatedPower=$RatedPower, " +
                  "InverterModel=$InverterModel, DailyProductionActive=$DailyProductionActive, " +
                  "CumulativeProductionActive=$CumulativeProductionActive, " +
                  "MonthlyProductActive=$MonthlyProductActive, YearlyProductActive=$YearlyProductActive, " +
                  "IsoResistance=$IsoResistance, " +
                  "BusbarVoltage1=$BusbarVoltage1, BusbarVoltage2=$BusbarVoltage2, DcdcTemp=$DcdcTemp, " +
                  "BoostTemp=$BoostTemp, InvTemp=$InvTemp, " +
                  "RunningTime=$RunningTime, PowerFactor=$PowerFactor, OutputPowerPercentage=$OutputPowerPercentage, " +
                  "DeratingFlag=$DeratingFlag, " +
                  "BatteryType=$BatteryType, BatteryStatus=$BatteryStatus, BatteryVoltage=$BatteryVoltage, " +
                  "HighestMonomerVoltage=$HighestMonomerVoltage, LowestMonomerVoltage=$LowestMonomerVoltage, " +
                  "BatteryCurrent=$BatteryCurrent, BatteryMaxChargeCurrent=$BatteryMaxChargeCurrent, " +
                  "BatteryMaxDischargeCurrent=$BatteryMaxDischargeCurrent, " +
                  "BatteryTemperature=$BatteryTemperature, " +
                  "BatteryCellMaximumTemperature=$BatteryCellMaximumTemperature, BatteryCellMinimumTemperature=$BatteryCellMinimumTemperature, "+
                  "SOC=$SOC, SOH=$SOH, SingleCellMaximumPressureDiff=$SingleCellMaximumPressureDiff, "+
                  "DailyChargingEnergy=$DailyChargingEnergy, TotalChargingEnergy=$TotalChargingEnergy, YearlyChargingEnergy=$YearlyChargingEnergy, MonthlyChargingEnergy=$MonthlyChargingEnergy, "+
                  "DailyDischargingEnergy=$DailyDischargingEnergy, "+
                  "TotalDischargingEnergy=$TotalDischargingEnergy, YearlyDischargingEnergy=$YearlyDischargingEnergy, "+
                  "MonthlyDischargingEnergy=$MonthlyDischargingEnergy, "+
                  "PvNumber=$PvNumber, Pv1Voltage=$Pv1Voltage, Pv1Current=$Pv1Current, Pv1Power=$Pv1Power, "+
                  "Pv2Voltage=$Pv2Voltage, Pv2Current=$Pv2Current, Pv2Power=$Pv2Power, "+
                  "Pv3Voltage=$Pv3Voltage, Pv3Current=$Pv3Current, Pv3Power=$Pv3Power, "+
                  "Pv4Voltage=$Pv4Voltage, Pv4Current=$Pv4Current, Pv4Power=$Pv4Power, "+
                  "AcType=$AcType, RVoltage=$RVoltage, RCurrent=$RCurrent, RPower=$RPower, "+
                  "SVoltage=$SVoltage, SCurrent=$SCurrent, SPower=$SPower, "+
                  "TVoltage=$TVoltage, TCurrent=$TCurrent, TPower=$TPower, "+
                  "PmeterPVL1=$PmeterPVL1, PmeterPVL2=$PmeterPVL2, PmeterPVL3=$PmeterPVL3, "+
                  "PmeterPV=$PmeterPV, PmeterGrid=$PmeterGrid, Frequency=$Frequency, "+
                  "ActivePowerRPhase=$ActivePowerRPhase, ActivePowerSPhase=$ActivePowerSPhase, "+
                  "ActivePowerTPhase=$ActivePowerTPhase, "+
                  "ReactivePowerRPhase=$ReactivePowerRPhase, ReactivePowerSPhase=$ReactivePowerSPhase, "+
                  "ReactivePowerTPhase=$ReactivePowerTPhase, "+
                  "ApparentPowerRPhase=$ApparentPowerRPhase, ApparentPowerSPhase=$ApparentPowerSPhase, "+
                  "ApparentPowerTPhase=$ApparentPowerTPhase, "+
                  "TotalACOutputPowerActive=$TotalACOutputPowerActive, TotalActivePower=$TotalActivePower, "+
                  "InspectingPower=$InspectingPower, ReactivePower=$ReactivePower, "+
                  "OffGridFrequency=$OffGridFrequency, "+
                  "OffGridOutputLoadFactor=$OffGridOutputLoadFactor, "+
                  "RPhaseOffGridVoltage=$RPhaseOffGridVoltage, "+
                  "RPhaseOffGridCurrent=$RPhaseOffGridCurrent, "+
                  "RPhaseOffGridApparentPower=$RPhaseOffGridApparentPower, "+
                  "RPhaseOffGridActivePower=$RPhaseOffGridActivePower, "+
                  "SPhaseOffGridVoltage=$SPhaseOffGridVoltage, "+
                  "SPhaseOffGridCurrent=$SPhaseOffGridCurrent, "+
                  "SPhaseOffGridApparentPower=$SPhaseOffGridApparentPower, "+
                  "SPhaseOffGridActivePower=$SPhaseOffGridActivePower, "+
                  "TPhaseOffGridVoltage=$TPhaseOffGridVoltage, "+
                  "TPhaseOffGridCurrent=$TPhaseOffGridCurrent, "+
                  "TPhaseOffGridApparentPower=$TPhaseOffGridApparentPower, "+
                  "TPhaseOffGridActivePower=$TPhaseOffGridActivePower, "+
                  "DebugInformation1=$DebugInformation1, DebugInformation2=$DebugInformation2, "+
                  "DebugInformation3=$DebugInformation3, DebugInformation4=$DebugInformation4, "+
                  "DebugInformation5=$DebugInformation5, DebugInformation6=$DebugInformation6, "+
                  "DebugInformation7=$DebugInformation7, DebugInformation8=$DebugInformation8, "+
                  "DebugInformation9=$DebugInformation9, DebugInformation10=$DebugInformation10, "+
                  "DebugInformation11=$DebugInformation11, DebugInformation12=$DebugInformation12, "+
                  "DebugInformation13=$DebugInformation13, DebugInformation14=$DebugInformation14, "+
                  "DebugInformation15=$DebugInformation15, DebugInformation16=$DebugInformation16, "+
                  "AlarmMainCode=$AlarmMainCode, AlarmSlaveCode=$AlarmSlaveCode, "+
                  "MainDSPFaultCode1=$MainDSPFaultCode1, "+
                  "MainDSPFaultCode2=$MainDSPFaultCode2, MainDSPFaultCode3=$MainDSPFaultCode3, "+
                  "SlaveDSPFaultCode1=$SlaveDSPFaultCode1, "+
                  "SlaveDSPFaultCode2=$SlaveDSPFaultCode2, SlaveDSPFaultCode3=$SlaveDSPFaultCode3, "+
                  "ComARMCode1=$ComARMCode1, ComARMCode2=$ComARMCode2, "+
                  "BatteryFaultCode1=$BatteryFaultCode1, BatteryFaultCode2=$BatteryFaultCode2, "+
                  "BatteryFaultCode3=$BatteryFaultCode3, "+
                  "BatteryWarningCode1=$BatteryWarningCode1, BatteryWarningCode2=$BatteryWarningCode2, "+
                  "BatteryWarningCode3=$BatteryWarningCode3, "+
                  "TotalSoftwareVersion=$TotalSoftwareVersion, "+
                  "InverterHardtwareVersion=$InverterHardtwareVersion, "+
                  "BatterySoftwareVersion=$BatterySoftwareVersion, BatteryHardwareVersion=$BatteryHardwareVersion, "+
                  "MonitoringSoftwareVersion=$MonitoringSoftwareVersion, "+
                  "PowerEnable=$PowerEnable, EPSEnable=$EPSEnable, "+
                  "DischargStopSOC=$DischargStopSOC, "+
                  "LoadFirstChargeRate=$LoadFirstChargeRate, LoadFirstDischargeRate=$LoadFirstDischargeRate, "+
                  "LoadFirstStopSOC=$LoadFirstStopSOC, "+
                  "ChargeStopSOC=$ChargeStopSOC, GridFirstStopSOC=$GridFirstStopSOC, "+
                  "CDPeriodTimesNumber=$CDPeriodTimesNumber, "+
                  "LocalSafetyCmd=$LocalSafetyCmd, MeterNumber=$MeterNumber, "+
                  "WorkingModel=$WorkingModel, WorkModeSetting=$WorkModeSetting, "+
                  "BackUpMode=$BackUpMode, ACChargingCurrent=$ACChargingCurrent, "+
                  "CDPeriodTimes=$CDPeriodTimes, "+
                  "VPPWorkMode=$VPPWorkMode, VPPType=$VPPType, DischargePowerSet=$DischargePowerSet, "+
                  "ChargePowerSet=$ChargePowerSet, VPPDataInterval=$VPPDataInterval, "+
                  "GENPortUseSet=$GENPortUseSet, GeneratorPower=$GeneratorPower, "+
                  "GENDryContactSwitch=$GENDryContactSwitch, "+
                  "GENDryContactStartSOC=$GENDryContactStartSOC, GENChargeEn=$GENChargeEn, "+
                  "GENChargingPower=$GENChargingPower, "+
                  "GENChargeStopSoc=$GENChargeStopSoc, GENPeriodTimeStart=$GENPeriodTimeStart, "+
                  "GENPeriodTimeEnd=$GENPeriodTimeEnd, "+
                  "SmartLoadPVPowerSet=$SmartLoadPVPowerSet, GENPortONSOCSet=$GENPortONSOCSet, "+
                  "GENPortOFFSOCSet=$GENPortOFFSOCSet, "+
                  "SmartLoadOnGridEn=$SmartLoadOnGridEn, ACCoupleFreHighSet=$ACCoupleFreHighSet, "+
                  "AuxContact1Enble=$AuxContact1Enble, "+
                  "AuxContact1ContrlMode=$AuxContact1ContrlMode, "+
                  "AuxContact1DateSelection=$AuxContact1DateSelection, "+
                  "AuxContact1PeriodTimeStart1=$AuxContact1PeriodTimeStart1, "+
                  "AuxContact1PeriodTimeEnd1=$AuxContact1PeriodTimeEnd1, "+
                  "AuxContact1PeriodTimeStart2=$AuxContact1PeriodTimeStart2, "+
                  "AuxContact1PeriodTimeEnd2=$AuxContact1PeriodTimeEnd2, "+
                  "AuxContact1SOCContrlEnble=$AuxContact1SOCContrlEnble, "+
                  "AuxContact1SOCThreshold=$AuxContact1SOCThreshold, "+
                  "AuxContact1FeedInONThreshold=$AuxContact1FeedInONThreshold, "+
                  "AuxContact1FeedInOFFThreshold=$AuxContact1FeedInOFFThreshold, "+
                  "AuxContact1DelyTime=$AuxContact1DelyTime, AuxContact2Enble=$AuxContact2Enble, "+
                  "AuxContact2ContrlMode=$AuxContact2ContrlMode, "+
                  "AuxContact2DateSelection=$AuxContact2DateSelection, "+
                  "AuxContact2PeriodTimeStart1=$AuxContact2PeriodTimeStart1, "+
                  "AuxContact2PeriodTimeEnd1=$AuxContact2PeriodTimeEnd1, "+
                  "AuxContact2PeriodTimeStart2=$AuxContact2PeriodTimeStart2, "+
                  "AuxContact2PeriodTimeEnd2=$AuxContact2PeriodTimeEnd2, "+
                  "AuxContact2SOCContrlEnble=$AuxContact2SOCContrlEnble, "+
                  "AuxContact2SOCThreshold=$AuxContact2SOCThreshold, "+
                  "AuxContact2FeedInONThreshold=$AuxContact2FeedInONThreshold, "+
                  "AuxContact2FeedInOFFThreshold=$AuxContact2FeedInOFFThreshold, "+
                  "AuxContact2DelyTime=$AuxContact2DelyTime)"
    }
}
