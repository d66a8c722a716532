/*
 * Fetches warranty records for a list of device serial numbers through ProfilesRepository, with
 * accessories included, and exposes the result as observable state for the warranty screen.
 */
package com.calnetro.energy.home.warranty

import android.util.Log
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.home.repository.ProfilesRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.WarrantInfoModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class WarrantInfoViewModel(private val repository: ProfilesRepository) : BaseViewModel() {

    var mDeviceWarrantInfoListMD: UnPeekLiveData<BaseResult<List<WarrantInfoModel>>> = UnPeekLiveData()
    var getWarrantR: UnPeekLiveData<Boolean> = UnPeekLiveData()

    var mAllDeviceSN: ArrayList<String> = arrayListOf()


    fun getDeviceWarrants(serialNumberList: List<String>) {
        Log.e("nemo","modle =" +serialNumberList)
        // The first block given to launchNet only sets getWarrantR to false, and the second runs
        // the repository call and posts its BaseResult unchanged to mDeviceWarrantInfoListMD.
        launchNet({
            getWarrantR.value = false
        }) {
            mDeviceWarrantInfoListMD.value = repository.getDeviceWarrants(includeAccessory = true, serialNumberList)
        }
    }

}
