/*
 * Runs one filtered Bluetooth LE scan at a time through RxAndroidBle and reports the results to a
 * single registered OnScanListener. startSearch stores the criteria, starts a one-second timer and
 * subscribes to scanBleDevices, which builds a scan filter from the address, name and service UUID
 * and then drops results whose name fails the regex or whose rssi is below the minimum.
 * addScanResult either forwards each result at once or, when no MAC address is set and
 * returnWhenFound is false, queues it for ReceiveRunner on a worker thread, which reports the
 * strongest device under thresholds that relax as the timer count grows. stopBleScan disposes the
 * scan and timer and shuts the worker down; a non-null mScanDisposable is what counts as scanning.
 * Register the callback before starting, since results that arrive while it is null are dropped.
 */
package com.calnetro.ble.search

import android.os.ParcelUuid
import android.text.TextUtils
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.BleManager
import com.calnetro.ble.common.BleConst
import com.calnetro.ble.listener.OnScanListener
import com.calnetro.ble.utils.BlueUtils
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class BleScanManager private constructor() {

    companion object {
        private lateinit var instance: BleScanManager

        @JvmStatic
        fun getInstance(): BleScanManager {
            if (!::instance.isInitialized) {
                synchronized(BleScanManager::class.java) {
                    if (!::instance.isInitialized) {
                        instance = BleScanManager()
                    }
                }
            }
            return instance
        }

        const val MIN_RSSI = -100
        /**
         * Seconds; also the lower bound for the timer limit, so a shorter requested timeout is
         * raised to this value.
         */
        const val TIME_OUT: Long = 15
    }

    private val mRxBleClient = BleManager.mRxBleClient
    private var mIsReturnWhenFound: Boolean = false
    private var mMinRSsi: Int = MIN_RSSI
    private var mTimeout: Long = TIME_OUT

    /**
     * Incremented on the timer's thread and read by ReceiveRunner to decide how weak a signal it
     * will accept.
     */
    private var mTimeCount = 0L

    private var mScanDisposable: Disposable? = null
    private var mScanTimerDispose: Disposable? = null

    private var mUUID: UUID? = null
    private var mPatten: Pattern? = null
    private var mMacAddress: String? = null
    private var mDeviceName: String? = null
    /**
     * Assigned in startSearch before the scan subscribes; scanBleDevices needs it set.
     */
    private lateinit var mRegex: Regex

    private var mScanCallback: OnScanListener? = null
    private var mReceiveExecutors: ExecutorService? = null

    /**
     * Hands results from the main thread to the worker; mScanResults below is touched only by the
     * worker.
     */
    private val mScanResultQueue: BlockingQueue<ScanResult> = LinkedBlockingQueue()
    private val mScanResults: ArrayList<ScanResult> = ArrayList()

    /**
     * Scanning
     * @param macAddress Scan device MAC address
     * @param deviceName Scan device name
     * @param rule Regex the device name has to contain a match of
     * @param uuid ble UUID
     * @param returnWhenFound True: Return if there are remote device; False: Return after the scan
     */
    fun startSearch(macAddress: String?, deviceName: String?, rule: String = ".*HN.*", uuid: UUID? = BleConst.UUID.UUID_SERVICE, minRSsi: Int = MIN_RSSI, timeout: Long? = TIME_OUT, returnWhenFound: Boolean = false) {
        // Set even when a scan is already running, so a repeated call changes how results of the
        // ongoing scan are routed.
        mIsReturnWhenFound = returnWhenFound
        if (mIsScanning) {
            ViseLog.i("Scanning devices, nothing can be to do")
        } else {
            mMinRSsi = minRSsi
            mTimeout = timeout ?: TIME_OUT
            mMacAddress = BlueUtils.fixMacAddress(macAddress)
            mDeviceName = deviceName
            mUUID = uuid

            mRegex = Regex(rule)

            mScanResultQueue.clear()
            mScanResults.clear()
            mPatten = Pattern.compile(rule)

            // Only the default rule resets the device type; a custom rule leaves it as it was.
            if (rule == ".*HN.*") {
                BleManager.mCurrentDeviceType = 0
            }

            // Without permission nothing starts and no callback fires, so mIsScanning stays false.
            if (mRxBleClient.isScanRuntimePermissionGranted) {
                startScanTimer()
                mScanDisposable = scanBleDevices()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            ViseLog.i("Scan doFinally")
                            stopBleScan()
                        }
                        .subscribe({ scanResult -> addScanResult(scanResult) }) { throwable -> onScanFailure(throwable) }
            } else {
                ViseLog.i("Smart Lock permission dine")
            }
        }
    }

    private fun startScanTimer() {
        cancelScanTimer()
        mTimeCount = 0
        ViseLog.i("Start search timer")
        val timerFlowable = Flowable.interval(1, TimeUnit.SECONDS)
        mScanTimerDispose = timerFlowable.subscribe {
            // The limit is the larger of mTimeout and TIME_OUT, and the check runs before the
            // increment; with 15 the first tick sees 0, and the scan stops on the tick that sees
            // 16, about 17 seconds after start.
            if (mTimeCount > if (mTimeout > TIME_OUT) mTimeout else TIME_OUT) {
                stopBleScan()
                mScanCallback?.onScanTimeOut()
            }
            mTimeCount++
            ViseLog.i("Search time: " + mTimeCount + " seconds")
        }
    }

    private fun cancelScanTimer() {
        ViseLog.i("Stop search timer")
        // Only disposes; the field keeps the old disposable until the next timer replaces it.
        if (mScanTimerDispose != null) {
            mScanTimerDispose?.dispose()
        }
    }

    private fun addScanResult(scanResult: ScanResult) {
        // Drops results that are still delivered after stopBleScan has cleared the subscription.
        if (mScanDisposable == null) {
            ViseLog.i("Scan is disposed")
        } else {
            if (mIsReturnWhenFound) {
                // Works on top of the minimum-rssi filter, so the stricter bound wins; with the
                // default of -100, only results above -90 reach the listener.
                if (scanResult.rssi > -90) {
                    mScanCallback?.onScanResult(scanResult)
                }
            } else {
                // Without a MAC address, the worker picks the best device; with one, the scan
                // filter already names the device, so every result is forwarded directly.
                if (mMacAddress.isNullOrEmpty()) {
                    // The worker is created on the first queued result; stopBleScan nulls it, so
                    // each scan gets a fresh thread.
                    if (null == mReceiveExecutors) {
                        mReceiveExecutors = Executors.newSingleThreadExecutor()
                        mReceiveExecutors?.execute(ReceiveRunner())
                    }

                    mScanResultQueue.add(scanResult)
                } else {
                    mScanCallback?.onScanResult(scanResult)
                }
            }
        }
    }

    private fun onScanFailure(throwable: Throwable) {
        ViseLog.e(throwable.toString())

        mScanCallback?.onScanFailure(throwable)
    }

    private fun scanBleDevices(): Observable<ScanResult> {
        val scanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()

        // Only this branch adds the service UUID criterion to the filter.
        val builder: ScanFilter.Builder = if (mUUID == null) {
            ScanFilter.Builder()
                    .setDeviceAddress(mMacAddress)
                    .setDeviceName(mDeviceName)
        } else {
            ScanFilter.Builder()
                    .setDeviceAddress(mMacAddress)
                    .setServiceUuid(ParcelUuid(mUUID))
                    .setDeviceName(mDeviceName)
        }

        val scanFilter = builder.build()

        return mRxBleClient.scanBleDevices(scanSettings, scanFilter)
                .filter {
                    if (!TextUtils.isEmpty(it.bleDevice?.name)) {
                        ViseLog.i(it.bleDevice?.name + " : Regex : " + mRegex.pattern)
                    }
                    // An unnamed device turns into the string "null", which the default rule
                    // .*HN.* does not match, so it is dropped.
                    return@filter mRegex.containsMatchIn(it.bleDevice?.name.toString())
                }
                .filter {
                        // Drops results weaker than the requested minimum signal strength.
                        return@filter it.rssi >= mMinRSsi
                }
    }

    /**
     * Can be called more than once, including from the worker and from doFinally during its own
     * dispose.
     */
    fun stopBleScan() {
        if (mScanDisposable != null) {
            mScanDisposable?.dispose()
            mScanDisposable = null
        }
        cancelScanTimer()

        try {
            // Interrupts the worker if it is blocked in take(), so its loop can see that scanning
            // has ended.
            mReceiveExecutors?.shutdownNow()
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        } finally {
            mReceiveExecutors = null
        }
    }

    fun registerScanCallBack(callback: OnScanListener) {
        mScanCallback = callback
    }

    fun unRegisterScanCallBack() {
        mScanCallback = null
    }

    /**
     * Also the loop condition of ReceiveRunner.
     */
    val mIsScanning: Boolean
        get() = mScanDisposable != null

    /**
     * Collects queued results sorted by signal strength and reports the strongest one,
     * accepting weaker signals the longer the scan runs.
     */
    internal inner class ReceiveRunner : Runnable {
        /**
         * Each pass blocks for one result, re-sorts the whole list strongest first and tests the
         * best entry, so thresholds are checked only when a new result arrives.
         */
        override fun run() {
            while (mIsScanning) {
                try {
                    val scanResult = mScanResultQueue.take()
                    mScanResults.add(scanResult)
                    if (mScanResults.size > 1) {
                        mScanResults.sortByDescending { it.rssi }
                    }
                    // The full sorted list is reported on every arrival, before any threshold
                    // decides.
                    mScanCallback?.onScanAllResult(mScanResults)
                    // Example: a best rssi of -60 fails the first test (-60 is not above -50), and
                    // with mTimeCount at 2 the later tests are not reached; the first result that
                    // arrives with the count at 6 or more reports it, since -60 is above -85.
                    if (mTimeCount >= 1 && mScanResults.isNotEmpty() && mScanResults[0].rssi > -50) {
                        stopBleScan()
                        ViseLog.i("Found device: " + mScanResults.toString() + "[0]  in 3 seconds")
                        mScanCallback?.onScanResult(mScanResults[0])
                        break
                    } else if (mTimeCount > 5 && mScanResults.isNotEmpty() && mScanResults[0].rssi > -85) {
                        stopBleScan()
                        ViseLog.i("Found device: " + mScanResults[0].toString() + " in 5 seconds")
                        mScanCallback?.onScanResult(mScanResults[0])
                        break
                    } else if (mTimeCount > 10 && mScanResults.isNotEmpty() && mScanResults[0].rssi > -95) {
                        stopBleScan()
                        ViseLog.i("Found device: " + mScanResults.toString() + "[0] in 5 seconds")
                        mScanCallback?.onScanResult(mScanResults[0])
                        break
                    }
                } catch (e: InterruptedException) {
                    // After an interrupt the loop checks mIsScanning again, which is false once
                    // stopBleScan has run.
                    e.printStackTrace()
                }
            }
        }

    }


}
