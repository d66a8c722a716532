/*
 * Builds a help or document web address from a type code, the app language, client id and optional
 * product and subtype values, then opens it in WebViewActivity. The subtype constants are values
 * passed as subType; the "help" and "6" types add the stored token type and access token as the
 * token parameter. The address is logged with the token part cut off, then passed with a title,
 * device id and a go-back flag in the activity's intent.
 */
package com.calnetro.energy.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.WebViewActivity
import com.calnetro.net.config.UrlConfig

object WebUtil {
    /**
     * Type codes and subtype values that callers pass to jumpWebPage.
     */
    const val PROTOCOL_HELP_TYPE = "1"
    const val TERMS_OF_USE_SUBTYPE = "TermsOfUser"
    const val DATA_PRIVACY_POLICY_SUBTYPE = "DataPrivacyPolicy"
    const val CLOUD_STORAGE_POLICY_SUBTYPE = "CloudStoragePolicy"
    const val COMPANY_PROFILE_SUBTYPE = "CompanyProfile"
    const val USER_PRIVACY_POLICY_TYPE_SUBTYPE = "UserPrivacyPolicy"
    const val HELP_URL_PREFIX = "help"
    const val DEVICE_HELP_TYPE = "6"
    const val TERMS_OF_SERVICE_SUBTYPE = "TermsOfService"
    const val OTHER_HELP_TYPE = "7"

    const val DEVICE_HOT = "DeviceHot"
    const val WIFI_GET_HELP = "WiFiGetHelp"
    const val OFFLINE = "Offline"
    const val SCAN_QR_CODE = "ScanQRCode"
    const val EMAIL_HELP = "EmailHelp"
    const val BATTERY_CAMERA_ADD_GUIDANCE = "AddGuidance"
    const val INDOOR_CAMERA_ADD_GUIDANCE = "AddGuidance"
    const val PAN_TILT_CAMERA_ADD_GUIDANCE = "AddGuidance"

    const val MOTION_DETECTION = "MotionDetection"
    const val POWER_MANAGER = "power manager"
    const val ADD_GUIDANCE = "AddGuidance"


    /**
     * 跳转网页
     * @param type h5type 帮助类型
     * @param productId 产品id
     * @param subType,eg: TermsOfService
     */
    fun jumpWebPage(
        context: Context,
        type: String,
        productId: String? = null,
        subType: String? = null,
        pageTitle: String? = null,
        deviceId: String? = null
    ) {
        val language = AppUtil.getLang(UrlConfig.mApplication)
        // The "help" type uses its own page path; every other type goes to the doc page with type
        // as a query value, e.g. "7" gives "doc?type=7&".
        val h5Type = if (type == HELP_URL_PREFIX) "$HELP_URL_PREFIX?" else "doc?type=$type&"
        // Three query shapes: "help" sends language, clientId, theme and token; "6" also sends
        // productId and subType; any other type sends subType but no token. A null productId or
        // subType is written into the string as the text null.
        val url = if (type == HELP_URL_PREFIX) {
            "https://knowledge.vendor.example/#/$h5Type${"language"}=${language}&" +
                    "${"clientId"}=${UrlConfig.HEADER_CLIENT_ID}&${"theme"}=dark&" +
                    "${"token"}=${MKDataUtil.getTokenType()} ${MKDataUtil.getAccessToken()}"
        } else if (type == DEVICE_HELP_TYPE) {
            "https://knowledge.vendor.example/#/$h5Type${"language"}=${language}&" +
                    "${"clientId"}=${UrlConfig.HEADER_CLIENT_ID}&${"productId"}=$productId&${"subType"}=$subType&" +
                    "${"token"}=${MKDataUtil.getTokenType()} ${MKDataUtil.getAccessToken()}&${"theme"}=dark"
        } else {
            "https://knowledge.vendor.example/#/$h5Type${"language"}=${language}&" +
                    "${"clientId"}=${UrlConfig.HEADER_CLIENT_ID}&${"subType"}=$subType&${"theme"}=dark"
        }
        // 日志中不输出token
        ViseLog.i("JumpWebPage url = ${url.substringBefore("&token=")}")

        // The go-back flag is put on the intent directly, while the address, title and device id
        // go through a Bundle that putExtras merges in; all are read under the same key strings.
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("com.calnetro.energy.common.IntentKey.ACTION_WEB_GO_BACK_FLAG", true)
        bundle.putString("com.calnetro.energy.common.IntentKey.ACTION_WEB_URL", url)
        bundle.putString("com.calnetro.energy.common.IntentKey.ACTION_WEB_TITLE", pageTitle)
        bundle.putString("com.calnetro.energy.common.IntentKey.ACTION_DEVICE_ID", deviceId)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
