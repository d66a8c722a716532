/*
 * Receives Firebase Cloud Messaging data messages, copies their string fields and the JSON-encoded
 * extendAttrs into a PushInfoModel, and hands that model to FcmPushController with the application
 * context. Refreshed registration tokens are only stored locally through MKDataUtil.
 */
package com.calnetro.energy.push

import android.text.TextUtils
import com.cymetro.smarthome.data.PushInfoModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.network.data.ExtendAttrsModel

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * 1.在应用程序运行时接收的消息。
     * 2.当我的应用处于暂停、停止或销毁状态时收到的消息
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        ViseLog.e("onMessageReceived ${remoteMessage.data}")
        // A message with an empty data map is only logged, so nothing is built or passed on for
        // it.
        if (remoteMessage.data.isNotEmpty()) {
            val remoteMap = remoteMessage.data
            ViseLog.i("remoteMessage :$remoteMap")
            val pushInfoModel = PushInfoModel()
            // A missing key leaves its field null, because a map lookup returns null for absent
            // keys.
            pushInfoModel.body = remoteMap["body"]
            pushInfoModel.type = remoteMap["type"]
            pushInfoModel.badge = remoteMap["badge"]
            pushInfoModel.title = remoteMap["title"]
            val extendAttrs = remoteMap["extendAttrs"]
            // When extendAttrs is absent or empty, eId, picUrl, deviceId, memberId, familyId and
            // eventId all stay unset.
            if (!TextUtils.isEmpty(extendAttrs)) {
                // This parse runs outside the try block below, so malformed JSON here is not
                // caught by that handler.
                val extendAttrsModel =
                    GsonUtil.gson().fromJson(extendAttrs, ExtendAttrsModel::class.java)
                pushInfoModel.eId = extendAttrsModel.eId
                pushInfoModel.picUrl = extendAttrsModel.picUrl
                pushInfoModel.deviceId = extendAttrsModel.deviceId
                pushInfoModel.memberId = extendAttrsModel.memberId
                pushInfoModel.familyId = extendAttrsModel.familyId
                pushInfoModel.eventId = extendAttrsModel.eventId
            }
            // Any exception from the controller is logged and swallowed, so it does not leave this
            // callback.
            try {
                FcmPushController.handleFCMMessage(pushInfoModel, applicationContext)
            } catch (e: Exception) {
                ViseLog.e(e.message)
            }
        }
    }

    override fun onNewToken(token: String) {
        ViseLog.i("Refreshed token: $token")
        MKDataUtil.putPushToken(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        ViseLog.i("sendRegistrationTokenToServer($token)")
        // A null token is passed on as an empty string.
        FcmPushController.savePushToken(token?:"")
    }
}
