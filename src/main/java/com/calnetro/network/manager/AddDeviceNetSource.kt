/*
 * Gives callers one shared object in front of four Retrofit service interfaces. Each suspend
 * method forwards its arguments unchanged to one service call and waits on it through
 * BaseNetworkSource.await. A transport failure is thrown to the caller, while an HTTP error body
 * that parses as BaseResult comes back as an ordinary result. The single instance is obtained
 * through getInstance, and the services are built once, when that instance is constructed.
 */
package com.calnetro.network.manager

import com.calnetro.net.data.BaseResult
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.AddDeviceService
import com.calnetro.network.api.DeviceSettingService
import com.calnetro.network.api.PlantService
import com.calnetro.network.api.UserCenterService
import com.calnetro.network.data.DeviceDetailModel
import com.calnetro.network.data.DevicePhysicalModel
import com.calnetro.network.data.DeviceSessionModel
import com.calnetro.network.data.DeviceStatusModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.ProductModel
import com.calnetro.network.data.SessionBOModel
import com.calnetro.network.data.StationModel
import okhttp3.RequestBody

/**
 * The constructor is private, so instances come only from getInstance.
 */
class AddDeviceNetSource private constructor() : BaseNetworkSource() {

    companion object{
        private lateinit var network: AddDeviceNetSource

        /**
         * The first check skips the lock once the instance exists. The second check, inside the
         * lock, keeps a thread that waited on the lock from replacing the instance another thread
         * has just created.
         */
        fun getInstance(): AddDeviceNetSource {
            if (!::network.isInitialized) {
                synchronized(AddDeviceNetSource::class.java) {
                    if (!::network.isInitialized) {
                        network = AddDeviceNetSource()
                    }
                }
            }
            return network
        }
    }

    /**
     * Service proxies are created once with the instance and reused by every request method below.
     */
    private var mAddDeviceService = ServiceCreator.create(AddDeviceService::class.java)
    private var mUserCenterService = ServiceCreator.create(UserCenterService::class.java)
    private var mDeviceSettingService = ServiceCreator.create(DeviceSettingService::class.java)
    private var mPlantService = ServiceCreator.create(PlantService::class.java)

    suspend fun getUserPlantList(deviceType:List<Int>): BaseResult<List<StationModel>> {
        return mPlantService.getUserPlantList(deviceType).await()
    }

    suspend fun getDeviceDetail(deviceId:Long): BaseResult<DeviceDetailModel> {
        return mDeviceSettingService.getDeviceDetail(deviceId).await()
    }

    suspend fun getDevicesStatus(deviceIds:List<Long>): BaseResult<List<DeviceStatusModel>> {
        return mDeviceSettingService.getDevicesStatus(deviceIds).await()
    }

    suspend fun checkSessionStatus(sessionId:String): BaseResult<DeviceSessionModel> {
        return mAddDeviceService.checkSessionStatus(sessionId).await()
    }

    suspend fun checkSessionStatusByKey(sessionKey:String): BaseResult<DeviceSessionModel> {
        return mAddDeviceService.checkSessionStatusByKey(sessionKey).await()
    }

    suspend fun setProperty(parameter:RequestBody): BaseResult<String> {
        return mDeviceSettingService.setProperty(parameter).await()
    }

    /**
     * The four strings are passed by position, so their order must match the service method's
     * parameters.
     */
    suspend fun getPhysicalModel(deviceId:String,event:String,function:String,property: String): BaseResult<DevicePhysicalModel> {
        return mDeviceSettingService.getPhysicalModel(deviceId,event,function, property).await()
    }

    suspend fun requestSessionId(parameter:RequestBody): BaseResult<SessionBOModel> {
        return mAddDeviceService.requestSessionId(parameter).await()
    }

    suspend fun getUserDeviceList(): BaseResult<List<PlantDeviceModel>> {
        return mPlantService.getUserDeviceList().await()
    }

    suspend fun getMemberInfo(): BaseResult<PersonalInfoModel> {
        return mUserCenterService.getMemberInfo().await()
    }

    /**
     * The caller builds the RequestBody, and this class sends it as given.
     */
    suspend fun putFailInfo(parameter:RequestBody): BaseResult<String> {
        return mAddDeviceService.putFailInfo(parameter).await()
    }

    suspend fun editDeviceInfo(parameter:RequestBody): BaseResult<String> {
        return mAddDeviceService.editDeviceInfo(parameter).await()
    }

    suspend fun getProductList(): BaseResult<List<ProductModel>> {
        return mAddDeviceService.getProductList().await()
    }
}
