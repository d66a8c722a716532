package com.calnetro.base.storage.key

/**
 * <pre>
 *    desc   : 本地文件标识ID
 * </pre>
 */

object MKID {

    // APP
    const val MK_ID_APP = "hn_app"

    // SPLASH
    const val MK_ID_SPLASH = "hn_splash"

    // HOME
    const val MK_ID_HOME = "hn_home"

    // USER_CENTER
    const val MK_ID_USER_CENTER = "hn_user_center"

    // EVENT_CENTER
    const val MK_ID_EVENT_CENTER = "hn_event_center"

    // DEVICE_SETTING
    const val MK_ID_DEVICE_SETTING = "hn_device_setting"

    // ADD DEVICE
    const val MK_ID_ADD_DEVICE = "hn_add_device"

    // BLE
    const val MK_ID_BLE = "nb_ble"

    /**
     * This value is an ID like the others, though it is not grouped under a section comment.
     */
    const val MK_STATE_GUIDE_PAGE = "hn_guide_page"


}
