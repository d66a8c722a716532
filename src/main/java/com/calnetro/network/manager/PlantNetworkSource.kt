/*
 * Wraps the plant service, plus one device-setting call, behind a single shared object whose
 * suspend methods each pass their arguments to one service call and return its await() result.
 * setProperty is the only method routed to the device-setting service; every other method goes to
 * the plant service. Member info, alerts, the app-upgrade check and the unread-message check go
 * through the plant service here, while the other network sources send them elsewhere.
 * getPlantProperties is overloaded, with a five-argument form and a plantId-only form.
 */
package com.calnetro.network.manager

import android.annotation.SuppressLint
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.DeviceSettingService
import com.calnetro.network.api.PlantService
import okhttp3.RequestBody

/**
 * The constructor is private, so only getInstance creates the instance; both service proxies below
 * are built at that point and reused by every call.
 */
class PlantNetworkSource private constructor() : BaseNetworkSource() {
    /**
     * Backs every method except setProperty.
     */
    private val mPlantService: PlantService = ServiceCreator.create(PlantService::class.java)
    /**
     * Used only by setProperty, which takes a RequestBody just as
     * DeviceSettingNetSource.setProperty does.
     */
    private val mDeviceSettingService: DeviceSettingService =
        ServiceCreator.create(DeviceSettingService::class.java)

    /**
     * Holds the single instance in a lateinit field that stays unassigned until the first
     * getInstance call.
     */
    companion object {
        // Silences Android lint's warning about keeping an object reference in a static field.
        @SuppressLint("StaticFieldLeak")
        private lateinit var network: PlantNetworkSource

        // Double-checked creation: an unlocked check for the common case, then a second check
        // under the class lock.
        fun getInstance(): PlantNetworkSource {
            // isInitialized avoids reading the lateinit field before assignment, which would throw
            // UninitializedPropertyAccessException.
            if (!::network.isInitialized) {
                // Locks on the class object, so threads that race before initialization construct
                // one at a time.
                synchronized(PlantNetworkSource::class.java) {
                    // Without this re-check, a thread that waited on the lock would build a new
                    // instance and overwrite the one just assigned.
                    if (!::network.isInitialized) {
                        network = PlantNetworkSource()
                    }
                }
            }
            // Both paths reach this line only after network has been assigned.
            return network
        }
    }

    /**
     * 修改设备属性
     */
    suspend fun setProperty(parameter: RequestBody) =
        mDeviceSettingService.setProperty(parameter).await()

    /**
     * 查询用户电站列表
     */
    suspend fun getUserPlantList(deviceType: List<Int>?) =
        mPlantService.getUserPlantList(deviceType).await()

    /**
     * Takes no owner filter, unlike DeviceSettingNetSource.getUserDeviceList, and asks the plant
     * service for the list.
     */
    suspend fun getUserDeviceList() =
        mPlantService.getUserDeviceList().await()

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
        mPlantService.getPlantProperties(plantId).await()

    /**
     * 获取设备属性数据
     */
    suspend fun getPlantProperties(plantId: Long) =
        mPlantService.getPlantProperties(plantId).await()

    /**
     * 查询设备统计数据列表
     */
    suspend fun getStationDataList(
        fields: String?,
        intervalUnit: Int,
        plantId: Long,
        startTime: Long,
        stopTime: Long
    ) =
        mPlantService.getStationDataList(fields, intervalUnit, plantId, startTime, stopTime).await()

    /**
     * 获取用户信息
     */
    suspend fun getMemberInfo() =
        mPlantService.getMemberInfo().await()

    /**
     * 获取邀请电站列表
     */
    suspend fun getPlantInvite(statusList: String) =
        mPlantService.getPlantInvite(statusList).await()

    /**
     * 处理电站邀请
     */
    suspend fun handlePlantInvite(parameter: RequestBody) =
        mPlantService.handlePlantInvite(parameter).await()

    /**
     * 查询电站信息
     */
    suspend fun getStationInfo(plantId: String) =
        mPlantService.getStationInfo(plantId).await()

    /**
     * 查询币种列表信息
     */
    suspend fun getCurrenciesList() =
        mPlantService.getCurrenciesList().await()

    /**
     * 查询电站成员列表
     */
    suspend fun getMemberList(plantId: String) =
        mPlantService.getMemberList(plantId).await()

    /**
     * 查询电站历史邀请列表
     */
    suspend fun getHistoryInviteList(plantId: String, status: String) =
        mPlantService.getHistoryInviteList(plantId, status).await()

    /**
     * 创建电站
     */
    suspend fun createPlant(parameter: RequestBody) =
        mPlantService.createPlant(parameter).await()

    /**
     * 修改电站信息
     */
    suspend fun modifyPlantInfo(plantId: String, parameter: RequestBody) =
        mPlantService.modifyPlantInfo(plantId, parameter).await()

    /**
     * 修改电站时区
     */
    suspend fun modifyPlantTimeZone(parameter: RequestBody) =
        mPlantService.modifyPlantTimeZone(parameter).await()

    /**
     * 邀请电站
     */
    suspend fun invitePlant(parameter: RequestBody) =
        mPlantService.invitePlant(parameter).await()

    /**
     * 删除电站
     */
    suspend fun deleteStation(plantId: Long) =
        mPlantService.deleteStation(plantId).await()

    /**
     * 撤销邀请电站
     */
    suspend fun revokeInvite(id: String) =
        mPlantService.revokeInvite(id).await()

    /**
     * 删除电站成员
     */
    suspend fun deletePlantMember(plantId: String, memberId: String) =
        mPlantService.deletePlantMember(plantId, memberId).await()

    /**
     * 获取告警
     */
    suspend fun getAlertsList(deviceIds: List<String>) =
        mPlantService.getAlertsList(deviceIds).await()

    /**
     * 获取告警详情
     */
    suspend fun getAlertDetail(alertId: String) =
        mPlantService.getAlertDetail(alertId).await()

    /**
     * 升级APP
     */
    suspend fun getAppUpgrade(platform: Int?, version: String?, osVersion: String?, deviceModel: String?, udid: String?) =
        mPlantService.getAppUpgrade(platform, version, osVersion, deviceModel, udid).await()

    /**
     * 查询有无未读消息
     */
    suspend fun getHasUnRead() =
        mPlantService.getHasUnRead().await()

    /**
     * 根据电站查询设备信息
     */
    suspend fun getPlantDevice(plantId: Long, loadDeviceCountTypeList: String) =
        mPlantService.getPlantDevice(plantId, loadDeviceCountTypeList).await()
}
