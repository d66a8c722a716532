package com.calnetro.network.data

import java.io.Serializable

class MqttInverterPropertyModel : Serializable {
    /**
     * 电池类型
     */
    var BatteryType: Int? = null

    /**
     * 电池状态
     */
    var BatteryStatus: Int? = null

    /**
     * 电池端电压 单位：V
     */
    var BatteryVoltage: Double? = null

    /**
     * 最高单体电压 单位：V
     */
    var HighestMonomerVoltage: Double? = null

    /**
     * 最低单体电压 单位：V
     */
    var LowestMonomerVoltage: Double? = null

    /**
     * 总电池电流 单位：A
     */
    var BatteryCurrent: Double? = null

    /**
     * 电池最大允许充电电流 单位：A
     */
    var BatteryMaxChargeCurrent: Double? = null

    /**
     * 电池最大允许放电电流 单位：A
     */
    var BatteryMaxDischargeCurrent: Double? = null

    /**
     * 电池温度 单位：℃
     */
    var BatteryTemperature: Double? = null

    /**
     * 电池单体最大温度 单位：℃
     */
    var BatteryCellMaximumTemperature: Double? = null

    /**
     * 电池单体最小温度 单位：℃
     */
    var BatteryCellMinimumTemperature: Double? = null

    /**
     * 电池SOC，充电状态 单位：%
     */
    var SOC: Int? = null

    /**
     * 电池SOH，健康状态 单位：%
     */
    var SOH: Int? = null

    /**
     * 单体最大压差 单位：V
     */
    var SingleCellMaximumPressureDiff: Double? = null

    /**
     * 当日充电量 单位：Kwh
     */
    var DailyChargingEnergy: Double? = null

    /**
     * 累计充电量 单位：Kwh
     */
    var TotalChargingEnergy: Double? = null

    /**
     * 当年充电量 单位：Kwh
     */
    var YearlyChargingEnergy: Double? = null

    /**
     * 当月充电量 单位：Kwh
     */
    var MonthlyChargingEnergy: Double? = null

    /**
     * 当日放电量 单位：Kwh
     */
    var DailyDischargingEnergy: Double? = null

    /**
     * 累计放电量 单位：Kwh
     */
    var TotalDischargingEnergy: Double? = null

    /**
     * 当年放电量 单位：Kwh
     */
    var YearlyDischargingEnergy: Double? = null

    /**
     * 当月放电量 单位：Kwh
     */
    var MonthlyDischargingEnergy: Double? = null

    /**
     * 光伏路数
     */
    var PvNumber: String? = null

    /**
     * 光伏1电压 单位：V
     */
    var Pv1Voltage: Double? = null

    /**
     * 光伏1电流 单位：A
     */
    var Pv1Current: Double? = null

    /**
     * 光伏1功率 单位：W
     */
    var Pv1Power: Double? = null

    /**
     * 光伏2电压 单位：V
     */
    var Pv2Voltage: Double? = null

    /**
     * 光伏2电流 单位：A
     */
    var Pv2Current: Double? = null

    /**
     * 光伏2功率 单位：W
     */
    var Pv2Power: Double? = null

    /**
     * 光伏3电压 单位：V
     */
    var Pv3Voltage: Double? = null

    /**
     * 光伏3电流 单位：A
     */
    var Pv3Current: Double? = null

    /**
     * 光伏3功率 单位：W
     */
    var Pv3Power: Double? = null

    /**
     * 光伏4电压 单位：V
     */
    var Pv4Voltage: Double? = null

    /**
     * 光伏4电流 单位：A
     */
    var Pv4Current: Double? = null

    /**
     * 光伏4功率 单位：W
     */
    var Pv4Power: Double? = null

    /**
     * 交流连接方式
     */
    var AcType: String? = null

    /**
     * 电网电压 R相电压 单位：V
     */
    var RVoltage: Double? = null

    /**
     * 电网电流 R相电流 单位：A
     */
    var RCurrent: Double? = null

    /**
     * 电网功率 R相功率 单位：W
     */
    var RPower: Double? = null

    /**
     * 电网电压 S相电压 单位：V
     */
    var SVoltage: Double? = null

    /**
     * 电网电流 S相电流 单位：A
     */
    var SCurrent: Double? = null

    /**
     * 电网功率 S相功率 单位：W
     */
    var SPower: Double? = null

    /**
     * 电网电压 T相电压 单位：V
     */
    var TVoltage: Double? = null

    /**
     * 电网电流 T相电流 单位：A
     */
    var TCurrent: Double? = null

    /**
     * 电网功率 T相功率 单位：W
     */
    var TPower: Double? = null

    /**
     * L1相光伏功率(根据电表) 单位：W
     */
    var PmeterPVL1: Double? = null

    /**
     * L2相光伏功率(根据电表) 单位：W
     */
    var PmeterPVL2: Double? = null

    /**
     * L3相光伏功率(根据电表) 单位：W
     */
    var PmeterPVL3: Double? = null

    /**
     * 光伏总功率(根据电表) 单位：W
     */
    var PmeterPV: Double? = null

    /**
     * 电表测得的电网总功率 单位：W
     */
    var PmeterGrid: Double? = null

    /**
     * 电网频率 单位：HZ
     */
    var Frequency: Double? = null

    /**
     * R相有功功率 单位：W
     */
    var ActivePowerRPhase: Double? = null

