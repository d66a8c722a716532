/*
 * Wraps a network source for device-adding and provisioning calls as suspend functions that run on
 * the IO dispatcher. Callers get one shared instance, created on first use through getInstance.
 * Each method forwards to the network call of the same name and returns its result unchanged.
 * setProperty, requestSessionId, putFailInfo and editDeviceInfo first wrap their string parameter
 * as a JSON request body.
 */
package com.calnetro.energy.adddevice.repository

import com.calnetro.network.manager.AddDeviceNetSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @desc 设备repository
 */
class AddDeviceRepository private constructor(private val network: AddDeviceNetSource) {
    companion object {
        // For Singleton instantiation
        private lateinit var instance: AddDeviceRepository

        /**
         * Later calls return the instance created first and ignore their network argument.
         */
        fun getInstance(network: AddDeviceNetSource): AddDeviceRepository {
            // Checking before locking lets calls made after creation skip synchronization.
            if (!this::instance.isInitialized) {
                synchronized(AddDeviceRepository::class.java) {
                    // Rechecking inside the lock stops two threads that both passed the outer
                    // check from each building an instance.
                    if (!this::instance.isInitialized) {
                        instance = AddDeviceRepository(network)
                    }
                }
            }
            return instance
        }
    }

    //获取用户电站列表
    suspend fun getUserPlantList(deviceType: List<Int>) =
        withContext(Dispatchers.IO) { network.getUserPlantList(deviceType) }

    /**
     * 获取设备现状详情
     */
    suspend fun getDeviceDetail(deviceId: Long) =
        withContext(Dispatchers.IO) { network.getDeviceDetail(deviceId) }

    /**
     * 获取多设备运行、连接状态
     */
    suspend fun getDevicesStatus(deviceIds: List<Long>) =
        withContext(Dispatchers.IO) { network.getDevicesStatus(deviceIds) }

    /**
     * 设备配网后，查询配网状态
     */
    suspend fun checkSessionStatus(sessionId: String) =
        withContext(Dispatchers.IO) { network.checkSessionStatus(sessionId) }

    /**
     * 根据key查询配网状态
     */
    suspend fun checkSessionStatusByKey(sessionKey: String) =
        withContext(Dispatchers.IO) { network.checkSessionStatusByKey(sessionKey) }

    /**
     * 设置设备属性
     */
    suspend fun setProperty(parameter: String) = withContext(Dispatchers.IO) {
        // The string is sent unchanged, with no check that it is valid JSON, and because the media
        // type names no charset, OkHttp encodes it as UTF-8.
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.setProperty(body)
    }

    /**
     * 获取设备参数
     */
    suspend fun getPhysicalModel(
        deviceId: String,
        event: String,
        function: String,
        property: String
    ) =
        withContext(Dispatchers.IO) { network.getPhysicalModel(deviceId, event, function, property) }


    /**
     * 设备配网请求
     */
    suspend fun requestSessionId(parameter: String) = withContext(Dispatchers.IO) {
        // Uses the same body wrapping as setProperty to request a provisioning session.
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.requestSessionId(body)
    }

    /**
     * 获取用户下设备列表
     */
    suspend fun getUserDeviceList() =
        withContext(Dispatchers.IO) { network.getUserDeviceList() }


    /**
     * 上报失败信息
     */
    suspend fun putFailInfo(parameter: String) = withContext(Dispatchers.IO) {
        // Failure information is posted with the same JSON body wrapping.
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.putFailInfo(body)
    }


    /**
     * 获取用户信息
     */
    suspend fun getMemberInfo() =
        withContext(Dispatchers.IO) { network.getMemberInfo() }


    suspend fun editDeviceInfo(parameter: String) = withContext(Dispatchers.IO) {
        // Device edits use the same JSON body wrapping as the other posting methods.
        val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
        network.editDeviceInfo(body)
    }

    /**
     * 获取产品列表
     */
    suspend fun getProductList() =
        withContext(Dispatchers.IO) { network.getProductList() }


}
