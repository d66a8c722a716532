/*
 * Wraps a PlantNetworkSource in one shared repository whose suspend methods each switch to the IO
 * dispatcher, forward a single call and return the source's BaseResult unchanged. Callers obtain
 * it through getInstance, which builds the instance once under a lock; the network source passed
 * first is the one every later call uses. Methods that send a body take an already serialized JSON
 * string and wrap it as an application/json RequestBody before forwarding, while the others pass
 * their arguments straight through. No state besides the network source is kept between calls.
 */
package com.calnetro.energy.home.repository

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
 * The private constructor makes getInstance the only way to create a repository.
 */
class PlantRepository private constructor(private val network: PlantNetworkSource)  {


    companion object {
        /**
         * Stays uninitialized until the first getInstance call and is never reassigned afterwards.
         */
        private lateinit var instance: PlantRepository
        fun getInstance(network: PlantNetworkSource):PlantRepository{
            // The outer check skips the lock once the instance exists; the inner check, run while
            // holding the class lock, stops a second racing thread from building another instance.
            if (!::instance.isInitialized) {
                synchronized(PlantRepository::class.java) {
                    if (!::instance.isInitialized) {
                        instance = PlantRepository(network)
                    }
                }
            }
            // A different network passed on a later call is ignored, so the source given first
            // serves all callers.
            return instance
        }
    }

    /**
     * withContext(Dispatchers.IO) runs the forwarded call on the IO pool and returns the block's
     * last expression; a null deviceType is forwarded as null.
     */
    suspend fun getUserPlantList(deviceType: List<Int>?):BaseResult<List<StationModel>> = withContext(Dispatchers.IO){
        network.getUserPlantList(deviceType)
    }

    suspend fun setProperty(
        parameter: String
    ):BaseResult<String> = withContext(Dispatchers.IO) {
        // The string is not checked or re-encoded, so the caller must pass valid JSON; the
        // constant media type string parses, so the body is labelled application/json.
        val requestBody: RequestBody =parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.setProperty(requestBody)
    }

    suspend fun getUserDeviceList(
    ):BaseResult<List<PlantDeviceModel>> = withContext(Dispatchers.IO) {
        network.getUserDeviceList()
    }

    /**
     * Arguments are forwarded in the same order, with a null fields value passed through.
     */
    suspend fun getStationDataList(
        fields: String?,
        intervalUnit: Int,
        plantId: Long,
        startTime: Long,
        stopTime: Long
    ):BaseResult<List<PlantInviteDateModel>> = withContext(Dispatchers.IO) {
        network.getStationDataList(fields,intervalUnit,plantId,startTime,stopTime)
    }

    suspend fun getMemberInfo(
    ): BaseResult<PersonalInfoModel> = withContext(Dispatchers.IO) {
        network.getMemberInfo()
    }

    /**
     * Unlike the overload below, this one sends the field selection and the time range along with
     * the plant id.
     */
    suspend fun getPlantProperties(
        fields: String,
        intervalUnit: Int,
        plantId: Long,
        startTime: Long,
        stopTime: Long,
    ): BaseResult<List<PlantPropertiesModel>>  = withContext(Dispatchers.IO) {
        network.getPlantProperties(fields,intervalUnit,plantId,startTime,stopTime)
    }

    /**
     * Takes only the plant id, so no interval or time range is sent.
     */
    suspend fun getPlantProperties(plantId: Long):BaseResult<List<PlantPropertiesModel>> = withContext(Dispatchers.IO) {
        network.getPlantProperties(plantId)
    }

    suspend fun getPlantInvite(statusList:String):BaseResult<List<PlantInviteModel>> = withContext(Dispatchers.IO) {
        network.getPlantInvite(statusList)
    }

    suspend fun handlePlantInvite(parameter: String): BaseResult<String> = withContext(Dispatchers.IO) {
        // Wrapped the same way as in setProperty, so the same JSON rule applies.
        val requestBody: RequestBody =parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.handlePlantInvite(requestBody)
    }

