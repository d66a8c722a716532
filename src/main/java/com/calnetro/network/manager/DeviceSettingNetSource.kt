/*
 * Wraps the device-setting, push, home and add-device network services behind one shared object,
 * so callers can make each backend request as a single suspend call. Every public method passes
 * its arguments to one service method and returns whatever that call's await() yields, with no
 * caching, retries or reshaping. Most methods go to the device-setting service. getEventInfo uses
 * the push service, deleteEvent uses the home service and editDeviceInfo uses the add-device
 * service. getAccessoryOtaStatus takes type before accessoryId but hands accessoryId to the
 * service first.
 */
package com.calnetro.network.manager

import android.annotation.SuppressLint
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.AddDeviceService
import com.calnetro.network.api.DeviceSettingService
import com.calnetro.network.api.HomeService
import com.calnetro.network.api.PushService
import okhttp3.RequestBody

/**
 * The private constructor leaves getInstance as the only way to build an instance, so all callers
 * share the service proxies created in the fields below.
 */
class DeviceSettingNetSource private constructor() : BaseNetworkSource() {
    /**
     * Used only by getEventInfo; it is created once, together with the shared instance.
     */
    private val mPushService: PushService = ServiceCreator.create(PushService::class.java)
    /**
     * Used only by deleteEvent.
     */
    private val mHomeService: HomeService = ServiceCreator.create(HomeService::class.java)
    /**
     * Used only by editDeviceInfo.
     */
    private val mAddDeviceService: AddDeviceService =
        ServiceCreator.create(AddDeviceService::class.java)
    /**
     * Backs every other request in this class, from device detail and OTA status to sharing,
     * alerts and power statistics.
     */
    private val mDeviceSettingService: DeviceSettingService =
        ServiceCreator.create(DeviceSettingService::class.java)


    /**
     * Holds the single instance, which stays unassigned until the first getInstance call.
     */
    companion object {
        // Silences Android lint's warning about keeping an object in a static field; once set, the
        // reference lives as long as the class stays loaded.
        @SuppressLint("StaticFieldLeak")
        private lateinit var network: DeviceSettingNetSource

        // Double-checked creation: the outer check skips the lock on every call after the first,
        // and the inner check runs under the class lock.
        fun getInstance(): DeviceSettingNetSource {
            // isInitialized reports whether the lateinit field has been assigned; reading network
            // before that would throw UninitializedPropertyAccessException.
            if (!::network.isInitialized) {
                // Locks on the class object, so threads that arrive before initialization enter
                // one at a time.
                synchronized(DeviceSettingNetSource::class.java) {
                    // Checked again because a thread that waited on the lock may find the instance
                    // already assigned by the thread ahead of it; without this check a second
                    // instance would be built and replace the first.
                    if (!::network.isInitialized) {
                        network = DeviceSettingNetSource()
                    }
                }
            }

            // Reached either by the fast path or after the locked block, so network has been
            // assigned by this point.
            return network
        }
    }

    /**
     * Looks up one event through the push service rather than the device-setting service used by
     * most methods here.
     */
    suspend fun getEventInfo(eventId: String) =
        mPushService.getEventInfo(eventId).await()

    /**
     * 获取设备信息
     */
    suspend fun getDeviceDetail(deviceId: Long) =
        mDeviceSettingService.getDeviceDetail(deviceId).await()

    /**
     * Queries the state of one OTA upgrade by upgradeId, a String, whereas getDeviceDetail keys on
     * a Long device id.
     */
    suspend fun getOtaUpgradeStatus(upgradeId: String) =
        mDeviceSettingService.getOtaUpgradeStatus(upgradeId).await()

    /**
     * 查询设备状态
     */
    suspend fun getDeviceOtaStatus(deviceId: String) =
        mDeviceSettingService.getDeviceOtaStatus(deviceId).await()

    /**
     * 获取配件status信息
     */
    suspend fun getAccessoryOtaStatus(type: Int, accessoryId: String) =
        mDeviceSettingService.getAccessoryOtaStatus(accessoryId, type).await()

    /**
     * 获取配件列表信息
     */
    suspend fun getAccessoriesList(serialNumber: String) =
        mDeviceSettingService.getAccessoriesList(serialNumber).await()

    /**
     * 删除设备
     */
    suspend fun deleteDevice(deviceId: Long) =
        mDeviceSettingService.deleteDevice(deviceId).await()

    /**
     * 添加分享设备
     */
    suspend fun addShareDevice(parameter: RequestBody) =
        mDeviceSettingService.addShareDevice(parameter).await()

