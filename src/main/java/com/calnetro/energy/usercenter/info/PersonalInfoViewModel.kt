/*
 * Holds the personal-info screen's network actions: each public method builds its request
 * arguments, runs a repository call inside launchNet or launchNet2, and stores the result in its
 * own UnPeekLiveData. Observers pick up each outcome from that field, so every action has exactly
 * one result channel. File authorization, file upload and avatar submission are separate calls, so
 * the caller decides their order.
 */
package com.calnetro.energy.usercenter.info

import android.graphics.Bitmap
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.usercenter.repository.UserCenterRepository
import com.calnetro.energy.utils.MD5
import com.calnetro.net.config.UrlConfig
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.FileAuthModel
import com.calnetro.network.data.PersonalInfoModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.io.File

class PersonalInfoViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    var mMemberInfoMD: UnPeekLiveData<BaseResult<PersonalInfoModel>> = UnPeekLiveData()
    var mEditNickNameMD: UnPeekLiveData<BaseResult<String>> = UnPeekLiveData()
    var mModifyPwdMD: UnPeekLiveData<BaseResult<String>> = UnPeekLiveData()
    var mFileAuthMD: UnPeekLiveData<BaseResult<FileAuthModel>> = UnPeekLiveData()
    var mSubmitMemberAvatarMD: UnPeekLiveData<BaseResult<String>> = UnPeekLiveData()
    var mUpLoadFileMD: UnPeekLiveData<String> = UnPeekLiveData()
    var isLoadUserInfo = true


    var mBitmap: Bitmap? = null
    var mNickName: String? = null

    /**
     * 获取用户信息
     */
    fun getMemberInfo() {
        launchNet {
            mMemberInfoMD.value = repository.getMemberInfo()
        }
    }

    /**
     * 修改昵称
     */
    fun editNickName(nickname: String) {
        // A LinkedHashMap keeps the keys in the order they are inserted, even though the variable
        // is typed as HashMap.
        val map: HashMap<String, String> = LinkedHashMap()
        map["nickname"] = nickname
        launchNet {
            mEditNickNameMD.value = repository.editNickName(map)
        }
    }


    /**
     * 修改登录密码
     * @param newPassword
     * @param oldPassword
     */
    fun modifyPwd(newPassword: String, oldPassword: String) {
        val map: HashMap<String, String> = LinkedHashMap()
        // Both passwords leave the client only as MD5 digests, never as the text the user typed.
        map["newPassword"] = MD5.getMD5(newPassword)
        map["oldPassword"] = MD5.getMD5(oldPassword)
        launchNet {
            mModifyPwdMD.value = repository.modifyPwd(map)
        }
    }

    /**
     * 获取文件授权
     */
    fun getFileAuth() {
        launchNet {
            mFileAuthMD.value = repository.getFileAuth("100", "jpg")
        }
    }

    /**
     * 更新头像
     */
    fun submitMemberAvatar(key: String) {
        launchNet {
            mSubmitMemberAvatarMD.value = repository.submitMemberAvatar(key)
        }
    }

    /**
     * 上传文件
     */
    fun upLoadFile(url: String, file: File) {

        launchNet2 {
            // The global flag is set before the upload call inside the coroutine, and nothing here
            // resets it afterwards.
            UrlConfig.isUploadFileToS3 = true
            repository.upLoadFile(url, file)
            // The empty string carries no data; it only signals that the upload call returned
            // without throwing.
            mUpLoadFileMD.value = ""
        }
    }

}
