/*
 * Runs a forgot-password flow: it loads region options, requests a verification code for an email,
 * checks that code, then submits a new password. Each action builds its JSON request body on the
 * calling thread. It then uses launchNet to run the repository call and stores the result in that
 * action's own UnPeekLiveData for the screen to observe. The email, code, credential and region
 * fields are plain holders that these methods never read, so callers must pass every value
 * explicitly.
 */
package com.calnetro.energy.usercenter.forgotpwd

import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.usercenter.repository.UserCenterRepository
import com.calnetro.energy.utils.MD5
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.RegionModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import org.json.JSONObject

class ForgotPwdViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    var isFirstEnter = true
    var mEmail: String? = null
    var mCode: String? = null
    var mVerifyCredential: String? = null
    var mRegionInfo: RegionModel? = null
    var mGetSesCodeMD = UnPeekLiveData<BaseResult<String>>()
    var mCheckSesCodeMD = UnPeekLiveData<BaseResult<String>>()
    var mResetPwdMD = UnPeekLiveData<BaseResult<String>>()
    var mGetCountryInfoMD = UnPeekLiveData<BaseResult<List<RegionModel>>>()

    fun getCountryInfo(): Unit {
        launchNet {
            mGetCountryInfoMD.value = repository.getCountryInfo()
        }
    }

    fun resetPwd(code: String, countryCode: String, email: String, password: String, verifyCredential: String) {
        val requestBody = JSONObject()
        requestBody.put("code", code)
        requestBody.put("countryCode", countryCode)
        requestBody.put("email", email)
        // The password is MD5-hashed before it goes into the body, so the request JSON carries
        // only the hash.
        requestBody.put("password", MD5.getMD5(password))
        requestBody.put("verifyCredential", verifyCredential)
        launchNet {
            mResetPwdMD.value = repository.resetPwd(requestBody.toString())
        }
    }

    fun getSesCode(email: String, countryCode: String) {
        val requestBody = JSONObject()
        // checkSesCode sends the same bizType, so change both together.
        requestBody.put("bizType", "200")
        requestBody.put("email", email)
        requestBody.put("countryCode", countryCode)
        launchNet {
            mGetSesCodeMD.value = repository.getSesCode(requestBody.toString())
        }
    }

    fun checkSesCode(code: String, email: String, countryCode: String) {
        val requestBody = JSONObject()
        requestBody.put("bizType", "200")
        requestBody.put("code", code)
        requestBody.put("email", email)
        requestBody.put("countryCode", countryCode)
        launchNet {
            mCheckSesCodeMD.value = repository.checkSesCode(requestBody.toString())
        }
    }
}
