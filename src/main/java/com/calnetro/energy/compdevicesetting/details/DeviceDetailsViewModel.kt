/*
 * Backs a device details screen. It loads an inverter's details, its logger's details, OTA status,
 * firmware versions and attached batteries through DeviceSettingRepository, and turns property
 * statistics into chart entries for day, month, year and total views. Each request runs inside
 * launchNet. It publishes its BaseResult or derived values through UnPeekLiveData fields that the
 * screen observes, and caches successful payloads in plain fields such as mInvDeviceDetailModel or
 * batteryInfo. Chart data flows from repository.getPropertyStatistics into the postSet*Value
 * helpers, which key entries by series name in a HashMap; the get*CharViewData methods later
 * search those cached maps for the entries at a selected x position or date. Every boundary and
 * entry position is computed in deviceTimeZone, and mPlantModel's createTime shapes the total
 * view, so both should be set before chart requests.
 */
package com.calnetro.energy.compdevicesetting.details

import android.text.TextUtils
import android.util.Log
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.repository.DeviceSettingRepository
import com.calnetro.energy.compdevicesetting.view.ChartMarkerObject
import com.calnetro.energy.eventbus.EbMqttFunctionBean
import com.calnetro.energy.eventbus.EbMqttPropertyBean
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.NormalUtil
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.BaseResult
import com.calnetro.net.data.success
import com.calnetro.network.data.AccessoriesModel
import com.calnetro.network.data.DeviceDetailModel
import com.calnetro.network.data.FirmwareInfoModel
import com.calnetro.network.data.OtaDeviceModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.PlantInvitePropertiesDateModel
import com.calnetro.network.data.SetTimePeriodModel
import com.calnetro.network.data.StationModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.util.Calendar
import java.util.TimeZone

/**
 * State lives in public mutable fields, so the screen can read cached models such as
 * mInvDeviceDetailModel, batteryInfo or otaInfoModel directly, in addition to observing the
 * LiveData results.
 */
class DeviceDetailsViewModel(internal val repository: DeviceSettingRepository) : BaseViewModel() {

    var needUpdateMqttData = false

    val IvnModle_onne = 0
    val IvnModle_generator=0x01
    val IvnModle_smart_load=0x02
    val IvnModle_micro_inverter=0x03

    val GenContoryModle_opne=0x01
    val GenContoryModle_soc=0x02
    val GenContoryModle_time=0x03
    val GenContoryModle_close = 0


    val aux_on = 0x01
    val aux_off = 0

    var pvNum=0

    /**
     * Set to true when any of the chart requests (getPropertyStatistics, getDayData, getMonthData,
     * getYearData, getTotalData) starts, and to false as soon as the repository returns, before
     * the result is examined. getDayYield does not touch it.
     */
    var loadingState = UnPeekLiveData<Boolean>()
    var mIsVipRole = true
    var acType = 0
    /**
     * Guards the yield charts: set before the day, month, year and total requests and cleared once
     * the repository call returns, whether it succeeded or not.
     */
    var isLoadingData = false
    /**
     * Same flag as isLoadingData, but only for the voltage, current and power request made by
     * getPropertyStatistics.
     */
    var isLoadingVoltData = false
    var isCountDowning = false
    var genSetHadChanged = false
    var auxSetHadChanged = false
    var getCharViewData = UnPeekLiveData<Boolean>()
    var notifySettingUpData = UnPeekLiveData<Boolean>()

    /**
     * 存放逆变器与逆变器mqtt id 和 logger id
     */
    var mMqttIdList: MutableList<String> = ArrayList<String>()

    //mqtt propertyParam key and value
    var mInvMqttPropertyMap: HashMap<String, Any>? = null

    //设备所在时区
    var deviceTimeZone: TimeZone = TimeZone.getDefault()

    //逆变器详情
    var mInvDeviceDetailModel: DeviceDetailModel? = null

    //设备型号
    var mInvDevModel: PlantDeviceModel? = null

    //日志模块详情
    var mLoggerDeviceDetailModel: DeviceDetailModel? = null

    //逆变器固件版本信息
    var mInvFirmwareInfoModel: FirmwareInfoModel? = null

    //日志模块固件版本信息
    var mLogFirmwareInfoModel: FirmwareInfoModel? = null

    //电池固件版本信息
    var batterOTAInfo: FirmwareInfoModel? = null

    //设备名称
    var mDeviceName: String? = null

    //ota信息
    var otaInfoModel: OtaDeviceModel? = null

    //battery info
    var offLineBatteryInfo: AccessoriesModel? = null

    /**
     * Chosen by getAccessoriesList from the accessories with connectStatus == 1 that have a
     * non-empty serial number and firmware version. offLineBatteryInfo holds the same choice for
     * all other accessories. A failed refresh keeps the previous value.
     */
    var batteryInfo: AccessoriesModel? = null

    //电站详情
    var mPlantModel: StationModel? = null

    //逆变器ota 信息
    var mDeviceOtaUpgradeStatusMD = UnPeekLiveData<BaseResult<OtaDeviceModel>>()

    /**
     * Receives every accessories result, except a failure that arrives while batteryInfo is
     * already cached; in that case nothing is posted and the screen keeps its last good state.
     */
    var mAccessoriesModelListMD =
        UnPeekLiveData<BaseResult<List<AccessoriesModel>>>()

