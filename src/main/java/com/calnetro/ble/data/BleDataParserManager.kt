/*
 * Sits at the end of the Bluetooth receive path. Complete messages from the reader go to an
 * InverterParseImpl, which reports its results back through this object's onParseResp, and read
 * errors are pushed through the same callback. onParseResp then passes each result on to every
 * registered OnParserListener. The delegate is built lazily on the first parse, while listeners
 * are added and removed under the object's lock.
 */
package com.calnetro.ble.data

import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.data.delegate.InverterParserDelegate
import com.calnetro.ble.data.parser.InverterParseImpl
import com.calnetro.ble.listener.OnParserListener

/**
 * 蓝牙数据处理类
 */
object BleDataParserManager :OnParserListener{

    private var inverterParserDelegate: InverterParserDelegate? = null

    fun parseInverterBleData(data: String) {
        checkInverterParserNull()
        inverterParserDelegate?.parse(data)
    }

    /**
     * Errors take the same route as parse results, with the message as the value, so listeners
     * must tell the two apart by the code.
     */
    fun dataReadingError(errorCode:Int,message:String){
        onParseResp(errorCode,message)
    }



    private val mParserListener: MutableList<OnParserListener> = java.util.ArrayList<OnParserListener>()

    /**
     * 添加解析结果回调监听
     *
     * @param parserCallback
     */
    @Synchronized
    fun registerParserCB(parserCallback: OnParserListener) {
        ViseLog.i("添加数据解析器: $parserCallback")
        // Duplicates are detected with equals, so registering the same listener twice still yields
        // one callback per result.
        val c = mParserListener.contains(parserCallback)
        if (!c)
            mParserListener.add(parserCallback)
    }

    /**
     * 移除解析结果回调监听
     *
     * @param parserCallback
     */
    @Synchronized
    fun unregisterParserCB(parserCallback: OnParserListener) {
        ViseLog.i("移除数据解析器: $parserCallback")
        val iterator = mParserListener.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == parserCallback) {
                iterator.remove()
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                ViseLog.e(e.toString())
            }
        }
    }
    /** 移除所有解析结果回调  */
    @Synchronized
    fun unregisterParserCBAll() {
        if (mParserListener.isNotEmpty())
            mParserListener.clear()
    }

    @Synchronized
    private fun checkInverterParserNull() {
        if (inverterParserDelegate == null) {
            // Passing this makes the parser's results arrive at onParseResp below.
            inverterParserDelegate = InverterParserDelegate(InverterParseImpl(this))
        }
    }


    /**
     * Iteration uses a snapshot of the listener list taken before the loop. Listeners therefore see the list as
     * it stood when the loop started.
     */
    @Synchronized
    override fun onParseResp(code: Int, value: Any?) {
        mParserListener.toList().forEach {
            it.onParseResp(code,value)
        }
    }
}
