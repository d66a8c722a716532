/*
 * Coordinates adding a device: Bluetooth scanning and connecting, reading device data over the
 * link, and the server calls that fetch plants, devices, sessions and status. Scan and connect
 * callbacks arrive through the overridden base-class hooks. When the link is ready, onDataReady
 * writes three query commands, and onParseResp sorts each parsed reply by type into a field and a
 * LiveData. Network calls go through launchNet, and each result is published on its own
 * UnPeekLiveData for the screens sharing this view model. startBleSearch must run before any scan
 * callbacks arrive, because it registers this object with the scan manager, and onCleared removes
 * that registration.
 */
package com.calnetro.energy.adddevice.main

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.connect.BleConnectManager
import com.calnetro.ble.data.BleCmdManager
import com.calnetro.ble.model.BurnInfoResp
import com.calnetro.ble.model.CommonBleResp
import com.calnetro.ble.model.GetWifiResp
import com.calnetro.ble.model.HnVerInfoResp
import com.calnetro.ble.model.SetWifiResp
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.adddevice.repository.AddDeviceRepository
import com.calnetro.energy.base.BaseBleViewModel
import com.calnetro.energy.utils.TimeZoneUtil
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.DeviceDetailModel
import com.calnetro.network.data.DeviceSessionModel
import com.calnetro.network.data.DeviceStatusModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.SessionBOModel
import com.calnetro.network.data.StationModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.polidea.rxandroidble2.scan.ScanResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Every server request goes through the repository; launchNet, the scan and connect callbacks,
 * startConnect, startConnectByMac and mUpdateBleSearchErrorMD come from BaseBleViewModel.
 */
class AddDeviceViewModel(private val repository: AddDeviceRepository) : BaseBleViewModel() {

    //蓝牙搜索时长
    var mSearchingTime = 120

    //当前连接的蓝牙设备
    var mConnectDevice: ScanResult? = null

    /**
     * true - 域名过期的时候需要替换域名，处理一下逻辑
     * false - 正常处理，处理配网逻辑
     */
    var mIsReplaceNetProcess = false
    var mIsPauseCallBack = false //是否暂停callback数据反馈

    /**
     * true - 当前账号下没有电站，需要添加电站，然后再走添加设备流程
     * false - 开启常规流程
     */
    var mIsAccountNoStationProcess = false

    /**
     * Cached copies of the most recent parsed replies, written in onParseResp together with their
     * LiveData.
     */
    var mCommonBleResp: CommonBleResp? = null
    var mHnVerInfoResp: HnVerInfoResp? = null
    var mGetWifiResp: GetWifiResp? = null
    var mIsConnectDeviceStatus = false
    var inputSSid: String? = null
    var inputPwd: String? = null

    /**
     * //手机的经纬度
     */
    var mLatitude: Double = 0.0
    var mLongitude: Double = 0.0

    //连接蓝牙失败的原因状态,具体参考文档
    var mFailReason = 0
    var mFailTips: String? = null // 设备提示

    var mScanContent: String? = null //存储扫码返回的结果，Json格式
    var mDeviceId: Long? = null

    //当前设备的时区
    var mPlantTimeZone: Int? = null

    //配网类型
    var mNetworkingType = 1

    /**
     * vm共享数据--通过sessionId查询到的最新session(是否加到设备)
     */
    var mCheckSessionStatusMD = UnPeekLiveData<BaseResult<DeviceSessionModel>>()

    /**
     * 跳转到编辑设备
     */
    var mEditDeviceInfoMD = UnPeekLiveData<BaseResult<String>>()
    var mSetSessionKeyCmdMD = UnPeekLiveData<CommonBleResp>()
    var mSessionId: String? = null
    var mSessionKey: String? = null
    var mSSid: String? = null
    var mPwd: String? = null

    /**
     *  设备连接的plantId
     */
    var mPlantId: Long? = null

    /**
     * 配网算是成功-拿到的过期时间
     */
    var mExpiration: Int? = null

    /**
     * Sends failReason and sessionId as a JSON string and publishes the reply on
     * mEditDeviceInfoMD, so observers of that LiveData receive this result as well.
     */
    fun putFailInfo(failReason: Int, sessionId: String) {
        launchNet {
            JSONObject().apply {
                this.put("failReason", failReason)
                this.put("sessionId", sessionId)
            }.let {
                mEditDeviceInfoMD.value = repository.putFailInfo(it.toString())
            }
        }
    }