    /**
     * Set after showBatteryVersion in getBatterOTALatestVersion, so observers of that flag are
     * notified before this result is delivered.
     */
    var mGetBatterLatestVersionMD =
        UnPeekLiveData<BaseResult<FirmwareInfoModel>>()

    var mUpdateMqttProperty = UnPeekLiveData<EbMqttPropertyBean>()

    var mUpdateMqttFunction = UnPeekLiveData<EbMqttFunctionBean>()

    var mEditTimePos: Int? = null
    var mEditSetPeriodTime: SetTimePeriodModel? = null
    var mPeriodNumber = 0

    var mTimePeriodList: MutableList<SetTimePeriodModel> = ArrayList()
    var mAllTimePeriodList: MutableList<SetTimePeriodModel> = ArrayList()
    var mAllTimeStrList: MutableList<String> = ArrayList()
    /**
     * Maps series names such as "RVoltage", "Pv1Current", "Power" or "TotalActivePower" to
     * day-chart entries whose x is a minute value. It is replaced on every getPropertyStatistics
     * call, even with an empty map on failure, and both getDayCharViewData overloads read it.
     */
    var allVAPData = UnPeekLiveData<HashMap<String, ArrayList<Entry>>>()
    /**
     * True only when the battery OTA version lookup succeeds; false on any failure.
     */
    var showBatteryVersion = UnPeekLiveData<Boolean>()

    /**
     * Marker posted to the yield LiveData when there is no value to show. It differs from the 0.0
     * that a successful but value-less sum produces, so observers must compare against this field
     * rather than treat it as a real yield.
     */
    val yieldNullValue = -1.01e-8;
    var dayYieldData = UnPeekLiveData<Double>()
    var monthYieldData = UnPeekLiveData<Double>()
    var yearYieldData = UnPeekLiveData<Double>()
    var totalYieldData = UnPeekLiveData<Double>()
    /**
     * Holds the "GenerationPower" day series. It is an empty list, never null, after a completed
     * getDayData call, because that key is preset before the results are converted.
     */
    var dayDatas: UnPeekLiveData<ArrayList<Entry>> = UnPeekLiveData()
    /**
     * The month, year and total maps are published with postValue rather than value. A reader of
     * .value sees the new map only after the main thread has handled the post.
     */
    var monthDatas: UnPeekLiveData<HashMap<String, ArrayList<BarEntry>>> = UnPeekLiveData()
    var yearDatas: UnPeekLiveData<HashMap<String, ArrayList<BarEntry>>> = UnPeekLiveData()
    var totalDatas: UnPeekLiveData<HashMap<String, ArrayList<BarEntry>>> = UnPeekLiveData()


    /**
     * Gets every inverter detail result, success or failure, so observers must check success
     * themselves. The cached mInvDeviceDetailModel changes only on success.
     */
    var mGetDeviceDetailMD =
        UnPeekLiveData<BaseResult<DeviceDetailModel>>()


    /**
     * Receives each logger detail result after its properties have been copied into
     * mInvMqttPropertyMap.
     */
    var mGetLoggerDeviceDetailMD =
        UnPeekLiveData<BaseResult<DeviceDetailModel>>()

    /**
     * Carries the raw delete result straight from repository.deleteDevice.
     */
    var mDeleteDeviceMD = UnPeekLiveData<BaseResult<String?>>()

    var mEditDeviceInfoMD = UnPeekLiveData<BaseResult<String?>>()

    var mGetFirmwareLatestVersionMD =
        UnPeekLiveData<BaseResult<FirmwareInfoModel>>()

    var mTryAgainGetData = UnPeekLiveData<Boolean>()

    var mSetPropertyMD = UnPeekLiveData<BaseResult<String?>>()

    var mdeleteTimePeriod = UnPeekLiveData<Boolean>()

    /**
     * Receives the outcome of the real-time pass-through switch: result.success on a completed
     * call, or false from the failure lambda.
     */
    var sendUpdateR = UnPeekLiveData<Boolean>()

    /**
     * Filled by getFirmwareLoggerLatestVersion; mLogFirmwareInfoModel is updated only on success.
     */
    var mGetLogLatestVersionMD =
        UnPeekLiveData<BaseResult<FirmwareInfoModel>>()

    /**
     * 请求逆变器详情
     */
    fun getDeviceDetail(deviceId: Long) {
        // The first lambda handles a failed request, as its log text says. It repeats the same
        // request once in a new launchNet whose failure lambda is empty, so a second failure is
        // neither retried nor posted.
        launchNet({
            Log.e("liu","请求设备详情失败，在请求一次")
            WriterLogUtil.log("请求设备详情失败，在请求一次")
            launchNet({ }) {
                val result = repository.getDeviceDetail(deviceId)
                if (result.success) {
                    mInvDeviceDetailModel = result.data
                    // A gatewayId on the inverter detail chains the logger request.
                    // getLoggerDeviceDetail fetches only the gateway's own detail, passing the
                    // inverter id along unused by the request itself.
                    mInvDeviceDetailModel?.gatewayId?.let { gatewayId ->
                        getLoggerDeviceDetail(deviceId, gatewayId)
                    }
                }
                // Posted unconditionally, so the screen also sees failed results.
                mGetDeviceDetailMD.value = result
            }
        }) {
            val result = repository.getDeviceDetail(deviceId)
            if (result.success) {
                mInvDeviceDetailModel = result.data
                mInvDeviceDetailModel?.gatewayId?.let { gatewayId ->
                    getLoggerDeviceDetail(deviceId, gatewayId)
                }
            }
            mGetDeviceDetailMD.value = result
        }
    }

