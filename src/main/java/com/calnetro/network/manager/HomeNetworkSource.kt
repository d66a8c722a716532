/*
 * Gathers the user, event, app-upgrade, share-device, device-list and unread-message requests into
 * one shared object, drawing on the user-center, home, device-setting and profiles services. Each
 * suspend method passes its arguments to a single service call and returns that call's await()
 * result unchanged. The object is obtained only through getInstance, which uses double-checked
 * creation.
 */
package com.calnetro.network.manager

import android.annotation.SuppressLint
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.DeviceSettingService
import com.calnetro.network.api.HomeService
import com.calnetro.network.api.ProfilesService
import com.calnetro.network.api.UserCenterService
import okhttp3.RequestBody

/**
 * The constructor is private, so only the companion's getInstance builds the instance; the four
 * service proxies are created at that moment.
 */
class HomeNetworkSource private constructor() : BaseNetworkSource() {
    private val mHomeService: HomeService = ServiceCreator.create(HomeService::class.java)
    /**
     * Used only by getMemberInfo.
     */
    private val mUserCenterService: UserCenterService =
        ServiceCreator.create(UserCenterService::class.java)
    /**
     * Serves the share-device and device-list calls. receiveShareDevice here requires a non-null
     * deviceId, whereas DeviceSettingNetSource's version accepts null.
     */
    private val mDeviceSettingService: DeviceSettingService =
        ServiceCreator.create(DeviceSettingService::class.java)
    /**
     * Used only by getHasUnRead.
     */
    private val mProfilesService: ProfilesService =
        ServiceCreator.create(ProfilesService::class.java)

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var network: HomeNetworkSource

        fun getInstance(): HomeNetworkSource {
            // Fast path: once network is assigned, later calls return it without taking the lock.
            if (!::network.isInitialized) {
                synchronized(HomeNetworkSource::class.java) {
                    // Checked again under the lock, so a thread that waited behind the first
                    // creator does not build and assign a second instance.
                    if (!::network.isInitialized) {
                        network = HomeNetworkSource()
                    }
                }
            }
            return network
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun getMemberInfo() =
        mUserCenterService.getMemberInfo().await()

    /**
     * 查询事件列表
     */
    suspend fun getEventList(requestMap: MutableMap<String, String>) =
        mHomeService.getEventList(requestMap).await()

    /**
     * 改变事件为已读
     */
    suspend fun modifyEventReadType(parameter: RequestBody) =
        mHomeService.modifyEventReadType(parameter).await()

    /**
     * 删除事件
     */
    suspend fun deleteEvent(ids: MutableList<String>) =
        mHomeService.deleteEvent(ids).await()

    /**
     * 升级APP
     */
    suspend fun getAppUpgrade(
        platform: Int?,
        version: String,
        osVersion: String,
        deviceModel: String,
        udid: String
    ) =
        mHomeService.getAppUpgrade(platform, version, osVersion, deviceModel, udid).await()

    /**
     * 处理分享设备
     */
    suspend fun handleShareDevice(parameter: RequestBody) =
        mDeviceSettingService.handleShareDevice(parameter).await()

    /**
     * 获取分享设备
     */
    suspend fun receiveShareDevice(deviceId: String, statusList: String) =
        mDeviceSettingService.receiveShareDevice(deviceId, statusList).await()

    /**
     * 查询设备列表
     */
    suspend fun getUserDeviceList(owner: Boolean?) =
        mDeviceSettingService.getUserDeviceList(owner).await()

    /**
     * 查询有无未读消息
     */
    suspend fun getHasUnRead() =
        mProfilesService.getHasUnRead().await()

}
