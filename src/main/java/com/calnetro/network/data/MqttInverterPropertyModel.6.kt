package com.calnetro.network.data

import java.io.Serializable

/**
 * Telemetry snapshot of one inverter, with every field nullable so a payload that omits a key
 * leaves it null instead of failing. Implements Serializable, so renaming, retyping or removing a
 * field changes the serialized form of any instance already written out.
 */
class MqttInverterPropertyModel : Serializable {
    /**
     * The only field with a non-null default. A new instance compares unequal to one whose version
     * was read as null or as another value, even when every other field is null in both.
     */
    private var version: String? = "v3"

    /**
     * Non-null string fields such as this one and the code and version strings below are compared
     * in equals by exact text, so "0" and "00" or a value differing only in case or surrounding
     * spaces count as different.
     */
    private var step: String? = null

    /**
     * Field names start with a capital letter, unlike usual Kotlin naming, and each is private
     * with no accessor in this class. Any mapping that fills them by name needs the declared
     * spelling as it stands, including the misspellings in the version and AuxContact fields.
     */
    private var DeviceStatus: Int? = null//状态

    private var StartDelayTime: Int? = null//设置启动延时时间

    private var BatteryPower: Double? = null//电池总功率

    private var GenerationPower: Double? = null//GEN

    private var GENPower: Double? = null//gen功率

    private var TotalLoadPower: Double? = null//总负载功率

    private var GridTotalPower: Double? = null//LOAD右下角功率

    private var SerialNumber: String? = null//机器号

    private var DeviceType: Int? = null//机器类型

    private var RatedPower: Double? = null//额定功率

    private var InverterModel: String? = null//逆变器型号

    private var DailyProductionActive: Double? = null//日产量

    private var CumulativeProductionActive: Double? = null//总产量

    private var MonthlyProductActive: Double? = null//月产量

    private var YearlyProductActive: Double? = null//年产量

    /**
     * Insulation resistance is kept as an Int, while the voltages and temperatures around it are
     * Double, so equals compares it as a whole number.
     */
    private var IsoResistance: Int? = null//IsoResistance绝缘阻抗

    private var BusbarVoltage1: Double? = null//BUS1电压

    private var BusbarVoltage2: Double? = null//BUS2电压

    private var DcdcTemp: Double? = null//DcdcTemp电感温度

    private var BoostTemp: Double? = null//BoostTemp IGBT温度

    private var InvTemp: Double? = null//InvTemp 机内温度

    private var RunningTime: Double? = null//RunningTime 运行时间

    private var PowerFactor: Double? = null//PowerFactor 功率因数

    private var OutputPowerPercentage: Int? = null//OutputPowerPercentage 输出功率百分比

    /**
     * Derating flag is a String, not a number or Boolean, so equality depends on the exact text
     * received.
     */
    private var DeratingFlag: String? = null//DeratingFlag 降额标志位

    private var BatteryType: Int? = null//BatteryType 电池类型

    private var BatteryStatus: Int? = null//BatteryStatus 电池状态

    private var BatteryVoltage: Double? = null//BatteryVoltage 电池电压

    private var HighestMonomerVoltage: Double? = null//电池内部最高电压

    private var LowestMonomerVoltage: Double? = null//电池内部最低电压

    private var BatteryCurrent: Double? = null//电池电流

    private var BatteryMaxChargeCurrent: Double? = null//电池最大充电电流

    private var BatteryMaxDischargeCurrent: Double? = null//电池最大放电电流

    private var BatteryTemperature: Double? = null//电池温度

    private var BatteryCellMaximumTemperature: Double? = null//电芯最高温度

    private var BatteryCellMinimumTemperature: Double? = null//电芯最低温度

    /**
     * SOC and SOH are Int, so fractional percentages cannot be held here; 87.5 would have to be
     * rounded or truncated before it is stored.
     */
    private var SOC: Int? = null//电芯SOC

    private var SOH: Int? = null//电芯SOH

    private var SingleCellMaximumPressureDiff: Double? = null//单体电芯最大压差

    private var DailyChargingEnergy: Double? = null//电池日充电量

    private var TotalChargingEnergy: Double? = null//电池总充电量

    private var YearlyChargingEnergy: Double? = null//电池年充电量

    private var MonthlyChargingEnergy: Double? = null//电池月充电量

    private var DailyDischargingEnergy: Double? = null//电池日放电量

    private var TotalDischargingEnergy: Double? = null//电池总放电量

    private var YearlyDischargingEnergy: Double? = null//电池年放电量

    private var MonthlyDischargingEnergy: Double? = null//电池月放电量

    /**
     * Number of PV strings is held as text, while four fixed sets of PV1 to PV4 readings follow.
     * Nothing in this class ties the count to how many of those sets are non-null.
     */
    private var PvNumber: String? = null//光伏路数

    private var Pv1Voltage: Double? = null//PV1电压

    private var Pv1Current: Double? = null//PV1电流

    private var Pv1Power: Double? = null//PV1功率

    private var Pv2Voltage: Double? = null//PV2电压

    private var Pv2Current: Double? = null//PV2电流

    private var Pv2Power: Double? = null//PV2功率

    private var Pv3Voltage: Double? = null//PV3电压

    private var Pv3Current: Double? = null//PV3电流

    private var Pv3Power: Double? = null//PV3功率

    private var Pv4Voltage: Double? = null//PV4电压

    private var Pv4Current: Double? = null//PV4电流

    private var Pv4Power: Double? = null//PV4功率

    /**
     * Phase-count type is a String. The R, S and T readings below are all kept whatever this
     * holds, so a single-phase unit may still carry S and T values or leave them null.
     */
    private var AcType: String? = null//相数类型

    private var RVoltage: Double? = null//R相电压