    fun getPropertyStatistics(
        deviceId: Long,
        time: Calendar,
        fields: String
    ) {
        isLoadingVoltData = true
        loadingState.value = true
        launchNet {
            // The range covers the whole calendar day of time as seen in deviceTimeZone, and the
            // fourth argument is 0, as in the day yield requests.
            val result = repository.getPropertyStatistics(
                deviceId,
                fields,
                0,
                DateUtils.getDayStartTime(time.timeInMillis, deviceTimeZone),
                DateUtils.getDayEndTime(time.timeInMillis, deviceTimeZone)
            )
            // Both flags are cleared before success is checked, so a failed request still ends the
            // loading state.
            isLoadingVoltData = false
            loadingState.value = false
            val hashMap = HashMap<String, ArrayList<Entry>>()
            if (result.success) {
                val pvList: ArrayList<PlantInvitePropertiesDateModel> = ArrayList()
                // A null data list yields no iterations. allVAPData then receives an empty map,
                // and no "Power" entry is added even on success.
                for (model in result.data ?: ArrayList()) {
                    // The four PV power fields are not plotted separately. They are merged point
                    // by point into one series stored under "Power".
                    if (model.field == "Pv1Power" || model.field == "Pv2Power" || model.field == "Pv4Power" || model.field == "Pv3Power"
                    ) {
                        // The first PV series' point objects are added directly, so the later sums
                        // overwrite the values inside that series' own models.
                        if (pvList.size == 0) {
                            model.list?.let { pvList.addAll(it) }
                        } else {
                            // A later PV series is merged only when its list has the same length,
                            // and points are matched by index rather than by time. A point becomes
                            // null if either side is null. For example, Pv1 values [100, 200] plus
                            // Pv2 values [50, null] give [150, null]. Lists of a different length
                            // are skipped.
                            if (model.list != null && model.list!!.size == pvList.size) {
                                for (order in 0 until pvList.size) {
                                    pvList[order].value =
                                        if (model.list!![order].value != null && pvList[order].value != null) model.list!![order].value!! + pvList[order].value!! else null
                                }
                            }
                        }
                    } else {
                        // Every non-PV field, such as phase voltages or currents and
                        // TotalActivePower, becomes its own series keyed by its field name, with a
                        // marker icon from getDot.
                        if (model.field != null && model.list != null) {
                            postSetDayValue(model.list!!, hashMap, model.field!!, getDot(model.field!!))
                        }
                    }
                }
                // Runs after the loop so the summed PV series is complete. On success it always
                // writes a "Power" key, possibly with an empty list.
                postSetDayValue(pvList, hashMap, "Power", getDot("Power"))
            }
            allVAPData.value = hashMap
        }
    }

    /**
     * Converts a property point list into line-chart entries and stores them under dataType,
     * replacing any list already kept under that key.
     */
    private fun postSetDayValue(
        list: List<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<Entry>>,
        dataType: String,
        icon: Int
    ) {
        val arrayList = ArrayList<Entry>()
        for (model in list) {
            model.time?.let {
                // Rewrites the model's time in place: it is shifted by
                // DateUtils.dearDeviceZoneAndUserZone and then truncated to the whole minute. For
                // example, 1700000059999 / 60000 * 60000 = 1700000040000. Because the model itself
                // is changed, passing the same models through here again would shift them a second
                // time.
                model.time = DateUtils.dearDeviceZoneAndUserZone(
                    it,
                    deviceTimeZone
                ) / 60000L * 60000L
            }
            // Points with a null value produce no entry, although their time has already been
            // rewritten. The entry's x is the minute from DateUtils.getMinute in deviceTimeZone,
            // and its marker carries the icon and the model for later lookups.
            model.value?.let {
                arrayList.add(
                    Entry(
                        DateUtils.getMinute(model.time, deviceTimeZone),
                        it.toFloat(), ChartMarkerObject(icon, model)
                    )
                )
            }
        }
        hashMap[dataType] = arrayList
    }

    /**
     * Does nothing until the inverter detail has loaded, because the device id comes from
     * mInvDeviceDetailModel.
     */
    fun setDeviceMqtt(isOpne: Boolean) {
        mInvDeviceDetailModel?.id?.let {
            setProperty(it.toString(), isOpne)
        }
    }

    /**
     * 请求日志模块详情
     */
    internal fun getLoggerDeviceDetail(inverter: Long, deviceId: Long) {
        // Copies each logger property's identifier and value into mInvMqttPropertyMap, storing
        // null values as empty strings. Because of the safe call, nothing is copied while that map
        // is still null. getDeviceModelCode later reads "ShippingModelCode" from it.
        launchNet{
            val result = repository.getDeviceDetail(deviceId)
            if (result.success) {
                mLoggerDeviceDetailModel = result.data
                result.data?.let {
                    it.properties?.forEach { model ->
                        model.identifier?.let { tag ->
                            mInvMqttPropertyMap?.put(tag, model.value ?: "")
                        }
                    }
                }
            }
            mGetLoggerDeviceDetailMD.value = result
        }
    }


