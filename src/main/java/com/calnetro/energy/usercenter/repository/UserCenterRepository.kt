/*
 * Wraps each user-account network call in a suspend function that moves the request onto the IO
 * dispatcher and returns the network source's result unchanged. Calls that take a JSON string turn
 * it into an application/json request body, and the upload call streams a file as a JPEG body. One
 * shared instance is created through getInstance, which keeps the first network source it
 * receives.
 */
package com.calnetro.energy.usercenter.repository

import com.calnetro.net.data.AuthModel
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.FileAuthModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.RegionModel
import com.calnetro.network.data.UpgradeInfoModel
import com.calnetro.network.manager.UserCenterNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The constructor is private so that instances come only from getInstance.
 */
class UserCenterRepository private constructor(private val network: UserCenterNetworkSource) {

    suspend fun registerMember(parameter: String): BaseResult<String> {
        //选择IO线程执行是web请求
        return withContext(Dispatchers.IO) {
            //封装参数：Json
            val request = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            // The parameter string is sent as the body unchanged, with no serialization or
            // checking here, so callers pass ready-made JSON text.
            network.registerMember(request)
        }
    }

    /**
     * Map-based calls hand the map straight to the network source, which decides how the entries
     * are sent.
     */
    suspend fun authLogin(requestMap: Map<String, String>): BaseResult<AuthModel> {
        return withContext(Dispatchers.IO) {
            network.authLogin(requestMap)
        }
    }

    suspend fun authLogout(): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.authLogout()
        }
    }

    suspend fun getMemberInfo(): BaseResult<PersonalInfoModel> {
        return withContext(Dispatchers.IO) {
            network.getMemberInfo()
        }
    }

    suspend fun getCountryInfo(): BaseResult<List<RegionModel>> {
        return withContext(Dispatchers.IO) {
            network.getCountryInfo()
        }
    }

    suspend fun getSesCode(parameter: String): BaseResult<String> {
        //选择IO线程执行是web请求
        return withContext(Dispatchers.IO) {
            //封装参数：Json
            val request = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            network.getSesCode(request)
        }
    }

    suspend fun checkSesCode(parameter: String): BaseResult<String> {
        //选择IO线程执行是web请求
        return withContext(Dispatchers.IO) {
            //封装参数：Json
            val request = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            network.checkSesCode(request)
        }
    }

    suspend fun resetPwd(parameter: String): BaseResult<String> {
        //选择IO线程执行是web请求
        return withContext(Dispatchers.IO) {
            //封装参数：Json
            val request = parameter.toRequestBody("application/json".toMediaTypeOrNull())
            network.resetPwd(request)
        }
    }

    suspend fun cancelAccount(): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.cancelAccount()
        }
    }

    suspend fun editNickName(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.editNickName(requestMap)
        }
    }

    suspend fun modifyPwd(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.modifyPwd(requestMap)
        }
    }

    /**
     * 获取文件授权
     */
    suspend fun getFileAuth(bizType: String, suffix: String): BaseResult<FileAuthModel> {
        // The business type and suffix are forwarded unchanged.
        return withContext(Dispatchers.IO) {
            network.getFileAuth(bizType, suffix)
        }
    }

    /**
     * 上传头像
     */
    suspend fun submitMemberAvatar(key: String): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            network.submitMemberAvatar(key)
        }
    }

    /**
     * App更新信息
     */
    suspend fun getAppUpgrade(
        platform: Int?,
        version: String?,
        osVersion: String,
        deviceModel: String,
        udid: String
    ): BaseResult<UpgradeInfoModel> {
        // Platform and version may be null and are passed on as null.
        return withContext(Dispatchers.IO) {
            network.getAppUpgrade(platform, version, osVersion, deviceModel, udid)
        }
    }

    /**
     * Only null can be returned, since the result type is Void?.
     */
    suspend fun upLoadFile(url: String, file: File): Void? {
        //选择IO线程执行是web请求
        return withContext(Dispatchers.IO) {
            //封装参数：JPEG图片
            val request = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            network.upLoadFile(url, request)
        }
    }

    companion object {

        /**
         * Holds the first repository created; it is never reset.
         */
        private var instance: UserCenterRepository? = null

        fun getInstance(network: UserCenterNetworkSource): UserCenterRepository {
            // When instance is already set, it is returned without taking the lock. Otherwise it
            // is checked again inside the lock, so two racing first callers create one repository.
            // The network passed by any later call is ignored.
            return instance ?: synchronized(UserCenterRepository::class.java) {
                instance ?: UserCenterRepository(network).also { instance = it }
            }

        }
    }

}
