/*
 * Wraps a device network source in suspend functions covering device details, statistics, firmware
 * and OTA status, sharing and members, properties, power data and alerts. Each function switches
 * to Dispatchers.IO and returns the source's BaseResult unchanged. A single instance is created
 * lazily through getInstance, and it keeps the network source from its first call for as long as
 * the class stays loaded. Functions that take a JSON String wrap it in a request body before
 * calling the source, and the others forward their arguments directly.
 */
package com.calnetro.energy.compdevicesetting.repository

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.AccessoriesModel
import com.calnetro.network.data.AlertDetailModel
import com.calnetro.network.data.AlertsModel
import com.calnetro.network.data.DeviceDetailModel
import com.calnetro.network.data.DeviceMemberModel
import com.calnetro.network.data.DeviceOtaModel
import com.calnetro.network.data.DevicePhysicalModel
import com.calnetro.network.data.DevicePowerChangeDataModel
import com.calnetro.network.data.DevicePowerUsageModel
import com.calnetro.network.data.DeviceShareMemberModel
import com.calnetro.network.data.DeviceShareModel
import com.calnetro.network.data.FirmwareInfoModel
import com.calnetro.network.data.MemberDeviceModel
import com.calnetro.network.data.OtaDeviceModel
import com.calnetro.network.data.OtaLogModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.PlantInviteDateModel
import com.calnetro.network.manager.DeviceSettingNetSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 设备模块仓库类
 */
class DeviceSettingRepository private constructor(private val network: DeviceSettingNetSource) {
    companion object {
        /**
         * Stays unset until the first getInstance call, so the isInitialized checks stand in for a
         * null check.
         */
        private lateinit var instance: DeviceSettingRepository

        /**
         * Only the first call's network argument is used, and later calls return the existing
         * instance even when they pass a different source.
         */
        fun getInstance(network: DeviceSettingNetSource): DeviceSettingRepository {
            // This outer check skips locking once the instance exists, and the inner check repeats
            // the test under the lock so that two threads that both saw it unset cannot each build
            // an instance.
            if (!::instance.isInitialized) {
                synchronized(DeviceSettingRepository::class.java) {
                    if (!::instance.isInitialized) {
                        instance = DeviceSettingRepository(network)
                    }
                }
            }
            return instance
        }
    }

    /**
     * withContext moves the call to the IO pool and resumes the caller in its own context with the
     * result. Nothing is caught, so any exception from the source reaches the caller directly.
     */
    suspend fun getDeviceDetail(deviceId: Long): BaseResult<DeviceDetailModel> = withContext(
        Dispatchers.IO
    ) { network.getDeviceDetail(deviceId) }

    /**
     * The nullable arguments are forwarded as they are, with no defaults filled in, and in the
     * same order as the parameters.
     */
    suspend fun getPropertyStatistics(
        deviceId: Long?,
        fields: String?,
        intervalUnit: Int?,
        startTime: Long?,
        stopTime: Long?
    ): BaseResult<List<PlantInviteDateModel>> = withContext(
        Dispatchers.IO
    ) { network.getPropertyStatistics(deviceId, fields, intervalUnit, startTime, stopTime) }

    suspend fun getOtaUpgradeStatus(upgradeId: String): BaseResult<OtaLogModel> = withContext(
        Dispatchers.IO
    ) { network.getOtaUpgradeStatus(upgradeId) }

    suspend fun getDeviceOtaStatus(deviceId: String): BaseResult<OtaDeviceModel> = withContext(
        Dispatchers.IO
    ) { network.getDeviceOtaStatus(deviceId) }

    suspend fun getAccessoryOtaStatus(type: Int, deviceId: String): BaseResult<OtaDeviceModel> =
        withContext(Dispatchers.IO) { network.getAccessoryOtaStatus(type, deviceId) }

    suspend fun getAccessoriesList(serialNumber: String): BaseResult<List<AccessoriesModel>> =
        withContext(
            Dispatchers.IO
        ) { network.getAccessoriesList(serialNumber) }

    suspend fun deleteDevice(deviceId: Long): BaseResult<String> = withContext(Dispatchers.IO) {
        network.deleteDevice(deviceId)
    }

    suspend fun firmwareUpdate(parameter: String): BaseResult<DeviceOtaModel> = withContext(
        Dispatchers.IO
    ) {
        // toRequestBody encodes the string as UTF-8 and tags it with the JSON media type, but the
        // content is never checked, so any text is sent as given. For example, a 10-character
        // ASCII string becomes a 10-byte body.
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.firmwareUpdate(body)
    }

    /**
     * This uses the same JSON body wrapping as firmwareUpdate, and only the target call differs.
     */
    suspend fun addShareDevice(parameter: String): BaseResult<String> = withContext(Dispatchers.IO) {
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.addShareDevice(body)
    }

    suspend fun handleShareDevice(parameter: String): BaseResult<String> = withContext(
        Dispatchers.IO
    ) {
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.handleShareDevice(body)
    }

