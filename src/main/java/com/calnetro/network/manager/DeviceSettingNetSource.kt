package com.calnetro.network.manager

import android.annotation.SuppressLint
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.AddDeviceService
import com.calnetro.network.api.DeviceSettingService
import com.calnetro.network.api.HomeService
import com.calnetro.network.api.PushService
import okhttp3.RequestBody

/**
 * Single shared source for device settings. The constructor is private, so instances come only
 * from getInstance, and each service proxy is built once when that instance is created.
 */
class DeviceSettingNetSource private constructor() : BaseNetworkSource() {
    /**
     * Several services are held because this source forwards calls to push, home, add-device and
     * device setting endpoints.
     */
    private val mPushService: PushService = ServiceCreator.create(PushService::class.java)
    private val mHomeService: HomeService = ServiceCreator.create(HomeService::class.java)
    private val mAddDeviceService: AddDeviceService =
        ServiceCreator.create(AddDeviceService::class.java)
    private val mDeviceSettingService: DeviceSettingService =
        ServiceCreator.create(DeviceSettingService::class.java)


    companion object {
        // The suppression covers holding this instance in a static field for the life of the
        // process.
        @SuppressLint("StaticFieldLeak")
        private lateinit var network: DeviceSettingNetSource

        fun getInstance(): DeviceSettingNetSource {
            // The check outside the lock skips synchronization on every call after the first.
            if (!::network.isInitialized) {
                synchronized(DeviceSettingNetSource::class.java) {
                    // A second check under the lock stops two threads that both passed the outer
                    // check from each building an instance.
                    if (!::network.isInitialized) {
                        network = DeviceSettingNetSource()
                    }
                }
            }

            // Every caller gets the same instance, so the services below are shared across
            // callers.
            return network
        }
    }

    /**
     * Goes through the push service rather than the device setting service, unlike most calls
     * here.
     */
    suspend fun getEventInfo(eventId: String) =
        await(mPushService.getEventInfo(eventId))

    /**
     * 获取设备信息
     */
    suspend fun getDeviceDetail(deviceId: Long) =
        await(mDeviceSettingService.getDeviceDetail(deviceId))

    /**
     * Looks up status by upgrade id, while getDeviceOtaStatus looks it up by device id.
     */
    suspend fun getOtaUpgradeStatus(upgradeId: String) =
        await(mDeviceSettingService.getOtaUpgradeStatus(upgradeId))

    /**
     * 查询设备状态
     */
    suspend fun getDeviceOtaStatus(deviceId: String) =
        await(mDeviceSettingService.getDeviceOtaStatus(deviceId))

    /**
     * 获取配件status信息
     */
    suspend fun getAccessoryOtaStatus(type: Int, accessoryId: String) =
        await(mDeviceSettingService.getAccessoryOtaStatus(accessoryId, type))

    /**
     * 获取配件列表信息
     */
    suspend fun getAccessoriesList(serialNumber: String) =
        await(mDeviceSettingService.getAccessoriesList(serialNumber))

    /**
     * 删除设备
     */
    suspend fun deleteDevice(deviceId: Long) =
        await(mDeviceSettingService.deleteDevice(deviceId))

    /**
     * 添加分享设备
     */
    suspend fun addShareDevice(parameter: RequestBody) =
        await(mDeviceSettingService.addShareDevice(parameter))

    /**
     * 升级APP固件
     */
    suspend fun firmwareUpdate(parameter: RequestBody) =
        await(mDeviceSettingService.firmwareUpdate(parameter))

    /**
     * 删除事件
     */
    suspend fun deleteEvent(ids: MutableList<String>) =
        await(mHomeService.deleteEvent(ids))

    /**
     * 处理分享设备
     */
    suspend fun handleShareDevice(parameter: RequestBody) =
        await(mDeviceSettingService.handleShareDevice(parameter))

    /**
     * 获取分享设备
     */
    suspend fun receiveShareDevice(deviceId: String?, statusList: String) =
        await(mDeviceSettingService.receiveShareDevice(deviceId, statusList))

