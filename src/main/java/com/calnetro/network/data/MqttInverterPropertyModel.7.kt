package com.calnetro.network.data

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds one inverter snapshot with its settings; every property is nullable, so a missing field
 * arrives as null rather than as a default value. All properties are mutable vars, so an
 * instance's hash changes whenever a field is reassigned. An instance used as a HashMap key or
 * HashSet element must not be changed while it is stored there, or the lookup will miss it.
 * Serializable is declared with no serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a constructor property therefore makes previously serialized bytes
 * fail to deserialize.
 */
data class MqttInverterPropertyModel(
    var version:String?,
    var step:String?,
    //变频器运行状态
    var DeviceStatus:Int?,
    //启动延时剩余时间
                var StartDelayTime:Int?,
    //电池功率
                var BatteryPower:Double?,
    //发电总功率
                var GenerationPower:Double?,
    //发电功率
                var GENPower:Double?,
    //负载总功率
                var TotalLoadPower:Double?,
    //电网总功率
                var GridTotalPower:Double?,
    //逆变器序列号
                var SerialNumber:String?,
    //机型
                var DeviceType:Int?,
    //额定功率
                var RatedPower:Double?,
    //型号
                var InverterModel:String?,
    //当日发电总量
                var DailyProductionActive:Double?,
    //累计发电量
                var CumulativeProductionActive:Double?,
    //月发电量
                var MonthlyProductActive:Double?,
    //年发电量
                var YearlyProductActive:Double?,
    //逆变器绝缘阻抗
                var IsoResistance:Int?,
    //母线电压1
                var BusbarVoltage1:Double?,
    //母线电压2
                var BusbarVoltage2:Double?,
    //DC/DC 温度
                var DcdcTemp:Double?,
    //boost温度
                var BoostTemp:Double?,
    //INV温度
                var InvTemp:Double?,
    //逆变器运行时间
                var RunningTime:Double?,
    //逆变器PF
                var PowerFactor:Double?,
    //输出功率百分比
                var OutputPowerPercentage:Int?,
    //降额标志
                var DeratingFlag:String?,
    //电池类型
                var BatteryType:Int?,
    //电池状态
                var BatteryStatus:Int?,
    //电池电压
                var BatteryVoltage:Double?,
    //电池最高单体电压
                var HighestMonomerVoltage:Double?,
    //电池最低单体电压
                var LowestMonomerVoltage:Double?,
    //电池电流
                var BatteryCurrent:Double?,
    //电池最大充电电流
                var BatteryMaxChargeCurrent:Double?,
    //电池最大放电电流
                var BatteryMaxDischargeCurrent:Double?,
    //电池温度
                var BatteryTemperature:Double?,
    //电池最高温度
                var BatteryCellMaximumTemperature:Double?,
    //电池最低温度
                var BatteryCellMinimumTemperature:Double?,
    //SOC
                var SOC:Int?,
    //SOH
                var SOH:Int?,
    //单体最大压差
                var SingleCellMaximumPressureDiff:Double?,
    //电池当日充电量
                var DailyChargingEnergy:Double?,
    //电池总充电量
                var TotalChargingEnergy:Double?,
    //电池年充电量
                var YearlyChargingEnergy:Double?,
    //电池月充电量
                var MonthlyChargingEnergy:Double?,
    //电池当日放电量
                var DailyDischargingEnergy:Double?,
    //电池总放电量
                var TotalDischargingEnergy:Double?,
    //电池年放电量
                var YearlyDischargingEnergy:Double?,
    //电池月放电量
                var MonthlyDischargingEnergy:Double?,
    //PV数量
                var PvNumber:String?,
    //PV1电压
                var Pv1Voltage:Double?,
    //PV1电流
                var Pv1Current:Double?,
    //PV1功率
                var Pv1Power:Double?,
    //PV2电压
                var Pv2Voltage:Double?,
    //PV2电流
                var Pv2Current:Double?,
    //PV2功率
                var Pv2Power:Double?,
    //PV3电压
                var Pv3Voltage:Double?,
    //PV3电流
                var Pv3Current:Double?,
    //PV3功率
                var Pv3Power:Double?,
    //PV4电压
                var Pv4Voltage:Double?,
    //PV4电流
                var Pv4Current:Double?,
    //PV4功率
                var Pv4Power:Double?,
    //交流类型
                var AcType:String?,
    //R相电压
                var RVoltage:Double?,
    //R相电流
                var RCurrent:Double?,
    //R相功率
                var RPower:Double?,
    //S相电压
                var SVoltage:Double?,
    //S相电流
                var SCurrent:Double?,
    //S相功率
                var SPower:Double?,
    //T相电压
                var TVoltage:Double?,
    //T相电流
                var TCurrent:Double?,
    //T相功率
                var TPower:Double?,
    //电表PV L1功率
                var PmeterPVL1:Double?,
    //电表PV L2功率
                var PmeterPVL2:Double?,
    //电表PV L3功率
                var PmeterPVL3:Double?,
    //电表PV总功率
                var PmeterPV:Double?,
    //电表电网功率
                var PmeterGrid:Double?,
    //电网频率
                var Frequency:Double?,
    //R相输出有功功率
                var ActivePowerRPhase:Double?,
    //S相输出有功功率
                var ActivePowerSPhase:Double?,
    //T相输出有功功率
                var ActivePowerTPhase:Double?,
    //R相输出无功功率
                var ReactivePowerRPhase:Double?,
    //S相输出无功功率
                var ReactivePowerSPhase:Double?,
    //T相输出无功功率
                var ReactivePowerTPhase:Double?,
    //R相输出视在功率
                var ApparentPowerRPhase:Double?,
    //S相输出视在功率
                var ApparentPowerSPhase:Double?,
    //T相输出视在功率
                var ApparentPowerTPhase:Double?,
    //交流输出总功率
                var TotalACOutputPowerActive:Double?,
    //总有功功率
                var TotalActivePower:Double?,
                var InspectingPower:Double?,
                var ReactivePower:Double?,
    //离网频率
                var OffGridFrequency:String?,
    //输出负载百分比
                var OffGridOutputLoadFactor:Int?,
    //R相输出电压
                var RPhaseOffGridVoltage:Double?,
    //R相输出电流
                var RPhaseOffGridCurrent:Double?,
    //R相输出视在功率
                var RPhaseOffGridApparentPower:Double?,
    //R相输出有功功率
                var RPhaseOffGridActivePower:Double?,
    //S相输出电压
                var SPhaseOffGridVoltage:Double?,
    //S相输出电流
                var SPhaseOffGridCurrent:Double?,
    //S相输出视在功率
                var SPhaseOffGridApparentPower:Double?,
    //S相输出有功功率
                var SPhaseOffGridActivePower:Double?,
    //T相输出电压
                var TPhaseOffGridVoltage:Double?,
    //T相输出电流
                var TPhaseOffGridCurrent:Double?,
    //T相输出视在功率
                var TPhaseOffGridApparentPower:Double?,
    //T相输出有功功率
                var TPhaseOffGridActivePower:Double?,
    //调试信息1
                var DebugInformation1:String?,
    //调试信息2
                var DebugInformation2:String?,
    //调试信息3
                var DebugInformation3:String?,
    //调试信息4
                var DebugInformation4:String?,
    //调试信息5
                var DebugInformation5:String?,
    //调试信息6
                var DebugInformation6:String?,
    //调试信息7
                var DebugInformation7:String?,
    //调试信息8
                var DebugInformation8:String?,
    //调试信息9
                var DebugInformation9:String?,
    //调试信息10
                var DebugInformation10:String?,
    //调试信息11
                var DebugInformation11:String?,
    //调试信息12
                var DebugInformation12:String?,
    //调试信息13
                var DebugInformation13:String?,
    //调试信息14
                var DebugInformation14:String?,
    //调试信息15
                var DebugInformation15:String?,
    //调试信息16
                var DebugInformation16:String?,
    //报警主代码
                var AlarmMainCode:String?,
    //报警从代码
                var AlarmSlaveCode:String?,
    //主DSP故障备1
                var MainDSPFaultCode1:String?,
    //主DSP故障备2
                var MainDSPFaultCode2:String?,
    //主DSP故障备3
                var MainDSPFaultCode3:String?,
    //从DSP故障备1
                var SlaveDSPFaultCode1:String?,
    //从DSP故障备2
                var SlaveDSPFaultCode2:String?,
    //从DSP故障备3
                var SlaveDSPFaultCode3:String?,
    //ARM故障备1
                var ComARMCode1:String?,
    //ARM故障备2
                var ComARMCode2:String?,
    //电池故障码备1
                var BatteryFaultCode1:String?,
    //电池故障码备2
                var BatteryFaultCode2:String?,
    //电池故障码备3
                var BatteryFaultCode3:String?,
    //电池警告码备1
                var BatteryWarningCode1:String?,
    //电池警告码备2
                var BatteryWarningCode2:String?,
    //电池警告码备3
                var BatteryWarningCode3:String?,
    //软件总版本号
                var TotalSoftwareVersion:String?,
    //逆变器硬件版本号
                var InverterHardtwareVersion:String?,
    //电池软件版本号
                var BatterySoftwareVersion:String?,
    var BatteryHardwareVersion:String?,
    var MonitoringSoftwareVersion:String?,



    // 功率开关
    var PowerEnable:Double?,
    // EPS开关
    var EPSEnable:Int?,
    var DischargStopSOC:Double?,
    // 负载优先充电速率
    var LoadFirstChargeRate:Int?,
    var LoadFirstDischargeRate:Int?,
    var LoadFirstStopSOC:Double?,
    var ChargeStopSOC:Double?,
    var GridFirstStopSOC:Double?,
    var CDPeriodTimesNumber:Double?,
    var LocalSafetyCmd:Int?,
    var MeterNumber:String?,
    var WorkingModel:Int?,
    var WorkModeSetting:Double?,
    var BackUpMode:Int?,
    var ACChargingCurrent:Int?,
    var CDPeriodTimes:List<String>?,


    var VPPWorkMode:Int?,
    var VPPType:Int?,
    var DischargePowerSet:Int?,
    var ChargePowerSet:Int?,
    var VPPDataInterval:Int?,




    var GENPortUseSet:Int?,
    var GeneratorPower:Int?,
    // 干接点
    var GENDryContactSwitch:Int?,
    var GENDryContactStartSOC:Int?,
    var GENChargeEn:Int?,
    var GENChargingPower:Int?,
    var GENChargeStopSoc:Int?,
    var GENPeriodTimeStart:Int?,
    var GENPeriodTimeEnd:Int?,
    var SmartLoadPVPowerSet:Int?,
    var GENPortONSOCSet:Int?,
    var GENPortOFFSOCSet:Int?,
    var SmartLoadOnGridEn:Int?,
    var ACCoupleFreHighSet:Double?,


    var AuxContact1Enble:Int?,
    var AuxContact1ContrlMode:Int?,
    var AuxContact1DateSelection: ArrayList<HashMap<String, Int?>>?,
    var AuxContact1PeriodTimeStart1:Int?,
    var AuxContact1PeriodTimeEnd1:Int?,
    var AuxContact1PeriodTimeStart2:Int?,
    var AuxContact1PeriodTimeEnd2:Int?,
    var AuxContact1SOCContrlEnble:Int?,
    var AuxContact1SOCThreshold:Int?,
    var AuxContact1FeedInONThreshold:Int?,
    var AuxContact1FeedInOFFThreshold:Int?,
    var AuxContact1DelyTime:Int?,

    var AuxContact2Enble:Int?,
    var AuxContact2ContrlMode:Int?,
    var AuxContact2DateSelection:  ArrayList<HashMap<String, Int?>>?,
    var AuxContact2PeriodTimeStart1:Int?,
    var AuxContact2PeriodTimeEnd1:Int?,
    var AuxContact2PeriodTimeStart2:Int?,
    var AuxContact2PeriodTimeEnd2:Int?,
    var AuxContact2SOCContrlEnble:Int?,
    var AuxContact2SOCThreshold:Int?,
    var AuxContact2FeedInONThreshold:Int?,
    var AuxContact2FeedInOFFThreshold:Int?,
    var AuxContact2DelyTime:Int?



) : Serializable
                            {
                                // Replaces the hashCode a data class would generate, while equals
                                // stays generated and compares every constructor property. The
                                // contract holds only while each line below hashes a constructor
                                // property: equal objects must give equal hashes. A new
                                // constructor property left out here keeps the contract and only
                                // adds collisions. A line hashing anything that equals does not
                                // compare would break the contract.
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
                                    // differently and NaN hashes the same as NaN. This matches the
                                    // generated equals, which compares these boxed Double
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
                                    // InspectingPower and ReactivePower have no descriptive
                                    // comment in the constructor but are still part of the hash,
                                    // in their declared position.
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
                            }
