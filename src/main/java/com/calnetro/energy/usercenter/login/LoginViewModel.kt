/*
 * Builds password-grant login requests and region lookups and runs them through the repository
 * inside launchNet. Each result is posted to its UnPeekLiveData for the screen to observe.
 * mAutoCountryCode and mRegionInfo are plain fields that hold region state for the screen.
 */
package com.calnetro.energy.usercenter.login

import com.calnetro.base.utils.AppUtil
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.usercenter.repository.UserCenterRepository
import com.calnetro.energy.utils.MD5
import com.calnetro.net.data.AuthModel
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.RegionModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class LoginViewModel(private val repository: UserCenterRepository) : BaseViewModel() {
    var mAuthLoginMD = UnPeekLiveData<BaseResult<AuthModel>>()
    var mGetCountryInfoMD = UnPeekLiveData<BaseResult<List<RegionModel>>>()
    var mAutoCountryCode: String? = null
    fun authLogin(username: String, password: String, region: String) {
        // LinkedHashMap keeps the form fields in insertion order. The password goes in as its MD5
        // digest rather than as typed, and the platform is fixed at "0".
        val map: MutableMap<String, String> = LinkedHashMap()
        map["grant_type"] = "password"
        map["password"] = MD5.getMD5(password)
        map["username"] = username
        region.let {
            map["country_code"] = region
        }

        map["udid"] = AppUtil.getUUID(BaseApplication.mAppContext)
        map["platform"] = "0"
        launchNet {
            mAuthLoginMD.setValue(repository.authLogin(map))
        }
    }

    fun getCountryInfo() {
        launchNet {
            mGetCountryInfoMD.setValue(repository.getCountryInfo())
        }
    }

    var mRegionInfo:RegionModel?=null
}
