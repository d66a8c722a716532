/*
 * A view model for a feedback screen in which each fetch method starts a call through launchNet
 * and stores the repository's BaseResult in its own UnPeekLiveData for the screen to observe. The
 * plain fields hold form state that callers set and read. uriToFile turns a picked Uri into a
 * File, and on Android Q and later it first copies and recompresses content images through
 * compressImage. submitFeedback builds a JSON body from its arguments and publishes the reply in
 * mSubmitFeedbackMD.
 */
package com.calnetro.energy.home.feedback

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.net.toFile
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.home.repository.ProfilesRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.ContactInfoModel
import com.calnetro.network.data.FeedbackInfoModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.ProductModel
import com.calnetro.network.data.StsTokenInfoModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.random.Random

class FeedbackViewModel(private val repository: ProfilesRepository) : BaseViewModel() {
    var mFeedbackType: FeedbackInfoModel? = null
    var mProductName: String? = null
    var mDeviceId: String? = null
    var mDeviceType: String? = null
    var userInfo: PersonalInfoModel? = null
    var contactPhoneNumber = ""
    var mStsTokenInfoModel: StsTokenInfoModel? = null
    var mUploadingPicture = false
    var mUploadFileSize = -1
    var createTime = 0L
    var mFeedbackTypeList: List<FeedbackInfoModel> = ArrayList()
    /**
     * Each holder below is filled by exactly one request method and receives the repository's
     * BaseResult unchanged.
     */
    var mFeedbackTypeListMD = UnPeekLiveData<BaseResult<List<FeedbackInfoModel>>>()
    var mSubmitFeedbackMD = UnPeekLiveData<BaseResult<String?>>()
    var mGetProductListMD = UnPeekLiveData<BaseResult<List<ProductModel>>>()
    var mGetUserDeviceListMD = UnPeekLiveData<BaseResult<List<PlantDeviceModel>>>()
    var mGetFileAuthStsMD = UnPeekLiveData<BaseResult<StsTokenInfoModel>>()
    var mGetContactInfoMD = UnPeekLiveData<BaseResult<ContactInfoModel>>()
    var mMemberInfoMD = UnPeekLiveData<BaseResult<PersonalInfoModel>>()
    var mAllDeviceListMD = UnPeekLiveData<BaseResult<List<PlantDeviceModel>>>()


    /**
     * 获取所有反馈分类列表
     */
    fun getFeedbackTypeList() {
        launchNet {
            mFeedbackTypeListMD.value = repository.getFeedbackTypeList()
        }
    }

    fun getFileAuthSts(keys: String) {
        launchNet {
            mGetFileAuthStsMD.value = repository.getFileAuthSts("500", keys)
        }
    }

    fun getContactsPhoneNumber(regionCode: String) {
        launchNet {
            mGetContactInfoMD.value = repository.getContactsPhoneNumber(regionCode)
        }
    }

    fun getMemberInfo() {
        launchNet {
            mMemberInfoMD.value = repository.getMemberInfo()
        }
    }

    fun getProductList() {
        launchNet {
            mGetProductListMD.value = repository.getProductList()
        }
    }

    fun getUserDeviceList() {
        launchNet {
            mGetUserDeviceListMD.value = repository.getUserDeviceList()
        }
    }

    fun uriToFile(context: Context, uri: Uri): File? {
        var file: File? = null
        // Only content and file schemes are handled, so any other scheme returns null.
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val contentResolver = context.contentResolver
                // A null projection asks for all columns, and a null cursor leaves file as null.
                val cursor = contentResolver.query(uri, null, null, null, null)
                cursor?.let {
                    if (it.moveToFirst()) {
                        // On Q and later the data is copied into the app's external cache, while
                        // older versions read the path straight from the DATA column without
                        // copying.
                        file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val input = contentResolver.openInputStream(uri)
                            // Wrapping the display name in File(...).name keeps only its last path
                            // segment, so the copy always lands directly in the cache directory.
                            val fileName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    ?.let { displayName -> File(displayName).name }
                            input?.let { inputStream ->
                                val outputFile = File(context.externalCacheDir!!.absolutePath,
                                        Random.nextInt(9999).toString() + fileName)
                                // The stream and cursor are closed only after compression has
                                // finished, and an IOException inside compressImage makes the
                                // result null.
                                compressImage(inputStream, outputFile).also {
                                    inputStream.close()
                                    cursor.close()
                                }
                            }
                        } else {
                            val fileNameIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                            val dataPath = it.getString(fileNameIndex)
                            File(dataPath)
                        }
                    } else {
                        // An empty cursor is closed and file stays null.
                        it.close()
                    }
                }

            }
            ContentResolver.SCHEME_FILE -> file = uri.toFile()
        }
        return file
    }


    fun submitFeedback(appVersion: String?, attachments: String, content: String?, contact: String?, deviceId: String?, mobileModelType: String, occurredTime: String?, osVersion: String?, productName: String?, typeIdentifier: String?) {
        // JSONObject.put returns the same object, so run yields the filled JSONObject.
        val json = JSONObject().run {
            put("appVersion", appVersion)
            put("attachments", attachments)
            // A null contact, content or typeIdentifier becomes an empty string. The other
            // nullable values go straight to put, and a null there leaves its key out of the body.
            put("contact", contact ?: "")
            put("content", content ?: "")
            put("deviceId", deviceId)
            put("mobileModelType", mobileModelType)
            put("mobileType", 2)
            put("occurredTime", occurredTime)
            put("osVersion", osVersion)
            put("productName", productName)
            put("typeIdentifier", typeIdentifier?:"")
        }
        launchNet {
            // The body is sent as a serialized string rather than as an object.
            mSubmitFeedbackMD.value = repository.submitFeedback(json.toString())
        }
    }

    fun getAllDeviceList() {
        launchNet {
            mAllDeviceListMD.value = repository.getAllDeviceList()
        }
    }

    /**
     * 压缩图片
     */
    private fun compressImage(inputStream: InputStream, outputFile: File): File? {
        return try {
            val option = BitmapFactory.Options()
            // A sample size of 4 decodes at a quarter of the width and height, so a 4000x3000
            // image becomes 1000x750, which is one sixteenth of the pixels.
            option.inSampleSize = 4
            option.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeStream(inputStream, null, option)
            FileOutputStream(outputFile).use { fos ->
                if (null != bitmap) bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
            outputFile
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
