/*
 * Tracks Bluetooth LE connection state for a screen and reports it to the UI through
 * UnPeekLiveData fields, while the actual connect call is left to whatever observes
 * mStartConnectDeviceMD. initializeRegister must run first so that the broadcast receiver and the
 * parser callback are registered with this view model; onCleared undoes both. startSearch checks
 * Bluetooth and the current link, then starts a scan that reports to the OnScanListener overrides.
 * On a drop or a connect error, mConnectRetryCount and mMacAddress drive delayed retries through
 * onReconnect until MAX_RETRY_COUNT is reached, and onDataReady resets that budget.
 */
package com.calnetro.energy.base

import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.BleManager
import com.calnetro.ble.common.BleConst
import com.calnetro.ble.connect.BleConnectManager
import com.calnetro.ble.data.BleDataParserManager
import com.calnetro.ble.data.receiver.BleReceiverData
import com.calnetro.ble.listener.OnConnectListener
import com.calnetro.ble.listener.OnParserListener
import com.calnetro.ble.listener.OnScanListener
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.BaseApplication
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.scan.ScanResult

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseBleViewModel : BaseViewModel(), OnConnectListener,
    OnScanListener, OnParserListener {
    /**
     * These fields are the view model's outputs to the UI; the ones set here use postValue, so
     * scan, broadcast and handler callbacks can update them from any thread.
     */
    val mBleEnableRequestMD = UnPeekLiveData<Boolean>()
    val mBleGPSNotEnableRequestMD = UnPeekLiveData<Boolean>()
    val mIsBleNotConnectDialogMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val mUpdateBleDataReadyMD = UnPeekLiveData<Boolean>()
    val mUpdateBleLocationPermissionRequestMD = UnPeekLiveData<Boolean>()
    val mUpdateBleLocationPermissionResp = UnPeekLiveData<Boolean>()
    val mStartConnectDeviceMD = UnPeekLiveData<String>()
    val mUpdateBleDataErrorMD: UnPeekLiveData<Int> = UnPeekLiveData()
    var mUpdateBleSearchErrorMD: UnPeekLiveData<Int> = UnPeekLiveData()
    val mBleReTryConnectMD = UnPeekLiveData<Boolean>()


    var mUpdateBleSearchFoundMD: UnPeekLiveData<ScanResult> = UnPeekLiveData()

    var mUpdateBleConnectingStatusMD: UnPeekLiveData<RxBleConnectionState> = UnPeekLiveData()

    private var mBleReceiverData: BleReceiverData? = null
    private var mMacAddress: String? = null
    var mScanResult: ScanResult? = null
    /**
     * Set once retries move to the search-and-connect path; while it is true, startConnect and
     * startConnectByMac keep mConnectRetryCount instead of zeroing it.
     */
    var mIsNeedToSearchAndConnect: Boolean = false
    /**
     * Counts reconnect attempts started by onReconnect; both failure callbacks compare it with
     * MAX_RETRY_COUNT, and onDataReady resets it to zero.
     */
    var mConnectRetryCount: Int = 0
    var mModelCode: String = ""
    var mModelName: String? = null

    companion object {
        const val MAX_RETRY_COUNT = 3
        const val REQUEST_ENABLE_BT = 101
    }

    /**
     * Call this before connecting so the broadcast receiver and the parser callback are registered
     * with this view model.
     */
    fun initializeRegister() {
        registerReceiver()
        registerBleDataParserCallback()
    }

    fun unInitializeRegister() {
        unRegisterReceiver()
        unRegisterBleDataParserCallback()
    }

    fun startSearch(
        macAddress: String,
        rule: String = ".*HN.*",
        isReconnect: Boolean = false,
        uuid: UUID? = BleConst.UUID.UUID_SERVICE,
        scanTime: Long? = 15L
    ) {
        // The target MAC is stored even when the method returns early, so later retries still have
        // it.
        mMacAddress = macAddress
        if (!BleManager.isBleEnable()) {
            ViseLog.e("未开启蓝牙")
            mBleEnableRequestMD.postValue(true)
            return
        }
        // The default wait before scanning is 10 ms; a reconnect over a live link stops the
        // current scan, reports DISCONNECTED and raises the wait to 1000 ms.
        var delayTime = 10L
        if (BleConnectManager.getInstance().isConnected()) {
            if (isReconnect) {
                mUpdateBleConnectingStatusMD.postValue(RxBleConnectionState.DISCONNECTED)
                BleScanManager.getInstance().stopBleScan()
                delayTime = 1000L
            } else {
                ViseLog.i("设备已经连接,需要先断开设备")
                return
            }

        }
        ViseLog.i("开始蓝牙搜索:${macAddress}")
        // Unconfined runs the coroutine on the caller's thread until its first suspension, so the
        // scan callback is registered at once and only the search waits for delayTime.
        viewModelScope.launch(Dispatchers.Unconfined) {
            BleScanManager.getInstance().registerScanCallBack(this@BaseBleViewModel)
            delay(delayTime)
            mUpdateBleConnectingStatusMD.postValue(RxBleConnectionState.CONNECTING)
            // An empty MAC scans by the name rule plus the service UUID filter; a given MAC scans
            // without the UUID filter.
            if (TextUtils.isEmpty(macAddress)) {
                BleScanManager.getInstance().startSearch(macAddress, null, rule, uuid, timeout = scanTime)
            } else {
                BleScanManager.getInstance().startSearch(macAddress, null, rule, null, timeout = scanTime)
            }
        }

    }

    /**
     * Only records the target and posts it; the observer of mStartConnectDeviceMD performs the
     * connect. Outside the search-and-connect path, each call starts a fresh retry budget.
     */
    fun startConnect(scanResult: ScanResult) {
        mMacAddress = scanResult.bleDevice.macAddress
        if (!mIsNeedToSearchAndConnect) {
            mConnectRetryCount = 0
        }
        mStartConnectDeviceMD.postValue(scanResult.bleDevice.macAddress)
    }

    fun startConnectByMac(mac: String) {
        mMacAddress = mac
        if (!mIsNeedToSearchAndConnect) {
            mConnectRetryCount = 0
        }
        mStartConnectDeviceMD.postValue(mac)
    }


    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.calnetro.action.ble.connect.error")
        intentFilter.addAction("com.calnetro.action.ble.connect.status")
        intentFilter.addAction("com.calnetro.action.ble.data.ready")
        intentFilter.addAction("com.calnetro.action.ble.data.change.ota")
        // A repeated call first drops the earlier receiver before registering a new one.
        if (mBleReceiverData != null) {
            unRegisterReceiver()
        }

        mBleReceiverData = BleReceiverData(this)
        BaseApplication.mAppContext.registerReceiver(
            mBleReceiverData,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * mBleReceiverData is not cleared, so a second unregister (for example from
     * unInitializeRegister and then onCleared) makes unregisterReceiver throw, and the exception
     * is swallowed here.
     */
    private fun unRegisterReceiver() {
        try {
            BaseApplication.mAppContext.unregisterReceiver(mBleReceiverData)
        } catch (ignored: Exception) {

        }
    }

    /**
     * While retries remain and a MAC is known, a DISCONNECTED state is held back from the UI and a
     * delayed reconnect is scheduled instead. Delay by count: 0 gives 1000 ms, 1 gives 1000 ms, 2
     * gives 2000 ms; at 3 the state is posted as is.
     */
    override fun onConnectionStateChange(newState: RxBleConnectionState) {
        ViseLog.i("onConnectionStateChange:  $newState")
        if (newState == RxBleConnectionState.DISCONNECTED && mConnectRetryCount < MAX_RETRY_COUNT) {
            if (!mMacAddress.isNullOrEmpty()) {
                ViseLog.e("onConnectionStateChange: 剩余连接次数： ${MAX_RETRY_COUNT - mConnectRetryCount} , $this")
                // Drops any half-open link before the reconnect is scheduled.
                BleConnectManager.getInstance().disconnect()
                var ms = mConnectRetryCount * 1000L
                if (mConnectRetryCount == 0) {
                    ms = 1000L
                }
                if (mConnectRetryCount > 2) {
                    ms = 3000L
                }
                ViseLog.i("ms:$ms")
                //连接超过2次 ,就开始蓝牙搜索去进行重连
                if (mConnectRetryCount > 2) {
                    mIsNeedToSearchAndConnect = true
                    HandlerUtil.runOnUiThreadDelay({
                        onReconnect(mMacAddress)
                    }, 1000L)
                } else {
                    //快速重连一次,就延迟1000ms, 重连两次，就延迟2000ms，重连三次就延迟3000ms， 3次后，再重联就按照搜索流程
                    HandlerUtil.runOnUiThreadDelay({
                        onReconnect(mMacAddress)
                    }, ms)
                }
                return
            }

        }
        // Reached for every other state, when no MAC is known, or once mConnectRetryCount hits
        // MAX_RETRY_COUNT.
        mUpdateBleConnectingStatusMD.postValue(newState)
    }

    /**
     * Runs on the UI thread from the handler. The count rises before the post, so it equals the
     * number of attempts started; a null MAC still uses up an attempt.
     */
    private fun onReconnect(mac: String?) {
        mConnectRetryCount++
        ViseLog.i("这是第  $mConnectRetryCount 次重连")
        mac?.let { mStartConnectDeviceMD.postValue(it) }
    }

    override fun onDataChange(data: ByteArray, isOtaWrite: Boolean) {
        ViseLog.i("---onDataChange---")

    }

    /**
     * Retries only while under MAX_RETRY_COUNT, with a MAC known and Bluetooth on. The delay is
     * 1000 ms for counts 0 and 1 and 2000 ms for count 2; if any condition fails, false is posted
     * to mIsBleNotConnectDialogMD instead.
     */
    override fun onConnectError(throwable: Throwable) {
        val message =
            "onConnectError， 已尝试重连次数： $mConnectRetryCount, mac = $mMacAddress , ble enable = ${BleManager.isBleEnable()} $this ${throwable.message}"
        ViseLog.e(message)
        if (mConnectRetryCount < MAX_RETRY_COUNT) {
            if (!mMacAddress.isNullOrEmpty()) {
                if (BleManager.isBleEnable()) {
                    BleConnectManager.getInstance().disconnect()
                    val ms = if (mConnectRetryCount > 1) {
                        2000L
                    } else {
                        1000L
                    }

                    // True only before the first retry and false on later ones, so the UI can tell
                    // a first retry apart.
                    mBleReTryConnectMD.postValue(mConnectRetryCount == 0)

                    HandlerUtil.runOnUiThreadDelay({
                        onReconnect(mMacAddress)
                    }, ms)
                    return
                }
            }
        }
        mIsBleNotConnectDialogMD.postValue(false)
    }

    /**
     * A link that reaches data-ready restores the full retry budget and leaves the search path.
     */
    override fun onDataReady() {
        ViseLog.i("onDataReady: $this")
        mConnectRetryCount = 0
        mIsNeedToSearchAndConnect = false
    }

    override fun onWriteError() {
        ViseLog.i("---onWriteError---")

    }

    override fun otaFailed() {
        ViseLog.i("---otaFailed---")
    }

    override fun onWriteSuccess(bytes: ByteArray, isOtaWrite: Boolean) {
        ViseLog.i("---onWriteSuccess---")
    }

    override fun onConnectComplete() {
        ViseLog.i("---onConnectComplete---")
    }

    override fun onScanAllResult(results: List<ScanResult>?) {
        // 搜索回调回来的数据
    }

    override fun onScanResult(scanResult: ScanResult?) {
        ViseLog.i("---onScanResult---")
        // 搜索到的单个新设备的回调
    }

    override fun onScanFailure(throwable: Throwable) {
        ViseLog.i("---onScanFailure---")
        // 搜索的错误回调
    }

    override fun onScanTimeOut() {
        ViseLog.i("---onScanTimeOut---")
        // 搜索超时
    }

    /**
     * Releases the receiver and the parser callback registered by initializeRegister.
     */
    override fun onCleared() {
        super.onCleared()
        ViseLog.e("---onCleared---")
        unInitializeRegister()
    }

    fun registerBleDataParserCallback() {
        BleDataParserManager.registerParserCB(this)
    }

    fun unRegisterBleDataParserCallback() {
        BleDataParserManager.unregisterParserCB(this)
    }

    override fun onParseResp(code: Int, value: Any?) {
        ViseLog.i("---onParseResp---code = $code")

    }
}
