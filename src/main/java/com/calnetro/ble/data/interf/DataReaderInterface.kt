package com.calnetro.ble.data.interf

/**
 * description：处理数据分包的接口
 */
interface DataReaderInterface {
    //用于处理每个特征值返回的构造数据
    fun add(message: String)

    //用于清空返回的特征值数据
    fun clear()

    //释放该对象的资源
    fun destroy()
}