    /**
     * 删除设备
     */
    fun deleteDevice(deviceId: Long) {
        launchNet {
            mDeleteDeviceMD.value = repository.deleteDevice(deviceId)
        }
    }

    /**
     * 获取ota 信息
     */
    fun getDeviceOtaStatus(deviceId: Long) {
        Log.e("liu","获取ota信息")
        // otaInfoModel changes only on success, while every result is posted to
        // mDeviceOtaUpgradeStatusMD.
        launchNet {
            val result = repository.getDeviceOtaStatus(deviceId.toString())
            if (result.success) {
                Log.e("liu","获取ota 升级状态")
                otaInfoModel = result.data
            }
            mDeviceOtaUpgradeStatusMD.value = result
        }
    }

    /**
     * 获取电池信息
     */
    fun getAccessoriesList(deviceId: String) {
        // Picks one online and one offline battery from the accessory list, then asks for the
        // online one's version check.
        launchNet {
            val result = repository.getAccessoriesList(deviceId)
            // A failure is dropped only when a battery is already cached. Without a cache, the
            // failure is posted so the screen can react.
            if (!result.success) {
                if (batteryInfo != null) {
                    return@launchNet
                }
            }

            mAccessoriesModelListMD.value = result
            if (result.success) {
                var list = result.data
                // Both picks are cleared before reselection. An empty or null list therefore
                // leaves both null and skips the version check.
                batteryInfo = null
                offLineBatteryInfo = null
                if (list != null && list.isNotEmpty()) {

                    for (bInfo in list) {
                        // Accessories with connectStatus == 1 compete for batteryInfo; all others
                        // compete for offLineBatteryInfo. Entries with an empty serial number or
                        // firmware version are never chosen.
                        if (bInfo.connectStatus == 1) {
                            Log.e("liu","bInfo serialNumber=${bInfo.serialNumber}")
                            Log.e("liu","bInfo version=${bInfo.firmwareVersion}")
                            WriterLogUtil.log("bInfo serialNumber=${bInfo.serialNumber}"+"bInfo version=${bInfo.firmwareVersion}")
                            // The first valid entry is taken outright. A later one replaces it
                            // only when NormalUtil.compareVersion, given the current and the
                            // candidate firmware versions, both normalised by
                            // NormalUtil.getNewVersion, returns true.
                            if (batteryInfo != null &&
                                !TextUtils.isEmpty(batteryInfo?.serialNumber) &&
                                !TextUtils.isEmpty(batteryInfo?.firmwareVersion)
                            ) {
                                if (NormalUtil.compareVersion(
                                        NormalUtil.getNewVersion(batteryInfo?.firmwareVersion),
                                        NormalUtil.getNewVersion(bInfo.firmwareVersion)
                                    ) && !TextUtils.isEmpty(bInfo.serialNumber) && !TextUtils.isEmpty(
                                        bInfo.firmwareVersion
                                    )
                                ) {
                                    batteryInfo = bInfo
                                }
                            } else if (!TextUtils.isEmpty(bInfo.serialNumber) && !TextUtils.isEmpty(
                                    bInfo.firmwareVersion
                                )
                            ) {
                                batteryInfo = bInfo
                            }
                        } else {
                            if (offLineBatteryInfo != null &&
                                !TextUtils.isEmpty(offLineBatteryInfo?.serialNumber) &&
                                !TextUtils.isEmpty(offLineBatteryInfo?.firmwareVersion)
                            ) {
                                if (NormalUtil.compareVersion(
                                        NormalUtil.getNewVersion(offLineBatteryInfo?.firmwareVersion),
                                        NormalUtil.getNewVersion(bInfo.firmwareVersion)
                                    ) && !TextUtils.isEmpty(bInfo.serialNumber) && !TextUtils.isEmpty(
                                        bInfo.firmwareVersion
                                    )
                                ) {
                                    offLineBatteryInfo = bInfo
                                }
                            } else if (!TextUtils.isEmpty(bInfo.serialNumber) && !TextUtils.isEmpty(
                                    bInfo.firmwareVersion
                                )
                            ) {
                                offLineBatteryInfo = bInfo
                            }
                        }
                    }
                    WriterLogUtil.log("batteryInfo serialNumber=${batteryInfo?.serialNumber}"+"batteryInfo version=${batteryInfo?.firmwareVersion}")
                    // Launched only after the whole list has been scanned, so checkBatteryVersion
                    // sees the final batteryInfo.
                    launchNet { checkBatteryVersion() }

                }
            }
        }
    }


    /**
     * 获取电池OTA信息
     */
    fun getBatterOTALatestVersion(
        isOffline: Boolean,
        serialNumber: String,
        type: Int,
        version: String
    ) {
        // batterOTAInfo keeps its previous value when the lookup fails; only showBatteryVersion
        // and the posted result reflect the failure.
        launchNet {
            val result = repository.getFirmwareOTALatestVersion(
                isOffline,
                serialNumber,
                type,
                version
            )
            if (result.success) {
                batterOTAInfo = result.data
                Log.e("liu", "电池升级信息" + batterOTAInfo)
                showBatteryVersion.value = true
            } else {
                showBatteryVersion.value = false
            }
            mGetBatterLatestVersionMD.value = result
        }
    }


