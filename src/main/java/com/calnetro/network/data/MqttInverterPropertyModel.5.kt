package com.calnetro.network.data

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * 逆变器mqtt属性
 */
data class MqttInverterPropertyModel(
        var version: String? = null,//版本号
        var step: String? = null,//步骤
        /**
         * 逆变器序列号
         */
        var SerialNumber: String? = null,
        /**
         * 设备类型
         */
        var DeviceType: Int? = null,
        /**
         * 额定功率
         */
        var RatedPower: Double? = null,
        /**
         * 机型
         */
        var InverterModel: String? = null,
        /**
         * 日发电量(有功)
         */
        var DailyProductionActive: Double? = null,
        /**
         * 累计发电量(有功)
         */
        var CumulativeProductionActive: Double? = null,
        /**
         * 月发电量(有功)
         */
        var MonthlyProductActive: Double? = null,
        /**
         * 年发电量(有功)
         */
        var YearlyProductActive: Double? = null,
        /**
         * 绝缘阻抗
         */
        var IsoResistance: Int? = null,
        /**
         * 母线电压1
         */
        var BusbarVoltage1: Double? = null,

        /**
         * 母线电压2
         */
        var BusbarVoltage2: Double? = null,

        /**
         * DCDC温度
         */
        var DcdcTemp: Double? = null,
        /**
         * boost温度
         */
        var BoostTemp: Double? = null,
        /**
         * 逆变器温度
         */
        var InvTemp: Double? = null,
        /**
         * 运行时间
         */
        var RunningTime: Double? = null,
        /**
         * 功率因素
         */
        var PowerFactor: Double? = null,
        /**
         * 输出功率百分比
         */
        var OutputPowerPercentage: Int? = null,
        /**
         * 降额标记
         */
        var DeratingFlag: String? = null,
        /**
         * 电池类型
         */
        var BatteryType: Int? = null,
        /**
         * 电池SOC
         */
        var SOC: Int? = null,
        /**
         * S相离网视在功率
         */
        var SPhaseOffGridApparentPower: Double? = null,
        /**
         * S相离网有功功率
         */
        var SPhaseOffGridActivePower: Double? = null,
        /**
         * T相离网电压
         */
        var TPhaseOffGridVoltage: Double? = null,
        /**
         * T相离网电流
         */
        var TPhaseOffGridCurrent: Double? = null,
        /**
         * T相离网视在功率
         */
        var TPhaseOffGridApparentPower: Double? = null,
        /**
         * T相离网有功功率
         */
        var TPhaseOffGridActivePower: Double? = null,
        /**
         * 调试信息1~16
         */
        var DebugInformation1: String? = null,
        var DebugInformation2: String? = null,
        var DebugInformation3: String? = null,
        var DebugInformation4: String? = null,
        var DebugInformation5: String? = null,
        var DebugInformation6: String? = null,
        var DebugInformation7: String? = null,
        var DebugInformation8: String? = null,
        var DebugInformation9: String? = null,
        var DebugInformation10: String? = null,
        var DebugInformation11: String? = null,
        var DebugInformation12: String? = null,
        var DebugInformation13: String? = null,
        var DebugInformation14: String? = null,
        var DebugInformation15: String? = null,
        var DebugInformation16: String? = null,
        /**
         * 故障码
         */
        var AlarmMainCode: String? = null,
        var AlarmSlaveCode: String? = null,
        var MainDSPFaultCode1: String? = null,
        var MainDSPFaultCode2: String? = null,
        var MainDSPFaultCode3: String? = null,
        var SlaveDSPFaultCode1: String? = null,
        var SlaveDSPFaultCode2: String? = null,
        var SlaveDSPFaultCode3: String? = null,
        var ComARMCode1: String? = null,
        var ComARMCode2: String? = null,
        var BatteryFaultCode1: String? = null,
        var BatteryFaultCode2: String? = null,
        var BatteryFaultCode3: String? = null,
        var BatteryWarningCode1: String? = null,
        var BatteryWarningCode2: String? = null,
        var BatteryWarningCode3: String? = null,
        /**
         * 版本号
         */
        var TotalSoftwareVersion: String? = null,
        var InverterHardtwareVersion: String? = null,
        var BatterySoftwareVersion: String? = null,
        var BatteryHardwareVersion: String? = null,
        var MonitoringSoftwareVersion: String? = null,
        var PowerEnable: Double? = null,
        /**
         * EPS功能指控
         */
        var EPSEnable: Int? = null,
        /**
         * 放电截止SOC设置
         */
        var DischargStopSOC: Double? = null,
        /**
         * 负载优先放电模式设置
         */
        var LoadFirstChargeRate: Int? = null,
        var LoadFirstDischargeRate: Int? = null,
        var LoadFirstStopSOC: Double? = null,
        var ChargeStopSOC: Double? = null,
        var GridFirstStopSOC: Double? = null,
        /**
         * 周期运行时间设置
         */
        var CDPeriodTimesNumber: Double? = null,
        /**
         * 远程/本地 安规参数修改命令
         */
        var LocalSafetyCmd: Int? = null,
        /**
         * 仪表号
         */
        var MeterNumber: String? = null,
        var WorkingModel: Int? = null,
        var WorkModeSetting: Double? = null,
        var BackUpMode: Int? = null,
        var ACChargingCurrent: Int? = null,
        var CDPeriodTimes: List<String>? = arrayListOf(
                "000000", "000000", "000000", "000000", "000000",
                "000000", "000000", "000000", "000000", "000000"
        ),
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
        //干接点1定时运行
        var AuxContact1PeriodTimeStart1: Int? = null,
        var AuxContact1PeriodTimeEnd1: Int? = null,
        var AuxContact1PeriodTimeStart2: Int? = null,
        var AuxContact1PeriodTimeEnd2: Int? = null,
        //干接点SOC判断配置
        var AuxContact1SOCContrlEnble: Int? = null,
        var AuxContact1SOCThreshold: Int? = null,
        //上线功率判断配置
        var AuxContact1FeedInONThreshold: Int? = null,
        var AuxContact1FeedInOFFThreshold: Int? = null,
        var AuxContact1DelyTime: Int? = null,

        var AuxContact2Enble: Int? = null,
        var AuxContact2ContrlMode: Int? = null,
        var AuxContact2DateSelection: ArrayList<HashMap<String, Int>>? = null,
        //干接点2定时运行
        var AuxContact2PeriodTimeStart1: Int? = null,
        var AuxContact2PeriodTimeEnd1: Int? = null,
        var AuxContact2PeriodTimeStart2: Int? = null,
        var AuxContact2PeriodTimeEnd2: Int? = null,
        //干接点SOC判断配置
        var AuxContact2SOCContrlEnble: Int? = null,
        var AuxContact2SOCThreshold: Int? = null,
        //上线功率判断配置
        var AuxContact2FeedInONThreshold: Int? = null,
        var AuxContact2FeedInOFFThreshold: Int? = null,
        var AuxContact2DelyTime: Int? = null,


) : Serializable {
    // Maps an alarm pair (code1, code2) from the inverter to a named alarm. A pair is looked up
    // only through from(), and the constructor values stay private, so entries cannot be turned
    // back into their codes.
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
         * PV4 to PV7 over voltage also carry (0, 0). Because from() returns the first match in
         * declaration order, these entries are never returned by a lookup.
         */
        PV4OverVoltage(0, 0),
        PV5OverVoltage(0, 0),
        PV6OverVoltage(0, 0),
        PV7OverVoltage(0, 0),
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
}
