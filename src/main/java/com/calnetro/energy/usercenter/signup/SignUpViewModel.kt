/*
 * Runs the network calls behind sign-up. Each public method builds a request body from its
 * arguments, calls the matching repository method inside launchNet, and assigns the result to its
 * own UnPeekLiveData for observers. registerMember and authLogin send an MD5 hash of the password,
 * never the raw text. The m-prefixed String and region fields are set and read by callers; no
 * method here reads them.
 */
package com.calnetro.energy.usercenter.signup

import com.calnetro.base.utils.AppUtil
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.usercenter.repository.UserCenterRepository
import com.calnetro.energy.utils.MD5
import com.calnetro.net.data.AuthModel
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.RegionModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import org.json.JSONObject

class SignUpViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    var mEmail: String? = null
    var mCode: String? = null
    var mAutoCountryCode: String? = null
    var mVerifyCredential: String? = null
    var mRegionInfo: RegionModel? = null

    /**
     * Each LiveData pairs with one method and is assigned only inside launchNet, so observers get
     * a value only after the repository call returns.
     */
    var mRegisterMemberMD = UnPeekLiveData<BaseResult<String>>()
    var mGetCountryInfoMD = UnPeekLiveData<BaseResult<List<RegionModel>>>()
    var mGetSesCodeMD = UnPeekLiveData<BaseResult<String>>()
    var mCheckSesCodeMD = UnPeekLiveData<BaseResult<String>>()
    var mAuthLoginMD = UnPeekLiveData<BaseResult<AuthModel>>()

    fun registerMember(email: String, password: String, code: String, countryCode: String, verifyCredential: String) {
        val jsoObj = JSONObject()
        jsoObj.put("email", email)
        jsoObj.put("password", MD5.getMD5(password))
        jsoObj.put("code", code)
        jsoObj.put("countryCode", countryCode)
        // Every account gets this same fixed nickname.
        jsoObj.put("nickName", "abc")
        jsoObj.put("verifyCredential", verifyCredential)

        //time zone 28800 is for GMT+8
        jsoObj.put("timeZone", 28800)

        launchNet {
            mRegisterMemberMD.value = repository.registerMember(jsoObj.toString())
        }
    }

    fun getCountryInfo() {
        launchNet {
            mGetCountryInfoMD.value = repository.getCountryInfo()
        }
    }

    fun getSesCode(email: String, countryCode: String) {
        val jsObj = JSONObject()
        // getSesCode and checkSesCode both send bizType "100".
        jsObj.put("bizType", "100")
        jsObj.put("email", email)
        jsObj.put("countryCode", countryCode)

        launchNet {
            mGetSesCodeMD.value = repository.getSesCode(jsObj.toString())
        }
    }

    fun checkSesCode(code: String, email: String, countryCode: String) {
        val jsObj = JSONObject()
        jsObj.put("bizType", "100")
        jsObj.put("code", code)
        jsObj.put("email", email)
        jsObj.put("countryCode", countryCode)

        launchNet {
            mCheckSesCodeMD.value = repository.checkSesCode(jsObj.toString())
        }
    }

    fun authLogin(username: String, password: String, region: String) {
        // LinkedHashMap keeps insertion order, so the repository receives the form fields in the
        // order they are put here.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["grant_type"] = "password"
        map["password"] = MD5.getMD5(password)
        map["username"] = username
        map["country_code"] = region
        // The device id comes from AppUtil.getUUID with the application context, so it needs no
        // Activity.
        map["udid"] = AppUtil.getUUID(BaseApplication.mAppContext)
        map["platform"] = "0"//0安卓 1IOS
        launchNet {
            mAuthLoginMD.value = repository.authLogin(map)
        }
    }

}
