/*
 * Decodes an MQTT payload as a string in the default charset and routes it to the application.
 * Topics containing "plant/data/get" go to parsePlantMqttData and all others go to parseMqttData.
 * Parser exceptions are printed and not rethrown.
 */
package com.calnetro.energy

import com.calnetro.base.vlog.ViseLog
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * 接收到消息的处理
 * */
internal class MessageArrivedAction(
    private val message: MqttMessage,
    private val topic: String,
    private val application: BaseApplication,
) {
    fun run() {
        val msg = String(message.payload)
        ViseLog.i("接收到的消息为topic：${topic}")
        ViseLog.i("接收到的消息为：${msg}")
        if (topic.isNotEmpty() && topic.indexOf("plant/data/get") != -1) {
            try {
                application.parsePlantMqttData(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                application.parseMqttData(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