    /**
     * 升级APP固件
     */
    suspend fun firmwareUpdate(parameter: RequestBody) =
        mDeviceSettingService.firmwareUpdate(parameter).await()

    /**
     * 删除事件
     */
    suspend fun deleteEvent(ids: MutableList<String>) =
        mHomeService.deleteEvent(ids).await()

    /**
     * 处理分享设备
     */
    suspend fun handleShareDevice(parameter: RequestBody) =
        mDeviceSettingService.handleShareDevice(parameter).await()

    /**
     * 获取分享设备
     */
    suspend fun receiveShareDevice(deviceId: String?, statusList: String) =
        mDeviceSettingService.receiveShareDevice(deviceId, statusList).await()

    /**
     * 获取分享设备历史列表
     */
    suspend fun getDeviceShareHistoryList(deviceId: String?, statusList: String) =
        mDeviceSettingService.getDeviceShareHistoryList(deviceId, statusList).await()

    /**
     * 获取分享设备列表
     */
    suspend fun getShareDeviceList(deviceId: String) =
        mDeviceSettingService.getShareDeviceList(deviceId).await()

    /**
     * 分享删除
     */
    suspend fun deleteShareDevice(id: String) =
        mDeviceSettingService.deleteShareDevice(id).await()

    /**
     * 删除分享的成员
     */
    suspend fun deleteShareMember(deviceId: String, memberId: String) =
        mDeviceSettingService.deleteShareMember(deviceId, memberId).await()

    /**
     * 获取设备关联成员列表
     */
    suspend fun getLinkMemberList(deviceId: String) =
        mDeviceSettingService.getLinkMemberList(deviceId).await()

    /**
     * 获取固件信息
     */
    suspend fun getFirmwareInfo(firmwareId: String) =
        mDeviceSettingService.getFirmwareInfo(firmwareId).await()

    /**
     * 查询我的设备列表
     */
    suspend fun getUserDeviceList(owner: Boolean?) =
        mDeviceSettingService.getUserDeviceList(owner).await()

    /**
     * 获取物模型数据
     */
    suspend fun getPhysicalModel(
        deviceId: String,
        event: String,
        function: String,
        property: String
    ) = mDeviceSettingService.getPhysicalModel(deviceId, event, function, property).await()

    /**
     * 查询属性统计数据
     */
    suspend fun getPropertyStatistics(
        deviceId: Long?,
        fields: String?,
        intervalUnit: Int?,
        startTime: Long?,
        stopTime: Long?
    ) = mDeviceSettingService.getPropertyStatistics(deviceId, fields, intervalUnit, startTime, stopTime).await()

    /**
     * 检查是否有最新固件版本
     */
    suspend fun getFirmwareLatestVersion(deviceId: Long) =
        mDeviceSettingService.getFirmwareLatestVersion(deviceId).await()

    /**
     * 检查是否有固件OTA最新版本
     */
    suspend fun getFirmwareOTALatestVersion(
        isOffline: Boolean,
        serialNumber: String,
        type: Int,
        version: String
    ) = mDeviceSettingService.getFirmwareOTALatestVersion(
            isOffline,
            serialNumber,
            type,
            version
        ).await()

    /**
     * 设备服务调用
     */
    suspend fun setFunction(parameter: RequestBody) =
        mDeviceSettingService.setFunction(parameter).await()

    /**
     * 修改设备属性
     */
    suspend fun setProperty(parameter: RequestBody) =
        mDeviceSettingService.setProperty(parameter).await()

    /**
     * 编辑设备
     */
    suspend fun editDeviceInfo(parameter: RequestBody) =
        mAddDeviceService.editDeviceInfo(parameter).await()

    /**
     * 查询历史数据库状态
     */
    suspend fun getPowerChangeData(
        deviceId: String,
        endTime: String?,
        startTime: String?,
        timeZoneSec: String?
    ) = mDeviceSettingService.getPowerChangeData(deviceId, endTime, startTime, timeZoneSec).await()

    /**
     * 使用量统计
     */
    suspend fun getPowerUsage(deviceId: String) =
        mDeviceSettingService.getPowerUsage(deviceId).await()

    /**
     * 获取告警
     */
    suspend fun getAlertsList(deviceIds: List<String>) =
        mDeviceSettingService.getAlertsList(deviceIds).await()

    /**
     * 获取告警详情
     */
    suspend fun getAlertDetail(alertId: String) =
        mDeviceSettingService.getAlertDetail(alertId).await()

    /***
     * 根据用户查询设备信息
     */
    suspend fun getAllDeviceList() =
        mDeviceSettingService.getAllDeviceList().await()
}
