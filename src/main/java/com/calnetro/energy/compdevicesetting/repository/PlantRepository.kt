/*
 * Wraps one PlantNetworkSource in a single shared repository and turns each remote call into a
 * suspend function run on Dispatchers.IO, so callers can await results without blocking their own
 * thread. Each method passes its arguments through unchanged and returns the source's BaseResult
 * as it is. The three write calls that take a String first wrap that text into a JSON request
 * body. Apart from the network source captured at creation, the repository keeps no state of its
 * own.
 */
package com.calnetro.energy.compdevicesetting.repository

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.AlertDetailModel
import com.calnetro.network.data.AlertsModel
import com.calnetro.network.data.CurrenciesModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.PlantInviteDateModel
import com.calnetro.network.data.PlantInviteMemberModel
import com.calnetro.network.data.PlantInviteModel
import com.calnetro.network.data.PlantPropertiesModel
import com.calnetro.network.data.StationMemberModel
import com.calnetro.network.data.StationModel
import com.calnetro.network.data.UpgradeInfoModel
import com.calnetro.network.manager.PlantNetworkSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The private constructor means the only way to get a repository is through getInstance, so all
 * callers share one network source.
 */
class PlantRepository private constructor(private val network: PlantNetworkSource) {

    companion object {
        /**
         * Holds the single repository; it stays uninitialized until the first getInstance call
         * assigns it.
         */
        private lateinit var instance: PlantRepository

        /**
         * Checks once without the lock and again inside it, so two threads racing on the first
         * call cannot both build a repository. The network argument is used only on that first
         * call; later calls return the existing instance even if they pass a different source.
         */
        fun getInstance(network: PlantNetworkSource): PlantRepository {
            if (!::instance.isInitialized) {
                synchronized(PlantRepository::class.java) {
                    if (!::instance.isInitialized) {
                        instance = PlantRepository(network)
                    }
                }
            }
            return instance
        }
    }

    /**
     * withContext moves the call onto the IO dispatcher, suspends the caller until it finishes,
     * then resumes with the block's last expression as the result.
     */
    suspend fun getUserDeviceList(): BaseResult<List<PlantDeviceModel>> =
        withContext(Dispatchers.IO) {
            network.getUserDeviceList()
        }

    /**
     * Sends the field list, interval unit and start and stop times through unchanged; this method
     * does not check that startTime is at most stopTime.
     */
    suspend fun getStationDataList(
        fields: String,
        intervalUnit: Int,
        plantId: Long,
        startTime: Long,
        stopTime: Long
    ): BaseResult<List<PlantInviteDateModel>> =
        withContext(Dispatchers.IO) {
            network.getStationDataList(fields, intervalUnit, plantId, startTime, stopTime)
        }

    suspend fun getMemberInfo(): BaseResult<PersonalInfoModel> = withContext(Dispatchers.IO) {
        network.getMemberInfo()
    }

    suspend fun getPlantProperties(
        fields: String,
        intervalUnit: Int,
        plantId: Long,
        startTime: Long,
        stopTime: Long
    ): BaseResult<List<PlantPropertiesModel>> =
        withContext(Dispatchers.IO) {
            network.getPlantProperties(fields, intervalUnit, plantId, startTime, stopTime)
        }

    suspend fun getPlantInvite(statusList: String): BaseResult<List<PlantInviteModel>> =
        withContext(Dispatchers.IO) {
            network.getPlantInvite(statusList)
        }

    suspend fun handlePlantInvite(parameter: String): BaseResult<String> =
        withContext(Dispatchers.IO) {
            // The parameter is sent as raw JSON text: toRequestBody encodes the string as UTF-8,
            // and the valid "application/json" literal gives the body its content type.
            val requestBody = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            network.handlePlantInvite(requestBody)
        }

    /**
     * The plant id is a String here, while deleteStation and getPlantDevice take a Long, so
     * callers must convert between the two.
     */
    suspend fun getStationInfo(plantId: String): BaseResult<StationModel> = withContext(Dispatchers.IO) {
        network.getStationInfo(plantId)
    }

    suspend fun getCurrenciesList(): BaseResult<List<CurrenciesModel>> =
        withContext(Dispatchers.IO) {
            network.getCurrenciesList()
        }

    suspend fun getMemberList(plantId: String): BaseResult<List<StationMemberModel>> =
        withContext(Dispatchers.IO) {
            network.getMemberList(plantId)
        }

    suspend fun getHistoryInviteList(
        plantId: String,
        status: String
    ): BaseResult<List<PlantInviteMemberModel>> =
        withContext(Dispatchers.IO) {
            network.getHistoryInviteList(plantId, status)
        }

    suspend fun invitePlant(parameter: String): BaseResult<String> =
        withContext(Dispatchers.IO) {
            // Builds the request body the same way as handlePlantInvite, so the string must
            // already be serialized JSON.
            val requestBody = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            network.invitePlant(requestBody)
        }

    suspend fun deleteStation(plantId: Long): BaseResult<String> =
        withContext(Dispatchers.IO) {
            network.deleteStation(plantId)
        }

    suspend fun createPlant(parameter: String): BaseResult<StationModel> =
        withContext(Dispatchers.IO) {
            val requestBody = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            network.createPlant(requestBody)
        }

    /**
     * Unlike the other write calls, this takes a ready-made RequestBody, so the caller chooses its
     * content and media type.
     */
    suspend fun modifyPlantTimeZone(parameter: RequestBody): BaseResult<Boolean> =
        withContext(Dispatchers.IO) {
            network.modifyPlantTimeZone(parameter)
        }

    suspend fun revokeInvite(id: String): BaseResult<String> =
        withContext(Dispatchers.IO) {
            network.revokeInvite(id)
        }

    suspend fun deletePlantMember(plantId: String, memberId: String): BaseResult<String> =
        withContext(Dispatchers.IO) {
            network.deletePlantMember(plantId, memberId)
        }

    /**
     * The device id list is forwarded as given; an empty list is not handled here.
     */
    suspend fun getAlertsList(deviceIds: List<String>): BaseResult<List<AlertsModel>> =
        withContext(Dispatchers.IO) {
            network.getAlertsList(deviceIds)
        }

    suspend fun getAlertDetail(alertId: String): BaseResult<AlertDetailModel> =
        withContext(Dispatchers.IO) {
            network.getAlertDetail(alertId)
        }

    suspend fun getPlantDevice(plantId: Long, type: String): BaseResult<List<PlantDeviceModel>> =
        withContext(Dispatchers.IO) {
            network.getPlantDevice(plantId, type)
        }

    /**
     * All five values are nullable and are passed on unchanged, nulls included.
     */
    suspend fun getAppUpgrade(
        platform: Int?,
        version: String?,
        osVersion: String?,
        deviceModel: String?,
        udid: String?
    ): BaseResult<UpgradeInfoModel> =
        withContext(Dispatchers.IO) {
            network.getAppUpgrade(platform, version, osVersion, deviceModel, udid)
        }

}
