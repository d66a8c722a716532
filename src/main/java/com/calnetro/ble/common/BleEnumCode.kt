package com.calnetro.ble.common

/**
 * Message status, inverter state and Wi-Fi state codes are separate groups and reuse the same
 * small numbers, so compare only within one group.
 */
object BleEnumCode {

    // 未定义的类型
    const val HN_MSG_STATUS_TYPE_UNKNOWN = 1

    // 正常,以下为错误情况
    const val HN_MSG_STATUS_NORMAL = 0

    // 输入信息错误
    const val HN_MSG_STATUS_INPUT_NET_FAIL = 1

    // 数据长度错误
    const val HN_MSG_STATUS_DATA_LEN_ERR = 2

    // 数据无效
    const val HN_MSG_STATUS_DATA_INVAILD = 3

    // 其他错误
    const val HN_MSG_STATUS_OTHER_ERR = 4

    // 待机
    const val INV_STATE_STANDBY = 0

    // 并入电网
    const val INV_STATE_CONNECT_GRID = 1

    // 离网
    const val INV_STATE_OFF_GRID = 2

    // 故障
    const val INV_STATE_FAULT = 3

    // 刷机
    const val INV_STATE_BURN = 4

    // 充电
    const val INV_STATE_CHARGE = 5

    // 放电
    const val INV_STATE_DISCHARGE = 6

    // 旁路
    const val INV_STATE_BYPASS = 7

    // 枚举个数
    const val INV_STATE_CNT = 8

    // 初始化
    const val WIFI_STATE_IDLE = 0

    // 正在连接
    const val WIFI_STATE_CONNECTING = 1

    // 未找到
    const val WIFI_STATE_AP_NOT_FOUND = 2

    // 连接失败
    const val WIFI_STATE_FAIL = 3

    // 连接成功
    const val WIFI_STATE_SUCCESS = 4
    
}