    /**
     * Requests the latest firmware for the given device id and caches it as the logger firmware on
     * success.
     */
    fun getFirmwareLoggerLatestVersion(deviceId: Long) {
        launchNet {
            val result = repository.getFirmwareLatestVersion(deviceId)
            if (result.success) {
                mLogFirmwareInfoModel = result.data
            }
            mGetLogLatestVersionMD.value = result
        }
    }

    /**
     * Delegates the rename to editDeviceInfoRequest inside a coroutine started by launchNet.
     */
    fun editDeviceInfo(deviceId: Long, deviceName: String) {
        launchNet {
            editDeviceInfoRequest(deviceId, deviceName)
        }
    }

    /**
     * Map-based overload; a null deviceId is sent as an empty string.
     */
    fun setProperty(deviceId: String?, map: Map<String, Any?>) {
        launchNet {
            setPropertyRequest(map, deviceId ?: "")
        }
    }

    /**
     * Maps a series field name to its chart marker drawable. Voltage and current of the same phase
     * or PV input share one drawable, and any unlisted name, "GenerationPower" included, falls
     * back to yield_power_dots.
     */
    fun getDot(type: String): Int {
        return when (type) {
            "TVoltage", "TCurrent" -> {
                R.drawable.grid_phase_t_dots
            }
            "RVoltage", "RCurrent" -> {
                R.drawable.grid_phase_r_dots
            }
            "SVoltage", "SCurrent" -> {
                R.drawable.grid_phase_s_dots
            }
            "Pv2Voltage", "Pv2Current" -> {
                R.drawable.pv2_input_dots
            }
            "Pv3Voltage", "Pv3Current" -> {
                R.drawable.pv3_input_dots
            }
            "Pv4Voltage", "Pv4Current" -> {
                R.drawable.pv4_input_dots
            }
            "Pv1Voltage", "Pv1Current" -> {
                R.drawable.pv1_input_dots
            }
            "Power" -> {
                R.drawable.total_input_power_dots
            }
            "TotalActivePower" -> {
                R.drawable.active_power_dots
            }
            else -> {
                R.drawable.yield_power_dots
            }
        }
    }


    /**
     * 历史图表
     */
    fun getDayData(deviceId: Long, day: Calendar) {
        // getDayYield runs in its own launchNet, so the day total and the day curve arrive
        // independently and in either order.
        isLoadingData = true
        loadingState.value = true
        getDayYield(deviceId, day)
        launchNet {
            val result = repository.getPropertyStatistics(
                deviceId,
                "GenerationPower",
                0,
                DateUtils.getDayStartTime(day.timeInMillis, deviceTimeZone),
                DateUtils.getDayEndTime(day.timeInMillis, deviceTimeZone)
            )
            isLoadingData = false
            loadingState.value = false
            val hashMap = HashMap<String, ArrayList<Entry>>()
            // Preset so that dayDatas receives an empty list rather than null when the request
            // fails or returns no "GenerationPower" field.
            hashMap["GenerationPower"] = ArrayList()
            if (result.success) {
                for (model in result.data ?: ArrayList()) {
                    if (model.field != null && model.list != null) {
                        // Every returned field is converted, but only the "GenerationPower" series
                        // is published.
                        postSetDayValue(model.list!!, hashMap, model.field!!, getDot(model.field!!))
                    }
                }
            }
            dayDatas.value = hashMap["GenerationPower"]
        }
    }

    /**
     * Publishes the day's yield as the value of the last point in the "DailyProductionActive"
     * series. For example, values [1.2, 3.4, 5.6] give 5.6. On failure, or when data is null,
     * nothing is posted.
     */
    private fun getDayYield(deviceId: Long, day: Calendar) {
        launchNet {
            val result = repository.getPropertyStatistics(
                deviceId,
                "DailyProductionActive",
                0,
                DateUtils.getDayStartTime(day.timeInMillis, deviceTimeZone),
                DateUtils.getDayEndTime(day.timeInMillis, deviceTimeZone)
            )
            var isLoad = false
            if (result.success) {
                result.data?.let { data ->
                    for (model in data) {
                        if (model.field == "DailyProductionActive") {
                            run {
                                // return@run leaves only the run block, so the field still counts
                                // as found and the sentinel below is not posted a second time.
                                if (model.list == null || model.list?.isEmpty() == true) {
                                    dayYieldData.value = yieldNullValue
                                    return@run
                                }
                                model.list?.let {
                                    // If the last point's value is null, nothing is posted for
                                    // this model.
                                    model.list?.get(it.size - 1)?.value
                                }?.let {
                                    dayYieldData.value = it
                                }
                            }
                            isLoad = true
                        }
                    }
                    // Reached only when no model carried the "DailyProductionActive" field.
                    if (!isLoad) {
                        dayYieldData.value = yieldNullValue
                    }
                }
            }
        }
    }

