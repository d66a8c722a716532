/*
 * Keeps one BLE link to a device over RxAndroidBle and turns its events into OnConnectListener
 * callbacks. connect builds a shared connection stream. Over that stream it requests a 512-byte
 * MTU, discovers services, keeps the write characteristic and subscribes to the notify one, then
 * signals onDataReady after fixed delays. Outgoing hex strings pass through a single-thread
 * executor and are split into 480-character pages with a delay between pages; each page is written
 * to the stored write characteristic. Notifications and write results come back on the main
 * thread, and disconnect ends the connection stream and drops the pending subscriptions.
 */
package com.calnetro.ble.connect

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.BleManager
import com.calnetro.ble.common.BleConst
import com.calnetro.ble.listener.OnConnectListener
import com.calnetro.ble.utils.BlueUtils
import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A process-wide instance is reached through getInstance; all connection state lives in its
 * fields, so one device is handled at a time.
 */
class BleConnectManager {

    companion object {
        /**
         * Created on the first getInstance call; the null check is repeated inside the lock so two
         * threads racing on the first call still end with one instance.
         */
        private var instance: BleConnectManager? = null
        @JvmStatic
        fun getInstance(): BleConnectManager {
            if (instance == null) {
                synchronized(BleConnectManager::class.java) {
                    if (instance == null) {
                        instance = BleConnectManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * When true, the next notify registration skips its connection-priority request;
         * onRegisterNotify then resets it to false, so one true value skips one request.
         */
        var isCloseConnectionInterval: Boolean = false
    }

    /**
     * Read in onNotificationReceived and when reporting write success; write and writeNoResponse
     * reset it to false.
     */
    private var isOtaWriteMode = false
    private var mUidWrite: UUID? = null
    private var mUidRead: UUID? = null
    /**
     * Page size counted in characters of the hex string passed to write; longer messages go
     * through executeMultipleWriting.
     */
    private val MAX_PAGE_CHAR = 480
    private var mBleDevice: RxBleDevice? = null
    private var mConnectionObservable: Observable<RxBleConnection>? = null
    private var mStateDisposable: Disposable? = null
    private var mConnectCallback: OnConnectListener? = null
    private var mIsConnecting = false
    /**
     * Emitting on this subject ends the connection stream through takeUntil, and unsubscribing
     * from establishConnection makes RxAndroidBle drop the link.
     */
    private val mDisconnectTriggerSubject = PublishSubject.create<Boolean>()
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Held apart from mCompositeDisposable so a new paged message can cancel the pages of an
     * earlier one without cancelling notifications or other writes.
     */
    private val mMultipleWriteDisposable = CompositeDisposable()
    /**
     * Overwritten by write, writeNoResponse and the device-name check in executeMultipleWriting;
     * the last value set is used for the next paged message.
     */
    var mDelayMsInPackages = 300L // 分包延时发送的间隔时间
    /**
     * Holds a timestamp after a write success or notification, but inside onNotificationReceived
     * it briefly holds the gap in ms since that timestamp.
     */
    var mDataRevTms = 200L

    /**
     * One core and one maximum thread with an unbounded queue, so write requests run one after
     * another in the order they were submitted.
     */
    private val mSingleExecutor by lazy {
        ThreadPoolExecutor(
            1, 1, 5, TimeUnit.SECONDS, LinkedBlockingQueue()
        )
    }

    /**
     * Matches any device name containing HN anywhere; such devices get a 1500 ms delay between
     * pages.
     */
    private val mRegex by lazy {
        Regex(".*HN.*")
    }

    /**
     * Kept as a field so the same instance can be removed and posted again from
     * swapCharacteristicResults.
     */
    private val readyRunAble = Runnable {
        ViseLog.i("准备好数据传输")
        mConnectCallback?.onDataReady()
    }

    /**
     * Disposes any previous state subscription first, so reconnecting does not leave two listeners
     * forwarding state changes.
     */
    private fun prepareStateObservable() {
        cancelStates()
        mStateDisposable = mBleDevice?.observeConnectionStateChanges()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ onConnectionStateChange(it) })
    }

    /**
     * ReplayingShare lets the MTU request, service discovery, notifications and each write share
     * one connection, and late subscribers get the current RxBleConnection at once; autoConnect is
     * false, so the attempt is direct.
     */
    private fun prepareConnectionObservable(): Observable<RxBleConnection>? {
        return mBleDevice?.establishConnection(false)?.takeUntil(mDisconnectTriggerSubject)
            ?.compose(ReplayingShare.instance())
    }

    private fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        mConnectCallback?.onConnectionStateChange(newState)
    }

    private fun cancelStates() {
        mStateDisposable?.dispose()
        mStateDisposable = null
    }

    private fun onConnectionFailure(throwable: Throwable) {
        ViseLog.i("Device connect failure : $throwable")
        mConnectCallback?.onConnectError(throwable)
    }

    private fun connectFinished() {
        ViseLog.i("========> connectFinished：connected <=========")
        mConnectCallback?.onConnectComplete()
    }

    /**
     * Only the service whose UUID equals BleConst.UUID.UUID_SERVICE is searched, with UUIDs
     * compared as strings; other services are logged and ignored.
     */
    private fun swapCharacteristicResults(service: BluetoothGattService) {
        val serviceUuid = service.uuid.toString()
        ViseLog.i("========> Service ： $serviceUuid <=========")

        if (BleConst.UUID.UUID_SERVICE.toString() == serviceUuid) {
            for (bc: BluetoothGattCharacteristic in service.characteristics) {
                ViseLog.e("======> ${bc.uuid}")
                ViseLog.e("UUID_WRITE  = ${BleConst.UUID.UUID_WRITE}")
                ViseLog.e("UUID_NOTIFY = ${BleConst.UUID.UUID_NOTIFY}")
                when {
                    BleConst.UUID.UUID_WRITE.toString() == bc.uuid.toString() -> {
                        mUidWrite = bc.uuid
                    }
                    BleConst.UUID.UUID_NOTIFY.toString() == bc.uuid.toString() -> {
                        // A characteristic lacking the notify flag is only logged; registration
                        // still goes ahead.
                        if (!hasProperty(bc, BluetoothGattCharacteristic.PROPERTY_NOTIFY)) {
                            ViseLog.e("This uuid is not support notify")
                        }
                        ViseLog.d("开始读蓝牙数据")
                        // Registration waits 600 ms and readyRunAble another 500 ms, so the two
                        // delays put onDataReady about 1100 ms after the notify characteristic is
                        // found.
                        HandlerUtil.runOnUiThreadDelay({
                            onRegisterNotify(bc.uuid)
                            // 设置数据传输
                            HandlerUtil.removeRunnable(readyRunAble)
                            HandlerUtil.runOnUiThreadDelay(readyRunAble, 500L)
                        }, 600L)
                    }
                }
            }
        }
    }

    /**
     * Only logs when the device is no longer connected by the time the delayed call runs.
     */
    private fun onRegisterNotify(notifyUID: UUID) {
        ViseLog.d("---onRegisterNotify---")
        if (isConnected()) {
            if (!isCloseConnectionInterval) {
                requestConnectionInterval()
            }
            isCloseConnectionInterval = false

            ViseLog.i("========> Normal notify ： $notifyUID <=========")
            // setupNotification emits an inner Observable of values; doOnNext logs the setup, and
            // flatMap { it } flattens it into a stream of byte arrays, each passed on with
            // isOtaWrite false.
            mConnectionObservable?.flatMap { it.setupNotification(notifyUID) }?.doOnNext {
                notificationHasBeenSetUp()
            }?.flatMap { it }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                onNotificationReceived(it, false)
            }) {
                onNotificationSetupFailure(it)
            }?.let { mCompositeDisposable.add(it) }
        } else {
            ViseLog.i("========> Device is not connect <=========")
        }
    }

    /**
     * requestConnectionPriority gives a Completable; andThen(Observable.just(Unit)) turns it into
     * an emitted value so it can sit inside flatMap on the connection stream. The delay is how
     * long RxAndroidBle waits after the request before completing.
     */
    private fun requestConnectionInterval(property: Int = BluetoothGatt.CONNECTION_PRIORITY_HIGH, delay: Long = 500) {
        if (!isConnected()) return
        ViseLog.i("requestConnectionInterval start, property:$property  delay:$delay")
        mConnectionObservable?.flatMap { rxBleConnection ->
            rxBleConnection.requestConnectionPriority(property, delay, TimeUnit.MILLISECONDS).doOnComplete {
                ViseLog.i("requestConnectionInterval doOnComplete")
                finishInterval()
            }.andThen(Observable.just(Unit))
        }?.observeOn(AndroidSchedulers.mainThread())?.doFinally {
            finishInterval()
        }?.subscribe({
            ViseLog.i("requestConnectionInterval subscribe")
        }, {
            ViseLog.e("requestConnectionInterval Error ")
        })?.let { mCompositeDisposable.add(it) }
    }

    private fun requestMtu(mtu: Int) {
        mConnectionObservable?.flatMapSingle { rxBleConnection ->
            rxBleConnection.requestMtu(mtu)
        }?.observeOn(AndroidSchedulers.mainThread())?.doFinally {
            finishMtu()
        }?.subscribe({
            onMtuReceived(it)
        }) {
            onConnectionFailure(it)
        }?.let { mCompositeDisposable.add(it) }
    }

    private fun onMtuReceived(mtu: Int) {
        ViseLog.i("MTU received: $mtu")
    }

    private fun finishInterval() {
        ViseLog.i("Connection interval set Finished: ")
    }

    //设置Mtu结束标志
    private fun finishMtu() {
        ViseLog.i("MTU set Finished: ")
    }

    private fun onNotificationReceived(bytes: ByteArray, isOtaWrite: Boolean) {
        ViseLog.i("onNotificationReceived: ${BlueUtils.bytesToHexString(bytes)}, $isOtaWrite")

        // Example: a write succeeded at t=10000 ms and a notification arrives at t=10600, so the
        // gap is 600; in OTA write mode a gap between 450 and 2000 ms asks for high priority again
        // with a 100 ms delay. With the starting value 200 and no write yet, the gap is far above
        // 2000, so nothing is requested.
        mDataRevTms = System.currentTimeMillis() - mDataRevTms
        if (isOtaWriteMode && mDataRevTms > 450 && mDataRevTms < 2000) {
            requestConnectionInterval(BluetoothGatt.CONNECTION_PRIORITY_HIGH, 100)
        }
        // Reset to the current time so the next gap is measured from this notification.
        mDataRevTms = System.currentTimeMillis()

        mConnectCallback?.onDataChange(bytes, isOtaWrite)
    }

    private fun notificationHasBeenSetUp() {
        ViseLog.i("========> Notifications has been set up <=========")
    }

    private fun otaNotificationHasBeenSetUp() {
        ViseLog.i("========> OTA Notifications has been set up <=========")
    }

    private fun onNotificationSetupFailure(throwable: Throwable) {
        ViseLog.e("========> onNotificationSetupFailure ： $throwable <=========")
    }

    /**
     * True when any bit of property is set in the characteristic's property mask; a null
     * characteristic gives false.
     */
    private fun hasProperty(characteristic: BluetoothGattCharacteristic?, property: Int): Boolean {
        return characteristic != null && characteristic.properties and property > 0
    }

    /**
     * Null or empty messages are dropped with a log and no callback; messages over MAX_PAGE_CHAR
     * characters are paged.
     */
    private fun doWriteExecute(message: String?) {
        if (message.isNullOrEmpty()) {
            ViseLog.e("发送到设备的消息不能为空")
            return
        }
        when {
            // 超过限制，执行分包发送功能
            message.length > MAX_PAGE_CHAR -> {
                executeMultipleWriting(message)
            }
            else -> {
                ViseLog.i("========> Writing : $message<=========")
                executeWriting(message)
            }
        }
    }

    /**
     * Example: a 1000-character message becomes pages of 480, 480 and 40 characters; the last
     * branch adds the remainder and moves i past the end to stop the loop.
     */
    private fun executeMultipleWriting(message: String) {
        val p = mutableListOf<String>()
        var i = 0
        while (i < message.length) {
            if (message.length - i > MAX_PAGE_CHAR) {
                p.add(message.substring(i, MAX_PAGE_CHAR + i))
                i += MAX_PAGE_CHAR
            } else {
                p.add(message.substring(i))
                i += message.length
            }
        }
        // A null name becomes the text "null", which does not match. The 1500 ms value stays in
        // mDelayMsInPackages until write or writeNoResponse sets it again.
        if (mRegex.containsMatchIn(mBleDevice?.name.toString())) {
            mDelayMsInPackages = 1500
        }

        ViseLog.i("===Start send multiple command，delay for（${mDelayMsInPackages}）ms===")

        // Clearing mMultipleWriteDisposable stops the pages of any earlier message. The page
        // subscription goes into mMultipleWriteDisposable, so disconnect() also stops it.
        mMultipleWriteDisposable.clear()
        // Emits page indexes 0 to size-1, the first at once and each next after
        // mDelayMsInPackages; with 300 ms, three pages go out at 0, 300 and 600 ms. Each page is
        // written on the main thread without waiting for the previous write's result.
        Flowable.intervalRange(0, p.size.toLong(), 0, mDelayMsInPackages, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                ViseLog.i("Sending the ${it.toInt()} package： ${p[it.toInt()]}")
                executeWriting(p[it.toInt()])
            }.doOnComplete {
                ViseLog.i("===Multiple data send end===")
            }.subscribe().let {
                mMultipleWriteDisposable.add(it)
            }
    }

    private fun executeWriting(message: String) {
        writeToBle(BlueUtils.hexStringToBytes(message))
    }

    private fun onWriteSuccess(bytes: ByteArray) {
        mDataRevTms = System.currentTimeMillis()
        ViseLog.i("========> onWriteSuccess <=========")
        mConnectCallback?.onWriteSuccess(bytes, isOtaWriteMode)
    }

    private fun onWriteFailure(throwable: Throwable) {
        ViseLog.i("========> onWriteFailure ： $throwable <=========")
        mConnectCallback?.onConnectError(throwable)
    }

    private fun onReadSuccess(bytes: ByteArray) {
        ViseLog.i("========> onReadSuccess <=========")
        readFromBle()
    }

    private fun onReadFailure(throwable: Throwable) {
        ViseLog.i("========> onReadFailure ： $throwable <=========")
    }

    /**
     * Reports onWriteError and stops when not connected or when service discovery has not yet
     * stored a write characteristic.
     */
    private fun writeToBle(send: ByteArray, isNoResponse: Boolean = false) {
        if (!isConnected() || mUidWrite == null) {
            ViseLog.i("======== 写失败:  设备断开连接 =========")
            mConnectCallback?.onWriteError()
            return
        }

        mConnectionObservable?.apply {
            // firstOrError takes the current connection from the replayed stream, so each write is
            // a single-shot subscription that ends after one result.
            firstOrError()?.flatMap { rxBleConnection ->
                rxBleConnection.writeCharacteristic(mUidWrite!!, send)
            }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                onWriteSuccess(it)
            }) {
                onWriteFailure(it)
            }?.let { mCompositeDisposable.add(it) }
        }
    }

    /**
     * Checks the same preconditions as writeToBle, with mUidRead in place of the write UUID, and
     * reports a failed check through onWriteError.
     */
    private fun readFromBle() {
        if (!isConnected() || mUidRead == null) {
            ViseLog.i("======== 写失败:  设备断开连接 =========")
            mConnectCallback?.onWriteError()
            return
        }

        mConnectionObservable?.apply {
            firstOrError()?.flatMap { rxBleConnection ->
                rxBleConnection.readCharacteristic(mUidRead!!)
            }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                onReadSuccess(it)
            }) {
                onReadFailure(it)
            }?.let { mCompositeDisposable.add(it) }
        }
    }

    /**
     * RxAndroidBle's long-write builder splits send into batches of at most currentMTU bytes and
     * writes them in sequence.
     */
    private fun otaLongWrite(
        characteristic: BluetoothGattCharacteristic, send: ByteArray, currentMTU: Int
    ) {
        ViseLog.i("写数据： ${BlueUtils.bytesToHexString(send)} currentMTU: $currentMTU")
        if (!isConnected()) {
            ViseLog.i("======== 写失败:  设备断开连接 =========")
            mConnectCallback?.onWriteError()
            return
        }
        mConnectionObservable?.flatMap { rxBleConnection ->
            rxBleConnection.createNewLongWriteBuilder().setCharacteristic(characteristic).setBytes(send)
                .setMaxBatchSize(currentMTU).build()
        }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            onWriteSuccess(it)
        }, {
            onWriteFailure(it)
        })?.let {
            mCompositeDisposable.add(it)
        }
    }

    // public method
    fun registerCB(callback: OnConnectListener) {
        mConnectCallback = callback
    }

    fun unRegisterCB() {
        mConnectCallback = null
    }

    /**
     * mIsConnecting is cleared only by disconnect, so after one connect any further call is
     * ignored until disconnect runs, even if the first attempt failed.
     */
    fun connect(macAddress: String, isAuto: Boolean = false) {
        if (mIsConnecting) {
            ViseLog.i("设备正在连接中")
            return
        }
        mIsConnecting = true

        // Replaces any earlier device; the state listener and connection stream are then rebuilt
        // for it.
        mBleDevice = BleManager.mRxBleClient.getBleDevice(macAddress)
        prepareStateObservable()
        mConnectionObservable = prepareConnectionObservable()

        // Runs alongside service discovery on the same shared connection; a failed MTU request is
        // only logged and does not stop the connection.
        mConnectionObservable?.flatMapSingle { rxBleConnection -> rxBleConnection.requestMtu(512) } // 修改MTU最大值确保蓝牙使用最大的MTU进行通讯
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ mtu -> ViseLog.d("MTU changed to $mtu") }) { throwable ->
                ViseLog.e("MTU change failed", throwable)
            }?.let { mCompositeDisposable.add(it) }

        // take(1) limits discovery to the first connection emitted; each discovered service is
        // handed to swapCharacteristicResults on the main thread, and connectFinished runs once
        // all have been handed over. doOnSubscribe reports CONNECTING before the link is up.
        val discoveryDisposable = mConnectionObservable?.take(1)?.flatMapSingle { rxBleConnection ->
            rxBleConnection.discoverServices()
        }?.flatMapIterable { rxBleDeviceServices ->
            rxBleDeviceServices.bluetoothGattServices
        }?.observeOn(AndroidSchedulers.mainThread())?.doOnSubscribe {
            onConnectionStateChange(RxBleConnection.RxBleConnectionState.CONNECTING)
        }?.subscribe({
            swapCharacteristicResults(it)
        }, {
            onConnectionFailure(it)
        }, {
            connectFinished()
        })

        discoveryDisposable?.let { mCompositeDisposable.add(it) }
    }

    /**
     * Returns silently when not connected. A non-null mDelayMs replaces the page delay, so passing
     * null keeps the last one; the write itself runs on mSingleExecutor.
     */
    fun write(message: String?, mDelayMs: Long? = 300) {
        if (!isConnected()) {
            ViseLog.e("设备没有连接上")
            return
        }
        mDelayMs?.let { mDelayMsInPackages = it }
        isOtaWriteMode = false
        mSingleExecutor.execute { doWriteExecute(message) }
    }

    /**
     * Follows the same path as write.
     */
    fun writeNoResponse(message: String?, mDelayMs: Long? = 300) {
        if (!isConnected()) {
            ViseLog.e("设备没有连接上")
            return
        }
        mDelayMs?.let { mDelayMsInPackages = it }
        isOtaWriteMode = false
        mSingleExecutor.execute { doWriteExecute(message) }
    }

    /**
     * False when no device is set, as after disconnect.
     */
    fun isConnected() = mBleDevice?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

    fun macAddress() = mBleDevice?.macAddress

    /**
     * The trigger goes first so the connection stream completes and the link is released; clear
     * keeps both composites usable for the next connect. Setting mBleDevice to null makes
     * isConnected false.
     */
    fun disconnect() {
        mIsConnecting = false
        mDisconnectTriggerSubject.onNext(true)
        mCompositeDisposable.clear()
        mMultipleWriteDisposable.clear()
        cancelStates()
        mBleDevice = null
    }
}
