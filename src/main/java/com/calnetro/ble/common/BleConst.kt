/*
 * Holds the shared constants for the BLE layer: the GATT service and characteristic UUIDs, the
 * device-name pattern, broadcast action strings with their extra keys, and a custom timeout error
 * code. BleService sends the connection, data, write and OTA actions restricted to its own
 * package. Receivers in the same app register for these strings and read payloads under the
 * ACTION_EXTRA keys.
 */
package com.calnetro.ble.common

object BleConst {

    object UUID {
        val UUID_SERVICE: java.util.UUID = java.util.UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb")
        val UUID_WRITE: java.util.UUID = java.util.UUID.fromString("0000feb3-0000-1000-8000-00805f9b34fb")
        val UUID_NOTIFY: java.util.UUID = java.util.UUID.fromString("0000fea6-0000-1000-8000-00805f9b34fb")
    }

    /**
     * 设备蓝牙名称匹配规则
     */
    const val BLE_NAME_RULE_DEVICE = ".*HN.*"

    /**
     * 连接超时或失败
     */
    const val FILTER_ACTION_BLE_CONNECT_ERROR = "com.calnetro.action.ble.connect.error"

    /**
     * 连接状态改变
     */
    const val FILTER_ACTION_BLE_CONNECT_STATUS = "com.calnetro.action.ble.connect.status"

    /**
     * 数据准备完毕
     */
    const val FILTER_ACTION_BLE_DATA_READY = "com.calnetro.action.ble.data.ready"

    /**
     * 检索到蓝牙设备
     */
    const val FILTER_ACTION_BLE_SCAN_FOUND = "com.calnetro.action.ble.scan.found"

    /**
     * 检索超时
     */
    const val FILTER_ACTION_BLE_SCAN_TIMEOUT = "com.calnetro.action.ble.scan.failed"

    /**
     * 连接完成
     */
    const val FILTER_ACTION_BLE_CONNECT_COMPLETE = "com.calnetro.action.ble.connect.complete"

    /**
     * 数据改变
     */
    const val FILTER_ACTION_BLE_DATA_CHANGE = "com.calnetro.action.ble.data.change"
    /**
     * The OTA data change carries raw bytes under ACTION_EXTRA_BLE_DATA, while the plain data
     * change carries a hex String under that same key.
     */
    const val FILTER_ACTION_BLE_DATA_CHANGE_OTA = "com.calnetro.action.ble.data.change.ota"

    /**
     * 蓝牙当前未连接
     */
    const val FILTER_ACTION_BLE_NOT_CONNECT = "com.calnetro.action.ble.not.connect"

    /**
     * 蓝牙数据写入失败
     */
    const val FILTER_ACTION_BLE_WRITE_ERROR = "com.calnetro.action.ble.write.error"

    /**
     * 蓝牙OTA失败
     */
    const val FILTER_ACTION_BLE_OTA_FAILED = "com.calnetro.action.ble.ota.ready"



    /**
     * Extra keys are shared across actions, so the value type depends on the action: the status
     * extra holds an RxBleConnectionState and the error extra holds a Throwable.
     */
    const val ACTION_EXTRA_BLE_MAC = "action.extra.ble.mac"
    const val ACTION_EXTRA_BLE_NAME = "action.extra.ble.name"
    const val ACTION_EXTRA_BLE_ERROR = "action.extra.ble.error"
    const val ACTION_EXTRA_BLE_STATUS = "action.extra.ble.status"
    const val ACTION_EXTRA_BLE_DATA = "action.extra.ble.data"


    /**
     * 自定义数据读取错误码
     */
    const val ERROR_CODE_BLE_DATA_TIMEOUT = -1002

    const val COMMAND_TYPE_DEVICE = 0
}
