package com.calnetro.network.data

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * 逆变器mqtt属性
 * Inverter properties reported over MQTT: status, battery, PV, grid phase,
 * off-grid, debug, fault and configuration values.
 *
 * Every property is nullable and defaults to null, so a message that carries only some keys leaves
 * the rest null; null means the key was absent, not zero. Property names start with a capital letter
 * and are kept exactly as written, misspellings included (version, Enble, Contrl, Dely,
 * DischargStopSOC), because Gson fills them from the payload keys by name, so renaming one would
 * stop it being filled.
 *
 * All properties are mutable vars, so an instance's hash changes whenever a field is reassigned. An
 * instance used as a HashMap key or HashSet element must not be changed while it is stored there,
 * or the lookup will miss it.
 *
 * Serializable lets the whole model be passed between components; each field type, including the
 * ArrayList and HashMap used for the date selections, must stay serializable or writing it out
 * fails. Serializable is declared with no serialVersionUID, so the JVM derives one from the class
 * shape: adding, removing or retyping a constructor property makes previously serialized bytes fail
 * to deserialize.
 */
class MqttInverterPropertyModel(
    /** 程序版本；版本号 */
    var version: String? = null,
    /**
     * 步骤
     * Compared in equals by exact text, so "0" and "00" or a value differing only in case or
     * surrounding spaces count as different; the same holds for the code and version strings
     * below.
     */
    var step: String? = null,
    /** 设备状态；变频器运行状态；状态 */
    var DeviceStatus: Int? = null,
    /** 启动延时时间；启动延时剩余时间；设置启动延时时间 */
    var StartDelayTime: Int? = null,
    /** 电池功率 bat_power；电池功率；电池总功率 */
    var BatteryPower: Double? = null,
    /** 发电功率 pv_power；发电总功率 */
    var GenerationPower: Double? = null,
    /** 发电机功率Gen_power；发电功率；gen功率 */
    var GENPower: Double? = null,
    /** 总负载功率；负载总功率 */
    var TotalLoadPower: Double? = null,
    /** 电网总功率；LOAD右下角功率 */
    var GridTotalPower: Double? = null,
    /** SC序列号；逆变器序列号；机器号 */
    var SerialNumber: String? = null,
    /** 设备类型；机型；机器类型 */
    var DeviceType: Int? = null,
    /** 额定功率 */
    var RatedPower: Double? = null,
    /** 逆变器型号；机型；型号 */
    var InverterModel: String? = null,
    /** 每日生产量有功；日发电量(有功)；当日发电总量；日产量 */
    var DailyProductionActive: Double? = null,
    /** 累计生产量有功；累计发电量(有功)；累计发电量；总产量 */
    var CumulativeProductionActive: Double? = null,
    /** 每月产品积极；月发电量(有功)；月发电量；月产量 */
    var MonthlyProductActive: Double? = null,
    /** 每年产品有效；年发电量(有功)；年发电量；年产量 */
    var YearlyProductActive: Double? = null,
    /**
     * 对地阻抗；绝缘阻抗；逆变器绝缘阻抗；IsoResistance绝缘阻抗
     * Insulation resistance is kept as an Int, while the voltages and temperatures around it are
     * Double, so equals compares it as a whole number.
     */
    var IsoResistance: Int? = null,
    /** 母线电压1；BUS1电压 */
    var BusbarVoltage1: Double? = null,
    /** 母线电压2；BUS2电压 */
    var BusbarVoltage2: Double? = null,
    /** DC/DC模块温度；DCDC温度；DC/DC 温度；DcdcTemp电感温度 */
    var DcdcTemp: Double? = null,
    /** 升压电路模块温度；boost温度；BoostTemp IGBT温度 */
    var BoostTemp: Double? = null,
    /** 逆变器温度；INV温度；InvTemp 机内温度 */
    var InvTemp: Double? = null,
    /** 运行时间；逆变器运行时间；RunningTime 运行时间 */
    var RunningTime: Double? = null,
    /** 功率因子（PF）；功率因素；逆变器PF；PowerFactor 功率因数 */
    var PowerFactor: Double? = null,
    /** 降容；输出功率百分比；OutputPowerPercentage 输出功率百分比 */
    var OutputPowerPercentage: Int? = null,
    /**
     * 降额标志；降额标记；DeratingFlag 降额标志位
     * Derating flag is a String, not a number or Boolean, so equality depends on the exact text
     * received.
     */
    var DeratingFlag: String? = null,
    /** BatteryType 电池类型 */
    var BatteryType: Int? = null,//电池类型
    /** BatteryStatus 电池状态 */
    var BatteryStatus: Int? = null, //电池状态
    /** 电池端电压 单位：V；电池电压；BatteryVoltage 电池电压 */
    var BatteryVoltage: Double? = null,
    /** 最高单体电压 单位：V；最高单体电压；电池最高单体电压；电池内部最高电压 */
    var HighestMonomerVoltage: Double? = null, //单体电压最高点
    /** 最低单体电压 单位：V；最低单体电压；电池最低单体电压；电池内部最低电压 */
    var LowestMonomerVoltage: Double? = null, //单体电压最低点
    /** 总电池电流 单位：A；电池电流 */
    var BatteryCurrent: Double? = null,
    /** 电池最大允许充电电流 单位：A；电池最大充电电流 */
    var BatteryMaxChargeCurrent: Double? = null, //最大充电电流
    /** 电池最大允许放电电流 单位：A；电池最大放电电流 */
    var BatteryMaxDischargeCurrent: Double? = null, //最大放电电流
    /** 电池温度 单位：℃；蓄电池温度；电池温度 */
    var BatteryTemperature: Double? = null,
    /** 电池单体最大温度 单位：℃；电池电芯最高温度；电池最高温度；电芯最高温度 */
    var BatteryCellMaximumTemperature: Double? = null,
    /** 电池单体最小温度 单位：℃；电池电芯最小温度；电池最低温度；电芯最低温度 */
    var BatteryCellMinimumTemperature: Double? = null,
    /**
     * 电池SOC，充电状态 单位：%；电池SOC；电芯SOC
     * SOC and SOH are Int, so fractional percentages cannot be held here; 87.5 would have to be
     * rounded or truncated before it is stored.
     */
    var SOC: Int? = null,
    /** 电池SOH，健康状态 单位：%；电芯SOH */
    var SOH: Int? = null,
    /** 单体最大压差 单位：V；单个电池最大压差（？）；单体最大压差；单体电芯最大压差 */
    var SingleCellMaximumPressureDiff: Double? = null,
    /** 当日充电量 单位：Kwh；每日充电能量；电池当日充电量；电池日充电量 */
    var DailyChargingEnergy: Double? = null, //日充电能量
    /** 累计充电量 单位：Kwh；总充电能量；电池总充电量 */
    var TotalChargingEnergy: Double? = null,//累计充电能量
    /** 当年充电量 单位：Kwh；每年充电能量；电池年充电量 */
    var YearlyChargingEnergy: Double? = null,//年充电能量
    /** 当月充电量 单位：Kwh；每月充电能量；电池月充电量 */
    var MonthlyChargingEnergy: Double? = null, //月充电能量
    /** 当日放电量 单位：Kwh；每日放电能量；电池当日放电量；电池日放电量 */
    var DailyDischargingEnergy: Double? = null,//日放电能量
    /** 累计放电量 单位：Kwh；总放电能量；电池总放电量 */
    var TotalDischargingEnergy: Double? = null,//累计放电能量
    /** 当年放电量 单位：Kwh；每年放电能量；电池年放电量 */
    var YearlyDischargingEnergy: Double? = null,//年放电能量
    /** 当月放电量 单位：Kwh；每月放电能量；电池月放电量 */
    var MonthlyDischargingEnergy: Double? = null,//月放电能量
    /**
     * 光伏路数；太阳能电池组数量；PV数量
     * Number of PV strings is held as text, while four fixed sets of PV1 to PV4 readings follow.
     * Nothing in this class ties the count to how many of those sets are non-null.
     */
    var PvNumber: String? = null,
    //pv 1
    /** 光伏1电压 单位：V；PV1电压 */
    var Pv1Voltage: Double? = null,
    /** 光伏1电流 单位：A；PV1电流 */
    var Pv1Current: Double? = null,
    /** 光伏1功率 单位：W；PV1功率 */
    var Pv1Power: Double? = null,
    //pv 2
    /** 光伏2电压 单位：V；PV2电压 */
    var Pv2Voltage: Double? = null,
    /** 光伏2电流 单位：A；PV2电流 */
    var Pv2Current: Double? = null,
    /** 光伏2功率 单位：W；PV2功率 */
    var Pv2Power: Double? = null,
    //pv 3
    /** 光伏3电压 单位：V；PV3电压 */
    var Pv3Voltage: Double? = null,
    /** 光伏3电流 单位：A；PV3电流 */
    var Pv3Current: Double? = null,
    /** 光伏3功率 单位：W；PV3功率 */
    var Pv3Power: Double? = null,
    //pv 4
    /** 光伏4电压 单位：V；PV4电压 */
    var Pv4Voltage: Double? = null,
    /** 光伏4电流 单位：A；PV4电流 */
    var Pv4Current: Double? = null,
    /** 光伏4功率 单位：W；PV4功率 */
    var Pv4Power: Double? = null,

    //grid power
    /**
     * 交流连接方式；交流输出类型；交流类型；相数类型
     * Phase-count type is a String. The R, S and T readings below are all kept whatever this
     * holds, so a single-phase unit may still carry S and T values or leave them null.
     */
    var AcType: String? = null,//ac type
    /** 电网电压 R相电压 单位：V；R相电压 */
    var RVoltage: Double? = null,//R相并网电压
    /** 电网电流 R相电流 单位：A；R相电流 */
    var RCurrent: Double? = null,//R相并网电流
    /** 电网功率 R相功率 单位：W；R相功率 */
    var RPower: Double? = null,//R相并网功率
    /** 电网电压 S相电压 单位：V；S相电压 */
    var SVoltage: Double? = null,
    /** 电网电流 S相电流 单位：A；S相电流 */
    var SCurrent: Double? = null,
    /** 电网功率 S相功率 单位：W；S相功率 */
    var SPower: Double? = null,
    /** 电网电压 T相电压 单位：V；T相电压 */
    var TVoltage: Double? = null,
    /** 电网电流 T相电流 单位：A；T相电流 */
    var TCurrent: Double? = null,
    /** 电网功率 T相功率 单位：W；T相功率 */
    var TPower: Double? = null,

    /** L1相光伏功率(根据电表) 单位：W；PMETER-PV-L1功率；电表PV L1功率 */
    var PmeterPVL1: Double? = null,//L1PV功率
    /** L2相光伏功率(根据电表) 单位：W；PMETER-PV-L2功率；电表PV L2功率 */
    var PmeterPVL2: Double? = null,//L2PV功率
    /** L3相光伏功率(根据电表) 单位：W；PMETER-PV-L3功率；电表PV L3功率 */
    var PmeterPVL3: Double? = null,//L3PV功率
    /** 光伏总功率(根据电表) 单位：W；PMETER-PV功率；电表PV总功率；Pmeter-PV功率 */
    var PmeterPV: Double? = null,//PV功率
    /** 电表测得的电网总功率 单位：W；PMETER-GRID功率；电表电网功率；Pmeter-Grid功率 */
    var PmeterGrid: Double? = null,//电网功率

    /** 电网频率 单位：HZ；频率；電網頻率 */
    var Frequency: Double? = null,//电网频率
    /** R相有功功率 单位：W；三相有功功率(RPHASE)；R相输出有功功率 */
    var ActivePowerRPhase: Double? = null,//R相有功功率
    /** S相有功功率 单位：W；三相有功功率(SPHASE)；S相输出有功功率 */
    var ActivePowerSPhase: Double? = null,//S相有功功率
    /** T相有功功率 单位：W；三相有功功率(TPHASE)；T相输出有功功率 */
    var ActivePowerTPhase: Double? = null,//T相有功功率
    /** 三相无功功率(RPHASE)；R相输出无功功率；AC R Phase 無效 */
    var ReactivePowerRPhase: Double? = null,//R相无功功率
    /** 三相无功功率(SPHASE)；S相输出无功功率；AC S Phase 無效 */
    var ReactivePowerSPhase: Double? = null,//S相无功功率
    /** 三相无功功率(TPHASE)；T相输出无功功率；AC T Phase 無效 */
    var ReactivePowerTPhase: Double? = null,//T相无功功率
    /** R相视在功率 单位：VA；三相视在功率(RPHASE)；R相输出视在功率；AC R Phase 視在 */
    var ApparentPowerRPhase: Double? = null, //R相视在功率
    /** S相视在功率 单位：VA；三相视在功率(SPHASE)；S相输出视在功率；AC S Phase 視在 */
    var ApparentPowerSPhase: Double? = null,//S相视在功率
    /** T相视在功率 单位：VA；三相视在功率(TPHASE)；T相输出视在功率；AC T Phase 視在 */
    var ApparentPowerTPhase: Double? = null,//T相视在功率
    /** 逆变器有功功率 单位：W；总交流输出功率有效；交流输出总功率；AC總輸出有效功率 */
    var TotalACOutputPowerActive: Double? = null,//总交流输出有功功率
    /**
     * 总交流有功功率 单位：W；总有效功率；AC總輸出有效功率
     * Carries the same comment as TotalACOutputPowerActive, but the two are separate fields and
     * equals checks each one, so both must match for two instances to be equal.
     */
    var TotalActivePower: Double? = null,//总有功功率
    /** 检测功率 单位：W；检查力量；估算功率 */
    var InspectingPower: Double? = null,//总视在功率
    /** 总交流无功功率；无功功率；無效功率 */
    var ReactivePower: Double? = null,//总无功功率

    //////////////////////////////////offGrid/////////////////////////////////////
    /**
     * 离网逆变器频率 单位：HZ；离网频率
     * Off-grid frequency is a String, while Frequency above is a Double, so the two cannot be
     * compared directly without converting one of them.
     */
    var OffGridFrequency: String? = null, //离网的频率
    /** 离网逆变器负载率 单位：%；离网输出负载系数；输出负载百分比 */
    var OffGridOutputLoadFactor: Int? = null,//离网的负载因素
    /** R相电压（离网） 单位：V；R相输出电压；离网R相电压 */
    var RPhaseOffGridVoltage: Double? = null,//R相离网电压
    /** R相电流（离网） 单位：A；R相输出电流；离网R相电流 */
    var RPhaseOffGridCurrent: Double? = null,//R相离网电流
    /** R相视在功率（离网） 单位：VA；R相输出视在功率；离网R相视在功率 */
    var RPhaseOffGridApparentPower: Double? = null,//R相离网视在功率
    /** R相有功功率（离网） 单位：W；R相输出有功功率；离网R相有功功率 */
    var RPhaseOffGridActivePower: Double? = null,//R相离网有功功率
    /** S相电压（离网） 单位：V；S相输出电压；离网S相电压 */
    var SPhaseOffGridVoltage: Double? = null,//S相离网电压
    /** S相电流（离网） 单位：A；S相输出电流；离网S相电流 */
    var SPhaseOffGridCurrent: Double? = null,//S相离网电流
    /** S相视在功率（离网） 单位：VA；S相输出视在功率；离网S相视在功率 */
    var SPhaseOffGridApparentPower: Double? = null,//S相离网视在功率
    /** S相有功功率（离网） 单位：W；S相输出有功功率；离网S相有功功率 */
    var SPhaseOffGridActivePower: Double? = null,//S相离网有功功率
    /** T相电压（离网） 单位：V；T相输出电压；离网T相电压 */
    var TPhaseOffGridVoltage: Double? = null,//T相离网电压
    /** T相电流（离网） 单位：A；T相输出电流；离网T相电流 */
    var TPhaseOffGridCurrent: Double? = null,//T相离网电流
    /** T相视在功率（离网） 单位：VA；T相输出视在功率；离网T相视在功率 */
    var TPhaseOffGridApparentPower: Double? = null,//T相离网视在功率
    /** T相有功功率（离网） 单位：W；T相输出有功功率；离网T相有功功率 */
    var TPhaseOffGridActivePower: Double? = null,//T相离网有功功率

    /////////////////////////////////////调试信息/////////////////////////////////////
    /**
     * 调试信息1~16
     * The sixteen debug and the alarm and fault code fields are opaque strings. Equals compares
     * them by exact text only and does not interpret their content.
     */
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
    /** 告警主代码；报警主代码；故障码 */
    var AlarmMainCode: String? = null,//主控报警代码
    /** 告警子代码；报警从代码 */
    var AlarmSlaveCode: String? = null,//丛控报警代码
    //fault
    /** 主DSP故障代码1；主DSP故障码；主DSP故障备1 */
    var MainDSPFaultCode1: String? = null, //主控故障代码
    /** 主DSP故障代码2；主DSP错误码；主DSP故障备2 */
    var MainDSPFaultCode2: String? = null,
    /** 主DSP故障代码3；主DSP错误码；主DSP故障备3 */
    var MainDSPFaultCode3: String? = null,
    /** 从DSP故障代码1；从属DSP故障码；从DSP故障备1 */
    var SlaveDSPFaultCode1: String? = null, //丛控故障代码
    /** 从DSP故障代码2；从属DSP故障码；从DSP故障备2 */
    var SlaveDSPFaultCode2: String? = null,
    /** 从DSP故障代码3；从属DSP故障码；从DSP故障备3 */
    var SlaveDSPFaultCode3: String? = null,
    /** 通讯ARM代码1；ARM故障代码；ARM故障备1 */
    var ComARMCode1: String? = null,//COMARM故障代码
    /** 通讯ARM代码2；ARM故障代码；ARM故障备2 */
    var ComARMCode2: String? = null,

    /** 电池故障代码1；电池故障码；电池故障码备1；電池故障代碼1 */
    var BatteryFaultCode1: String? = null, //电池故障信息
    /** 电池故障代码2；电池故障码；电池故障码备2；電池故障代碼2 */
    var BatteryFaultCode2: String? = null,
    /** 电池故障代码3；电池故障码；电池故障码备3；電池故障代碼3 */
    var BatteryFaultCode3: String? = null,

    /** 电池告警代码1；电池注意码；电池警告码备1；電池警告代碼1 */
    var BatteryWarningCode1: String? = null,//电池告警信息
    /** 电池注意码；电池警告码备2；電池警告代碼2 */
    var BatteryWarningCode2: String? = null,
    /** 电池注意码；电池警告码备3；電池警告代碼3 */
    var BatteryWarningCode3: String? = null,
    //version
    /** 版本号；软件总版本号；總軟固件版本 */
    var TotalSoftwareVersion: String? = null,//总软件版本
    /** 逆变器硬件版本；逆变器硬件版本号；逆變器硬體版本 */
    var InverterHardtwareVersion: String? = null,//逆变器硬件版本设定
    /** 电池软件版本号；電池軟固件版本 */
    var BatterySoftwareVersion: String? = null,//电池软件版本
    var BatteryHardwareVersion: String? = null,//电池硬件版本设定
    var MonitoringSoftwareVersion: String? = null,//监控软件版本设定

    ///----------------------------------my setting -------------------------------------//
    /** 功率开关 */
    var PowerEnable: Double? = null,
    /** EPS功能指控；EPS开关 */
    var EPSEnable: Int? = null,
    /** 放电截止SOC设置 */
    var DischargStopSOC: Double? = null,
    /** 负载优先放电模式设置；负载优先充电速率 */
    var LoadFirstChargeRate: Int? = null,
    var LoadFirstDischargeRate: Int? = null,
    var LoadFirstStopSOC: Double? = null, // 负载优先SOC
    var ChargeStopSOC: Double? = null, //充电
    var GridFirstStopSOC: Double? = null,// 电网优先
    /** 周期运行时间设置 */
    var CDPeriodTimesNumber: Double? = null,
    /** 远程/本地 安规参数修改命令 */
    var LocalSafetyCmd: Int? = null,
    /** 仪表号 */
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
    /** 干接点 */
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
    /** 干接点1定时运行 */
    var AuxContact1PeriodTimeStart1: Int? = null,
    var AuxContact1PeriodTimeEnd1: Int? = null,
    var AuxContact1PeriodTimeStart2: Int? = null,
    var AuxContact1PeriodTimeEnd2: Int? = null,
    /** 干接点SOC判断配置 */
    var AuxContact1SOCContrlEnble: Int? = null,
    var AuxContact1SOCThreshold: Int? = null,
    /** 上线功率判断配置 */
    var AuxContact1FeedInONThreshold: Int? = null,
    var AuxContact1FeedInOFFThreshold: Int? = null,
    var AuxContact1DelyTime: Int? = null,
    ////aux contact 2
    var AuxContact2Enble: Int? = null,
    var AuxContact2ContrlMode: Int? = null,
    var AuxContact2DateSelection: ArrayList<HashMap<String, Int?>>? = null,
    /** 干接点2定时运行 */
    var AuxContact2PeriodTimeStart1: Int? = null,
    var AuxContact2PeriodTimeEnd1: Int? = null,
    var AuxContact2PeriodTimeStart2: Int? = null,
    var AuxContact2PeriodTimeEnd2: Int? = null,
    /** 干接点SOC判断配置 */
    var AuxContact2SOCContrlEnble: Int? = null,
    var AuxContact2SOCThreshold: Int? = null,
    /** 上线功率判断配置 */
    var AuxContact2FeedInONThreshold: Int? = null,
    var AuxContact2FeedInOFFThreshold: Int? = null,
    var AuxContact2DelyTime: Int? = null
) : Serializable {

    // Nested type with no default for BatteryEnergy, so a caller must pass a value, though null is
    // allowed.
    class BatterySet(

        var BatteryEnergy:Double?,
    ): java.io.Serializable

    enum class InverterAlarmCode(private val code1: Int, private val code2: Int) {
        /**
         * The (0, 0) pair is the fallback result of from(). It is declared first, so a lookup of
         * (0, 0) always resolves here.
         */
        Succeessd(0, 0),
        PVCtrlError(1400, 1),
        /**
         * For the PV over and under voltage entries, code1 names the fault group and code2 names
         * the PV input. Input n uses 16 * (n - 1) + 1. For example, PV3 gives 16 * 2 + 1 = 33.
         */
        PV1OverVoltage(1000, 1),
        PV2OverVoltage(1000, 17),
        PV3OverVoltage(1000, 33),
        /**
         * PV4 to PV7 over voltage follow the same scheme in group 1000.
         */
        PV4OverVoltage(1000, 49),
        PV5OverVoltage(1000, 65),
        PV6OverVoltage(1000, 81),
        PV7OverVoltage(1000, 97),
        PV1UnderVoltage(2000, 1),
        PV2UnderVoltage(2000, 17),
        PV3UnderVoltage(2000, 33),
        PV4UnderVoltage(2000, 49),
        PV5UnderVoltage(2000, 65),
        PV6UnderVoltage(2000, 81),
        PV7UnderVoltage(2000, 97),
        BatteryOverVoltage(3000, 1),
        BatteryUNderVoltage(4000, 1),
        BatteryCapacityBelowNormal(5000, 1),
        BatteryReverseConnection(7000, 1),
        /**
         * Some groups share one code1 and tell alarms apart only by code2. Here 32000 with code2 1
         * is under voltage and with code2 2 is over voltage. Both numbers must match for a lookup
         * to hit.
         */
        GridVoltageLUV(32000, 1),
        GridVoltageOVR(32000, 2),
        InverterBusBarVoltageOver(33000, 1),
        InverterBusBarVoltageLow(34000, 1),
        OverCurrent(43000, 1),
        DCBiasCurrentOver(44000, 1),
        FrequencyOverOFR(48000, 1),
        FrequencyUnderUFR(49000, 1),
        IsolationFaultISO(56000, 1),
        /**
         * In group 57000, code2 starts at 2. A pair of (57000, 1) has no entry and falls back to
         * Succeessd.
         */
        InverterTemperatureOver(57000, 2),
        InverterTemperatureLow(57000, 3),
        EPSModeOVR(60000, 1),
        LoadNotInEPSModeOVR(60000, 2),
        EPSOvertemperatureFault(62000, 3),
        CTReverse(64000, 1),
        BatteryTemperatureOver(66000, 1),
        BatteryTemperatureUnder(67000, 1),
        BMSOvertemperatureFault(68000, 2),
        NoElectriciaonFault(69000, 2),
        BMSCommunicationFault(70000, 1),
        BatteryReverseConnectedFault(71000, 1),
        BatteryCapacityFault(72000, 1),
        CommunicationFault(74000, 1),
        NTCDisconnectFault(75000, 1),
        GridVoltageDirectFault(76000, 1),
        PV3PhaseAInputTransient(80000, 1),
        PV3PhaseBInputTransient(80000, 2),
        PV3PhaseCInputTransient(80000, 3),
        DeviceOvertemperatureFault(87000, 2),
        BatteryDischargeUnderlimit(88000, 1),
        BMSDischargeOvercurrent(88000, 2),
        EPSFaultRepairD(132000, 1),
        OverTemperatureAlarm(134000, 1),
        /**
         * The numbers differ from BatteryReverseConnection, so each one stays separately reachable
         * even though the names are alike.
         */
        BatteryReverseConnection2(136000, 1),
        BatteryPowerAlarm(138000, 1),
        BMSOvertemperatureAlarm(139000, 1),
        MasterOffline(143000, 1),
        QuickStop(144000, 1);

        companion object {
            /**
             * Scans the entries in declaration order and returns the first one whose code1 and
             * code2 both equal the arguments. Any pair with no entry, such as a new firmware code,
             * gives Succeessd instead of null or an exception. Callers therefore cannot tell an
             * unknown alarm apart from (0, 0). Reordering the entries changes which one wins when
             * pairs are duplicated. values() builds a new array on each call, and the search is
             * linear in the number of entries.
             */
            fun from(code1: Int, code2: Int): InverterAlarmCode {
                return values().find {
                    it.code1 == code1 && it.code2 == code2
                } ?: Succeessd
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Returning early on the same reference skips well over two hundred comparisons when an
        // object is compared with itself.
        if (this === other) return true
        // The `is` check accepts subclasses as well. A subclass that adds fields without
        // overriding equals would still compare equal to a base instance that has the same values.
        if (other !is MqttInverterPropertyModel) return false

        // Kotlin's != on nullable values is null-safe: two nulls are equal, and null never equals
        // a non-null value. A field left unset therefore counts as differing from one holding any
        // value, including zero.
        if (version != other.version) return false
        if (step != other.step) return false
        if (DeviceStatus != other.DeviceStatus) return false
        if (StartDelayTime != other.StartDelayTime) return false
        if (BatteryPower != other.BatteryPower) return false
        // GenerationPower, GENPower and GeneratorPower are three distinct fields and all take part
        // in equality, so a change to any one of them makes two snapshots differ.
        if (GenerationPower != other.GenerationPower) return false
        if (GENPower != other.GENPower) return false
        if (TotalLoadPower != other.TotalLoadPower) return false
        if (GridTotalPower != other.GridTotalPower) return false
        if (SerialNumber != other.SerialNumber) return false
        if (DeviceType != other.DeviceType) return false
        if (RatedPower != other.RatedPower) return false
        if (InverterModel != other.InverterModel) return false
        if (DailyProductionActive != other.DailyProductionActive) return false
        if (CumulativeProductionActive != other.CumulativeProductionActive) return false
        if (MonthlyProductActive != other.MonthlyProductActive) return false
        if (YearlyProductActive != other.YearlyProductActive) return false
        if (IsoResistance != other.IsoResistance) return false
        if (BusbarVoltage1 != other.BusbarVoltage1) return false
        if (BusbarVoltage2 != other.BusbarVoltage2) return false
        if (DcdcTemp != other.DcdcTemp) return false
        if (BoostTemp != other.BoostTemp) return false
        if (InvTemp != other.InvTemp) return false
        if (RunningTime != other.RunningTime) return false
        if (PowerFactor != other.PowerFactor) return false
        if (OutputPowerPercentage != other.OutputPowerPercentage) return false
        if (DeratingFlag != other.DeratingFlag) return false
        if (BatteryType != other.BatteryType) return false
        if (BatteryStatus != other.BatteryStatus) return false
        if (BatteryVoltage != other.BatteryVoltage) return false
        if (HighestMonomerVoltage != other.HighestMonomerVoltage) return false
        if (LowestMonomerVoltage != other.LowestMonomerVoltage) return false
        if (BatteryCurrent != other.BatteryCurrent) return false
        if (BatteryMaxChargeCurrent != other.BatteryMaxChargeCurrent) return false
        if (BatteryMaxDischargeCurrent != other.BatteryMaxDischargeCurrent) return false
        if (BatteryTemperature != other.BatteryTemperature) return false
        if (BatteryCellMaximumTemperature != other.BatteryCellMaximumTemperature) return false
        if (BatteryCellMinimumTemperature != other.BatteryCellMinimumTemperature) return false
        if (SOC != other.SOC) return false
        if (SOH != other.SOH) return false
        if (SingleCellMaximumPressureDiff != other.SingleCellMaximumPressureDiff) return false
        if (DailyChargingEnergy != other.DailyChargingEnergy) return false
        if (TotalChargingEnergy != other.TotalChargingEnergy) return false
        if (YearlyChargingEnergy != other.YearlyChargingEnergy) return false
        if (MonthlyChargingEnergy != other.MonthlyChargingEnergy) return false
        if (DailyDischargingEnergy != other.DailyDischargingEnergy) return false
        if (TotalDischargingEnergy != other.TotalDischargingEnergy) return false
        if (YearlyDischargingEnergy != other.YearlyDischargingEnergy) return false
        if (MonthlyDischargingEnergy != other.MonthlyDischargingEnergy) return false
        if (PvNumber != other.PvNumber) return false
        if (Pv1Voltage != other.Pv1Voltage) return false
        if (Pv1Current != other.Pv1Current) return false
        if (Pv1Power != other.Pv1Power) return false
        if (Pv2Voltage != other.Pv2Voltage) return false
        if (Pv2Current != other.Pv2Current) return false
        if (Pv2Power != other.Pv2Power) return false
        if (Pv3Voltage != other.Pv3Voltage) return false
        if (Pv3Current != other.Pv3Current) return false
        if (Pv3Power != other.Pv3Power) return false
        if (Pv4Voltage != other.Pv4Voltage) return false
        if (Pv4Current != other.Pv4Current) return false
        if (Pv4Power != other.Pv4Power) return false
        if (AcType != other.AcType) return false
        if (RVoltage != other.RVoltage) return false
        if (RCurrent != other.RCurrent) return false
        if (RPower != other.RPower) return false
        if (SVoltage != other.SVoltage) return false
        if (SCurrent != other.SCurrent) return false
        if (SPower != other.SPower) return false
        if (TVoltage != other.TVoltage) return false
        if (TCurrent != other.TCurrent) return false
        if (TPower != other.TPower) return false
        if (PmeterPVL1 != other.PmeterPVL1) return false
        if (PmeterPVL2 != other.PmeterPVL2) return false
        if (PmeterPVL3 != other.PmeterPVL3) return false
        if (PmeterPV != other.PmeterPV) return false
        if (PmeterGrid != other.PmeterGrid) return false
        if (Frequency != other.Frequency) return false
        if (ActivePowerRPhase != other.ActivePowerRPhase) return false
        if (ActivePowerSPhase != other.ActivePowerSPhase) return false
        if (ActivePowerTPhase != other.ActivePowerTPhase) return false
        if (ReactivePowerRPhase != other.ReactivePowerRPhase) return false
        if (ReactivePowerSPhase != other.ReactivePowerSPhase) return false
        if (ReactivePowerTPhase != other.ReactivePowerTPhase) return false
        if (ApparentPowerRPhase != other.ApparentPowerRPhase) return false
        if (ApparentPowerSPhase != other.ApparentPowerSPhase) return false
        if (ApparentPowerTPhase != other.ApparentPowerTPhase) return false
        if (TotalACOutputPowerActive != other.TotalACOutputPowerActive) return false
        if (TotalActivePower != other.TotalActivePower) return false
        if (InspectingPower != other.InspectingPower) return false
        if (ReactivePower != other.ReactivePower) return false
        if (OffGridFrequency != other.OffGridFrequency) return false
        if (OffGridOutputLoadFactor != other.OffGridOutputLoadFactor) return false
        if (RPhaseOffGridVoltage != other.RPhaseOffGridVoltage) return false
        if (RPhaseOffGridCurrent != other.RPhaseOffGridCurrent) return false
        if (RPhaseOffGridApparentPower != other.RPhaseOffGridApparentPower) return false
        if (RPhaseOffGridActivePower != other.RPhaseOffGridActivePower) return false
        if (SPhaseOffGridVoltage != other.SPhaseOffGridVoltage) return false
        if (SPhaseOffGridCurrent != other.SPhaseOffGridCurrent) return false
        if (SPhaseOffGridApparentPower != other.SPhaseOffGridApparentPower) return false
        if (SPhaseOffGridActivePower != other.SPhaseOffGridActivePower) return false
        if (TPhaseOffGridVoltage != other.TPhaseOffGridVoltage) return false
        if (TPhaseOffGridCurrent != other.TPhaseOffGridCurrent) return false
        if (TPhaseOffGridApparentPower != other.TPhaseOffGridApparentPower) return false
        if (TPhaseOffGridActivePower != other.TPhaseOffGridActivePower) return false
        if (DebugInformation1 != other.DebugInformation1) return false
        if (DebugInformation2 != other.DebugInformation2) return false
        if (DebugInformation3 != other.DebugInformation3) return false
        if (DebugInformation4 != other.DebugInformation4) return false
        if (DebugInformation5 != other.DebugInformation5) return false
        if (DebugInformation6 != other.DebugInformation6) return false
        if (DebugInformation7 != other.DebugInformation7) return false
        if (DebugInformation8 != other.DebugInformation8) return false
        if (DebugInformation9 != other.DebugInformation9) return false
        if (DebugInformation10 != other.DebugInformation10) return false
        if (DebugInformation11 != other.DebugInformation11) return false
        if (DebugInformation12 != other.DebugInformation12) return false
        if (DebugInformation13 != other.DebugInformation13) return false
        if (DebugInformation14 != other.DebugInformation14) return false
        if (DebugInformation15 != other.DebugInformation15) return false
        if (DebugInformation16 != other.DebugInformation16) return false
        if (AlarmMainCode != other.AlarmMainCode) return false
        if (AlarmSlaveCode != other.AlarmSlaveCode) return false
        if (MainDSPFaultCode1 != other.MainDSPFaultCode1) return false
        if (MainDSPFaultCode2 != other.MainDSPFaultCode2) return false
        if (MainDSPFaultCode3 != other.MainDSPFaultCode3) return false
        if (SlaveDSPFaultCode1 != other.SlaveDSPFaultCode1) return false
        if (SlaveDSPFaultCode2 != other.SlaveDSPFaultCode2) return false
        if (SlaveDSPFaultCode3 != other.SlaveDSPFaultCode3) return false
        if (ComARMCode1 != other.ComARMCode1) return false
        if (ComARMCode2 != other.ComARMCode2) return false
        if (BatteryFaultCode1 != other.BatteryFaultCode1) return false
        if (BatteryFaultCode2 != other.BatteryFaultCode2) return false
        if (BatteryFaultCode3 != other.BatteryFaultCode3) return false
        if (BatteryWarningCode1 != other.BatteryWarningCode1) return false
        if (BatteryWarningCode2 != other.BatteryWarningCode2) return false
        if (BatteryWarningCode3 != other.BatteryWarningCode3) return false
        if (TotalSoftwareVersion != other.TotalSoftwareVersion) return false
        if (InverterHardtwareVersion != other.InverterHardtwareVersion) return false
        if (BatterySoftwareVersion != other.BatterySoftwareVersion) return false
        // Comparisons from here on refer to the settings fields: the battery and monitoring
        // versions, the SOC limits, the GEN and AuxContact settings. Their spelling in these lines
        // must match their declarations exactly, for example Enble, Contrl, Dely and DischargStopSOC.
        if (BatteryHardwareVersion != other.BatteryHardwareVersion) return false
        if (MonitoringSoftwareVersion != other.MonitoringSoftwareVersion) return false
        if (PowerEnable != other.PowerEnable) return false
        if (EPSEnable != other.EPSEnable) return false
        if (DischargStopSOC != other.DischargStopSOC) return false
        if (LoadFirstChargeRate != other.LoadFirstChargeRate) return false
        if (LoadFirstDischargeRate != other.LoadFirstDischargeRate) return false
        if (LoadFirstStopSOC != other.LoadFirstStopSOC) return false
        if (ChargeStopSOC != other.ChargeStopSOC) return false
        if (GridFirstStopSOC != other.GridFirstStopSOC) return false
        if (CDPeriodTimesNumber != other.CDPeriodTimesNumber) return false
        if (LocalSafetyCmd != other.LocalSafetyCmd) return false
        if (MeterNumber != other.MeterNumber) return false
        if (WorkingModel != other.WorkingModel) return false
        if (WorkModeSetting != other.WorkModeSetting) return false
        if (BackUpMode != other.BackUpMode) return false
        if (ACChargingCurrent != other.ACChargingCurrent) return false
        // CDPeriodTimes is compared with !=, which calls that type's equals. If it is a collection
        // or another model, equality depends on how that type defines equals, not on reference
        // identity.
        if (CDPeriodTimes != other.CDPeriodTimes) return false
        if (VPPWorkMode != other.VPPWorkMode) return false
        if (VPPType != other.VPPType) return false
        if (DischargePowerSet != other.DischargePowerSet) return false
        if (ChargePowerSet != other.ChargePowerSet) return false
        if (VPPDataInterval != other.VPPDataInterval) return false
        if (GENPortUseSet != other.GENPortUseSet) return false
        if (GeneratorPower != other.GeneratorPower) return false
        if (GENDryContactSwitch != other.GENDryContactSwitch) return false
        if (GENDryContactStartSOC != other.GENDryContactStartSOC) return false
        if (GENChargeEn != other.GENChargeEn) return false
        if (GENChargingPower != other.GENChargingPower) return false
        if (GENChargeStopSoc != other.GENChargeStopSoc) return false
        if (GENPeriodTimeStart != other.GENPeriodTimeStart) return false
        if (GENPeriodTimeEnd != other.GENPeriodTimeEnd) return false
        if (SmartLoadPVPowerSet != other.SmartLoadPVPowerSet) return false
        if (GENPortONSOCSet != other.GENPortONSOCSet) return false
        if (GENPortOFFSOCSet != other.GENPortOFFSOCSet) return false
        if (SmartLoadOnGridEn != other.SmartLoadOnGridEn) return false
        if (ACCoupleFreHighSet != other.ACCoupleFreHighSet) return false
        if (AuxContact1Enble != other.AuxContact1Enble) return false
        if (AuxContact1ContrlMode != other.AuxContact1ContrlMode) return false
        if (AuxContact1DateSelection != other.AuxContact1DateSelection) return false
        if (AuxContact1PeriodTimeStart1 != other.AuxContact1PeriodTimeStart1) return false
        if (AuxContact1PeriodTimeEnd1 != other.AuxContact1PeriodTimeEnd1) return false
        if (AuxContact1PeriodTimeStart2 != other.AuxContact1PeriodTimeStart2) return false
        if (AuxContact1PeriodTimeEnd2 != other.AuxContact1PeriodTimeEnd2) return false
        if (AuxContact1SOCContrlEnble != other.AuxContact1SOCContrlEnble) return false
        if (AuxContact1SOCThreshold != other.AuxContact1SOCThreshold) return false
        if (AuxContact1FeedInONThreshold != other.AuxContact1FeedInONThreshold) return false
        if (AuxContact1FeedInOFFThreshold != other.AuxContact1FeedInOFFThreshold) return false
        if (AuxContact1DelyTime != other.AuxContact1DelyTime) return false
        if (AuxContact2Enble != other.AuxContact2Enble) return false
        if (AuxContact2ContrlMode != other.AuxContact2ContrlMode) return false
        if (AuxContact2DateSelection != other.AuxContact2DateSelection) return false
        if (AuxContact2PeriodTimeStart1 != other.AuxContact2PeriodTimeStart1) return false
        if (AuxContact2PeriodTimeEnd1 != other.AuxContact2PeriodTimeEnd1) return false
        if (AuxContact2PeriodTimeStart2 != other.AuxContact2PeriodTimeStart2) return false
        if (AuxContact2PeriodTimeEnd2 != other.AuxContact2PeriodTimeEnd2) return false
        if (AuxContact2SOCContrlEnble != other.AuxContact2SOCContrlEnble) return false
        if (AuxContact2SOCThreshold != other.AuxContact2SOCThreshold) return false
        if (AuxContact2FeedInONThreshold != other.AuxContact2FeedInONThreshold) return false
        if (AuxContact2FeedInOFFThreshold != other.AuxContact2FeedInOFFThreshold) return false
        // Keep this list in step with the declarations. A field added to the class but not
        // compared here is ignored by equality, so two snapshots differing only in that field
        // would be treated as the same.
        if (AuxContact2DelyTime != other.AuxContact2DelyTime) return false

        // Reached only when every listed field matches. hashCode below uses the same fields, so
        // equal objects also yield equal hash codes.
        return true
    }

    override fun hashCode(): Int {
        // Starting from 0 means an instance whose properties are all
        // null hashes to 0.
        var result = 0
        // Each step multiplies the running value by 31 before adding
        // the next field, so the result depends on field order.
        // Swapping two lines changes the values but keeps them
        // correct. A null field adds 0, exactly as if its hash were 0.
        // For example, with version hashing to h and step null, the
        // value after the next line is 31 * h. Int arithmetic wraps
        // silently on overflow, which is expected over this many
        // fields.
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (step?.hashCode() ?: 0)
        result = 31 * result + (DeviceStatus?.hashCode() ?: 0)
        result = 31 * result + (StartDelayTime?.hashCode() ?: 0)
        // Double hashing follows Double.equals, so 0.0 and -0.0 hash
        // differently and NaN hashes the same as NaN. This matches
        // equals above, which compares these boxed Double
        // properties the same way.
        result = 31 * result + (BatteryPower?.hashCode() ?: 0)
        result = 31 * result + (GenerationPower?.hashCode() ?: 0)
        result = 31 * result + (GENPower?.hashCode() ?: 0)
        result = 31 * result + (TotalLoadPower?.hashCode() ?: 0)
        result = 31 * result + (GridTotalPower?.hashCode() ?: 0)
        result = 31 * result + (SerialNumber?.hashCode() ?: 0)
        result = 31 * result + (DeviceType?.hashCode() ?: 0)
        result = 31 * result + (RatedPower?.hashCode() ?: 0)
        result = 31 * result + (InverterModel?.hashCode() ?: 0)
        result = 31 * result + (DailyProductionActive?.hashCode() ?: 0)
        result = 31 * result + (CumulativeProductionActive?.hashCode() ?: 0)
        result = 31 * result + (MonthlyProductActive?.hashCode() ?: 0)
        result = 31 * result + (YearlyProductActive?.hashCode() ?: 0)
        result = 31 * result + (IsoResistance?.hashCode() ?: 0)
        result = 31 * result + (BusbarVoltage1?.hashCode() ?: 0)
        result = 31 * result + (BusbarVoltage2?.hashCode() ?: 0)
        result = 31 * result + (DcdcTemp?.hashCode() ?: 0)
        result = 31 * result + (BoostTemp?.hashCode() ?: 0)
        result = 31 * result + (InvTemp?.hashCode() ?: 0)
        result = 31 * result + (RunningTime?.hashCode() ?: 0)
        result = 31 * result + (PowerFactor?.hashCode() ?: 0)
        result = 31 * result + (OutputPowerPercentage?.hashCode() ?: 0)
        result = 31 * result + (DeratingFlag?.hashCode() ?: 0)
        // Blank lines in this method only separate groups. Every
        // constructor property, in declaration order, still gets one
        // line.
        result = 31 * result + (BatteryType?.hashCode() ?: 0)

        result = 31 * result + (BatteryStatus?.hashCode() ?: 0)
        result = 31 * result + (BatteryVoltage?.hashCode() ?: 0)
        result = 31 * result + (HighestMonomerVoltage?.hashCode() ?: 0)
        result = 31 * result + (LowestMonomerVoltage?.hashCode() ?: 0)
        result = 31 * result + (BatteryCurrent?.hashCode() ?: 0)
        result = 31 * result + (BatteryMaxChargeCurrent?.hashCode() ?: 0)
        result = 31 * result + (BatteryMaxDischargeCurrent?.hashCode() ?: 0)
        result = 31 * result + (BatteryTemperature?.hashCode() ?: 0)
        result = 31 * result + (BatteryCellMaximumTemperature?.hashCode() ?: 0)
        result = 31 * result + (BatteryCellMinimumTemperature?.hashCode() ?: 0)
        result = 31 * result + (SOC?.hashCode() ?: 0)
        result = 31 * result + (SOH?.hashCode() ?: 0)
        result = 31 * result + (SingleCellMaximumPressureDiff?.hashCode() ?: 0)
        result = 31 * result + (DailyChargingEnergy?.hashCode() ?: 0)
        result = 31 * result + (TotalChargingEnergy?.hashCode() ?: 0)
        result = 31 * result + (YearlyChargingEnergy?.hashCode() ?: 0)
        result = 31 * result + (MonthlyChargingEnergy?.hashCode() ?: 0)
        result = 31 * result + (DailyDischargingEnergy?.hashCode() ?: 0)
        result = 31 * result + (TotalDischargingEnergy?.hashCode() ?: 0)
        result = 31 * result + (YearlyDischargingEnergy?.hashCode() ?: 0)
        result = 31 * result + (MonthlyDischargingEnergy?.hashCode() ?: 0)

        // PvNumber is a String here although the PV channels are
        // numbered, so "4" and "04" hash and compare as different
        // values.
        result = 31 * result + (PvNumber?.hashCode() ?: 0)
        result = 31 * result + (Pv1Voltage?.hashCode() ?: 0)
        result = 31 * result + (Pv1Current?.hashCode() ?: 0)
        result = 31 * result + (Pv1Power?.hashCode() ?: 0)
        result = 31 * result + (Pv2Voltage?.hashCode() ?: 0)
        result = 31 * result + (Pv2Current?.hashCode() ?: 0)
        result = 31 * result + (Pv2Power?.hashCode() ?: 0)
        result = 31 * result + (Pv3Voltage?.hashCode() ?: 0)
        result = 31 * result + (Pv3Current?.hashCode() ?: 0)
        result = 31 * result + (Pv3Power?.hashCode() ?: 0)
        result = 31 * result + (Pv4Voltage?.hashCode() ?: 0)
        result = 31 * result + (Pv4Current?.hashCode() ?: 0)
        result = 31 * result + (Pv4Power?.hashCode() ?: 0)

        result = 31 * result + (AcType?.hashCode() ?: 0)
        result = 31 * result + (RVoltage?.hashCode() ?: 0)
        result = 31 * result + (RCurrent?.hashCode() ?: 0)
        result = 31 * result + (RPower?.hashCode() ?: 0)
        result = 31 * result + (SVoltage?.hashCode() ?: 0)
        result = 31 * result + (SCurrent?.hashCode() ?: 0)
        result = 31 * result + (SPower?.hashCode() ?: 0)
        result = 31 * result + (TVoltage?.hashCode() ?: 0)
        result = 31 * result + (TCurrent?.hashCode() ?: 0)
        result = 31 * result + (TPower?.hashCode() ?: 0)

        result = 31 * result + (PmeterPVL1?.hashCode() ?: 0)
        result = 31 * result + (PmeterPVL2?.hashCode() ?: 0)
        result = 31 * result + (PmeterPVL3?.hashCode() ?: 0)
        result = 31 * result + (PmeterPV?.hashCode() ?: 0)
        result = 31 * result + (PmeterGrid?.hashCode() ?: 0)
        result = 31 * result + (Frequency?.hashCode() ?: 0)
        result = 31 * result + (ActivePowerRPhase?.hashCode() ?: 0)
        result = 31 * result + (ActivePowerSPhase?.hashCode() ?: 0)
        result = 31 * result + (ActivePowerTPhase?.hashCode() ?: 0)
        result = 31 * result + (ReactivePowerRPhase?.hashCode() ?: 0)
        result = 31 * result + (ReactivePowerSPhase?.hashCode() ?: 0)
        result = 31 * result + (ReactivePowerTPhase?.hashCode() ?: 0)
        result = 31 * result + (ApparentPowerRPhase?.hashCode() ?: 0)
        result = 31 * result + (ApparentPowerSPhase?.hashCode() ?: 0)
        result = 31 * result + (ApparentPowerTPhase?.hashCode() ?: 0)
        result = 31 * result + (TotalACOutputPowerActive?.hashCode() ?: 0)
        // InspectingPower and ReactivePower are part of the hash in
        // their declared position.
        result = 31 * result + (TotalActivePower?.hashCode() ?: 0)


        result = 31 * result + (InspectingPower?.hashCode() ?: 0)
        result = 31 * result + (ReactivePower?.hashCode() ?: 0)
        // OffGridFrequency is a String while Frequency is a Double, so
        // their hashes are not comparable even for the same reading.
        result = 31 * result + (OffGridFrequency?.hashCode() ?: 0)
        result = 31 * result + (OffGridOutputLoadFactor?.hashCode() ?: 0)
        result = 31 * result + (RPhaseOffGridVoltage?.hashCode() ?: 0)
        result = 31 * result + (RPhaseOffGridCurrent?.hashCode() ?: 0)
        result = 31 * result + (RPhaseOffGridApparentPower?.hashCode() ?: 0)
        result = 31 * result + (RPhaseOffGridActivePower?.hashCode() ?: 0)
        result = 31 * result + (SPhaseOffGridVoltage?.hashCode() ?: 0)
        result = 31 * result + (SPhaseOffGridCurrent?.hashCode() ?: 0)
        result = 31 * result + (SPhaseOffGridApparentPower?.hashCode() ?: 0)
        result = 31 * result + (SPhaseOffGridActivePower?.hashCode() ?: 0)
        result = 31 * result + (TPhaseOffGridVoltage?.hashCode() ?: 0)
        result = 31 * result + (TPhaseOffGridCurrent?.hashCode() ?: 0)
        result = 31 * result + (TPhaseOffGridApparentPower?.hashCode() ?: 0)
        result = 31 * result + (TPhaseOffGridActivePower?.hashCode() ?: 0)

        result = 31 * result + (DebugInformation1?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation2?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation3?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation4?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation5?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation6?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation7?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation8?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation9?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation10?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation11?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation12?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation13?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation14?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation15?.hashCode() ?: 0)
        result = 31 * result + (DebugInformation16?.hashCode() ?: 0)

        result = 31 * result + (AlarmMainCode?.hashCode() ?: 0)
        result = 31 * result + (AlarmSlaveCode?.hashCode() ?: 0)
        result = 31 * result + (MainDSPFaultCode1?.hashCode() ?: 0)
        result = 31 * result + (MainDSPFaultCode2?.hashCode() ?: 0)
        result = 31 * result + (MainDSPFaultCode3?.hashCode() ?: 0)
        result = 31 * result + (SlaveDSPFaultCode1?.hashCode() ?: 0)
        result = 31 * result + (SlaveDSPFaultCode2?.hashCode() ?: 0)
        result = 31 * result + (SlaveDSPFaultCode3?.hashCode() ?: 0)
        result = 31 * result + (ComARMCode1?.hashCode() ?: 0)
        result = 31 * result + (ComARMCode2?.hashCode() ?: 0)

        result = 31 * result + (BatteryFaultCode1?.hashCode() ?: 0)
        result = 31 * result + (BatteryFaultCode2?.hashCode() ?: 0)
        result = 31 * result + (BatteryFaultCode3?.hashCode() ?: 0)
        result = 31 * result + (BatteryWarningCode1?.hashCode() ?: 0)
        result = 31 * result + (BatteryWarningCode2?.hashCode() ?: 0)
        result = 31 * result + (BatteryWarningCode3?.hashCode() ?: 0)

        result = 31 * result + (TotalSoftwareVersion?.hashCode() ?: 0)
        result = 31 * result + (InverterHardtwareVersion?.hashCode() ?: 0)
        result = 31 * result + (BatterySoftwareVersion?.hashCode() ?: 0)

        result = 31 * result + (BatteryHardwareVersion?.hashCode() ?: 0)
        result = 31 * result + (MonitoringSoftwareVersion?.hashCode() ?: 0)

        result = 31 * result + (PowerEnable?.hashCode() ?: 0)
        result = 31 * result + (EPSEnable?.hashCode() ?: 0)
        result = 31 * result + (DischargStopSOC?.hashCode() ?: 0)
        result = 31 * result + (LoadFirstChargeRate?.hashCode() ?: 0)
        result = 31 * result + (LoadFirstDischargeRate?.hashCode() ?: 0)
        result = 31 * result + (LoadFirstStopSOC?.hashCode() ?: 0)
        result = 31 * result + (ChargeStopSOC?.hashCode() ?: 0)
        result = 31 * result + (GridFirstStopSOC?.hashCode() ?: 0)
        result = 31 * result + (CDPeriodTimesNumber?.hashCode() ?: 0)
        result = 31 * result + (LocalSafetyCmd?.hashCode() ?: 0)
        result = 31 * result + (MeterNumber?.hashCode() ?: 0)
        result = 31 * result + (WorkingModel?.hashCode() ?: 0)
        result = 31 * result + (WorkModeSetting?.hashCode() ?: 0)
        result = 31 * result + (BackUpMode?.hashCode() ?: 0)
        result = 31 * result + (ACChargingCurrent?.hashCode() ?: 0)
        // A List hash is computed from its contents and their order,
        // so reordering or editing the CDPeriodTimes list changes this
        // object's hash. For the object to serialize, the runtime list
        // must also be Serializable, because the declared List type
        // does not guarantee it.
        result = 31 * result + (CDPeriodTimes?.hashCode() ?: 0)

        result = 31 * result + (VPPWorkMode?.hashCode() ?: 0)
        result = 31 * result + (VPPType?.hashCode() ?: 0)
        result = 31 * result + (DischargePowerSet?.hashCode() ?: 0)
        result = 31 * result + (ChargePowerSet?.hashCode() ?: 0)
        result = 31 * result + (VPPDataInterval?.hashCode() ?: 0)

        result = 31 * result + (GENPortUseSet?.hashCode() ?: 0)
        result = 31 * result + (GeneratorPower?.hashCode() ?: 0)
        result = 31 * result + (GENDryContactSwitch?.hashCode() ?: 0)
        result = 31 * result + (GENDryContactStartSOC?.hashCode() ?: 0)
        result = 31 * result + (GENChargeEn?.hashCode() ?: 0)
        result = 31 * result + (GENChargingPower?.hashCode() ?: 0)
        result = 31 * result + (GENChargeStopSoc?.hashCode() ?: 0)
        result = 31 * result + (GENPeriodTimeStart?.hashCode() ?: 0)
        result = 31 * result + (GENPeriodTimeEnd?.hashCode() ?: 0)
        result = 31 * result + (SmartLoadPVPowerSet?.hashCode() ?: 0)
        result = 31 * result + (GENPortONSOCSet?.hashCode() ?: 0)
        result = 31 * result + (GENPortOFFSOCSet?.hashCode() ?: 0)
        result = 31 * result + (SmartLoadOnGridEn?.hashCode() ?: 0)
        result = 31 * result + (ACCoupleFreHighSet?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1Enble?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1ContrlMode?.hashCode() ?: 0)
        // The hash of an ArrayList of HashMaps is built from every
        // entry of every map. Changing a map inside the list changes
        // this object's hash, even though the property itself is never
        // reassigned. A null value inside a map contributes 0 for that
        // entry's value.
        result = 31 * result + (AuxContact1DateSelection?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1PeriodTimeStart1?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1PeriodTimeEnd1?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1PeriodTimeStart2?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1PeriodTimeEnd2?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1SOCContrlEnble?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1SOCThreshold?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1FeedInONThreshold?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1FeedInOFFThreshold?.hashCode() ?: 0)
        result = 31 * result + (AuxContact1DelyTime?.hashCode() ?: 0)

        result = 31 * result + (AuxContact2Enble?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2ContrlMode?.hashCode() ?: 0)
        // Same content-based hashing as AuxContact1DateSelection, so
        // the two contacts' date selections must be treated as
        // independent mutable state.
        result = 31 * result + (AuxContact2DateSelection?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2PeriodTimeStart1?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2PeriodTimeEnd1?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2PeriodTimeStart2?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2PeriodTimeEnd2?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2SOCContrlEnble?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2SOCThreshold?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2FeedInONThreshold?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2FeedInOFFThreshold?.hashCode() ?: 0)
        result = 31 * result + (AuxContact2DelyTime?.hashCode() ?: 0)




        // A stable result depends on no field changing during the
        // call. Nothing here synchronizes, so concurrent writers can
        // produce a hash that matches no single state of the object.
        return result
    }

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
