/*
 * Exposes profile-related server calls as suspend functions over one ProfilesService proxy built
 * by ServiceCreator. Each method passes its arguments to the matching service call and suspends on
 * await() for the BaseResult. The private constructor and getInstance keep one shared instance, so
 * all callers use the same proxy.
 */
package com.calnetro.network.manager

import com.calnetro.net.data.BaseResult
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.ProfilesService
import com.calnetro.network.data.ContactInfoModel
import com.calnetro.network.data.FeedbackInfoModel
import com.calnetro.network.data.MessagePageModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.ProductModel
import com.calnetro.network.data.StsTokenInfoModel
import com.calnetro.network.data.WarrantInfoModel
import okhttp3.RequestBody

class ProfilesNetSource private constructor(): BaseNetworkSource() {
    /**
     * Built once per instance, and getInstance hands out only one instance, so every call goes
     * through this proxy.
     */
    private val mProfilesService = ServiceCreator.create(ProfilesService::class.java)

    suspend fun submitFeedback(parameter: RequestBody?): BaseResult<String> {
        return mProfilesService.submitFeedback(parameter).await()
    }

    suspend fun getFeedbackTypeList(): BaseResult<MutableList<FeedbackInfoModel>> {
        return mProfilesService.getFeedbackTypeList().await()
    }

    suspend fun getProductList(): BaseResult<MutableList<ProductModel>> {
        return mProfilesService.getProductList().await()
    }

    suspend fun getMemberInfo(): BaseResult<PersonalInfoModel> {
        return mProfilesService.getMemberInfo().await()
    }

    suspend fun getUserDeviceList(): BaseResult<MutableList<PlantDeviceModel>> {
        return mProfilesService.getUserDeviceList().await()
    }

    /**
     * The map, and any null values in it, go to the service unchanged; this class does no
     * checking.
     */
    suspend fun getMessageList(requestMap: Map<String, String?>?): BaseResult<MessagePageModel> {
        return mProfilesService.getMessageList(requestMap).await()
    }

    suspend fun setAllRead(): BaseResult<Boolean> {
        return mProfilesService.setAllRead().await()
    }

    suspend fun getHasUnRead(): BaseResult<Boolean> {
        return mProfilesService.getHasUnRead().await()
    }

    suspend fun getFileAuthSts(bizType: String?, keys: String?): BaseResult<StsTokenInfoModel> {
        return mProfilesService.getFileAuthSts(bizType, keys).await()
    }

    suspend fun getContactsPhoneNumber(regionCode: String?): BaseResult<ContactInfoModel> {
        return mProfilesService.getContactsPhoneNumber(regionCode).await()
    }

    /**
     * A null or empty id list is forwarded as is, with no local check.
     */
    suspend fun deleteMessageList(ids: List<String>?) : BaseResult<Boolean> {
        return mProfilesService.deleteMessageList(ids).await()
    }

    suspend fun getDeviceWarrants(
        includeAccessory: Boolean,
        serialNumberList: List<String>?
    ): BaseResult<MutableList<WarrantInfoModel>> {
        // The parameter order differs here: this method takes includeAccessory first, but the
        // service call takes serialNumberList first, so keep the swap when changing either
        // signature.
        return mProfilesService.getDeviceWarrants(serialNumberList, includeAccessory).await()
    }

    suspend fun getAllDeviceList() : BaseResult<MutableList<PlantDeviceModel>> {
        return mProfilesService.getAllDeviceList().await()
    }


    companion object {
        private lateinit var network: ProfilesNetSource
        fun getInstance(): ProfilesNetSource {
            // Fast path: once the instance exists it is returned without taking the lock.
            if (!this::network.isInitialized) {
                synchronized(ProfilesNetSource::class.java) {
                    // Checked again under the lock so that two threads that both passed the first
                    // check still create only one instance.
                    if (!this::network.isInitialized) {
                        network = ProfilesNetSource()
                    }
                }
            }
            return network
        }
    }
}