    /**
     * Takes the plant id as a String, while deleteStation and getPlantDevice take a Long, so
     * callers convert as needed.
     */
    suspend fun getStationInfo(plantId: String): BaseResult<StationModel> = withContext(Dispatchers.IO) {
        network.getStationInfo(plantId)
    }

    suspend fun getCurrenciesList(): BaseResult<List<CurrenciesModel>> = withContext(Dispatchers.IO) {
        network.getCurrenciesList()
    }

    suspend fun getMemberList(plantId: String):BaseResult<List<StationMemberModel>> = withContext(Dispatchers.IO) {
        network.getMemberList(plantId)
    }

    suspend fun getHistoryInviteList(plantId: String,status:String): BaseResult<List<PlantInviteMemberModel>> = withContext(Dispatchers.IO) {
        network.getHistoryInviteList(plantId, status)
    }

    /**
     * Wrapped the same way as in setProperty, so the same JSON rule applies.
     */
    suspend fun invitePlant(parameter: String): BaseResult<String> = withContext(Dispatchers.IO) {
        val requestBody: RequestBody =parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.invitePlant(requestBody)
    }

    suspend fun deleteStation(plantId: Long): BaseResult<String> = withContext(Dispatchers.IO) {
        network.deleteStation(plantId)
    }

    suspend fun createPlant(parameter: String): BaseResult<StationModel> = withContext(Dispatchers.IO) {
        // Wrapped the same way as in setProperty, so the same JSON rule applies.
        val requestBody: RequestBody =parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.createPlant(requestBody)
    }

    /**
     * The plant id travels as its own argument, separate from the JSON body.
     */
    suspend fun modifyPlantInfo(plantId: String, parameter: String): BaseResult<StationModel> = withContext(Dispatchers.IO) {
        val requestBody: RequestBody =parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.modifyPlantInfo(plantId,requestBody)
    }

    suspend fun modifyPlantTimeZone(parameter: String): BaseResult<Boolean> = withContext(Dispatchers.IO) {
        // Wrapped the same way as in setProperty, so the same JSON rule applies.
        val requestBody: RequestBody =parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.modifyPlantTimeZone(requestBody)
    }

    suspend fun revokeInvite(id: String): BaseResult<String> = withContext(Dispatchers.IO) {
        network.revokeInvite(id)
    }

    suspend fun deletePlantMember(plantId: String, memberId: String): BaseResult<String> = withContext(Dispatchers.IO) {
        network.deletePlantMember(plantId, memberId)
    }


    /**
     * The id list is forwarded as given, so an empty list reaches the network source unchanged.
     */
    suspend fun getAlertsList(deviceIds: List<String>): BaseResult<List<AlertsModel>> = withContext(Dispatchers.IO) {
        network.getAlertsList(deviceIds)
    }

    suspend fun getAlertDetail(alertId: String): BaseResult<AlertDetailModel> = withContext(Dispatchers.IO) {
        network.getAlertDetail(alertId)
    }

    suspend fun getPlantDevice(plantId: Long, type: String): BaseResult<List<PlantDeviceModel>> = withContext(Dispatchers.IO) {
        network.getPlantDevice(plantId, type)
    }

    /**
     * Every argument is nullable and forwarded as is, nulls included.
     */
    suspend fun getAppUpgrade(
        platform: Int?,
        version: String?,
        osVersion: String?,
        deviceModel: String?,
        udid: String?): BaseResult<UpgradeInfoModel> = withContext(Dispatchers.IO) {
        network.getAppUpgrade(platform,version,osVersion,deviceModel,udid)
    }

    /**
     * Takes no arguments and forwards the call unchanged.
     */
    suspend fun getHasUnRead(): BaseResult<Boolean> = withContext(Dispatchers.IO) {
        network.getHasUnRead()
    }
}
