package com.calnetro.network.manager

import android.annotation.SuppressLint
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.DeviceSettingService
import com.calnetro.network.api.PlantService
import okhttp3.RequestBody

/**
 * Single shared source for plant calls. Most calls go to the plant service, and only setProperty
 * uses the device setting service.
 */
class PlantNetworkSource private constructor() : BaseNetworkSource() {
    /**
     * Both proxies are created once, with the single instance.
     */
    private val mPlantService: PlantService = ServiceCreator.create(PlantService::class.java)
    private val mDeviceSettingService: DeviceSettingService =
        ServiceCreator.create(DeviceSettingService::class.java)

    companion object {
        // The suppression covers holding this instance in a static field for the life of the
        // process.
        @SuppressLint("StaticFieldLeak")
        private lateinit var network: PlantNetworkSource

        fun getInstance(): PlantNetworkSource {
            // The check outside the lock skips synchronization after the first creation.
            if (!::network.isInitialized) {
                synchronized(PlantNetworkSource::class.java) {
                    // A second check inside the lock stops racing first callers from each building
                    // an instance.
                    if (!::network.isInitialized) {
                        network = PlantNetworkSource()
                    }
                }
            }
            // Always the same instance, so callers share the two service proxies.
            return network
        }
    }

    /**
     * 修改设备属性
     */
    suspend fun setProperty(parameter: RequestBody) =
        await(mDeviceSettingService.setProperty(parameter))

    /**
     * 查询用户电站列表
     */
    suspend fun getUserPlantList(deviceType: List<Int>) =
        await(mPlantService.getUserPlantList(deviceType))

    /**
     * Takes no owner filter and calls the plant service, unlike the getUserDeviceList in the
     * device and home sources, which passes an owner flag to the device setting service.
     */
    suspend fun getUserDeviceList() =
        await(mPlantService.getUserDeviceList())

    /**
     * 获取设备汇总数据
     */
    suspend fun getPlantProperties(
        fields: String,
        intervalUnit: Int,
        plantId: Long,
        startTime: Long,
        stopTime: Long
    ) =
        await(mPlantService.getPlantProperties(plantId))

    /**
     * 获取设备属性数据
     */
    suspend fun getPlantProperties(plantId: Long) =
        await(mPlantService.getPlantProperties(plantId))

    /**
     * 查询设备统计数据列表
     */
    suspend fun getStationDataList(
        fields: String,
        intervalUnit: Int,
        plantId: Long,
        startTime: Long,
        stopTime: Long
    ) =
        await(mPlantService.getStationDataList(fields, intervalUnit, plantId, startTime, stopTime))

    /**
     * 获取用户信息
     */
    suspend fun getMemberInfo() =
        await(mPlantService.getMemberInfo())

    /**
     * 获取邀请电站列表
     */
    suspend fun getPlantInvite(statusList: String) =
        await(mPlantService.getPlantInvite(statusList))

    /**
     * 处理电站邀请
     */
    suspend fun handlePlantInvite(parameter: RequestBody) =
        await(mPlantService.handlePlantInvite(parameter))

    /**
     * 查询电站信息
     */
    suspend fun getStationInfo(plantId: String) =
        await(mPlantService.getStationInfo(plantId))

    /**
     * 查询币种列表信息
     */
    suspend fun getCurrenciesList() =
        await(mPlantService.getCurrenciesList())

    /**
     * 查询电站成员列表
     */
    suspend fun getMemberList(plantId: String) =
        await(mPlantService.getMemberList(plantId))

    /**
     * 查询电站历史邀请列表
     */
    suspend fun getHistoryInviteList(plantId: String, status: String) =
        await(mPlantService.getHistoryInviteList(plantId, status))

    /**
     * 创建电站
     */
    suspend fun createPlant(parameter: RequestBody) =
        await(mPlantService.createPlant(parameter))

    /**
     * 修改电站信息
     */
    suspend fun modifyPlantInfo(plantId: String, parameter: RequestBody) =
        await(mPlantService.modifyPlantInfo(plantId, parameter))

    /**
     * 修改电站时区
     */
    suspend fun modifyPlantTimeZone(parameter: RequestBody) =
        await(mPlantService.modifyPlantTimeZone(parameter))

    /**
     * 邀请电站
     */
    suspend fun invitePlant(parameter: RequestBody) =
        await(mPlantService.invitePlant(parameter))

    /**
     * 删除电站
     */
    suspend fun deleteStation(plantId: Long) =
        await(mPlantService.deleteStation(plantId))

    /**
     * 撤销邀请电站
     */
    suspend fun revokeInvite(id: String) =
        await(mPlantService.revokeInvite(id))

    /**
     * 删除电站成员
     */
    suspend fun deletePlantMember(plantId: String, memberId: String) =
        await(mPlantService.deletePlantMember(plantId, memberId))

    /**
     * 获取告警
     */
    suspend fun getAlertsList(deviceIds: MutableList<String>) =
        await(mPlantService.getAlertsList(deviceIds))

    /**
     * 获取告警详情
     */
    suspend fun getAlertDetail(alertId: String) =
        await(mPlantService.getAlertDetail(alertId))

    /**
     * 升级APP
     */
    suspend fun getAppUpgrade(platform: Int?, version: String, osVersion: String, deviceModel: String, udid: String) =
        await(mPlantService.getAppUpgrade(platform, version, osVersion, deviceModel, udid))

    /**
     * 查询有无未读消息
     */
    suspend fun getHasUnRead() =
        await(mPlantService.getHasUnRead())

    /**
     * 根据电站查询设备信息
     */
    suspend fun getPlantDevice(plantId: Long, loadDeviceCountTypeList: String) =
        await(mPlantService.getPlantDevice(plantId, loadDeviceCountTypeList))
}
