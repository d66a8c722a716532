/*
 * Builds the notification channel id from a fixed prefix plus an 8-character random suffix. The
 * suffix is generated on first use and persisted, so later calls return the same id.
 */
package com.calnetro.energy.push

import android.text.TextUtils
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.utils.NormalUtil

class PushChannelUtil {
    companion object {
        fun filterChannelID(): String {
            var notificationChannelId = MKDataUtil.getNotificationChannelId()
            if (TextUtils.isEmpty(notificationChannelId)) {
                notificationChannelId = NormalUtil.getRandomNumbersAndLetters(length = 8)
                MKDataUtil.putNotificationChannelId(notificationChannelId)
            }
            return PushConstantValue.NOTIFICATION_CHANNEL_ID + notificationChannelId
        }
    }

}
