package com.calnetro.network.data

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Inverter properties reported over MQTT: status, battery, PV, grid phase,
 * off-grid, debug, fault and configuration values.
 */
class MqttInverterPropertyModel(
    var version: String? = null,
    var step: String? = null,
    var DeviceStatus: Int? = null,
    var StartDelayTime: Int? = null,
    var BatteryPower: Double? = null,
    var GenerationPower: Double? = null,
    var GENPower: Double? = null,
    var TotalLoadPower: Double? = null,
    var GridTotalPower: Double? = null,
    var SerialNumber: String? = null,
    var DeviceType: Int? = null,
    var RatedPower: Double? = null,
    var InverterModel: String? = null,
    var DailyProductionActive: Double? = null,
    var CumulativeProductionActive: Double? = null,
    var MonthlyProductActive: Double? = null,
    var YearlyProductActive: Double? = null,
    var IsoResistance: Int? = null,
    var BusbarVoltage1: Double? = null,
    var BusbarVoltage2: Double? = null,
    var DcdcTemp: Double? = null,
    var BoostTemp: Double? = null,
    var InvTemp: Double? = null,
    var RunningTime: Double? = null,
    var PowerFactor: Double? = null,
    var OutputPowerPercentage: Int? = null,
    var DeratingFlag: String? = null,
    var BatteryType: Int? = null,//电池类型
    var BatteryStatus: Int? = null, //电池状态
    var BatteryVoltage: Double? = null,
    var HighestMonomerVoltage: Double? = null, //单体电压最高点
    var LowestMonomerVoltage: Double? = null, //单体电压最低点
    var BatteryCurrent: Double? = null,
    var BatteryMaxChargeCurrent: Double? = null, //最大充电电流
    var BatteryMaxDischargeCurrent: Double? = null, //最大放电电流
    var BatteryTemperature: Double? = null,
    var BatteryCellMaximumTemperature: Double? = null,
    var BatteryCellMinimumTemperature: Double? = null,
    var SOC: Int? = null,
    var SOH: Int? = null,
    var SingleCellMaximumPressureDiff: Double? = null,
    var DailyChargingEnergy: Double? = null, //日充电能量
    var TotalChargingEnergy: Double? = null,//累计充电能量
    var YearlyChargingEnergy: Double? = null,//年充电能量
    var MonthlyChargingEnergy: Double? = null, //月充电能量
    var DailyDischargingEnergy: Double? = null,//日放电能量
    var TotalDischargingEnergy: Double? = null,//累计放电能量
    var YearlyDischargingEnergy: Double? = null,//年放电能量
    var MonthlyDischargingEnergy: Double? = null,//月放电能量
    var PvNumber: String? = null,
    //pv 1
    var Pv1Voltage: Double? = null,
    var Pv1Current: Double? = null,
    var Pv1Power: Double? = null,
    //pv 2
    var Pv2Voltage: Double? = null,
    var Pv2Current: Double? = null,
    var Pv2Power: Double? = null,
    //pv 3
    var Pv3Voltage: Double? = null,
    var Pv3Current: Double? = null,
    var Pv3Power: Double? = null,
    //pv 4
    var Pv4Voltage: Double? = null,
    var Pv4Current: Double? = null,
    var Pv4Power: Double? = null,

    //grid power
    var AcType: String? = null,//ac type
    var RVoltage: Double? = null,//R相并网电压
    var RCurrent: Double? = null,//R相并网电流
    var RPower: Double? = null,//R相并网功率
    var SVoltage: Double? = null,
    var SCurrent: Double? = null,
    var SPower: Double? = null,
    var TVoltage: Double? = null,
    var TCurrent: Double? = null,
    var TPower: Double? = null,

    var PmeterPVL1: Double? = null,//L1PV功率
    var PmeterPVL2: Double? = null,//L2PV功率
    var PmeterPVL3: Double? = null,//L3PV功率
    var PmeterPV: Double? = null,//PV功率
    var PmeterGrid: Double? = null,//电网功率

    var Frequency: Double? = null,//电网频率
    var ActivePowerRPhase: Double? = null,//R相有功功率
    var ActivePowerSPhase: Double? = null,//S相有功功率
    var ActivePowerTPhase: Double? = null,//T相有功功率
    var ReactivePowerRPhase: Double? = null,//R相无功功率
    var ReactivePowerSPhase: Double? = null,//S相无功功率
    var ReactivePowerTPhase: Double? = null,//T相无功功率
    var ApparentPowerRPhase: Double? = null, //R相视在功率
    var ApparentPowerSPhase: Double? = null,//S相视在功率
    var ApparentPowerTPhase: Double? = null,//T相视在功率
    var TotalACOutputPowerActive: Double? = null,//总交流输出有功功率
    var TotalActivePower: Double? = null,//总有功功率
    var InspectingPower: Double? = null,//总视在功率
    var ReactivePower: Double? = null,//总无功功率

    //////////////////////////////////offGrid/////////////////////////////////////
    var OffGridFrequency: String? = null, //离网的频率
    var OffGridOutputLoadFactor: Int? = null,//离网的负载因素
    var RPhaseOffGridVoltage: Double? = null,//R相离网电压
    var RPhaseOffGridCurrent: Double? = null,//R相离网电流
    var RPhaseOffGridApparentPower: Double? = null,//R相离网视在功率
    var RPhaseOffGridActivePower: Double? = null,//R相离网有功功率
    var SPhaseOffGridVoltage: Double? = null,//S相离网电压
    var SPhaseOffGridCurrent: Double? = null,//S相离网电流
    var SPhaseOffGridApparentPower: Double? = null,//S相离网视在功率
    var SPhaseOffGridActivePower: Double? = null,//S相离网有功功率
    var TPhaseOffGridVoltage: Double? = null,//T相离网电压
    var TPhaseOffGridCurrent: Double? = null,//T相离网电流
    var TPhaseOffGridApparentPower: Double? = null,//T相离网视在功率
    var TPhaseOffGridActivePower: Double? = null,//T相离网有功功率

    /////////////////////////////////////调试信息/////////////////////////////////////
    var DebugInformation1: String? = null,//调试信息1
    var DebugInformation2: String? = null,//调试信息2
    var DebugInformation3: String? = null,//调试信息3
    var DebugInformation4: String? = null,//调试信息4
    var DebugInformation5: String? = null,//调试信息5

    var DebugInformation6: String? = null,//调试信息6
    var DebugInformation7: String? = null,//调试信息7
    var DebugInformation8: String? = null,//调试信息8
    var DebugInformation9: String? = null,//调试信息9
    var DebugInformation10: String? = null,//调试信息10

    var DebugInformation11: String? = null,//调试信息11
    var DebugInformation12: String? = null,//调试信息12
    var DebugInformation13: String? = null,//调试信息13
    var DebugInformation14: String? = null,//调试信息14
    var DebugInformation15: String? = null,//调试信息15

    var DebugInformation16: String? = null,//调试信息16

    ////////////////////////////////////////错误信息////////////////////////////////////

    //alarm
    var AlarmMainCode: String? = null,//主控报警代码
    var AlarmSlaveCode: String? = null,//丛控报警代码
    //fault
    var MainDSPFaultCode1: String? = null, //主控故障代码
    var MainDSPFaultCode2: String? = null,
    var MainDSPFaultCode3: String? = null,
    var SlaveDSPFaultCode1: String? = null, //丛控故障代码
    var SlaveDSPFaultCode2: String? = null,
    var SlaveDSPFaultCode3: String? = null,
    var ComARMCode1: String? = null,//COMARM故障代码
    var ComARMCode2: String? = null,

    var BatteryFaultCode1: String? = null, //电池故障信息
    var BatteryFaultCode2: String? = null,
    var BatteryFaultCode3: String? = null,

    var BatteryWarningCode1: String? = null,//电池告警信息
    var BatteryWarningCode2: String? = null,
    var BatteryWarningCode3: String? = null,
    //version
    var TotalSoftwareVersion: String? = null,//总软件版本
    var InverterHardtwareVersion: String? = null,//逆变器硬件版本设定
    var BatterySoftwareVersion: String? = null,//电池软件版本
    var BatteryHardwareVersion: String? = null,//电池硬件版本设定
    var MonitoringSoftwareVersion: String? = null,//监控软件版本设定

    ///----------------------------------my setting -------------------------------------//
    var PowerEnable: Double? = null,
    var EPSEnable: Int? = null,
    var DischargStopSOC: Double? = null,
    var LoadFirstChargeRate: Int? = null,
    var LoadFirstDischargeRate: Int? = null,
    var LoadFirstStopSOC: Double? = null, // 负载优先SOC
    var ChargeStopSOC: Double? = null, //充电
    var GridFirstStopSOC: Double? = null,// 电网优先
    var CDPeriodTimesNumber: Double? = null,
    var LocalSafetyCmd: Int? = null,
    var MeterNumber: String? = null,
    var WorkingModel: Int? = null,
    var WorkModeSetting: Double? = null,// 工作模式
    var BackUpMode: Int? = null,
    var ACChargingCurrent: Int? = null,
    var CDPeriodTimes: List<String>? = null,// 定时充放电
    ////vpp----------
    var VPPWorkMode: Int? = null,
    var VPPType: Int? = null,
    var DischargePowerSet: Int? = null,
    var ChargePowerSet: Int? = null,
    var VPPDataInterval: Int? = null,

    ////gen ------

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

    ////aux contact 1
    var AuxContact1Enble: Int? = null,
    var AuxContact1ContrlMode: Int? = null,
    var AuxContact1DateSelection: ArrayList<HashMap<String, Int?>>? = null,
    var AuxContact1PeriodTimeStart1: Int? = null,
    var AuxContact1PeriodTimeEnd1: Int? = null,
    var AuxContact1PeriodTimeStart2: Int? = null,
    var AuxContact1PeriodTimeEnd2: Int? = null,
    var AuxContact1SOCContrlEnble: Int? = null,
    var AuxContact1SOCThreshold: Int? = null,
    var AuxContact1FeedInONThreshold: Int? = null,
    var AuxContact1FeedInOFFThreshold: Int? = null,
    var AuxContact1DelyTime: Int? = null,
    ////aux contact 2
    var AuxContact2Enble: Int? = null,
    var AuxContact2ContrlMode: Int? = null,
    var AuxContact2DateSelection: ArrayList<HashMap<String, Int?>>? = null,
    var AuxContact2PeriodTimeStart1: Int? = null,
    var AuxContact2PeriodTimeEnd1: Int? = null,
    var AuxContact2PeriodTimeStart2: Int? = null,
    var AuxContact2PeriodTimeEnd2: Int? = null,
    var AuxContact2SOCContrlEnble: Int? = null,
    var AuxContact2SOCThreshold: Int? = null,
    var AuxContact2FeedInONThreshold: Int? = null,
    var AuxContact2FeedInOFFThreshold: Int? = null,
    var AuxContact2DelyTime: Int? = null
) : Serializable {

}
