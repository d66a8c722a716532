package com.calnetro.ble.data.interf

/**
 * description：逆变器协议指令的接口
 */
interface InverterCmdInterface {
    /**
     * 同步时间的指令
     */
    fun getSyncTimeCmd():String

    /**
     * 设置wifi名称和密码
     */
    fun setWifiCfgCmd(ssid:String, pwd:String):String

    /**
     * 获取wifi名称和密码
     */
    fun getWifiCfgCmd():String

    /**
     * 设置MQTT配置
     */
    fun setMqttCfgCmd():String

    /**
     * 设置sessionKey
     */
    fun setSessionKeyCmd(ssid: String, pwd: String, sessionKey:String):String

    /**
     * 获取网络配置状态
     */
    fun getNetCfgStateCmd():String

    /**
     * 获取Rc配置
     */
    fun getRcCfgCmd():String

    /**
     * 获取Inv烧录信息
     */
    fun getBurnInfoCmd():String

    /**
     * 获取固件版本信息
     */
    fun getDpVerInfoCmd(): String

    /**
     * 设置BLE使能
     */
    fun setBleEnCmd(): String

    /**
     * 获取wifi状态
     */
    fun getWifiStateCmd(): String

    /**
     * 获取wifi 强度
     */
    fun getWifiStrengthCmd(): String

    /**
     * 获取DP信息的指令
     */
    fun getDpInfoCmd():String
}