    /**
     * vm共享数据--拿到的设备详情信息
     */
    var mGetDeviceDetailMD = UnPeekLiveData<BaseResult<DeviceDetailModel>>()

    /**
     * 电站列表
     */
    var mStationInfos = UnPeekLiveData<BaseResult<List<StationModel>>>()

    /**
     * The repository is given a one-element list holding 2, and the plant list it returns replaces
     * mStationInfos.
     */
    fun getAllStation() {
        launchNet {
            arrayListOf(2).let {
                mStationInfos.value = repository.getUserPlantList(it)
            }
        }
    }

    /**
     * 是否有电站
     */
    var isHavePlant = false

    //是否是切换网络页面的输入状态(true-点击网络页面的EditText，false其他状态)
    var mIsChangeNetworkFragmentInput = false

    /**
     * 获取设备详情
     */
    fun getDeviceDetail(deviceId: Long) {
        launchNet {
            mGetDeviceDetailMD.value = repository.getDeviceDetail(deviceId)
        }
    }

    /**
     * vm共享数据--设备是否在线
     */
    var mGetDeviceStatus = UnPeekLiveData<BaseResult<List<DeviceStatusModel>>>()

    /**
     * Wraps the single id in a list because the repository takes a list, so the posted result is a
     * list of status entries.
     */
    fun getDevicesStatus(deviceId: Long) {
        launchNet {
            mGetDeviceStatus.value = repository.getDevicesStatus(ArrayList<Long>().apply { add(deviceId) })
        }
    }

    /**
     * 获取sessionId
     */
    var mRequestSessionIdMD = UnPeekLiveData<BaseResult<SessionBOModel>>()

    fun requestSessionId(
        countryCode: String,
        networkingType: Int,
        plantId: Long,
        modelCode: String,
        subDeviceModelCode: String,
        subDeviceSn: String,
        latitude: Double,
        longitude: Double
    ) {
        // Builds the request body as a JSON string; every argument is put under its own key.
        launchNet {
            JSONObject().apply {
                this.put("countryCode", countryCode)
                this.put("latitude", latitude)
                this.put("longitude", longitude)
                this.put("modelCode", modelCode)
                this.put("plantId", plantId) //填写正确的plantId
                this.put("networkingType", networkingType)
                this.put("subDeviceModelCode", subDeviceModelCode)
                this.put("subDeviceSn", subDeviceSn)
                //TODO 拿时区的逻辑好好封装一下
                mPlantTimeZone?.let { planttimeZone ->
                    this.put(
                        "timeZone",
                        planttimeZone
                    )
                } ?: kotlin.run {
                    // Used only when no plant time zone has been stored; a stored mPlantTimeZone,
                    // including 0, takes priority over the phone's zone.
                    this.put("timeZone", TimeZoneUtil.getTimeZone())
                }
            }.let {
                mRequestSessionIdMD.value = repository.requestSessionId(it.toString())
            }
        }
    }

    /**
     * 获取所有电站下的所有设备接口vm--变量
     */
    var mAllDeviceListMD = UnPeekLiveData<BaseResult<List<PlantDeviceModel>>>()
    fun getUserDeviceList() {
        launchNet {
            mAllDeviceListMD.value = repository.getUserDeviceList()
        }
    }

    /**
     * vm-变量-设备发送--设备信息
     */
    var mBurnInfoResp: BurnInfoResp? = null
    var mBurnInfoRespMD = UnPeekLiveData<BurnInfoResp>()

    var mWIFISetResult = UnPeekLiveData<Int>()

    //连接蓝牙设备的时候返回的变量
    var mHnVerInfoRespMD = UnPeekLiveData<HnVerInfoResp>()

    //获取本地wifi的变量
    var mGetWifiRespMD = UnPeekLiveData<GetWifiResp>()

    //选中的蓝牙设备
    var mSelectBleDevice: ScanResult? = null

    //之前已经添加的电站名字（外面传递进来的）
    var currPlantName: String? = null

    //所有电站的名字
    var userAllPlantName = ArrayList<String>()