    private var RCurrent: Double? = null//R相电流

    private var RPower: Double? = null//R相功率

    private var SVoltage: Double? = null//S相电压

    private var SCurrent: Double? = null//S相电流

    private var SPower: Double? = null//S相功率

    private var TVoltage: Double? = null//T相电压

    private var TCurrent: Double? = null//T相电流

    private var TPower: Double? = null//T相功率

    private var PmeterPVL1: Double? = null//Pmeter-PVL1

    private var PmeterPVL2: Double? = null//Pmeter-PVL2

    private var PmeterPVL3: Double? = null//Pmeter-PVL3

    private var PmeterPV: Double? = null//Pmeter-PV功率

    private var PmeterGrid: Double? = null//Pmeter-Grid功率

    private var Frequency: Double? = null//電網頻率

    private var ActivePowerRPhase: Double? = null//AC R Phase

    private var ActivePowerSPhase: Double? = null//AC S Phase

    private var ActivePowerTPhase: Double? = null//AC T Phase

    private var ReactivePowerRPhase: Double? = null//AC R Phase 無效

    private var ReactivePowerSPhase: Double? = null//AC S Phase 無效

    private var ReactivePowerTPhase: Double? = null//AC T Phase 無效

    private var ApparentPowerRPhase: Double? = null//AC R Phase 視在

    private var ApparentPowerSPhase: Double? = null//AC S Phase 視在

    private var ApparentPowerTPhase: Double? = null//AC T Phase 視在

    private var TotalACOutputPowerActive: Double? = null//AC總輸出有效功率

    /**
     * Carries the same comment as TotalACOutputPowerActive, but the two are separate fields and
     * equals checks each one, so both must match for two instances to be equal.
     */
    private var TotalActivePower: Double? = null//AC總輸出有效功率

    private var InspectingPower: Double? = null//估算功率

    private var ReactivePower: Double? = null//無效功率

    /**
     * Off-grid frequency is a String, while Frequency above is a Double, so the two cannot be
     * compared directly without converting one of them.
     */
    private var OffGridFrequency: String? = null//离网频率

    private var OffGridOutputLoadFactor: Int? = null//离网输出负载系数

    private var RPhaseOffGridVoltage: Double? = null//离网R相电压

    private var RPhaseOffGridCurrent: Double? = null//离网R相电流

    private var RPhaseOffGridApparentPower: Double? = null//离网R相视在功率

    private var RPhaseOffGridActivePower: Double? = null//离网R相有功功率

    private var SPhaseOffGridVoltage: Double? = null//离网S相电压

    private var SPhaseOffGridCurrent: Double? = null//离网S相电流

    private var SPhaseOffGridApparentPower: Double? = null//离网S相视在功率

    private var SPhaseOffGridActivePower: Double? = null//离网S相有功功率

    private var TPhaseOffGridVoltage: Double? = null//离网T相电压

    private var TPhaseOffGridCurrent: Double? = null//离网T相电流

    private var TPhaseOffGridApparentPower: Double? = null//离网T相视在功率

    private var TPhaseOffGridActivePower: Double? = null//离网T相有功功率

    /**
     * The sixteen debug and the alarm and fault code fields are opaque strings. Equals compares
     * them by exact text only and does not interpret their content.
     */
    private var DebugInformation1: String? = null

    private var DebugInformation2: String? = null

    private var DebugInformation3: String? = null

    private var DebugInformation4: String? = null

    private var DebugInformation5: String? = null

    private var DebugInformation6: String? = null

    private var DebugInformation7: String? = null

    private var DebugInformation8: String? = null

    private var DebugInformation9: String? = null

    private var DebugInformation10: String? = null

    private var DebugInformation11: String? = null

    private var DebugInformation12: String? = null

    private var DebugInformation13: String? = null

    private var DebugInformation14: String? = null

    private var DebugInformation15: String? = null

    private var DebugInformation16: String? = null

    private var AlarmMainCode: String? = null

    private var AlarmSlaveCode: String? = null

    private var MainDSPFaultCode1: String? = null

    private var MainDSPFaultCode2: String? = null

    private var MainDSPFaultCode3: String? = null

    private var SlaveDSPFaultCode1: String? = null

    private var SlaveDSPFaultCode2: String? = null

    private var SlaveDSPFaultCode3: String? = null

    private var ComARMCode1: String? = null

    private var ComARMCode2: String? = null

    private var BatteryFaultCode1: String? = null//電池故障代碼1

    private var BatteryFaultCode2: String? = null//電池故障代碼2

    private var BatteryFaultCode3: String? = null//電池故障代碼3

    private var BatteryWarningCode1: String? = null//電池警告代碼1

    private var BatteryWarningCode2: String? = null//電池警告代碼2

    private var BatteryWarningCode3: String? = null//電池警告代碼3

    private var TotalSoftwareVersion: String? = null//總軟固件版本

    private var InverterHardtwareVersion: String? = null//逆變器硬體版本

    private var BatterySoftwareVersion: String? = null//電池軟固件版本

    /**
     * Equality is field by field over every property and uses no tolerance. Nullable Double fields
     * compare by boxed value, so NaN equals NaN and 0.0 does not equal -0.0, unlike the primitive
     * == operator. Two readings that differ only in the last bit are also unequal.
     */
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
        // Comparisons from here on refer to settings fields such as the battery and monitoring
        // versions, the SOC limits, the GEN and AuxContact settings, that are not declared in the
        // body shown above. Their spelling in these lines must match their declarations exactly,
        // for example Enble, Contrl, Dely and DischargStopSOC.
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

        // Reached only when every listed field matches. No hashCode override appears in this
        // class, so code that puts instances in hash-based collections should check that equal
        // objects also yield equal hash codes.
        return true
    }

}
