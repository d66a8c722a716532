/*
 * Parse results: negative codes -60100 to -60103 name failure kinds, and positive 60166 means
 * parsing succeeded.
 */
package com.calnetro.ble.common

object BleErrorCode {

    // 未定义的类型
    const val BLE_ER_TYPE_UNKNOWN = -60100

    // 数据长度错误
    const val BLE_ER_DATA_LEN_ERR = -60101

    // 数据无效
    const val BLE_ER_DATA_INVALID = -60102

    // 其他错误
    const val BLE_ER_OTHER_ERR = -60103

    const val BLE_PARSE_DATA_SUCCESS = 60166

}