    //userAllStationFragment选择的电站位置
    var mSelPlantPos = -1

    /**
     * 是否连接设备标志位 -- true-连接选中的设备，false-只是查询网络状态，还需要连接设备
     */
    var mIsConnectBleDevice = true

    /**
     * 扫描到的蓝牙设备列表
     */
    var mScanBleDeviceList: MutableList<ScanResult> = mutableListOf()
    /**
     * Holds the de-duplicated copy of mScanBleDeviceList and is posted only when scanning without
     * connecting.
     */
    var mScanResultMD: UnPeekLiveData<List<ScanResult>> = UnPeekLiveData()

    /**
     * 开始蓝牙搜索
     * mac 搜索指定物理地址的设备
     */
    fun startBleSearch(
        isConnect: Boolean = true,
        mac: String = "",
        deviceName: String? = null //搜索指定name的设备
    ) {

        // Set to 1 ms when no scan is running, or to 1000 ms after an active scan has just been
        // stopped, which gives the old scan time to end before the new one starts.
        var delay = 1L

        //设置是连接设备还是搜索扫描
        mIsConnectBleDevice = isConnect

        //点击搜索，状态正好处于搜索中的时候，先暂停搜索
        //Click on the search. If the status is being searched, pause the search first
        if (BleScanManager.getInstance().mIsScanning) {
            ViseLog.i("设备正在扫描中，先断开之前的扫描")
            BleScanManager.getInstance().stopBleScan()
            delay = 1000
        }

        viewModelScope.launch {
            delay(delay)

            // Registration has to happen before startSearch, so that the first results reach
            // onScanResult and onScanAllResult here.
            BleScanManager.getInstance().registerScanCallBack(this@AddDeviceViewModel)
            ViseLog.i("开始搜索逆变器设备")
            // Passes the optional mac and name filters along with a fixed pattern string.
            BleScanManager.getInstance().startSearch(
                mac,
                deviceName,
                ".*HN.*"
            )
        }
    }

    /**
     * 中断蓝牙连接
     *
     */
    fun onStopBleConnect() {
        BleScanManager.getInstance().stopBleScan()
        BleConnectManager.getInstance().disconnect()
    }

    /**
     * 连接选中的设备
     * @param mac String?
     */
    fun connectBleDeviceByMac(mac: String?) {
        ViseLog.i("连接选择的设备:$mac")
        // Only non-empty addresses are connected; null or "" posts error state 2, the same state
        // that scan failure uses.
        mac.let {
            if (it.isNullOrEmpty().not()){
                startConnectByMac(mac!!)
            }else{
                mUpdateBleSearchErrorMD.postValue(2)
            }
        }
    }
    /**
     * 连接选中的设备
     * @param selectDev ScanResult?
     */
    fun connectBleDevice(selectDev: ScanResult?) {
        val devName = selectDev?.bleDevice?.name
        ViseLog.i("连接选择的设备:$devName")

        // Stores the chosen device and persists its MAC through MKDataUtil; a null selection posts
        // error state 2 and nothing is connected.
        selectDev?.let {
            mConnectDevice = selectDev
            //连接选中的设备
            startConnect(selectDev)

            MKDataUtil.putBleDeviceMac(selectDev.bleDevice?.macAddress)
        } ?: kotlin.run {
            mUpdateBleSearchErrorMD.postValue(2)
        }
    }

