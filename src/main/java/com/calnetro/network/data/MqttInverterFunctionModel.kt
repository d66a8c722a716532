/*
 * Pairs a nullable identifier with an untyped, nullable map payload.
 */
package com.calnetro.network.data

import java.io.Serializable

data class MqttInverterFunctionModel(
    var identifier: String?,
    var map: Any?,
) : Serializable
