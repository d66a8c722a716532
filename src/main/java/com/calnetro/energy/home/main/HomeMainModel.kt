/*
 * Backs a plant home screen: it loads the user's plants, devices, invites, unread flag and upgrade
 * info through PlantRepository into UnPeekLiveData fields, and keeps per-device and plant-wide
 * power readings current. Device readings from the device list (getUserDeviceList) and from pushed
 * MQTT models (putDeviceRealTimeData, deviceOnLine, deviceOffLineClearData) land in
 * allDevPowerMap, keyed by device id. dealRefreshDateTimeByDevice then folds the entries of the
 * selected plant's inverters into the single aggregate mRefreshData. Plant properties from
 * getHomePopData are merged with mRefreshData by timestamp, and upPlantProperTiesData copies the
 * cached values back into them. Setting currStationModel drives a plant switch, so
 * mAllDeviceListMD must already hold data for the new plant's inverter list to be non-empty.
 */
package com.calnetro.energy.home.main

import android.os.Build
import android.util.Log
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.data.HomeDeviceShowData
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.DevicePhysicHandleUtils
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.energy.utils.NumberUtil
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.MqttInverterFunctionMapModel
import com.calnetro.network.data.MqttInverterPropertyModel
import com.calnetro.network.data.MqttPlantDataModel
import com.calnetro.network.data.MqttPlantRequestAndRespondModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.PlantInviteModel
import com.calnetro.network.data.PlantPropertiesModel
import com.calnetro.network.data.StationModel
import com.calnetro.network.data.UpgradeInfoModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import org.json.JSONObject
import java.util.Calendar
import java.util.TimeZone

