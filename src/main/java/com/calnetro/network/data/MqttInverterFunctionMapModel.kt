/*
 * Holds nullable inverter readings, such as status, start delay, power figures and SOC, as one
 * Serializable value.
 */
package com.calnetro.network.data

import java.io.Serializable

data class MqttInverterFunctionMapModel(
    var DeviceStatus: Int?,
    var StartDelayTime: Int?,
    var BatteryPower: Double?,
    var GenerationPower: Double?,
    var TotalLoadPower: Double?,
    var GridTotalPower: Double?,
    var SOC: Int?,
    var GENPower: Double?,
) : Serializable
