package com.calnetro.ble.data.interf

/**
 * description：协议解析基类接口
 *              该接口，只负责从BLE层获取数据的解析，解析完成后通过回调函数OnParserListener 将获得的数据传回业务层
 */
interface ParseInterface {
    /**
     * 数据解析
     * @param data  输入待解析的字符串
     */
    fun parse(data: String)
}
