package com.calnetro.network.data

import java.io.Serializable

/**
 *  @说明 :  Mqtt协议内容
 */
data class MqttAgreementModel(
    var id: String?,
    var time: String?,
    var method: String?,
    var bizType: String?,
    var data: Any?
) : Serializable