    /**
     * Running sum shared by getMonthData, getYearData and getTotalData. Each resets it to 0.0 and
     * the postSet*Value helpers add every non-null value to it, including points whose time is
     * null and that therefore get no bar.
     */
    var yieldValue = 0.0
    /**
     * Loads daily yields for the month containing month, using 2 as the fourth argument and month
     * boundaries computed in deviceTimeZone.
     */
    fun getMonthData(deviceId: Long, month: Calendar) {
        isLoadingData = true
        loadingState.value = true
        launchNet {
            val result = repository.getPropertyStatistics(
                deviceId,
                "DailyProductionActive",
                2,
                DateUtils.getMonthStartTime(month.timeInMillis, deviceTimeZone),
                DateUtils.getMonthEndTime(month.timeInMillis, deviceTimeZone)
            )
            isLoadingData = false
            loadingState.value = false
            val hashMap = HashMap<String, ArrayList<BarEntry>>()
            this@DeviceDetailsViewModel.yieldValue = 0.0
            if (result.success) {
                // A successful but empty answer posts the sentinel. Otherwise the posted total is
                // the sum collected by postSetMonthValue, which stays 0.0 if no model matched the
                // field.
                if (result.data.isNullOrEmpty()) {
                    monthYieldData.value = yieldNullValue
                } else {
                    for (model in result.data ?: ArrayList()) {
                        if (model.field == "DailyProductionActive") {
                            model.list?.let {
                                postSetMonthValue(
                                    it,
                                    hashMap,
                                    "DailyProductionActive",
                                    DateUtils.getMonthMaxDay(month.timeInMillis, deviceTimeZone),
                                    R.drawable.yield_power_dots
                                )
                            }
                        }
                    }
                    monthYieldData.value = yieldValue
                }
            } else {
                monthYieldData.value = yieldNullValue
            }
            monthDatas.postValue(hashMap)
        }
    }

    /**
     * Builds one bar per day of the month, zero-filled first so that days without data still show
     * a bar of height 0.
     */
    private fun postSetMonthValue(
        list: List<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataType: String,
        monthDay: Int,
        icon: Int
    ) {
        val arrayList = ArrayList<BarEntry>()
        for (index in 0 until monthDay) {
            arrayList.add(BarEntry(index.toFloat(), 0.0f))
        }

        for (model in list) {
            val position = model.time?.let {
                // Day of month minus one gives the bar index: a point on the 15th lands at x = 14.
                // A null time gives -1, so the point adds to yieldValue but sets no bar.
                DateUtils.getDay(it, deviceTimeZone).minus(1)
            } ?: -1
            val value = model.value?.apply {
                yieldValue += this
            } ?: 0.0
            if (position != -1) {
                arrayList[position].y = value.toFloat()
                arrayList[position].data = ChartMarkerObject(icon, model)
            }
        }

        hashMap[dataType] = arrayList
    }

    /**
     * Loads monthly yields for the calendar year of year, using 3 as the fourth argument.
     */
    fun getYearData(deviceId: Long, year: Calendar) {
        isLoadingData = true
        loadingState.value = true
        launchNet {
            val result = repository.getPropertyStatistics(
                deviceId,
                "MonthlyProductActive",
                3,
                DateUtils.getYearStartTime(year.timeInMillis, deviceTimeZone),
                DateUtils.getYearEndTime(year.timeInMillis, deviceTimeZone)
            )
            isLoadingData = false
            loadingState.value = false
            val hashMap = HashMap<String, ArrayList<BarEntry>>()
            this@DeviceDetailsViewModel.yieldValue = 0.0
            if (result.success) {
                if (result.data.isNullOrEmpty()) {
                    yearYieldData.value = yieldNullValue
                } else {
                    for (model in result.data ?: ArrayList()) {
                        if (model.field == "MonthlyProductActive") {
                            model.list?.let {
                                postSetYearValue(
                                    it,
                                    hashMap,
                                    "MonthlyProductActive",
                                    R.drawable.yield_power_dots
                                )
                            }
                        }
                    }
                    yearYieldData.value = yieldValue
                }
            } else {
                yearYieldData.value = yieldNullValue
            }
            yearDatas.postValue(hashMap)
        }
    }

    /**
     * Builds twelve zero-filled bars for the year and fills them from the monthly points.
     */
    private fun postSetYearValue(
        list: List<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataType: String,
        icon: Int
    ) {
        val arrayList = ArrayList<BarEntry>()
        for (index in 0 until 12) {
            arrayList.add(BarEntry(index.toFloat(), 0.0f))
        }

        for (model in list) {
            val position = model.time?.let {
                // DateUtils.getMonth's result is used as the index without subtracting one, unlike
                // the day path, so it is taken as a 0 to 11 value.
                DateUtils.getMonth(it, deviceTimeZone)
            } ?: -1
            val value = model.value?.apply {
                yieldValue += this
            } ?: 0.0
            if (position != -1) {
                arrayList[position].y = value.toFloat()
                arrayList[position].data = ChartMarkerObject(icon, model)
            }
        }
        hashMap[dataType] = arrayList
    }

