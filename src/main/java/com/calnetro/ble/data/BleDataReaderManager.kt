/*
 * Entry point for raw Bluetooth text. add feeds each non-empty message to a DataReaderImpl, which
 * calls back onDataComplete with assembled messages or onDataError on failure, and both callbacks
 * are forwarded to BleDataParserManager.
 */
package com.calnetro.ble.data

import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.data.delegate.DataReaderDelegate
import com.calnetro.ble.data.reader.DataReaderImpl
import com.calnetro.ble.listener.OnReaderListener

/**
 * 蓝牙返回信息处理类
 */
object BleDataReaderManager :OnReaderListener{
    private var mReaderDelegate: DataReaderDelegate? = null

    fun add(message:String?) {
        checkReaderNull()
        // The delegate is created before this check, so even a rejected null or empty message
        // leaves it initialised.
        if (message.isNullOrEmpty()){
            ViseLog.e("蓝牙消息不能为空")
            return
        }
        mReaderDelegate?.add(message)
    }



    @Synchronized
    private fun checkReaderNull() {
        if (mReaderDelegate == null) {
            mReaderDelegate = DataReaderDelegate(DataReaderImpl(this))
        }
    }



    override fun onDataComplete(message: String) {
        BleDataParserManager.parseInverterBleData(message)
    }

    override fun onDataError(errorCode: Int, message: String) {
        BleDataParserManager.dataReadingError(errorCode, message)
    }

}
