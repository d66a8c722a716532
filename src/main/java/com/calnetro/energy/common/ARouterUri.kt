/*
 * Holds string route paths, each beginning with "/" and grouped by feature in the comments, that
 * other code can refer to by name instead of repeating the literal; changing a value here changes
 * it for every caller that uses the constant.
 */
package com.calnetro.energy.common

/**
 * Every value here is distinct and should stay so, since one path string can identify only one
 * target.
 */
object ARouterUri {
    //login
    const val ROUTER_URI_ACTIVITY_LOGIN = "/login/activity"
    const val ROUTER_URI_ACTIVITY_SIGN_UP = "/signUp/activity"
    const val ROUTER_URI_ACTIVITY_FORGOT_PWD = "/forgot_pwd/activity"

    //splash
    const val ROUTER_URI_ACTIVITY_GUIDE_PAGE = "/splash/guidePage/activity"
    const val ROUTER_URI_ACTIVITY_LICENSE_PAGE = "/splash/licensePage/activity"

    //install guide
    const val ROUTER_URI_ACTIVITY_INSTALL_GUIDE = "/install/guide/activity"
    //home
    const val ROUTER_URI_ACTIVITY_HOME = "/home/activity"

    //user setting
    const val ROUTER_URI_ACTIVITY_PERSONAL_INFO = "/person/info/activity"
    const val ROUTER_URI_ACTIVITY_ABOUT_US = "/about_us/activity"
    const val ROUTER_URI_ACTIVITY_FEEDBACK = "/feedback/activity"
    const val ROUTER_URI_ACTIVITY_WARRANTY_INFORMATION = "/warranty/info/activity"
    const val ROUTER_URI_ACTIVITY_USER_SETTING = "/user_setting/activity"
    const val ROUTER_URI_ACTIVITY_MSG = "/msg/activity"

    // home setting
    const val ROUTER_URI_ACTIVITY_HOME_SETTING = "/home/setting/activity"

    //devices
    const val ROUTER_URI_ACTIVITY_DEVICES_MAIN = "/devices/main/activity"
    const val ROUTER_URI_ACTIVITY_DEVICE_SETTING = "/device/setting/activity"
    const val ROUTER_URI_ACTIVITY_SHARE_DEVICE = "/share/device/activity"
    const val ROUTER_URI_ACTIVITY_ALERTS = "/alerts/activity"
    /**
     * Paths under "/devices/" and "/device/" differ by one letter, so a prefix check for
     * "/device/" does not match "/devices/name/activity".
     */
    const val ROUTER_URI_ACTIVITY_DEVICES_NAME = "/devices/name/activity"
    const val ROUTER_URI_ACTIVITY_ADD_DEVICE = "/addDevice/activity"
    const val ROUTER_URI_ACTIVITY_CHANGE_WIFI = "/changewifi/activity"

    //plant
    const val ROUTER_URI_ACTIVITY_ADD_PLANT = "/addPlant/activity"
    const val ROUTER_URI_ACTIVITY_DEVICE_DETAIL = "/device/detail/activity"
    const val ROUTER_URI_ACTIVITY_GOOGLE_MAP = "/googleMap/activity"

    //statistic
    const val ROUTER_URI_ACTIVITY_STATISTIC = "/statistic/activity"

    //setting
    const val ROUTER_URI_ACTIVITY_GENERAL_SETTING = "/general/setting/activity"

    /**
     * Unlike every other path here, this one does not end in "/activity", so code testing for that
     * suffix would not match it.
     */
    const val ROUTER_URI_ACTIVITY_FIRMWARE_UPDATE = "/setting/firmware/update"
}