    /**
     * Loads yearly yields from the plant's creation year, or from two years back when no creation
     * time is known, up to the end of the current year.
     */
    fun getTotalData(deviceId: Long) {
        isLoadingData = true
        loadingState.value = true
        launchNet {
            var year = Calendar.getInstance(deviceTimeZone)
            year.add(Calendar.YEAR, -2)
            mPlantModel?.let {
                if (it.createTime != null) {
                    // createTime is used as epoch milliseconds through Calendar.timeInMillis.
                    year.timeInMillis = it.createTime!!.toLong()
                }
            }
            val result = repository.getPropertyStatistics(
                deviceId,
                "YearlyProductActive",
                4,
                DateUtils.getYearStartTime(year.timeInMillis, deviceTimeZone),
                DateUtils.getYearEndTime(Calendar.getInstance(deviceTimeZone).timeInMillis, deviceTimeZone)
            )
            isLoadingData = false
            loadingState.value = false
            val hashMap = HashMap<String, ArrayList<BarEntry>>()
            this@DeviceDetailsViewModel.yieldValue = 0.0
            if (result.success) {
                if (result.data.isNullOrEmpty()) {
                    totalYieldData.value = yieldNullValue
                } else {
                    for (model in result.data ?: ArrayList()) {
                        if (model.field == "YearlyProductActive") {
                            model.list?.let {
                                postSetTotalValue(
                                    it,
                                    hashMap,
                                    "YearlyProductActive",
                                    R.drawable.yield_power_dots
                                )
                            }
                        }
                    }
                    totalYieldData.value = yieldValue
                }
            } else {
                totalYieldData.value = yieldNullValue
            }
            totalDatas.postValue(hashMap)
        }
    }

    /**
     * Builds one bar per year, from createYear to the current year, with at least four bars.
     */
    private fun postSetTotalValue(
        list: List<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataType: String,
        icon: Int
    ) {
        var dataSize = 4
        var createYear = Calendar.getInstance(deviceTimeZone).get(Calendar.YEAR) - 3
        mPlantModel?.apply {
            if (createTime != null) {
                createYear = Calendar.getInstance(deviceTimeZone).apply {
                    timeInMillis = createTime!!.toLong()
                }.get(Calendar.YEAR)
                // For a plant created five years before the current year, dataSize is 6. For one
                // created a year ago it would be 2, so the range is widened to four bars starting
                // three years back, and the plant's two years fall at indices 2 and 3.
                dataSize = Calendar.getInstance(deviceTimeZone).get(Calendar.YEAR) - createYear + 1
                if (dataSize < 4) {
                    dataSize = 4
                    createYear = Calendar.getInstance(deviceTimeZone).get(Calendar.YEAR) - 3
                }
            }
        }
        val arrayList = ArrayList<BarEntry>()
        for (index in 0 until dataSize) {
            arrayList.add(BarEntry(index.toFloat(), 0.0f))
        }
        // an entry without time reuses the previous position
        var position = 0
        for (model in list) {
            model.time?.let {
                // The bar index is the point's year minus createYear, so the current year is
                // always the last bar.
                position = DateUtils.getYear(it, deviceTimeZone).minus(createYear)
            }
            val value = model.value?.apply {
                yieldValue += this
            } ?: 0.0
            arrayList[position].y = value.toFloat()
            arrayList[position].data = ChartMarkerObject(icon, model)
        }
        hashMap[dataType] = arrayList
    }

    /**
     * Selects the voltage or current series per isShowV. For each enabled series, it adds the
     * first entry whose x equals xValue exactly, in the order R, S, T, Pv1 to Pv4. Missing or
     * disabled series add nothing.
     */
    fun getDayCharViewData(
        xValue: Float,
        isShowV: Boolean,
        showR: Boolean,
        showS: Boolean,
        showT: Boolean,
        showPv1: Boolean,
        showPv2: Boolean,
        showPv3: Boolean,
        showPv4: Boolean
        ): ArrayList<Entry> {
        val arrayList = ArrayList<Entry>()
        if (allVAPData.value != null) {
            var showRData: ArrayList<Entry>? = null
            var showSData: ArrayList<Entry>? = null
            var showTData: ArrayList<Entry>? = null
            var showPv1Data: ArrayList<Entry>? = null
            var showPv2Data: ArrayList<Entry>? = null
            var showPv3Data: ArrayList<Entry>? = null
            var showPv4Data: ArrayList<Entry>? = null
            if(isShowV){
                showRData = allVAPData.value!!["RVoltage"]
                showSData = allVAPData.value!!["SVoltage"]
                showTData = allVAPData.value!!["TVoltage"]
                showPv1Data = allVAPData.value!!["Pv1Voltage"]
                showPv2Data = allVAPData.value!!["Pv2Voltage"]
                showPv3Data = allVAPData.value!!["Pv3Voltage"]
                showPv4Data = allVAPData.value!!["Pv4Voltage"]

            }else{
                showRData = allVAPData.value!!["RCurrent"]
                showSData = allVAPData.value!!["SCurrent"]
                showTData = allVAPData.value!!["TCurrent"]
                showPv1Data = allVAPData.value!!["Pv1Current"]
                showPv2Data = allVAPData.value!!["Pv2Current"]
                showPv3Data = allVAPData.value!!["Pv3Current"]
                showPv4Data = allVAPData.value!!["Pv4Current"]
            }

            dealShowCharViewData(arrayList,showRData,showR,xValue)
            dealShowCharViewData(arrayList,showSData,showS,xValue)
            dealShowCharViewData(arrayList,showTData,showT,xValue)
            dealShowCharViewData(arrayList,showPv1Data,showPv1,xValue)
            dealShowCharViewData(arrayList,showPv2Data,showPv2,xValue)
            dealShowCharViewData(arrayList,showPv3Data,showPv3,xValue)
            dealShowCharViewData(arrayList,showPv4Data,showPv4,xValue)
        }
        return arrayList
    }

