/*
 * Fetches alerts for a set of device IDs, one alert's detail and the full device list from the
 * repository, each inside launchNet, and publishes each BaseResult on its own UnPeekLiveData, so
 * observers get results from those fields, not from return values.
 */
package com.calnetro.energy.compdevicesetting.alerts

import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.compdevicesetting.repository.DeviceSettingRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.AlertDetailModel
import com.calnetro.network.data.AlertsModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.StationModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class AlertsViewModel(private val repository: DeviceSettingRepository) : BaseViewModel() {

    var mPlantModel: StationModel? = null

    var mSelAlert: AlertsModel? = null

    var mAlertsList: MutableList<AlertsModel> = arrayListOf()

    /**
     * UnPeekLiveData does not replay an earlier result to an observer that subscribes later.
     */
    var mAlertsListMD: UnPeekLiveData<BaseResult<List<AlertsModel>>> = UnPeekLiveData()

    var mAlertDetailMD: UnPeekLiveData<BaseResult<AlertDetailModel>> = UnPeekLiveData()

    var mAllDeviceListMD: UnPeekLiveData<BaseResult<List<PlantDeviceModel>>> = UnPeekLiveData()

    /**
     * Each call overwrites the previous value, so the response that finishes last wins, whatever
     * the call order.
     */
    fun getAlertsList(deviceIds: List<String>) {
        launchNet {
            mAlertsListMD.value = repository.getAlertsList(deviceIds)
        }
    }

    fun getAlertsDetail(alertId: String) {
        launchNet {
            mAlertDetailMD.value = repository.getAlertDetail(alertId)
        }
    }

    fun getAllDeviceList() {
        launchNet {
            mAllDeviceListMD.value = repository.getAllDeviceList()
        }
    }

}