    /**
     * The parameter string is sent as the whole JSON body, so any property fields must already be
     * serialized by the caller.
     */
    suspend fun setProperty(parameter: String): BaseResult<String> = withContext(Dispatchers.IO) {
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.setProperty(body)
    }

    suspend fun setFunction(parameter: String): BaseResult<String> = withContext(Dispatchers.IO) {
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.setFunction(body)
    }

    /**
     * statusList is one String passed through unchanged, so any joining of several statuses
     * happens before this call.
     */
    suspend fun receiveShareDevice(
        deviceId: String,
        statusList: String
    ): BaseResult<List<DeviceShareModel>> = withContext(Dispatchers.IO) {
        network.receiveShareDevice(deviceId, statusList)
    }

    suspend fun getDeviceShareHistoryList(
        deviceId: String,
        statusList: String
    ): BaseResult<List<DeviceShareMemberModel>> = withContext(Dispatchers.IO) {
        network.getDeviceShareHistoryList(deviceId, statusList)
    }

    suspend fun getShareDeviceList(deviceId: String): BaseResult<List<DeviceShareModel>> =
        withContext(
            Dispatchers.IO
        ) { network.getShareDeviceList(deviceId) }

    suspend fun deleteShareDevice(id: String): BaseResult<String> = withContext(Dispatchers.IO) {
        network.deleteShareDevice(id)
    }

    suspend fun deleteShareMember(deviceId: String, memberId: String): BaseResult<String> =
        withContext(
            Dispatchers.IO
        ) { network.deleteShareMember(deviceId, memberId) }

    suspend fun getLinkMemberList(deviceId: String): BaseResult<List<DeviceMemberModel>> =
        withContext(
            Dispatchers.IO
        ) { network.getLinkMemberList(deviceId) }

    suspend fun getFirmwareInfo(firmwareId: String): BaseResult<FirmwareInfoModel> = withContext(
        Dispatchers.IO
    ) { network.getFirmwareInfo(firmwareId) }

    suspend fun getUserDeviceList(owner: Boolean?): BaseResult<List<MemberDeviceModel>> =
        withContext(
            Dispatchers.IO
        ) { network.getUserDeviceList(owner) }

    suspend fun getPhysicalModel(
        deviceId: String,
        event: String,
        function: String,
        property: String
    ): BaseResult<DevicePhysicalModel> = withContext(
        Dispatchers.IO
    ) { network.getPhysicalModel(deviceId, event, function, property) }

    suspend fun getFirmwareLatestVersion(deviceId: Long): BaseResult<FirmwareInfoModel> =
        withContext(
            Dispatchers.IO
        ) { network.getFirmwareLatestVersion(deviceId) }

    /**
     * All four values go to the source in declaration order, and since isOffline and type are not
     * named at the call, swapping positions would compile only where the types match.
     */
    suspend fun getFirmwareOTALatestVersion(
        isOffline: Boolean,
        serialNumber: String,
        type: Int,
        version: String
    ): BaseResult<FirmwareInfoModel> = withContext(
        Dispatchers.IO
    ) {
        network.getFirmwareOTALatestVersion(
            isOffline,
            serialNumber,
            type,
            version
        )
    }

    /**
     * This follows the same JSON wrapping as the other String-body calls.
     */
    suspend fun editDeviceInfo(parameter: String): BaseResult<String> = withContext(Dispatchers.IO) {
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.editDeviceInfo(body)
    }

    /**
     * The times here are Strings rather than the Long values used by getPropertyStatistics.
     * endTime comes before startTime both in the signature and in the forwarded call, so callers
     * must keep that order.
     */
    suspend fun getPowerChangeData(
        deviceId: String,
        endTime: String,
        startTime: String,
        timeZoneSec: String
    ): BaseResult<List<DevicePowerChangeDataModel>> = withContext(
        Dispatchers.IO
    ) { network.getPowerChangeData(deviceId, endTime, startTime, timeZoneSec) }

    suspend fun getPowerUsage(deviceId: String): BaseResult<DevicePowerUsageModel> = withContext(
        Dispatchers.IO
    ) { network.getPowerUsage(deviceId) }

    /**
     * The list is forwarded as is, including when it is empty.
     */
    suspend fun getAlertsList(deviceIds: List<String>): BaseResult<List<AlertsModel>> = withContext(
        Dispatchers.IO
    ) { network.getAlertsList(deviceIds) }

    suspend fun getAlertDetail(alertId: String): BaseResult<AlertDetailModel> = withContext(
        Dispatchers.IO
    ) { network.getAlertDetail(alertId) }

    /**
     * This takes no arguments, so the result depends only on what the network source resolves for
     * the current session.
     */
    suspend fun getAllDeviceList(): BaseResult<List<PlantDeviceModel>> = withContext(Dispatchers.IO) {
        network.getAllDeviceList()
    }
}