    /**
     * S相有功功率 单位：W
     */
    var ActivePowerSPhase: Double? = null

    /**
     * T相有功功率 单位：W
     */
    var ActivePowerTPhase: Double? = null

    /**
     * R相无功功率
     */
    var ReactivePowerRPhase: Double? = null

    /**
     * S相无功功率
     */
    var ReactivePowerSPhase: Double? = null

    /**
     * T相无功功率
     */
    var ReactivePowerTPhase: Double? = null

    /**
     * R相视在功率 单位：VA
     */
    var ApparentPowerRPhase: Double? = null

    /**
     * S相视在功率 单位：VA
     */
    var ApparentPowerSPhase: Double? = null

    /**
     * T相视在功率 单位：VA
     */
    var ApparentPowerTPhase: Double? = null

    /**
     * 逆变器有功功率 单位：W
     */
    var TotalACOutputPowerActive: Double? = null

    /**
     * 总交流有功功率 单位：W
     */
    var TotalActivePower: Double? = null

    /**
     * 检测功率 单位：W
     */
    var InspectingPower: Double? = null

    /**
     * 总交流无功功率
     */
    var ReactivePower: Double? = null

    /**
     * 离网逆变器频率 单位：HZ
     */
    var OffGridFrequency: String? = null

    /**
     * 离网逆变器负载率 单位：%
     */
    var OffGridOutputLoadFactor: Int? = null

    /**
     * R相电压（离网） 单位：V
     */
    var RPhaseOffGridVoltage: Double? = null

    /**
     * R相电流（离网） 单位：A
     */
    var RPhaseOffGridCurrent: Double? = null

    /**
     * R相视在功率（离网） 单位：VA
     */
    var RPhaseOffGridApparentPower: Double? = null

    /**
     * R相有功功率（离网） 单位：W
     */
    var RPhaseOffGridActivePower: Double? = null

    /**
     * S相电压（离网） 单位：V
     */
    var SPhaseOffGridVoltage: Double? = null

    /**
     * S相电流（离网） 单位：A
     */
    var SPhaseOffGridCurrent: Double? = null

    /**
     * S相视在功率（离网） 单位：VA
     */
    var SPhaseOffGridApparentPower: Double? = null

    /**
     * S相有功功率（离网） 单位：W
     */
    var SPhaseOffGridActivePower: Double? = null

    /**
     * T相电压（离网） 单位：V
     */
    var TPhaseOffGridVoltage: Double? = null

    /**
     * T相电流（离网） 单位：A
     */
    var TPhaseOffGridCurrent: Double? = null

    /**
     * T相视在功率（离网） 单位：VA
     */
    var TPhaseOffGridApparentPower: Double? = null

    /**
     * T相有功功率（离网） 单位：W
     */
    var TPhaseOffGridActivePower: Double? = null

    /**
     * 调试信息1
     */
    var DebugInformation1: String? = null

    /**
     * 调试信息2
     */
    var DebugInformation2: String? = null

    /**
     * 调试信息3
     */
    var DebugInformation3: String? = null

    /**
     * 调试信息4
     */
    var DebugInformation4: String? = null

    /**
     * 调试信息5
     */
    var DebugInformation5: String? = null

    /**
     * 调试信息6
     */
    var DebugInformation6: String? = null

    /**
     * 调试信息7
     */
    var DebugInformation7: String? = null

    /**
     * 调试信息8
     */
    var DebugInformation8: String? = null

    /**
     * 调试信息9
     */
    var DebugInformation9: String? = null

    /**
     * 调试信息10
     */
    var DebugInformation10: String? = null

    /**
     * 调试信息11
     */
    var DebugInformation11: String? = null

    /**
     * 调试信息12
     */
    var DebugInformation12: String? = null

    /**
     * 调试信息13
     */
    var DebugInformation13: String? = null

    /**
     * 调试信息14
     */
    var DebugInformation14: String? = null

    /**
     * 调试信息15
     */
    var DebugInformation15: String? = null

    /**
     * 调试信息16
     */
    var DebugInformation16: String? = null

    /**
     * 告警主代码
     */
    var AlarmMainCode: String? = null

    /**
     * 告警子代码
     */
    var AlarmSlaveCode: String? = null

    /**
     * 主DSP故障代码1
     */
    var MainDSPFaultCode1: String? = null

    /**
     * 主DSP故障代码2
     */
    var MainDSPFaultCode2: String? = null

    /**
     * 主DSP故障代码3
     */
    var MainDSPFaultCode3: String? = null

    /**
     * 从DSP故障代码1
     */
    var SlaveDSPFaultCode1: String? = null

    /**
     * 从DSP故障代码2
     */
    var SlaveDSPFaultCode2: String? = null

    /**
     * 从DSP故障代码3
     */
    var SlaveDSPFaultCode3: String? = null

    /**
     * 通讯ARM代码1
     */
    var ComARMCode1: String? = null

    /**
     * 通讯ARM代码2
     */
    var ComARMCode2: String? = null

    /**
     * 电池故障代码1
     */
    var BatteryFaultCode1: String? = null

    /**
     * 电池故障代码2
     */
    var BatteryFaultCode2: String? = null

    /**
     * 电池故障代码3
     */
    var BatteryFaultCode3: String? = null

    /**
     * 电池告警代码1
     */
    var BatteryWarningCode1: String? = null
}
