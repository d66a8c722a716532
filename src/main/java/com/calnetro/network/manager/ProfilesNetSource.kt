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

/**
 * Shared wrapper over ProfilesService; each method forwards its arguments unchanged and suspends
 * in await until the call completes. Obtain it only through getInstance, since the constructor is
 * private.
 */
class ProfilesNetSource private constructor(): BaseNetworkSource() {
    /**
     * Built once per instance, so every call below reuses the same service proxy from
     * ServiceCreator.
     */
    private val mProfilesService = ServiceCreator.create(ProfilesService::class.java)

    suspend fun submitFeedback(parameter: RequestBody?): BaseResult<String> {
        return await(mProfilesService.submitFeedback(parameter))
    }

    suspend fun getFeedbackTypeList(): BaseResult<MutableList<FeedbackInfoModel>> {
        return await(mProfilesService.getFeedbackTypeList())
    }

    suspend fun getProductList(): BaseResult<MutableList<ProductModel>> {
        return await(mProfilesService.getProductList())
    }

    suspend fun getMemberInfo(): BaseResult<PersonalInfoModel> {
        return await(mProfilesService.getMemberInfo())
    }

    suspend fun getUserDeviceList(): BaseResult<MutableList<PlantDeviceModel>> {
        return await(mProfilesService.getUserDeviceList())
    }

    suspend fun getMessageList(requestMap: Map<String, String?>?): BaseResult<MessagePageModel> {
        return await(mProfilesService.getMessageList(requestMap))
    }

    suspend fun setAllRead(): BaseResult<Boolean> {
        return await(mProfilesService.setAllRead())
    }

    suspend fun getHasUnRead(): BaseResult<Boolean> {
        return await(mProfilesService.getHasUnRead())
    }

    suspend fun getFileAuthSts(bizType: String?, keys: String?): BaseResult<StsTokenInfoModel> {
        return await(mProfilesService.getFileAuthSts(bizType, keys))
    }

    suspend fun getContactsPhoneNumber(regionCode: String?): BaseResult<ContactInfoModel> {
        return await(mProfilesService.getContactsPhoneNumber(regionCode))
    }

    suspend fun deleteMessageList(ids: MutableList<String>?) : BaseResult<Boolean> {
        return await(mProfilesService.deleteMessageList(ids))
    }

    /**
     * Parameter order differs from the service call: includeAccessory comes first here but is
     * passed second, after serialNumberList.
     */
    suspend fun getDeviceWarrants(
        includeAccessory: Boolean,
        serialNumberList: MutableList<String>?
    ): BaseResult<MutableList<WarrantInfoModel>> {
        // Arguments are swapped on purpose to match the service signature; keep this order if
        // either signature changes.
        return await(mProfilesService.getDeviceWarrants(serialNumberList, includeAccessory))
    }

    suspend fun getAllDeviceList() : BaseResult<MutableList<PlantDeviceModel>> {
        return await(mProfilesService.getAllDeviceList())
    }


    companion object {
        /**
         * lateinit rather than nullable, so isInitialized is the only way to test whether the
         * instance exists.
         */
        private lateinit var network: ProfilesNetSource
        fun getInstance(): ProfilesNetSource {
            // Double-checked creation: the outer check skips locking once the instance exists, and
            // the inner check stops two threads that both passed the outer one from building two
            // instances.
            if (!this::network.isInitialized) {
                // Locks on the class object, which is shared with any other code that synchronizes
                // on this class.
                synchronized(ProfilesNetSource::class.java) {
                    if (!this::network.isInitialized) {
                        network = ProfilesNetSource()
                    }
                }
            }
            return network
        }
    }
}
