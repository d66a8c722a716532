/*
 * Wraps a single nullable integer status in a Serializable data class.
 */
package com.calnetro.network.data

import java.io.Serializable

data class MqttInverterOnlineMapModel(
    var status: Int?
) : Serializable