class HomeMainModel(
    internal val repository: PlantRepository
) : BaseViewModel() {

    /**
     * Currently selected plant; its setter runs the whole switch in a fixed order: clear the
     * aggregate, rebuild mStationInverters, adopt time zone and alert state, subscribe, recompute
     * totals, then post currPlantChange.
     */
    var currStationModel: StationModel? = null
        set(value) {
            // Kept before overwriting so the subscribe check below can compare the old plant with
            // the new one.
            val oldStation = field
            field = value
            // Drops the previous plant's aggregate so that no readings from that plant are merged
            // into the new plant's properties.
            mRefreshData = null
            // Must run after the field is stored, because it filters mAllDeviceListMD by
            // currStationModel's id.
            getStationInfo()
            value?.apply {
                timeZone?.let {
                    // The offset is treated as seconds: for example 28800 becomes a rawOffset of
                    // 28,800,000 ms, which is UTC+8. When timeZone is null, the previous plant's
                    // zone stays in place.
                    currPlantTimezone = TimeZone.getTimeZone("UTC")
                    currPlantTimezone.rawOffset = it * 1000
                }
                mPlantAlertState.value = alertStatus
                // The test compares the previous plant with the new one, so only a first or changed
                // plant is subscribed.
                if (oldStation == null || oldStation.id != id) {
                    publishPlantTopic(this)
                }
            }
            // Recomputes the totals from the inverter list that was just rebuilt. If that list is
            // empty, the function returns early and mRefreshData stays null.
            dealRefreshDateTimeByDevice()
            // postValue is used, so observers are notified on the main thread after the setter
            // returns.
            currPlantChange.postValue(true)
        }

    /**
     * Plant-wide aggregate of power, SOC and their timestamps. It is null after a plant switch
     * until the properties are fetched, a push arrives, or the totals are recomputed.
     */
    var mRefreshData: HomeRefreshDate? = null
    /**
     * Latest readings for each inverter, keyed by the device id as a string; entries survive plant
     * switches and list reloads.
     */
    var allDevPowerMap = HashMap<String, HomeDeviceShowData>()
    var needRefreshPlantDate = false

    var isShouldPublishTopic = false
    var isShouldPublishPlantTopic = false

    var deviceTopID = ""

    var mPlantAlertState = UnPeekLiveData<Int?>()
    var currPlantChange = UnPeekLiveData<Boolean>()
    var currPlantTimezone: TimeZone = TimeZone.getDefault()

    var sharePlantId = 0L
    var needGetPlatDataByShare = false

    var plantProperties = UnPeekLiveData<BaseResult<List<PlantPropertiesModel>>>()

    var mMemberInfoMD = UnPeekLiveData<BaseResult<PersonalInfoModel>>()

    var mPlantInviteMD = UnPeekLiveData<BaseResult<List<PlantInviteModel>>>()
    var mHandlePlantInviteMD = UnPeekLiveData<BaseResult<String>>()

    var mStationInfos = UnPeekLiveData<BaseResult<List<StationModel>>>()
    var mStationInverters = UnPeekLiveData<List<PlantDeviceModel>>()
    var mAllDeviceListMD = UnPeekLiveData<BaseResult<List<PlantDeviceModel>>>()


    /**
     * Serial numbers of all productType 2 devices; rebuilt from scratch on each successful
     * getUserDeviceList.
     */
    var mAllDeviceSN = ArrayList<String>()

    var mGetAppUpgradeMD = UnPeekLiveData<BaseResult<UpgradeInfoModel>>()

    var mGetHasUnReadMD = UnPeekLiveData<BaseResult<Boolean>>()
    /**
     * Counts consecutive failed attempts of getAllStation; reset to 0 on success.
     */
    private var getAllStaticFailTime = 0

    /**
     * Loads the plants of type 2 and publishes them with owned plants first. The first block given
     * to launchNet calls getAllStation again while the counter is below 3 (counter values 0, 1 and
     * 2), so at most three extra attempts follow a run of failures.
     */
    fun getAllStation() {
        launchNet({
            if (getAllStaticFailTime < 3) {
                getAllStation()
                getAllStaticFailTime++
            }
        }) {
            val plantTypeList = arrayListOf(2)
            val result = repository.getUserPlantList(plantTypeList)
            val userPlants = arrayListOf<StationModel>()
            val otherPlants = arrayListOf<StationModel>()
            // Plants whose owner flag is null go into neither list, so they are dropped from the
            // published result.
            result.data?.forEach { stationModel ->
                stationModel.owner?.apply {
                    if (this) {
                        userPlants.add(stationModel)
                    } else {
                        otherPlants.add(stationModel)
                    }
                }
            }
            // Final order is the user's own plants first, in server order, then shared plants
            // sorted by StationJoinTimeDescComparator (latest join first).
            val sortedOtherPlants = otherPlants.sortedWith(StationJoinTimeDescComparator<StationModel>())
            val sortList = ArrayList<StationModel>()
            sortList.addAll(userPlants)
            sortList.addAll(sortedOtherPlants)
            // The result object is reused with its data replaced by the sorted list, so any other
            // fields of the response are published unchanged.
            result.data = sortList
            mStationInfos.value = result
            getAllStaticFailTime = 0
        }
    }

    /**
     * Calls setProperty for every productType 2 device in the loaded device list, across all
     * plants; a device with a null id is skipped.
     */
    fun setDeviceMqtt(opne:Boolean) {
        mAllDeviceListMD.value?.data?.apply {
            forEach {
                val productType = it.productType
                if (productType != null && productType == 2) {
                    it.id?.apply {
                        setProperty(this.toString(),opne)
                    }
                }
            }
        }
    }


    /**
     * Builds a two-property request for one device: the switch flag (1 or 0), and an off time set
     * to the current UTC time plus 300,000 ms. For example, a UTC time of 1,000,000 gives an off
     * time of 1,300,000.
     */
    fun setProperty(deviceId:String,isOpen:Boolean){
        val params = hashMapOf<String, Any>()
        params["PowerMonitorPassThrouthOffTime"] = DateUtils.getUTCTime() + 5 * 60 * 1000L
        params["PowerMonitorPassThrouthSwitch"] = if (isOpen) 1 else 0
        launchNet {
            setPropertyRequest(this@HomeMainModel, deviceId, params)
        }
    }

    /**
     * Rebuilds mStationInverters with the productType 2 devices whose plantId equals the selected
     * plant's id, and syncs the online flags in allDevPowerMap along the way.
     */
    fun getStationInfo() {
        Log.e("HomeMainModel", "刷新当前电站的设备列表")
        val deviceList = arrayListOf<PlantDeviceModel>()
        if (mAllDeviceListMD.value != null&&mAllDeviceListMD.value?.data!=null) {
            mAllDeviceListMD.value?.data?.forEach {
                if (it.productType != null && it.productType == 2) {
                    var allDeviceDataMap = allDevPowerMap[it.id.toString()]
                    // A null or nonzero device status counts as online (1), and only 0 counts as
                    // offline. Devices with no entry in the map are not added here.
                    if(it.status==null||it.status!=0){
                        allDeviceDataMap?.status = 1
                    }else{
                        allDeviceDataMap?.status = 0
                    }
                    if (currStationModel?.id == it.plantId) {
                        deviceList.add(it)
                    }
                }
            }
        }
        // Writes the count back into the selected StationModel object itself, so the plant list
        // that holds it shows the same count.
        currStationModel?.deviceCount = deviceList.size
        mStationInverters.value = deviceList
    }

    /**
     * Position of the selected plant in mStationInfos, found with indexOf. It returns 0 when no
     * plant is selected, the list is absent, the plant is not found (-1), or it is first.
     */
    fun getCurrStationIndex(): Int {
        if (currStationModel != null) {
            var index = mStationInfos.value?.data?.indexOf(currStationModel)
            if (index != null && index > 0) {
                return index
            }
        }
        return 0
    }

    /**
     * 获取用户信息
     */
    fun getMemberInfo() {
        launchNet {
            mMemberInfoMD.value = repository.getMemberInfo()
        }
    }

    /**
     * 获取首页pop 的信息
     */
    fun getHomePopData() {
        // Only fetches when a plant with an id is selected; the response goes through the
        // timestamp merge before it is posted to plantProperties.
        currStationModel?.id?.apply {
            launchNet {
                val result = repository.getPlantProperties(this)
                dealPlantPropertiesRealTimePower(result)
            }
        }
    }


    fun getPlantInvite(statusList:String) {
        launchNet {
            mPlantInviteMD.value = repository.getPlantInvite(statusList)
        }
    }


    /**
     * Fetches all devices of the user. For productType 2 devices it records serial numbers and
     * merges each topMap reading into allDevPowerMap only when its timestamp is newer than the
     * stored one, then publishes the list.
     */
    fun getUserDeviceList() {
        launchNet {
            val result = repository.getUserDeviceList()
            mAllDeviceSN.clear()
            result.data?.let {
                it.forEach {
                    if (it.productType != null && it.productType == 2) {
                        it.serialNumber?.apply {
                            mAllDeviceSN.add(this)
                        }
                        // Creates the map entry on first sight so that later pushes and status
                        // changes for this id have a target.
                        var powerData = allDevPowerMap[it.id.toString()]
                        if (powerData == null) {
                            powerData = HomeDeviceShowData()
                            allDevPowerMap[it.id.toString()] = powerData
                        }
                        it.topMap?.SOC?.timestamp?.apply {
                            // A strictly newer timestamp is required. For example, a stored
                            // socPowerUpTime of 1000 with an incoming 900 keeps the old SOC, and
                            // an incoming 1000 also keeps it.
                            if (powerData.socPowerUpTime < this) {
                                powerData.socPowerUpTime = this
                                powerData.soc = it.topMap?.SOC?.value?.toInt()
                                Log.e("HomeMainModel2", "  powerData.soc =" + powerData.soc)
                            }
                        }
                        it.topMap?.ParallelNum?.timestamp?.apply {
                            if (powerData.parallelNumUpTime < this) {
                                powerData.parallelNumUpTime = this
                                // Unlike the other readings, a missing ParallelNum value becomes
                                // 0, and 0 is later treated as a non-parallel device.
                                powerData.parallelNum = it.topMap?.ParallelNum?.value?.toInt() ?: 0
                                Log.e("HomeMainModel2", "  ParallelNum =" + powerData.parallelNum)
                            }
                        }
                        it.topMap?.BatCapacity?.timestamp?.apply {
                            if (powerData.batCapacityUpTime < this) {
                                powerData.batCapacityUpTime = this
                                powerData.batCapacity = it.topMap?.BatCapacity?.value?.toInt()
                                Log.e("HomeMainModel2", "  powerData.batCapacity =" + powerData.batCapacity)
                            }
                        }
                        it.topMap?.GenerationPower?.timestamp?.apply {
                            if (powerData.solarPowerUpTime < this) {
                                powerData.solarPowerUpTime = this
                                powerData.solarPower = it.topMap?.GenerationPower?.value
                                Log.e("HomeMainModel2", "  powerData.solarPower =" + powerData.solarPower)
                            }
                        }
                        it.topMap?.GENPower?.timestamp?.apply {
                            if (powerData.genPowerTime < this) {
                                powerData.genPowerTime = this
                                powerData.genPower = it.topMap?.GENPower?.value
                                Log.e("HomeMainModel2", "  powerData.GENPower =" + powerData.genPower)
                            }
                        }
                        it.topMap?.TotalLoadPower?.timestamp?.apply {
                            if (powerData.loadPowerUpTime < this) {
                                powerData.loadPowerUpTime = this
                                powerData.loadPower = it.topMap?.TotalLoadPower?.value
                                Log.e("HomeMainModel2", "  powerData.loadPower =" + powerData.loadPower)
                            }
                        }
                        it.topMap?.BatteryPower?.timestamp?.apply {
                            if (powerData.batteryPowerUpTime < this) {
                                powerData.batteryPowerUpTime = this
                                powerData.batteryPower = it.topMap?.BatteryPower?.value
                                Log.e("HomeMainModel2", "  powerData.batteryPower =" + powerData.batteryPower)
                            }
                        }
                        it.topMap?.GridTotalPower?.timestamp?.apply {
                            if (powerData.gridPowerUpTime < this) {
                                powerData.gridPowerUpTime = this
                                powerData.gridPower = it.topMap?.GridTotalPower?.value
                                Log.e("HomeMainModel2", "  powerData.gridPower =" + powerData.gridPower)
                            }
                        }
                        // Status is copied without a timestamp check, so the list response always
                        // wins for the online flag.
                        it.status?.apply {
                            powerData.status = this
                        }
                    }
                }
            }
            // Set after the map is updated, so observers of mAllDeviceListMD read readings that
            // are already merged.
            mAllDeviceListMD.value = result
        }

    }


    /**
     * 处理plant  邀请
     */
    fun handlePlantInvite(id:String,result: Int) {
        // Request body is a JSON object with the invite id and the user's result code, sent as a
        // string.
        val requestBody = JSONObject().apply {
            put("id", id)
            put("result", result)
        }
        launchNet {
            mHandlePlantInviteMD.value = repository.handlePlantInvite(requestBody.toString())
        }
    }

    /**
     * Marks one device offline (status 0) in allDevPowerMap, in mAllDeviceListMD and, if present,
     * in mStationInverters, then recomputes the plant totals. The id is matched against each
     * device id turned into a string.
     */
    fun deviceOffLineClearData(devidId: String) {
        allDevPowerMap[devidId]?.status = 0
        mAllDeviceListMD.value?.data?.forEach {
            if (devidId == "" + it.id) {
                it.status = 0
                var deviceModeList = mStationInverters.value
                deviceModeList?.forEach {
                    if (devidId == "" + it.id) {
                        it.status = 0
                        // Both returns leave the whole function, so the totals are recomputed
                        // before each of them.
                        dealRefreshDateTimeByDevice()
                        return
                    }
                }
                dealRefreshDateTimeByDevice()
                return
            }
        }
        dealRefreshDateTimeByDevice()
    }


    /**
     * Same flow as deviceOffLineClearData but sets status 1; the totals are likewise recomputed
     * before each return.
     */
    fun deviceOnLine(devidId: String) {
        allDevPowerMap[devidId]?.status = 1
        mAllDeviceListMD.value?.data?.forEach {
            if (devidId == "" + it.id) {
                it.status = 1
                var deviceModeList = mStationInverters.value
                deviceModeList?.forEach {
                    if (devidId == "" + it.id) {
                        it.status = 1
                        dealRefreshDateTimeByDevice()
                        return
                    }
                }
                dealRefreshDateTimeByDevice()
                return
            }
        }
        dealRefreshDateTimeByDevice()
    }

    /**
     * Merges fetched plant properties with mRefreshData both ways, per identifier. A newer server
     * timestamp updates the cache. An older one has its displayed value replaced by the cached
     * value. Equal or null timestamps leave both sides unchanged.
     */
    private fun dealPlantPropertiesRealTimePower(properties: BaseResult<List<PlantPropertiesModel>>) {
        // Created lazily, for example right after a plant switch cleared it, so that the first
        // fetch seeds the cache.
        if (mRefreshData == null) {
            mRefreshData = HomeRefreshDate()
        }
        mRefreshData?.apply {
            properties.data?.forEach {
                when (it.identifier) {
                    "GenerationPower" -> {
                        if (it.timestamp != null) {
                            if (it.timestamp!! > solarPowerUpTime) {
                                solarPower = it.value
                                solarPowerUpTime = it.timestamp!!
                            } else if (solarPowerUpTime > it.timestamp!!) {
                                it.value = solarPower
                            }
                        }
                    }
                    "GENPower" -> {
                        if (it.timestamp != null) {
                            if(it.timestamp!!>genPowerUpTime){
                                genPowerUpTime = it.timestamp!!
                                genPower = it.value
                            }else if(genPowerUpTime>it.timestamp!!){
                                it.value = genPower
                            }
                        }
                    }
                    "SOC" -> {
                        it.timestamp?.let { timestamp ->
                            Log.e(
                                "HomeMainModel", "电站时间：" + timestamp
                                        + "    reDate.socPowerUpTime=" + socPowerUpTime
                            )
                            WriterLogUtil.log(
                                "soc_home",
                                "电站属性  通过接口获取 Soc时间：" + timestamp + "  对应的soC值=" + it.value?.toInt() + "  本地存储soc 时间 reDate.socPowerUpTime=" + socPowerUpTime + " 对应的soc值" + soc?.toDouble()

                            )
                            val value = it.value
                            if (value != null) {
                                if (timestamp > socPowerUpTime) {
                                    // The cache holds SOC as an Int, so a fetched 57.8 is stored
                                    // as 57. When an older item is later overwritten, it shows
                                    // 57.0.
                                    soc = value.toInt()
                                    socPowerUpTime = timestamp
                                } else if (socPowerUpTime > timestamp) {
                                    it.value = soc?.toDouble()
                                }
                            } else {
                                WriterLogUtil.log("获取电站属性，通过接口。获取的soc为null")
                            }
                        }
                    }
                    "BatteryPower" -> {
                        if (it.timestamp != null) {
                            if(it.timestamp!!>batteryPowerUpTime){
                                batteryPowerUpTime = it.timestamp!!
                                batteryPower = it.value
                            }else if(batteryPowerUpTime>it.timestamp!!){
                                it.value = batteryPower
                            }
                        }
                    }
                    "TotalLoadPower" -> {
                        if (it.timestamp != null) {
                            if(it.timestamp!!>loadPowerUpTime){
                                loadPowerUpTime = it.timestamp!!
                                loadPower = it.value
                            }else if(loadPowerUpTime>it.timestamp!!){
                                it.value = loadPower
                            }
                        }
                    }
                    "GridTotalPower" -> {
                        if (it.timestamp != null) {
                            if(it.timestamp!!>gridPowerUpTime){
                                gridPowerUpTime = it.timestamp!!
                                gridPower = it.value
                            }else if(gridPowerUpTime>it.timestamp!!){
                                it.value = gridPower
                            }
                        }
                    }
                }
            }
        }
        // The same result object, possibly with edited values, is posted whether or not anything
        // changed.
        plantProperties.value = properties
    }

    /**
     * Returns true unless some inverter of the selected plant is not marked offline and its
     * single/parallel flag matches the plant type. A device with no map entry has a null status,
     * which is not 0, so it counts as online. An empty or null list returns true.
     */
    fun checkCurrPlantAllDeviceOffline():Boolean{
        var deviceModeList = mStationInverters.value
        val currPlantType = currStationModel?.type?:0
        deviceModeList?.forEach {
            var allDeviceDataMap = allDevPowerMap[it.id.toString()]
            val currDevParallel = NumberUtil.parseToInt(allDeviceDataMap?.parallelNum)
            // The flag is 1 when parallelNum exceeds 1 and 0 otherwise; for example, a parallelNum
            // of 2 gives 1 and a parallelNum of 1 gives 0.
            val currDevType = if (currDevParallel > 1) {
                1
            } else {
                0
            }
            var status = allDeviceDataMap?.status == 0
            if (!status&&currDevType==currPlantType) {
                return false
            }
        }
        return true
    }

    /**
     * 处理 推送过来的数据
     */
    fun dealPlantProperMqttData(propertyModel: MqttInverterPropertyModel,time:Long) {
        if (mRefreshData == null) {
            mRefreshData = HomeRefreshDate()
        }
        mRefreshData?.apply {
            propertyModel.GenerationPower?.apply{
                if(time> solarPowerUpTime){
                    solarPower = this
                }
            }
            propertyModel.TotalLoadPower?.apply{
                if(time> loadPowerUpTime){
                    loadPower = this
                }
            }
            propertyModel.BatteryPower?.apply{
                if(time> batteryPowerUpTime){
                    batteryPower = this
                }
            }
            propertyModel.GENPower?.apply{
                if(time> genPowerUpTime){
                    genPower = this
                }
            }
            propertyModel.SOC?.apply{
                if(time> socPowerUpTime){
                    soc = this
                }
            }
            propertyModel.GridTotalPower?.apply{
                WriterLogUtil.log(
                    "电站属性 推送 推送 推送 Soc时间：" + time + "  对应的soC值=" + this + "  本地存储soc 时间 reDate.socPowerUpTime=" + socPowerUpTime + " 对应的soc值" + soc?.toDouble()

                )
                if(time> gridPowerUpTime){
                    gridPower = this
                }
            }
        }
    }
    /**
     * Copies every cached value of mRefreshData into the matching items of the last posted
     * plantProperties, null values included, and reposts it. It does nothing when there is no
     * result yet or mRefreshData is null.
     */
    fun upPlantProperTiesData() {
        val properties = plantProperties.value
        if (properties != null) {
            mRefreshData?.apply {
                properties.data?.forEach {
                    when (it.identifier) {
                        "GenerationPower" -> {
                            it.value = solarPower
                        }
                        "GENPower" ->{
                            it.value = genPower
                        }
                        "SOC" -> {
                            // SOC is cached as an Int, so the displayed value is a whole number.
                            it.value = soc?.toDouble()
                        }
                        "BatteryPower" -> {
                            it.value = batteryPower
                        }
                        "TotalLoadPower" -> {
                            it.value = loadPower
                        }
                        "GridTotalPower" -> {
                            it.value = gridPower
                        }
                    }
                }
                plantProperties.value = properties
            }
        }
    }


    /**
     * Stores one pushed device report. Every non-null field replaces the stored value and takes
     * the message time as its timestamp, with no newer-than check. The entry is then saved in
     * allDevPowerMap and in the device's property map, and the plant totals are recomputed.
     */
    fun putDeviceRealTimeData(devId: String, data: MqttInverterFunctionMapModel,time:Long) {
        Log.e("HomeMainModel","开始处理设备数据  devId"+devId)
        var powerData = allDevPowerMap[devId]
        if (powerData == null) {
            // A device seen first through a push gets a fresh entry, which is put into the map
            // below.
            powerData = HomeDeviceShowData()
        }
        data.BatteryPower?.apply {
            Log.e("HomeMainModel","BatteryPower="+this)
            powerData.batteryPower = this
            powerData.batteryPowerUpTime = time
        }
        data.TotalLoadPower?.apply {
            Log.e("HomeMainModel","TotalLoadPower="+this)
            powerData.loadPower = this
            powerData.loadPowerUpTime = time
        }
        data.GenerationPower?.apply {
            Log.e("HomeMainModel","GenerationPower="+this)
            powerData.solarPower = this
            powerData.solarPowerUpTime = time
        }
        data.GridTotalPower?.apply {
            Log.e("HomeMainModel","GridTotalPower="+this)
            powerData.gridPower = this
            powerData.gridPowerUpTime = time
        }
        data.GENPower?.apply {
            Log.e("HomeMainModel","GENPower="+this)
            powerData.genPower = this
            powerData.genPowerTime = time
        }
        data.SOC?.apply {
            Log.e("HomeMainModel","Soc="+this)
            powerData.soc = this
            powerData.socPowerUpTime = time
        }
        data.DeviceStatus?.apply{
            Log.e("HomeMainModel","DeviceStatus="+this)
            // DeviceStatus is stored apart from status, so this push does not change the online
            // flag used by the totals.
            powerData.deviceStatus = this
        }
        allDevPowerMap[devId] = powerData
        // devId.toLong() throws NumberFormatException for a non-numeric id, before the map entry
        // is shared and the totals are refreshed.
        val propertyMapById = DevicePhysicHandleUtils.getPropertyMapById(devId.toLong())
        propertyMapById["HomeDeviceShowData"] = powerData

        val propertyMapById1 = DevicePhysicHandleUtils.getPropertyMapById(devId.toLong())
        // Wall-clock time of this update in the device's property map, separate from the report
        // time used above.
        propertyMapById1["HomeDeviceShowDataTime"] = Calendar.getInstance().timeInMillis
        dealRefreshDateTimeByDevice()
    }

    /**
     * True as soon as one productType 2 inverter of the selected plant has a modelCode that
     * DeviceTypeUtil.isOffLineDevice accepts; false for an empty or null list.
     */
    fun plantHadOffGridDevice():Boolean{
        var deviceModeList = mStationInverters.value
        if (deviceModeList.isNullOrEmpty()) {
            return false
        }
        deviceModeList.forEach {
            val productType = it.productType
            if (productType != null && productType == 2) {
                val offLineDevice = DeviceTypeUtil.isOffLineDevice(it.modelCode)
                if (offLineDevice) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 更新设备 离网发电 属性值
     */
    fun upDeviceGenPortUseSetValue(deviceId:Long,value: Double) {
        var deviceModeList = mStationInverters.value
        if (deviceModeList.isNullOrEmpty()) {
            return
        }
        deviceModeList.forEach {
            val productType = it.productType
            if (productType != null && productType == 2) {
                if(it.id==null||it.id!=deviceId){
                    return@forEach
                }
                it.topMap?.GENPortUseSet?.value = value
                return
            }
        }
    }

    /**
     * True when an inverter has GENPortUseSet equal to 1 after toInt (so 1.7 also counts) and its
     * parallel flag matches the plant type. ParallelNum is read from the device's topMap here, not
     * from allDevPowerMap as the totals do.
     */
    fun plantHadGen():Boolean{
        val deviceModeList = mStationInverters.value
        if (deviceModeList.isNullOrEmpty()) {
            return false
        }
        val currPlantDeviceType = currStationModel?.type?:0
        deviceModeList.forEach { device ->
            val productType = device.productType
            if (productType != null && productType == 2) {
                Log.e("HomeMainModel","device.modelCode="+device.modelCode)
                val parallelNum = NumberUtil.parseToInt(device.topMap?.ParallelNum?.value)
                val isParallel = if(parallelNum>1) 1 else 0
                device.topMap?.GENPortUseSet?.value?.apply {
                    if(this.toInt()==1&&currPlantDeviceType==isParallel){
                        return true
                    }
                }
            }
        }
        Log.e("HomeMainModel","电站没有离网机器")
        return false
    }


    /**
     * True when some inverter with a status other than 0 (null counts as online) has a parallel
     * flag, taken from topMap, that equals the plant type; false for an empty or null list.
     */
    fun hadPlantTypeDevice():Boolean{
        val deviceModeList = mStationInverters.value
        deviceModeList?.apply {
            if(isEmpty()){
                return false
            }
            val currPlantDeviceType = currStationModel?.type?:0
            forEach { device ->
                val productType = device.productType
                if (productType != null && productType == 2) {
                    if(device.status!=0){
                        Log.e("HomeMainModel","device.modelCode="+device.modelCode)
                        val parallelNum = NumberUtil.parseToInt(device.topMap?.ParallelNum?.value)
                        val isParallel = if(parallelNum>1) 1 else 0
                        if(currPlantDeviceType==isParallel){
                            return true
                        }
                    }
                }
            }
        }
        return false
    }


    /**
     * Returns the DeviceTypeUtil type shared by all inverters that have a modelCode, or 0 when the
     * list is null or empty or the types differ. For example, types 3 and 3 give 3, and types 3
     * and 4 give 0. A device whose type maps to 0 lets the next device set the type again.
     */
    fun plantDeviceModel():Int{
        val deviceModeList = mStationInverters.value
        deviceModeList?.apply {
            if(isEmpty()){
                return 0
            }
            var deviceSaveType = 0
            forEach { device ->
                val productType = device.productType
                if (productType != null && productType == 2) {
                    Log.e("HomeMainModel","device.modelCode="+device.modelCode)
                    device.modelCode?.apply {
                        if(deviceSaveType==0){
                            deviceSaveType = DeviceTypeUtil.getDeviceType(this)
                        }else{
                            if(deviceSaveType!=DeviceTypeUtil.getDeviceType(this)){
                                return 0
                            }
                        }
                    }
                }
            }
            Log.e("HomeMainModel","电站没有离网机器")
            return deviceSaveType
        }
        return 0
    }

    /**
     * Recomputes mRefreshData from allDevPowerMap over the online inverters of the selected plant
     * whose single/parallel flag matches the plant type. Single units are summed and keep the
     * latest timestamp, and parallel units keep the newest single reading. The result replaces
     * mRefreshData, so values merged from fetched properties are discarded.
     */
    private fun dealRefreshDateTimeByDevice() {
        val reDate = HomeRefreshDate()
        var deviceModeList = mStationInverters.value
        // With no inverters the old aggregate is left as it is, including a null after a plant
        // switch.
        if (deviceModeList.isNullOrEmpty()) {
            return
        }
        val currPlantDeviceType = currStationModel?.type?:0
        Log.e("HomeMainModel","电站类型=="+currPlantDeviceType)
        var allBatCapacity = 0
        var allSoc = 0 //多台设备的soc 加起来
        var allSocDeviceSize = 0
        var allSocPower = 0 //全部soc * 对应设备的 电池容量，之后全部设备的加起来
        var isHadBatCapacity = false //是否有soc的设备电池容量为0.如果有一个为0，则用soc加起来算平均值
        deviceModeList.forEach {
            val productType = it.productType
            if (productType != null && productType == 2) {
                var allDeviceDataMap = allDevPowerMap[it.id.toString()]
                // This return leaves the whole function, not just the loop. An online inverter
                // with no map entry therefore keeps the previous mRefreshData in place.
                if(allDeviceDataMap==null&&it.status==1){
                    return
                }
                val currDevParallel = NumberUtil.parseToInt(allDeviceDataMap?.parallelNum)
                val currDevType = if (currDevParallel > 1) {
                    1
                } else {
                    0
                }
                Log.e("HomeMainModel","设备类型 并机单机=="+currDevType)
                val status = it.status
                if(status==null||status!=0){
                    // Only devices whose flag equals the plant type contribute. For example, on a
                    // plant of type 1, a device reporting parallelNum 1 is ignored.
                    if((currPlantDeviceType==0&&currDevType==0)||
                        (currPlantDeviceType==1&&currDevType==1)){
                        allDeviceDataMap?.apply {
                            batteryPower?.apply {
                                // The first battery reading is taken as it is, for either device
                                // type. After that, single units add up, while parallel units
                                // replace it only when their timestamp is newer.
                                if(reDate.batteryPower==null){
                                    reDate.batteryPower = this
                                    reDate.batteryPowerUpTime = batteryPowerUpTime
                                }else if(currDevType==0){
                                    reDate.batteryPower = reDate.batteryPower!!+this
                                    if(batteryPowerUpTime>reDate.batteryPowerUpTime){
                                        reDate.batteryPowerUpTime = batteryPowerUpTime
                                    }
                                }else if(batteryPowerUpTime>reDate.batteryPowerUpTime){
                                    reDate.batteryPower = this
                                    reDate.batteryPowerUpTime = batteryPowerUpTime
                                }
                            }

                            genPower?.apply {
                                // Example for single units: gen powers 1.5 and 2.0 give 3.5, with
                                // the later of the two timestamps. Parallel units reporting 1.5 at
                                // time 10 and 2.0 at time 20 give 2.0.
                                if (currDevType == 0) {
                                    if(reDate.genPower!=null){
                                        reDate.genPower = reDate.genPower!!+this
                                    }else{
                                        reDate.genPower = this
                                    }
                                    if(genPowerTime>reDate.genPowerUpTime){
                                        reDate.genPowerUpTime = genPowerTime
                                    }
                                }else{
                                    if(reDate.genPower==null||genPowerTime>reDate.genPowerUpTime){
                                        reDate.genPower = this
                                        reDate.genPowerUpTime = genPowerTime
                                    }
                                }
                            }
                            gridPower?.apply {
                                if (currDevType == 0) {
                                    if(reDate.gridPower!=null){
                                        reDate.gridPower = reDate.gridPower!!+this
                                    }else{
                                        reDate.gridPower = this
                                    }
                                    if(gridPowerUpTime>reDate.gridPowerUpTime){
                                        reDate.gridPowerUpTime = gridPowerUpTime
                                    }
                                }else{
                                    if(reDate.gridPower==null||gridPowerUpTime>reDate.gridPowerUpTime){
                                        reDate.gridPower = this
                                        reDate.gridPowerUpTime = gridPowerUpTime
                                    }
                                }
                            }
                            solarPower?.apply {
                                if (currDevType == 0) {
                                    if(reDate.solarPower!=null){
                                        reDate.solarPower = reDate.solarPower!!+this
                                    }else{
                                        reDate.solarPower = this
                                    }
                                    if(solarPowerUpTime>reDate.solarPowerUpTime){
                                        reDate.solarPowerUpTime = solarPowerUpTime
                                    }
                                }else{
                                    if(reDate.solarPower==null||solarPowerUpTime>reDate.solarPowerUpTime){
                                        reDate.solarPowerUpTime = solarPowerUpTime
                                        reDate.solarPower = this
                                    }
                                }
                            }
                            loadPower?.apply {
                                if(currDevType == 0){
                                    if(reDate.loadPower!=null){
                                        reDate.loadPower = reDate.loadPower!!+this
                                    }else{
                                        reDate.loadPower = this
                                    }
                                    if(loadPowerUpTime>reDate.loadPowerUpTime){
                                        reDate.loadPowerUpTime = loadPowerUpTime
                                    }
                                }else{
                                    if(reDate.loadPower==null||loadPowerUpTime>reDate.loadPowerUpTime){
                                        reDate.loadPowerUpTime = loadPowerUpTime
                                        reDate.loadPower = this
                                    }
                                }
                            }
                            // SOC feeds two accumulators: a plain sum with a count, and a
                            // capacity-weighted sum. A device with a null capacity still counts
                            // toward the plain average but adds no weight.
                            soc?.let { deviceSoc ->
                                Log.e("HomeMainModel","计算的设备电池容量="+batCapacity)
                                Log.e("HomeMainModel","计算的设备soc="+deviceSoc)
                                allSoc += deviceSoc
                                allSocDeviceSize++
                                batCapacity?.let { capacity ->
                                    allBatCapacity += capacity
                                    allSocPower += (deviceSoc*capacity)
                                    if(!isHadBatCapacity&&capacity==0){
                                        isHadBatCapacity = true
                                    }
                                }
                                if(socPowerUpTime>reDate.socPowerUpTime){
                                    reDate.socPowerUpTime = socPowerUpTime
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only readings that are not null are accumulated, so devices with no SOC change neither
        // the sums nor the count.
        Log.e("HomeMainModel","allSocPower="+allSocPower+"   allBatCapacity="+allBatCapacity+"    allSoc="+allSoc+"     allSocDeviceSize="+allSocDeviceSize)
        // Any device with capacity 0 switches to the plain average. For example, SOC 80 and 40
        // give (80+40)/2 = 60. The count is at least 1 here, because the flag is only set inside
        // the SOC branch.
        if(isHadBatCapacity){
            reDate.soc = allSoc/allSocDeviceSize
            WriterLogUtil.log("soc", "有设备的电站容量为0 采用soc 平均值进行计算  soc"+reDate.soc)
        }else{
            // Capacity-weighted average with integer division. For example, SOC 80 at capacity 10
            // and SOC 40 at capacity 30 give (800+1200)/40 = 50. When no capacity was summed, soc
            // stays null.
            if(allBatCapacity!=0){
                val soc1 = allSocPower/allBatCapacity
                Log.e("HomeMainModel","计算后，电站的soc="+soc1)
                reDate.soc = soc1
            }
            WriterLogUtil.log("soc", "所有设备的电池容量都不为0 采用电池总容量计算 平均值进行计算 soc" + reDate.soc)
        }

        mRefreshData = reDate
    }




    /**
     * Names of the plants the user owns, in mStationInfos order; plants with a null name are
     * skipped.
     */
    fun getUserPlantName():ArrayList<String>{
        val list = arrayListOf<String>()
        mStationInfos.value?.data?.forEach {
            if(it.owner==true){
                it.name?.let { it1 -> list.add(it1) }
            }
        }
        return list
    }
    /**
     * Owned plant names other than the selected one. The comparison is by name, so another owned
     * plant with the same name is left out too.
     */
    fun getUserOtherPlantName():ArrayList<String>{
        val list = arrayListOf<String>()
        mStationInfos.value?.data?.forEach {
            if(it.owner==true&&it.name!=currStationModel?.name){
                it.name?.let { it1 -> list.add(it1) }
            }
        }
        return list
    }

    /**
     * Count of plants with owner == true in the loaded list; 0 when nothing is loaded.
     */
    fun getUserPlantNumber():Int{
        var allPlant = 0;
        mStationInfos.value?.data?.forEach {
            if(it.owner==true){
                allPlant++
            }
        }
        return allPlant
    }

    /**
     * Rounds a millisecond time down to the start of its UTC day. For example, 90,000,000 minus
     * (90,000,000 % 86,400,000) gives 86,400,000.
     */
    fun getZeroClockTimestamp(time: Long): Long {
        return time - time % (24*60*60*1000)
    }

    fun getPlantRunDay(){
        currStationModel?.createTime
    }

    /**
     * 检查应用升级
     */
    fun getAppUpgrade() {
        // The app version name is read before the request; the request also sends the OS release,
        // "manufacturer model" and the app UUID.
        val version = AppUtil.getVersionName(BaseApplication.mAppContext)
        launchNet {
            mGetAppUpgradeMD.value = repository.getAppUpgrade(
                0,
                version, Build.VERSION.RELEASE, "${Build.MANUFACTURER} ${Build.MODEL}",
                AppUtil.getUUID(BaseApplication.mAppContext)
            )
        }
    }


    /**
     * Publishes one subscribe message for all the given plants, but only when
     * isShouldPublishPlantTopic is set. The flag is cleared first, so each arming allows a single
     * publish.
     */
    fun publishPlantsTopic(plantList: List<StationModel>) {
        if (!isShouldPublishPlantTopic) {
            return
        }
        isShouldPublishPlantTopic = false
        val id = ArrayList<Long>()
        plantList.forEach {
            it.id?.apply {
                id.add(this)
            }
        }
        // distinct keeps the first occurrence of each id in its order; the count field is the size
        // after that, as a string. For example, ids 5, 7, 5 give a count of "2" with ids 5 and 7.
        val distinctIds = id.distinct().toMutableList()
        val topicData = MqttPlantDataModel(
            distinctIds.size.toString(),
            distinctIds
        )

        // The message id joins the member id and the current millis with "-"; the topic path is
        // "/sys/<memberId>/plant/subscribe/post".
        val topics = MqttPlantRequestAndRespondModel(
            MKDataUtil.getMemberId() + "-" + System.currentTimeMillis(),
            System.currentTimeMillis(),
            "app.plant.subscribe",
            topicData,
            null
        )
        val topicStr = GsonUtil.gson().toJson(topics)
        ViseLog.i("topic = $topicStr")
        BaseApplication.mAppContext.publishTopic("/sys/" + MKDataUtil.getMemberId() + "/plant/subscribe/post",topicStr)
    }


    /**
     * 获取有无未读消息
     */
    fun getHasUnRead() {
        launchNet {
            mGetHasUnReadMD.value = repository.getHasUnRead()
        }
    }

    /**
     * Subscribes the app to the MQTT reports of one plant (the one just selected), so its data
     * keeps flowing even when the plant-list subscription was sent before the plant existed.
     */
    fun publishPlantTopic(currPlant: StationModel) {
        // A plant without an id returns without publishing; otherwise the payload has the same
        // shape as publishPlantsTopic, with a count of "1".
        val plantId = currPlant.id ?: return
        val topicData = MqttPlantDataModel("1", arrayListOf(plantId))
        val topics = MqttPlantRequestAndRespondModel(
            MKDataUtil.getMemberId() + "-" + System.currentTimeMillis(),
            System.currentTimeMillis(),
            "app.plant.subscribe",
            topicData,
            null
        )
        val topicStr = GsonUtil.gson().toJson(topics)
        ViseLog.i("topic = $topicStr")
        BaseApplication.mAppContext.publishTopic("/sys/" + MKDataUtil.getMemberId() + "/plant/subscribe/post", topicStr)
    }

}
