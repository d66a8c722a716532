/*
 * Collects app-wide constants: server error codes, device scan patterns, device setup failure
 * codes, upgrade levels, device status flags and message keys. Most are compile-time constants
 * inlined into callers, but two are mutable vars whose current value is shared by every reader in
 * the process.
 */
package com.calnetro.energy.common

/**
 * 常量配置
 *
 */
object ConstantValue {
    const val CODE_DEVICE_ADDED = "H0027"//设备已经被其他帐号添加
    const val IMAGE_FILE_SUFFIX = ".jpg"
    const val RECORD_CACHE_PATH = "snapcache"
    /**
     * As a var rather than a const, it can be reassigned at runtime, and every later reader sees
     * the new value.
     */
    var FILE_PROVIDER_NAME = "com.calnetro.energy.fileProvider"

    const val RECORD_FILE_SUFFIX = ".mp4"
    const val RECORD_SAVE_PATH = "Camera"
    const val SNAPSHOOT_CACHE_PATH = "snapshoot"
    /**
     * 权限管理
     */
    const val PERMISSION_REQUEST = 999
    /**
     * 验证码倒计时时间
     */
    const val VERIFY_CODE_DOWN_COUNT = 120

    /**
     * 定义用来存储设备SN码正则的内容
     */
    var SCAN_BLE_SN_RULE_DEVICE: String = ".*HN.*"
    /**
     * Used as a whole-string regex, the rule above accepts "AHN1" because "HN" may appear
     * anywhere, while this prefix requires the text to start with "HN-", so the two checks can
     * disagree.
     */
    const val SCAN_DEVICE_SN_PREFIX = "HN-"

    /**
     * 平台网址
     */
    const val SITE_TYPE_CN: String = "cn"
    const val SITE_TYPE_US: String = "us"
    const val SITE_TYPE_EU: String = "eu"

    /**
     * 扫码控制码
     */
    const val SCAN_QR_CODE_RES_CODE: String = "1002"

    /**
     * 错误码
     */
    const val SEND_OVER_FIVE = "A0233" //一天 内验证码发送超过5次信息
    const val SIGN_UP_USER_EXIST = "A0236" //用户已经被存在

    const val INFO_OLD_PWD_ERROR = "A0203"//原密码错误
    const val LOGIN_USER_NOT_EXIST = "A0201"//帐号不存在或已删除
    const val LOGIN_LOG_IN_TOO_MORE = "A0211"//登录次数超限
    const val LOGIN_USER_EMAIL_OR_PWD_ERROR = "A0212"//邮箱或密码错误

    /**
     * 设备SDCard状态
     */
    const val FLAG_SDCARD_NORMAL: Int = 4
    /**
     * 检测是否已经将设备配网到APP上
     */
    const val FLAG_DEV_TYPE_INV = 2 //Inv
    /**
     * These setup failure codes are distinct Ints covering 1001 to 1008, plus 100 and 101; the
     * String "1002" in SCAN_QR_CODE_RES_CODE never equals the Int 1002 here.
     */
    const val INV_SN_FAIL_CODE = 1003//逆变器序列号方式扫描失败
    const val BLE_CONNECT_FAIL_CODE = 1002//蓝牙连接失败
    const val GET_SESSION_FAIL_CODE = 1001//SmartConfig 与H0002获取session失败
    const val GET_SESSION_DEVICE_ADDED_FAIL_CODE = 1005//SmartConfig 与H0002获取session失败与H0028
    const val CONNECT_OUT_TIME_FAIL_CODE = 1004//APP 连接超时
    const val SCAN_DEVICE_OUT_TIME_FAIL_CODE = 1007//SmartConfig 扫描超时
    const val SCAN_DEVICE_0006_FAIL_CODE = 1008//stack 扫描到设备上线内容，但0006扫描不到设备id
    const val DEVICE_AP_NOT_FOUND_CODE = 100//扫码设备不在s6或推荐频道上
    const val DEVICE_WIFI_CONNECT_FAIL_CODE = 101//扫码设备连接wifi失败
    const val DEVICE_NOT_ACTIVATE_FAIL_CODE = 1006//扫描到设备上线内容，但推荐频道0007未激活

    const val SESSION_FAIL_CODE_H0028 = "H0028"
    const val APP_NO_UPGRADE = 0 //App无需升级
    const val APP_WEAK_UPGRADE = 1 //App弱提醒升级
    const val APP_STRONG_UPGRADE = 2 //App强提醒升级
    const val APP_FORCED_UPGRADE = 3 //App强制升级

    const val APP_UPGRADE_GO_GOOGLE_PLAY = 0 //点击跳转Google商店
    const val FLAG_DEVICE_OFFLINE: Int = 0x00 // 离线
    /**
     * FLAG_DEVICE_ONLINE, FLAG_DEVICE_WARN and FLAG_DEVICE_UPGRADE_STATUS all equal 1, so a 1 has
     * meaning only relative to the field it was read from.
     */
    const val FLAG_DEVICE_ONLINE: Int = 0x01 // 在线
    const val FLAG_DEVICE_FAULT: Int = 0x02 // 故障
    const val FLAG_DEVICE_WARN: Int = 0x01 // 告警
    const val FLAG_DEVICE_UPGRADE_STATUS: Int = 0x01 // 升级中
    const val ALARM_MAIN_CODE_FLAG: String = "AlarmMainCode"
    const val ALARM_SLAVE_CODE_FLAG: String = "AlarmSlaveCode"
    const val TAB_REAL_INFO = 0
    const val TAB_HISTORY_INFO = 1
    const val TAB_BASIC_INFO = 2
    const val MQTT_DEVICE_ONLINE_STATUS = "online"
    const val MQTT_DEVICE_ALERT_STATUS = "alert_status"
    const val MQTT_DEVICE_OTA_UPGRADE = "ota_upgrade"
    const val MQTT_DEVICE_PLANT_ADD_DEVICE = "device"
    const val MQTT_PHYSICS_FUNCTION = "function"
    /**
     * Concatenated around a device id "123", these two give "data.123.get".
     */
    const val MQTT_DEVICE_ID_PREFIX: String = "data."
    const val MQTT_DEVICE_ID_SUFFIX: String = ".get"
    const val ADVANCE_SET_NORMAL_FLAG = "1234"
    const val ADVANCE_SET_VIP_FLAG = "8888"
}