    /**
     * 搜索指定的显示走false，扫码工訪连接指定走true
     */
    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        mScanResult = scanResult
        val devName = scanResult?.bleDevice?.name
        ViseLog.d("发现设备：$devName")
        // The scan stops at the first result whatever the mode, so in search-only mode the list
        // comes from onScanAllResult.
        BleScanManager.getInstance().stopBleScan()
        //只是扫描连接
        if (mIsConnectBleDevice) {
            // In connect mode this first result is connected at once, and its MAC is saved even
            // when it is null.
            mConnectDevice = scanResult
            //连接选中的设备
            val mac = scanResult?.bleDevice?.macAddress
            MKDataUtil.putBleDeviceMac(mac)
            scanResult?.let {
                startConnect(scanResult)
            }
        }
    }

    /**
     * 返回扫描到的所有设备接口 完成网络切换扫描返回所有的设备
     */
    override fun onScanAllResult(scanResult: List<ScanResult>?) {
        super.onScanAllResult(scanResult)
        // Results are appended across calls and never replaced here, so the list grows over
        // repeated batches.
        scanResult?.forEach {
            mScanBleDeviceList.add(it)
        }
        //非连接设备
        if (mIsConnectBleDevice.not()) {
            val list: MutableList<ScanResult> = ArrayList()
            val set: MutableSet<String?> = HashSet()
            //按mac地址去重
            mScanBleDeviceList.filterTo(list) {
                set.add(it.bleDevice.macAddress)
            }
            mScanResultMD.postValue(list)
        }
    }


    /**
     * 扫描到设备失败(有可能被禁止蓝牙/或者连接蓝牙的协议有问题等等)
     */
    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.d("扫描蓝牙设备失败")
        //异常跟超时显示界面重合
        mUpdateBleSearchErrorMD.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        ViseLog.d("扫描蓝牙设备超时")

        //更新列表/更新扫描结果状态
        mUpdateBleSearchErrorMD.postValue(1)
    }

    override fun onDataReady() {
        super.onDataReady()

        ViseLog.d("准备写蓝牙数据")

        // Three queries are written one after another; each reply comes back through onParseResp
        // as GetWifiResp, HnVerInfoResp or BurnInfoResp.
        sendBleData(BleCmdManager.getWifiCfgCmd())
        //获取设备信息
        sendBleData(BleCmdManager.getDpVerInfoCmd())
        sendBleData(BleCmdManager.getBurnInfoCmd())
    }

    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        ViseLog.d("解析蓝牙数据 code = $code,value = $value")

        // Dispatch goes by runtime type, not by code; a value of any other type, including null,
        // is only logged.
        when (value) {
            //设置Wifi结果
            is SetWifiResp -> {
                // A result of 0 counts as success and is logged, but every result, including
                // non-zero ones, is posted to mWIFISetResult for the screen to judge.
                if (value.result == 0) {
                    ViseLog.i("设置WiFi成功")
                }
                //通知界面(成功/失败)
                mWIFISetResult.postValue(value.result)
            }
            //设备信息
            is BurnInfoResp -> {
                mBurnInfoResp = value
                Log.e("devlog", "获取到了 设备信息" + value)
                mBurnInfoRespMD.postValue(mBurnInfoResp)
            }
            //SESSION-KEY绑定
            is CommonBleResp -> {
                // Any CommonBleResp is treated as the reply to the session-key command and is
                // forwarded to mSetSessionKeyCmdMD.
                mCommonBleResp = value
                mSetSessionKeyCmdMD.postValue(value)
            }
            //固件信息
            is HnVerInfoResp -> {
                mHnVerInfoResp = value
                mHnVerInfoRespMD.postValue(value)
            }
            //获取WIFI信息
            is GetWifiResp -> {
                mGetWifiResp = value
                Log.e("devlog", "获取到了 Wi-Fi信息" + value)
                mGetWifiRespMD.postValue(mGetWifiResp)
            }
        }

    }

    /**
     * 发送蓝牙读写数据
     */
    fun sendBleData(cmd: String?) {
        // Writes the command string over the current connection through the BleConnectManager
        // singleton.
        BleConnectManager.getInstance().write(cmd)
    }

    /**
     * 发送蓝牙读写数据(自动连接WiFi用到)
     */
    fun sendChangeWifiData(cmd: String?) {
        // Performs the same write as sendBleData.
        BleConnectManager.getInstance().write(cmd)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the scan callback registered in startBleSearch, so the singleton scan manager no
        // longer calls into this cleared view model.
        BleScanManager.getInstance().unRegisterScanCallBack()
    }

    /**
     * Both session checks publish to mCheckSessionStatusMD, so an observer cannot tell from the
     * value which of the two lookups produced it.
     */
    fun checkSessionStatus(sessionId: String) {
        launchNet {
            mCheckSessionStatusMD.value = repository.checkSessionStatus(sessionId)
        }
    }

    /**
     * Same as checkSessionStatus but queries the repository's by-key endpoint with the given
     * string.
     */
    fun checkSessionStatusByKey(sessionId: String) {
        launchNet {
            mCheckSessionStatusMD.value = repository.checkSessionStatusByKey(sessionId)
        }
    }

}
