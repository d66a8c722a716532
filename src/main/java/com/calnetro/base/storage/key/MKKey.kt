/*
 * Defines the string keys that name the app's locally stored values, grouped loosely by feature:
 * app settings, session tokens, plants, home devices and device setup. Every member is a const
 * val, so each string is copied into the code that uses it when that code is compiled. Changing a
 * value therefore changes the name the data is stored under, and anything saved under the old
 * string will not be found with the new one. Values must stay distinct, because two constants
 * holding the same string would address the same stored entry.
 */
package com.calnetro.base.storage.key

/**
 * A Kotlin object with only const members, so it keeps no state and callers reference keys
 * directly without building an instance.
 */
object MKKey {
    /**
     * Unlike the other values, this one mixes camelCase into the key. Matching is by exact string,
     * so the letter case is part of the key.
     */
    const val MK_KEY_APP_MEMBER_ID = "key_app_memberId"

    /**
     * The web URL, MQTT URL and product host keys share the key_app_ prefix used for app-wide
     * entries.
     */
    const val MK_KEY_APP_WEB_URL = "key_app_web_url"

    const val MK_KEY_APP_MQTT_URL = "key_app_mqtt_url"

    const val MK_KEY_APP_PRODUCT_HOST = "key_app_product_host"

    /**
     * One fixed key means a store holds at most one UUID value at a time, and writing again
     * replaces it.
     */
    const val MK_KEY_APP_UUID_VALUE = "key_app_uuid_value"

    /**
     * The app-level language setting is kept apart from the language chosen on the home page,
     * which has its own key below.
     */
    const val MK_KEY_APP_SETTING_LANGUAGE = "key_app_setting_language"

    const val MK_KEY_APP_COUNTRY_CODE = "key_app_country_code"

    // 首页选择的Language
    const val MK_KEY_HOME_CURRENT_LANGUAGE = "key_home_current_language"

    // 用户信息
    const val MK_KEY_APP_EMAIL = "key_app_email"

    /**
     * A key fixes only the name, not the type, so whatever reads this entry must use the same type
     * as whatever wrote it.
     */
    const val MK_KEY_SPLASH_VERSION_CODE = "key_splash_version_code"

    // App 设置的自动定位开关
    const val MK_KEY_APP_AUTO_LOCATION = "key_app_auto_location"

    // App 设置的自动定位地址
    const val MK_AUTO_LOCATION_ADDRESS = "key_auto_location_address"

    // 当前电站
    const val MK_KEY_CURR_PLANT = "key_app_curr_plant"

    // 选择的电站货币
    const val MK_KEY_PLANT_CURRENCY = "key_plant_currency"

    // 选择的电站货币标识符号
    const val MK_KEY_PLANT_CURRENCY_SYMBOL = "key_plant_currency_symbol"

    // ACCESS_TOKEN
    const val MK_KEY_USER_CENTER_ACCESS_TOKEN = "key_user_center_access_token"

    // Token有效时长
    const val MK_KEY_USER_CENTER_TOKEN_EXPIRE = "key_user_center_token_expire"

    // Token首次获取时间
    const val MK_KEY_USER_CENTER_ACCESS_TOKEN_EXPIRE_TIME = "key_user_center_access_token_expire_time"

    // REFRESH_TOKEN
    const val MK_KEY_USER_CENTER_REFRESH_TOKEN = "key_user_center_refresh_token"

    // TOKEN_TYPE
    const val MK_KEY_USER_CENTER_TOKEN_TYPE = "key_user_center_token_type"

    // 电站列表
    const val MK_KEY_ALL_PLANT = "key_app_all_plant"

    // 家庭ID
    const val MK_KEY_FAMILY_ID = "key_family_id"

    // 是否展示引导页
    const val MK_KEY_GUIDE_PAGE_STATE = "key_guide_page_state"

    // 用户信息
    const val MK_KEY_USER_CENTER_USER_INFO = "key_user_center_user_info"

    // 国家集合
    const val MK_KEY_USER_CENTER_COUNTRY_INFO_LIST = "key_user_center_country_info_list"

    // 联系人电话
    const val MK_KEY_CONTACT_NUMBER = "key_contact_number"

    // 邮箱历史记录
    const val MK_KEY_USER_CENTER_HISTORY_EMAIL_LIST = "key_user_center_history_email_list"

    // 邀请码历史记录
    const val MK_KEY_USER_CENTER_HISTORY_INVITE_LIST = "key_user_center_history_invite_list"

    // 意见反馈类型集合
    const val MK_KEY_USER_CENTER_FEED_BACK_TYPE_LIST = "key_user_center_feed_back_type_list"

    // 通知ID
    const val MK_NOTIFICATION_CHANNEL_ID = "key_notification_channel_id"

    // 临时凭证文件过期信息
    const val MK_KEY_USER_CENTER_AUTH_FILE_EXPIRE = "key_user_center_s3_auth_file_expire"

    // 图片缓存
    const val MK_KEY_USER_CENTER_IMAGE_CACHE = "key_user_center_image_cache"

    // PUSH_TOKEN
    const val MK_KEY_PUSH_TOKEN = "key_push_token"

    // 对讲方式
    const val MK_KEY_DEVICE_SETTING_INTERCOM_WAY = "key_device_setting_intercom_way"

    // 自定义录音
    const val MK_KEY_DEVICE_SETTING_SOUND_RECORD = "key_device_setting_sound_record"

    // 转交位置的id
    const val MK_KEY_TRANSFER_LOCATION_ID = "key_transfer_location_id"

    // 设备名称
    const val MK_KEY_DEVICE_NAME = "key_device_name"

    // 升级对话框更新时间
    const val MK_KEY_APP_UPGRADE_DIALOG_TIME = "key_app_upgrade_dialog_time"

    // HOME 所有设备
    const val MK_KEY_HOME_ALL_DEVICE = "MK_KEY_HOME_ALL_DEVICE"

    // HOME 设备列表
    const val MK_KEY_HOME_DEVICE_LIST = "key_home_device_list"

    // 蓝牙连接的设备MAC
    const val MK_KEY_BLE_DEVICE_MAC = "key_app_ble_device_mac"

    // 添加设备的WIFI密码
    const val MK_KEY_ADD_DEVICE_WIFI_PWD = "MK_KEY_ADD_DEVICE_WIFI_PWD_"

    // 添加设备时，是否不再展示流量提示
    const val MK_KEY_CELLULAR_NOT_SHOW_FLAG = "key_cellular_not_show"

    // 取消强制升级的日期
    const val MK_KEY_HOME_STRONG_UPGRADE_CANCEL_DATE = "MK_KEY_HOME_STRONG_UPGRADE_CANCEL_DATE"

    // DeviceSetting的mqtt消息唯一id
    const val MK_KEY_DEVICE_SETTING_MQTT_MSG_ID = "key_device_setting_mqtt_msg_id"
}
