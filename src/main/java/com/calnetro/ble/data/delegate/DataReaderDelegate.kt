package com.calnetro.ble.data.delegate

import com.calnetro.ble.data.interf.DataReaderInterface

/**
 * description：DataReader 代理类，用于分离功能模块
 *           这是Kotlin的委托模式，所有DataReaderInterface接口的方法，
 *           都由该readerInterface对应的实现类来完成
 */
class DataReaderDelegate(readerInterface: DataReaderInterface):DataReaderInterface by readerInterface {
}
