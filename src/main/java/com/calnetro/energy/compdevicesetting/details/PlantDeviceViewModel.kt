/*
 * Requests a plant's device list for a given plant id and type from PlantRepository inside
 * launchNet and stores the BaseResult in mGetPlantDeviceMD for observers.
 */
package com.calnetro.energy.compdevicesetting.details

import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.compdevicesetting.repository.PlantRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.PlantDeviceModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class PlantDeviceViewModel(private val repository: PlantRepository) : BaseViewModel() {

    /**
     * Each completed request replaces the previous value.
     */
    var mGetPlantDeviceMD = UnPeekLiveData<BaseResult<List<PlantDeviceModel>>>() //获取电站设备列表

    //获取电站设备
    fun getPlantDevice(plantId: Long, type: String) {
        launchNet {
            mGetPlantDeviceMD.value = repository.getPlantDevice(plantId, type)
        }
    }

}