    /**
     * 获取分享设备历史列表
     */
    suspend fun getDeviceShareHistoryList(deviceId: String?, statusList: String) =
        await(mDeviceSettingService.getDeviceShareHistoryList(deviceId, statusList))

    /**
     * 获取分享设备列表
     */
    suspend fun getShareDeviceList(deviceId: String) =
        await(mDeviceSettingService.getShareDeviceList(deviceId))

    /**
     * 分享删除
     */
    suspend fun deleteShareDevice(id: String) =
        await(mDeviceSettingService.deleteShareDevice(id))

    /**
     * 删除分享的成员
     */
    suspend fun deleteShareMember(deviceId: String, memberId: String) =
        await(mDeviceSettingService.deleteShareMember(deviceId, memberId))

    /**
     * 获取设备关联成员列表
     */
    suspend fun getLinkMemberList(deviceId: String) =
        await(mDeviceSettingService.getLinkMemberList(deviceId))

    /**
     * 获取固件信息
     */
    suspend fun getFirmwareInfo(firmwareId: String) =
        await(mDeviceSettingService.getFirmwareInfo(firmwareId))

    /**
     * 查询我的设备列表
     */
    suspend fun getUserDeviceList(owner: Boolean?) =
        await(mDeviceSettingService.getUserDeviceList(owner))

    /**
     * 获取物模型数据
     */
    suspend fun getPhysicalModel(
        deviceId: String,
        event: String,
        function: String,
        property: String
    ) = await(mDeviceSettingService.getPhysicalModel(deviceId, event, function, property))

    /**
     * 查询属性统计数据
     */
    suspend fun getPropertyStatistics(
        deviceId: Long?,
        fields: String,
        intervalUnit: Int?,
        startTime: Long?,
        stopTime: Long?
    ) = await(mDeviceSettingService.getPropertyStatistics(deviceId, fields, intervalUnit, startTime, stopTime))

    /**
     * 检查是否有最新固件版本
     */
    suspend fun getFirmwareLatestVersion(deviceId: Long) =
        await(mDeviceSettingService.getFirmwareLatestVersion(deviceId))

    /**
     * 检查是否有固件OTA最新版本
     */
    suspend fun getFirmwareOTALatestVersion(
        isOffline: Boolean,
        serialNumber: String,
        type: Int,
        version: String
    ) = await(
        mDeviceSettingService.getFirmwareOTALatestVersion(
            isOffline,
            serialNumber,
            type,
            version
        )
    )

    /**
     * 设备服务调用
     */
    suspend fun setFunction(parameter: RequestBody) =
        await(mDeviceSettingService.setFunction(parameter))

    /**
     * 修改设备属性
     */
    suspend fun setProperty(parameter: RequestBody) =
        await(mDeviceSettingService.setProperty(parameter))

    /**
     * 编辑设备
     */
    suspend fun editDeviceInfo(parameter: RequestBody) =
        await(mAddDeviceService.editDeviceInfo(parameter))

    /**
     * 查询历史数据库状态
     */
    suspend fun getPowerChangeData(
        deviceId: String,
        endTime: String?,
        startTime: String?,
        timeZoneSec: String?
    ) = await(mDeviceSettingService.getPowerChangeData(deviceId, endTime, startTime, timeZoneSec))

    /**
     * 使用量统计
     */
    suspend fun getPowerUsage(deviceId: String) =
        await(mDeviceSettingService.getPowerUsage(deviceId))

    /**
     * 获取告警
     */
    suspend fun getAlertsList(deviceIds: MutableList<String>) =
        await(mDeviceSettingService.getAlertsList(deviceIds))

    /**
     * 获取告警详情
     */
    suspend fun getAlertDetail(alertId: String) =
        await(mDeviceSettingService.getAlertDetail(alertId))

    /***
     * 根据用户查询设备信息
     */
    suspend fun getAllDeviceList() =
        await(mDeviceSettingService.getAllDeviceList())
}
