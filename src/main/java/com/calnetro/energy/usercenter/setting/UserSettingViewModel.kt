/*
 * Runs the user-settings network actions (logout, account cancellation and upgrade check) and
 * posts each repository result to an UnPeekLiveData field that the UI observes. Each public method
 * starts a launchNet block and assigns the repository's BaseResult to its matching field. The
 * saveLanguage and isNewVersion fields are not written by these methods.
 */
package com.calnetro.energy.usercenter.setting

import android.os.Build
import com.calnetro.base.utils.AppUtil
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.usercenter.repository.UserCenterRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.UpgradeInfoModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class UserSettingViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    var saveLanguage = UnPeekLiveData<Boolean>()
    var mAuthLogoutMD = UnPeekLiveData<BaseResult<String>>()
    var mCancelAccountMD = UnPeekLiveData<BaseResult<String>>()
    var mGetAppUpgradeMD = UnPeekLiveData<BaseResult<UpgradeInfoModel>>()
    var isNewVersion = false

    fun authLogout() {
        launchNet {
            mAuthLogoutMD.value = repository.authLogout()
        }
    }

    fun cancelAccount() {
        launchNet {
            mCancelAccountMD.value = repository.cancelAccount()
        }
    }

    fun getAppUpgrade() {
        // The version name is read on the calling thread before the coroutine starts, and is then
        // captured by the launched block.
        val versionName = AppUtil.getVersionName(BaseApplication.mAppContext)
        this.launchNet {
            // The request sends platform 0 and joins the manufacturer and model with one space, so
            // a Google Pixel 7 is reported as "Google Pixel 7".
            mGetAppUpgradeMD.value = this@UserSettingViewModel.repository.getAppUpgrade(
                platform = 0,
                version = versionName,
                osVersion = Build.VERSION.RELEASE,
                deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
                udid = AppUtil.getUUID(BaseApplication.mAppContext)
            )
        }
    }

}
