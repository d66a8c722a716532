/*
 * Rebuilds complete frames from hex-string BLE packets. add() queues each string and, on first
 * use, starts a single worker that takes strings off the queue. A string whose bytes pass
 * DataEscaper.isPackTail is unescaped and sent to onDataComplete as hex. Otherwise multi-packet
 * mode starts: strings are appended to a buffer until the whole buffer passes the tail check.
 * Meanwhile a timer thread adds one tick every 100 ms. Each new fragment resets the tick count,
 * and more than 50 ticks (about 5 s) between fragments drops the partial frame.
 */
package com.calnetro.ble.data.reader

import android.text.TextUtils
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.data.interf.DataReaderInterface
import com.calnetro.ble.listener.OnReaderListener
import com.calnetro.ble.utils.BlueUtils
import com.calnetro.ble.utils.DataEscaper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class DataReaderImpl(val readerCallBack: OnReaderListener) : DataReaderInterface {
    /**
     * Measured in hex characters: a 12-character string (6 bytes) or shorter gets
     * onDataError(-1002) in single-packet mode.
     */
    private val MIN_DATA_LENGHT = 12
    private val MAX_SINGAL_PACKAGE_LENGTH = 480

    /**
     * Filled by add() on the caller's thread and drained by ReceiveRunner on the executor thread.
     */
    private var mSharedQueue: BlockingQueue<String> = LinkedBlockingQueue()
    private var mPackageCount = 0
    private var mIsReceivingMulti = false
    private var mIsTimerRun = false
    /**
     * Timer ticks since the last multi-packet fragment; compared against TIME_RECIVEROVERTIME.
     */
    private var mTickOverTime = 0
    /**
     * Holds the hex text of a frame split across packets; emptied by initTimer and stopTimer.
     */
    private val mLongDataBuff = StringBuffer()
    private var mIsTaking: Boolean = false
    /**
     * Timeout in ticks of 100 ms, so roughly 5 s of silence between fragments.
     */
    private val TIME_RECIVEROVERTIME = 50
    /**
     * Created by the first add() and nulled by destroy(), so an add() after destroy starts a new
     * worker.
     */
    private var mReceiveExecutors: ExecutorService? = null

    /**
     * 线程数据接收Runnable
     */
    inner class ReceiveRunner : Runnable {

        override fun run() {
            // destroy() clears this flag, and shutdownNow interrupts a blocked take(). The
            // interrupt is caught below, and the loop then rechecks the flag.
            while (mIsTaking) {
                try {
                    val take = mSharedQueue.take()
                    if (!TextUtils.isEmpty(take)) {
                        // A stale partial frame is dropped first, so the new string is parsed as a
                        // fresh single packet instead of being appended.
                        if (mIsReceivingMulti && getHistoryOverTimeTick() > TIME_RECIVEROVERTIME) {
                            ViseLog.e("多个包接收超时,这里重置")
                            stopTimer()
                            mIsReceivingMulti = false
                        }
                        if (mIsReceivingMulti) {
                            parseMultiPackageData(take)
                        } else {
                            parseSinglePackageData(take)
                        }
                    }
                } catch (e: InterruptedException) {
                    ViseLog.e(e.message)
                }
            }
        }
    }

    /**
     * 定时线程
     */
    inner class ThreadTimer : Runnable {
        override fun run() {
            while (mIsTimerRun) {
                try {
                    // The thread exits after its current sleep once stopTimer clears mIsTimerRun.
                    Thread.sleep(100)
                    mTickOverTime++
                } catch (e: Exception) {
                    ViseLog.e(e.message)
                }
            }
        }
    }

    /**
     * The worker is started before enqueuing, so even the first message is consumed.
     */
    override fun add(message: String) {
        if (mReceiveExecutors == null) {
            mReceiveExecutors = Executors.newSingleThreadExecutor()
            mIsTaking = true
            mReceiveExecutors?.execute(ReceiveRunner())
        }
        mSharedQueue.add(message)
    }

    override fun clear() {
        mSharedQueue.clear()
    }


    override fun destroy() {
        mIsTaking = false
        clear()
        try {
            mReceiveExecutors?.shutdownNow()
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        } finally {
            mReceiveExecutors = null
        }
    }

    /**
     * 单个数据处理
     */
    private fun parseSinglePackageData(message: String) {
        // Short strings are rejected here before any hex conversion.
        if (message.length <= MIN_DATA_LENGHT) {
            readerCallBack.onDataError(-1002, "数据错误")
            return
        }
        // A string that fails the tail check is treated as the first fragment of a multi-packet
        // frame.
        val checkSingal = DataEscaper.isPackTail(BlueUtils.hexStringToBytes(message))
        if (!checkSingal) {//分包
            // initTimer empties the buffer and sets mIsReceivingMulti before this fragment is
            // appended, so later strings are routed to parseMultiPackageData.
            initTimer()//开启超时判断定时器
            parseMultiPackageData(message)
            return//如果是多包则返回
        }
        //如果是单个包
        ViseLog.i("转义之前的数据: $message")
        val messageByteData = BlueUtils.hexStringToBytes(message)
        val unescapeData = DataEscaper.unescapeData(messageByteData)
        ViseLog.i("转义之后的数据: " + BlueUtils.bytesToHexString(unescapeData))
        readerCallBack.onDataComplete(BlueUtils.bytesToHexString(unescapeData))
    }

    /**
     * 多包处理
     */
    private fun parseMultiPackageData(message: String) {
        // On timeout the incoming fragment is discarded along with the buffer, and stopTimer
        // leaves multi-packet mode.
        val overTime = getHistoryOverTimeTick()
        if (overTime > TIME_RECIVEROVERTIME) {
            ViseLog.e("多包接受超时")
            stopTimer()
            return
        }
        // Resetting on every fragment makes the limit apply between fragments, not to the whole
        // frame.
        resetTimeTick()
        mLongDataBuff.append(message)
        mPackageCount++
        val checkSingal =
            DataEscaper.isPackTail(BlueUtils.hexStringToBytes(mLongDataBuff.toString()))
        if (!checkSingal) return
        // The text is copied out before stopTimer empties mLongDataBuff.
        val msg = mLongDataBuff.toString()
        ViseLog.i("转义之前的多包数据: $msg")
        mIsReceivingMulti = false
        stopTimer()
        val messageByteData = BlueUtils.hexStringToBytes(msg)
        val unescapeData =
            DataEscaper.unescapeData(messageByteData)
        ViseLog.i("转义之后的多包数据: " + BlueUtils.bytesToHexString(unescapeData))
        readerCallBack.onDataComplete(BlueUtils.bytesToHexString(unescapeData))
    }

    /**
     * 开始超时判断 用于判断是否多包接受超时
     */
    private fun initTimer() {
        // Clearing the flag first makes timerStart below launch a new timer thread.
        mIsTimerRun = false
        resetTimeTick()
        timerStart()
        mIsReceivingMulti = true
        mLongDataBuff.setLength(0)
        mPackageCount = 0
    }

    /**
     * 超时判断线程关闭
     */
    private fun stopTimer() {
        mIsReceivingMulti = false
        mLongDataBuff.setLength(0)
        mPackageCount = 0
        mIsTimerRun = false
    }

    /**
     * 重置超时前的Tick
     */
    private fun resetTimeTick() {
        mTickOverTime = 0
    }

    /**
     * 获取历史tick值
     */
    private fun getHistoryOverTimeTick() = mTickOverTime

    /**
     * 超时线程开启
     */
    private fun timerStart() {
        // Prevents a second timer thread while one is flagged as running.
        if (!mIsTimerRun) {
            mIsTimerRun = true
            Thread(ThreadTimer()).start()
        }
    }
}