    /**
     * showTotal selects the summed PV "Power" series and showPower selects "TotalActivePower";
     * each adds at most one entry at xValue.
     */
    fun getDayCharViewData(
        xValue: Float,
        showPower: Boolean,
        showTotal: Boolean
    ): ArrayList<Entry> {
        val arrayList = ArrayList<Entry>()
        if (allVAPData.value != null) {
            val showRData = allVAPData.value!!["Power"]
            dealShowCharViewData(arrayList,showRData,showTotal,xValue)
            val showSData = allVAPData.value!!["TotalActivePower"]
            dealShowCharViewData(arrayList,showSData,showPower,xValue)
        }
        return arrayList
    }

    /**
     * Looks up the generation-power entry at xValue in the day yield curve.
     */
    fun getYieldDayCharViewData(xValue: Float): ArrayList<Entry> {
        val arrayList = ArrayList<Entry>()
        if (dayDatas.value != null) {
            dealShowCharViewData(arrayList,dayDatas.value,true,xValue)
        }
        return arrayList
    }
    /**
     * Appends to showData at most one entry per series, matched by exact float equality on x.
     * xValue must therefore be the same minute value that postSetDayValue produced.
     */
    fun dealShowCharViewData(showData: ArrayList<Entry>,data: ArrayList<Entry>?,show:Boolean,value: Float){
        if (data != null && show) {
            for (dataREntry in data) {
                if (dataREntry.x == value) {
                    showData.add(dataREntry)
                    break
                }
            }
        }
    }

    /**
     * Finds the month bar whose model time, formatted as yyyy-MM-dd in deviceTimeZone, equals day.
     * Zero-filled placeholder bars carry no ChartMarkerObject and are skipped.
     */
    fun getMonthCharViewData(
        day: String
    ): ArrayList<BarEntry> {
        val arrayList = ArrayList<BarEntry>()
        if (monthDatas.value != null) {
            monthDatas.value!!["DailyProductionActive"]?.let { list ->
                for (data in list) {
                    if (data.data is ChartMarkerObject && DateUtils.getDatePatternByLong(
                            (data.data as ChartMarkerObject).model.time,
                            deviceTimeZone,
                            "yyyy-MM-dd"
                        ) == day) {
                        arrayList.add(data)
                        break
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Uses the same full yyyy-MM-dd comparison as the month lookup, so day must match the exact
     * date of the monthly point's time, not just its month.
     */
    fun getYearCharViewData(
        day: String
    ): ArrayList<BarEntry> {
        val arrayList = ArrayList<BarEntry>()
        if (yearDatas.value != null) {
            yearDatas.value!!["MonthlyProductActive"]?.let { list ->
                for (data in list) {
                    if (data.data is ChartMarkerObject && DateUtils.getDatePatternByLong(
                            (data.data as ChartMarkerObject).model.time,
                            deviceTimeZone,
                            "yyyy-MM-dd"
                        ) == day) {
                        arrayList.add(data)
                        break
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Matches yearly bars by the full date of their point's time. Bars that reuse a position keep
     * the last model written to them.
     */
    fun getTotalCharViewData(
        day: String
    ): ArrayList<BarEntry> {
        val arrayList = ArrayList<BarEntry>()
        if (totalDatas.value != null) {
            totalDatas.value!!["YearlyProductActive"]?.let { list ->
                for (data in list) {
                    if (data.data is ChartMarkerObject && DateUtils.getDatePatternByLong(
                            (data.data as ChartMarkerObject).model.time,
                            deviceTimeZone,
                            "yyyy-MM-dd"
                        ) == day) {
                        arrayList.add(data)
                        break
                    }
                }
            }
        }
        return arrayList
    }



    //实时数据透传开关
    fun setProperty(deviceId: String?, isOpen: Boolean) {
        // The switch is sent together with an off time of DateUtils.getUTCTime() plus 300000, and
        // isOpen maps to 1 or 0.
        val hashMap = HashMap<String, Any>()
        hashMap["PowerMonitorPassThrouthOffTime"] = DateUtils.getUTCTime().plus(300000)
        hashMap["PowerMonitorPassThrouthSwitch"] = if (isOpen) 1 else 0
        launchNet({
                sendUpdateR.value = false
                WriterLogUtil.log("实时数据页面，发送数据开关，发送失败。")
        }) {
            // A completed call reports result.success, while the failure lambda above reports
            // false, so sendUpdateR always receives one of the two.
            val result = setPropertyQuietly(hashMap, deviceId ?: "")
            sendUpdateR.value = result.success
        }
    }


    /**
     * Doubles are truncated toward zero (2.9 gives 2, -2.9 gives -2). Strings go through Kotlin's
     * String.toInt, which throws NumberFormatException for non-numeric text. Any other type gives
     * 0.
     */
    fun toInt(value: Any): Int {
        if (value is Double) {
            return value.toInt()
        } else if (value is String) {
            return value.toInt()
        } else if (value is Int) {
            return value
        } else if (value is Double) {
            return value.toInt()
        }
        return 0
    }
   /**
    * Prefers a non-empty "ShippingModelCode" copied from the logger's properties; the empty
    * strings stored for null values fail that check. Otherwise it falls back to mInvDevModel's
    * modelCode and returns null when neither is available.
    */
   fun getDeviceModelCode(): String?{
        mInvMqttPropertyMap?.get("ShippingModelCode")?.let {
            val modelCode = it.toString()
            if (!TextUtils.isEmpty(modelCode)){
                return modelCode
            }
        }
       return   mInvDevModel?.modelCode
    }

}
