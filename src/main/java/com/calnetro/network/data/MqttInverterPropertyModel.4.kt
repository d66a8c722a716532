package com.calnetro.network.data

import java.io.Serializable

data class MqttInverterPropertyModel (
	/**
	 *程序版本
	 */
	private var version:String?=null,
	/**
	 *步骤
	 */
	private var step:String?=null,
	/**
	 *设备状态
	 */
	private var DeviceStatus:Int?=null,
	/**
	 *启动延时时间
	 */
	private var StartDelayTime:Int?=null,
	/**
	 *电池功率 bat_power
	 */
	private var BatteryPower:Double?=null,
	/**
	 *发电功率 pv_power
	 */
	private var GenerationPower:Double?=null,
	/**
	 *发电机功率Gen_power
	 */
	private var GENPower:Double?=null,
	/**
	 *总负载功率
	 */
	private var TotalLoadPower:Double?=null,
	/**
	 *电网总功率
	 */
	private var GridTotalPower:Double?=null,
	/**
	 *SC序列号
	 */
	private var SerialNumber:String?=null,
	/**
	 *设备类型
	 */
	private var DeviceType:Int?=null,
	/**
	 *额定功率
	 */
	private var RatedPower:Double?=null,
	/**
	 *逆变器型号
	 */
	private var InverterModel:String?=null,
	/**
	 *每日生产量有功
	 */
	private var DailyProductionActive:Double?=null,
	/**
	 *累计生产量有功
	 */
	private var CumulativeProductionActive:Double?=null,
	/**
	 *每月产品积极
	 */
	private var MonthlyProductActive:Double?=null,
	/**
	 *每年产品有效
	 */
	private var YearlyProductActive:Double?=null,
	/**
	 *对地阻抗
	 */
	private var IsoResistance:Int?=null,
	/**
	 *母线电压1
	 */
	private var BusbarVoltage1:Double?=null,
	/**
	 *母线电压2
	 */
	private var BusbarVoltage2:Double?=null,
	/**
	 *DC/DC模块温度
	 */
	private var DcdcTemp:Double?=null,
	/**
	 *升压电路模块温度
	 */
	private var BoostTemp:Double?=null,
	/**
	 *逆变器温度
	 */
	private var InvTemp:Double?=null,
	/**
	 *运行时间
	 */
	private var RunningTime:Double?=null,
	/**
	 *功率因子（PF）
	 */
	private var PowerFactor:Double?=null,
	/**
	 *降容
	 */
	private var OutputPowerPercentage:Int?=null,
	/**
	 *降额标志
	 */
	private var DeratingFlag:String?=null,
	/**
	 *电池类型
	 */
	private var BatteryType:Int?=null,
	/**
	 *电池状态
	 */
	private var BatteryStatus:Int?=null,
	/**
	 *电池电压
	 */
	private var BatteryVoltage:Double?=null,
	/**
	 *最高单体电压
	 */
	private var HighestMonomerVoltage:Double?=null,
	/**
	 *最低单体电压
	 */
	private var LowestMonomerVoltage:Double?=null,
	/**
	 *电池电流
	 */
	private var BatteryCurrent:Double?=null,
	/**
	 *电池最大充电电流
	 */
	private var BatteryMaxChargeCurrent:Double?=null,
	/**
	 *电池最大放电电流
	 */
	private var BatteryMaxDischargeCurrent:Double?=null,
	/**
	 *蓄电池温度
	 */
	private var BatteryTemperature:Double?=null,
	/**
	 *电池电芯最高温度
	 */
	private var BatteryCellMaximumTemperature:Double?=null,
	/**
	 *电池电芯最小温度
	 */
	private var BatteryCellMinimumTemperature:Double?=null,
	/**
	 *SOC
	 */
	private var SOC:Int?=null,
	/**
	 *SOH
	 */
	private var SOH:Int?=null,
	/**
	 *单个电池最大压差（？）
	 */
	private var SingleCellMaximumPressureDiff:Double?=null,
	/**
	 *每日充电能量
	 */
	private var DailyChargingEnergy:Double?=null,
	/**
	 *总充电能量
	 */
	private var TotalChargingEnergy:Double?=null,
	/**
	 *每年充电能量
	 */
	private var YearlyChargingEnergy:Double?=null,
	/**
	 *每月充电能量
	 */
	private var MonthlyChargingEnergy:Double?=null,
	/**
	 *每日放电能量
	 */
	private var DailyDischargingEnergy:Double?=null,
	/**
	 *总放电能量
	 */
	private var TotalDischargingEnergy:Double?=null,
	/**
	 *每年放电能量
	 */
	private var YearlyDischargingEnergy:Double?=null,
	/**
	 *每月放电能量
	 */
	private var MonthlyDischargingEnergy:Double?=null,
	/**
	 *太阳能电池组数量
	 */
	private var PvNumber:String?=null,
	/**
	 *PV1电压
	 */
	private var Pv1Voltage:Double?=null,
	/**
	 *PV1电流
	 */
	private var Pv1Current:Double?=null,
	/**
	 *PV1功率
	 */
	private var Pv1Power:Double?=null,
	/**
	 *PV2电压
	 */
	private var Pv2Voltage:Double?=null,
	/**
	 *PV2电流
	 */
	private var Pv2Current:Double?=null,
	/**
	 *PV2功率
	 */
	private var Pv2Power:Double?=null,
	/**
	 *PV3电压
	 */
	private var Pv3Voltage:Double?=null,
	/**
	 *PV3电流
	 */
	private var Pv3Current:Double?=null,
	/**
	 *PV3功率
	 */
	private var Pv3Power:Double?=null,
	/**
	 *PV4电压
	 */
	private var Pv4Voltage:Double?=null,
	/**
	 *PV4电流
	 */
	private var Pv4Current:Double?=null,
	/**
	 *PV4功率
	 */
	private var Pv4Power:Double?=null,
	/**
	 *交流输出类型
	 */
	private var AcType:String?=null,
	/**
	 *R相电压
	 */
	private var RVoltage:Double?=null,
	/**
	 *R相电流
	 */
	private var RCurrent:Double?=null,
	/**
	 *R相功率
	 */
	private var RPower:Double?=null,
	/**
	 *S相电压
	 */
	private var SVoltage:Double?=null,
	/**
	 *S相电流
	 */
	private var SCurrent:Double?=null,
	/**
	 *S相功率
	 */
	private var SPower:Double?=null,
	/**
	 *T相电压
	 */
	private var TVoltage:Double?=null,
	/**
	 *T相电流
	 */
	private var TCurrent:Double?=null,
	/**
	 *T相功率
	 */
	private var TPower:Double?=null,
	/**
	 * PMETER-PV-L1功率
	 */
	private var PmeterPVL1:Double?=null,
	/**
	 * PMETER-PV-L2功率
	 */
	private var PmeterPVL2:Double?=null,
	/**
	 * PMETER-PV-L3功率
	 */
	private var PmeterPVL3:Double?=null,
	/**
	 * PMETER-PV功率
	 */
	private var PmeterPV:Double?=null,
	/**
	 * PMETER-GRID功率
	 */
	private var PmeterGrid:Double?=null,
	/**
	 *频率
	 */
	private var Frequency:Double?=null,
	/**
	 * 三相有功功率(RPHASE)
	 */
	private var ActivePowerRPhase:Double?=null,
	/**
	 * 三相有功功率(SPHASE)
	 */
	private var ActivePowerSPhase:Double?=null,
	/**
	 * 三相有功功率(TPHASE)
	 */
	private var ActivePowerTPhase:Double?=null,
	/**
	 * 三相无功功率(RPHASE)
	 */
	private var ReactivePowerRPhase:Double?=null,
	/**
	 * 三相无功功率(SPHASE)
	 */
	private var ReactivePowerSPhase:Double?=null,
	/**
	 * 三相无功功率(TPHASE)
	 */
	private var ReactivePowerTPhase:Double?=null,
	/**
	 * 三相视在功率(RPHASE)
	 */
	private var ApparentPowerRPhase:Double?=null,
	/**
	 * 三相视在功率(SPHASE)
	 */
	private var ApparentPowerSPhase:Double?=null,
	/**
	 * 三相视在功率(TPHASE)
	 */
	private var ApparentPowerTPhase:Double?=null,
	/**
	 *总交流输出功率有效
	 */
	private var TotalACOutputPowerActive:Double?=null,
	/**
	 *总有效功率
	 */
	private var TotalActivePower:Double?=null,
	/**
	 *检查力量
	 */
	private var InspectingPower:Double?=null,
	/**
	 *无功功率
	 */
	private var ReactivePower:Double?=null,
	/**
	 *离网频率
	 */
	private var OffGridFrequency:String?=null,
	/**
	 *离网输出负载系数
	 */
	private var OffGridOutputLoadFactor:Int?=null,
	/**
	 *R相离网电压
	 */
	private var RPhaseOffGridVoltage:Double?=null,
	/**
	 *R相离网电流
	 */
	private var RPhaseOffGridCurrent:Double?=null,
	/**
	 *R相离网视在功率
	 */
	private var RPhaseOffGridApparentPower:Double?=null,
	/**
	 *R相离网有功功率
	 */
	private var RPhaseOffGridActivePower:Double?=null,
	/**
	 *S相离网电压
	 */
	private var SPhaseOffGridVoltage:Double?=null,
	/**
	 *S相离网电流
	 */
	private var SPhaseOffGridCurrent:Double?=null,
	/**
	 *S相离网视在功率
	 */
	private var SPhaseOffGridApparentPower:Double?=null,
	/**
	 *S相离网有功功率
	 */
	private var SPhaseOffGridActivePower:Double?=null,
	/**
	 *T相离网电压
	 */
	private var TPhaseOffGridVoltage:Double?=null,
	/**
	 *T相离网电流
	 */
	private var TPhaseOffGridCurrent:Double?=null,
	/**
	 *T相离网视在功率
	 */
	private var TPhaseOffGridApparentPower:Double?=null,
	/**
	 *T相离网有功功率
	 */
	private var TPhaseOffGridActivePower:Double?=null,
	/**
	 *调试信息1
	 */
	private var DebugInformation1:String?=null,
	/**
	 *调试信息2
	 */
	private var DebugInformation2:String?=null,
	/**
	 *调试信息3
	 */
	private var DebugInformation3:String?=null,
	/**
	 *调试信息4
	 */
	private var DebugInformation4:String?=null,
	/**
	 *调试信息5
	 */
	private var DebugInformation5:String?=null,
	/**
	 *调试信息6
	 */
	private var DebugInformation6:String?=null,
	/**
	 *调试信息7
	 */
	private var DebugInformation7:String?=null,
	/**
	 *调试信息8
	 */
	private var DebugInformation8:String?=null,
	/**
	 *调试信息9
	 */
	private var DebugInformation9:String?=null,
	/**
	 *调试信息10
	 */
	private var DebugInformation10:String?=null,
	/**
	 *调试信息11
	 */
	private var DebugInformation11:String?=null,
	/**
	 *调试信息12
	 */
	private var DebugInformation12:String?=null,
	/**
	 *调试信息13
	 */
	private var DebugInformation13:String?=null,
	/**
	 *调试信息14
	 */
	private var DebugInformation14:String?=null,
	/**
	 *调试信息15
	 */
	private var DebugInformation15:String?=null,
	/**
	 *调试信息16
	 */
	private var DebugInformation16:String?=null,
	/**
	 *报警主代码
	 */
	private var AlarmMainCode:String?=null,
	/**
	 *报警从代码
	 */
	private var AlarmSlaveCode:String?=null,
	/**
	 *主DSP故障码
	 */
	private var MainDSPFaultCode1:String?=null,
	/**
	 *主DSP错误码
	 */
	private var MainDSPFaultCode2:String?=null,
	/**
	 *主DSP错误码
	 */
	private var MainDSPFaultCode3:String?=null,
	/**
	 *从属DSP故障码
	 */
	private var SlaveDSPFaultCode1:String?=null,
	/**
	 *从属DSP故障码
	 */
	private var SlaveDSPFaultCode2:String?=null,
	/**
	 *从属DSP故障码
	 */
	private var SlaveDSPFaultCode3:String?=null,
	/**
	 *ARM故障代码
	 */
	private var ComARMCode1:String?=null,
	/**
	 *ARM故障代码
	 */
	private var ComARMCode2:String?=null,
	/**
	 *电池故障码
	 */
	private var BatteryFaultCode1:String?=null,
	/**
	 *电池故障码
	 */
	private var BatteryFaultCode2:String?=null,
	/**
	 *电池故障码
	 */
	private var BatteryFaultCode3:String?=null,
	/**
	 *电池注意码
	 */
	private var BatteryWarningCode1:String?=null,
	/**
	 *电池注意码
	 */
	private var BatteryWarningCode2:String?=null,
	/**
	 *电池注意码
	 */
	private var BatteryWarningCode3:String?=null,
	/**
	 *总软件版本
	 */
	private var TotalSoftwareVersion:String?=null,
	/**
	 *逆变器硬件版本
	 */
	private var InverterHardtwareVersion:String?=null,
	/**
	 *电池软件版本
	 */
	private var BatterySoftwareVersion:String?=null
) :Serializable{

}
