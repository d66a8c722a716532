/*
 * Profile-related network calls (feedback, products, member info, devices, messages, upload
 * credentials, contact numbers, warranties) are run on the IO dispatcher, and the network source's
 * result is returned unchanged. Every method suspends, so it must be called from a coroutine,
 * which waits while the call runs off the caller's thread. Callers get the shared instance through
 * getInstance.
 */
package com.calnetro.energy.home.repository

import com.calnetro.network.manager.ProfilesNetSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The private constructor means instances come only from getInstance.
 */
class ProfilesRepository private constructor(private val network: ProfilesNetSource) {


    suspend fun getFeedbackTypeList() =
        withContext(Dispatchers.IO) {
            network.getFeedbackTypeList()
        }

    suspend fun getProductList() =
        withContext(Dispatchers.IO) {
            network.getProductList()
        }

    suspend fun getMemberInfo() =
        withContext(Dispatchers.IO) {
            network.getMemberInfo()
        }

    suspend fun getUserDeviceList() =
        withContext(Dispatchers.IO) {
            network.getUserDeviceList()
        }

    suspend fun submitFeedback(parameter: String) =
        withContext(Dispatchers.IO) {
            // The caller's string is sent as-is with a JSON media type; its content is not checked
            // here.
            val body = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            network.submitFeedback(body)
        }

    suspend fun getAllDeviceList() =
        withContext(Dispatchers.IO) {
            network.getAllDeviceList()
        }

    /**
     * 获取消息列表
     */
    suspend fun getMessageList(requestMap: Map<String, String>) =
        withContext(Dispatchers.IO) {
            network.getMessageList(requestMap)
        }

    /**
     * 设置消息已读
     */
    suspend fun setAllRead() =
        withContext(Dispatchers.IO) {
            network.setAllRead()
        }

    /**
     * 获取是否有新消息
     */
    suspend fun getHasUnRead() =
        withContext(Dispatchers.IO) {
            network.getHasUnRead()
        }

    /**
     * 获取文件上传相关信息
     */
    suspend fun getFileAuthSts(bizType: String, keys: String) =
        withContext(Dispatchers.IO) {
            network.getFileAuthSts(bizType, keys)
        }

    /**
     * 通过区号获取手机号
     */
    suspend fun getContactsPhoneNumber(regionCode: String) =
        withContext(Dispatchers.IO) {
            network.getContactsPhoneNumber(regionCode)
        }

    /**
     * 删除消息
     */
    suspend fun deleteMessageList(ids: List<String>) =
        withContext(Dispatchers.IO) {
            network.deleteMessageList(ids)
        }

    /**
     * 质保查询
     */
    suspend fun getDeviceWarrants(
        includeAccessory: Boolean,
        serialNumberList: List<String>
    ) =
        withContext(Dispatchers.IO) {
            network.getDeviceWarrants(includeAccessory, serialNumberList)
        }

    companion object {
        private lateinit var instance: ProfilesRepository

        /**
         * The network argument is used only on the first call; later calls return the existing
         * instance and ignore whatever source they pass.
         */
        fun getInstance(network: ProfilesNetSource): ProfilesRepository {
            // The outer check skips locking once the instance exists.
            if (!::instance.isInitialized) {
                synchronized(ProfilesRepository::class.java) {
                    // Checked again under the lock, so two threads that both passed the outer
                    // check still create only one instance.
                    if (!::instance.isInitialized) {
                        instance = ProfilesRepository(network)
                    }
                }
            }
            return instance
        }
    }
}
