/*
 * Names the device protocol's command codes as four-digit upper-case hex strings rather than
 * numbers. The codes group by leading byte: 00xx are device-initiated reports, 01xx and 030B are
 * requests, and each response pairs with one request.
 */
package com.calnetro.ble.common

object BleCmdKey {

    const val CMD_AUTO_RESP_HOME_INFO = "0001"
    const val CMD_AUTO_RESP_DP_INFO = "0002"
    const val CMD_AUTO_RESP_RC_CFG = "0003"
    const val CMD_AUTO_RESP_WIFI_STATE = "0004"
    const val CMD_AUTO_RESP_DEVICE_INPUT_NET = "0006"

    /**
     * Requests all lead with byte 01, except 030B.
     */
    const val CMD_REQ_GET_DP_INFO = "0101"
    const val CMD_REQ_GET_RC_CFG = "0102"
    const val CMD_REQ_GET_BURN_INFO = "0103"
    const val CMD_REQ_SET_WIFI_CFG = "0104"
    const val CMD_REQ_GET_WIFI_CFG = "0105"
    const val CMD_REQ_GET_WIFI_STATE = "0106"
    const val CMD_REQ_GET_WIFI_STRENGTH = "0107";
    const val CMD_REQ_SET_BLE_EN = "0108"
    const val CMD_REQ_SET_MQTT_CFG = "0109"
    const val CMD_REQ_SET_SESSION_KEY = "010A"
    const val CMD_REQ_SYNC_TIME = "010B"
    const val CMD_REQ_NET_CFG_STATE = "010C"
    const val CMD_REQ_DP_VER_INFO = "030B"


    /**
     * Each response adds 0x80 to its request's first byte: 0101 becomes 8101, 010A becomes 810A,
     * and 030B becomes 830B.
     */
    const val CMD_RESP_GET_DP_INFO = "8101"
    const val CMD_RESP_GET_RC_CFG = "8102"
    const val CMD_RESP_GET_BURN_INFO = "8103";
    const val CMD_RESP_SET_WIFI_CFG = "8104"
    const val CMD_RESP_GET_WIFI_CFG = "8105"
    const val CMD_RESP_GET_WIFI_STATE = "8106"
    const val CMD_RESP_GET_WIFI_STRENGTH = "8107"
    const val CMD_RESP_SET_BLE_EN = "8108"
    const val CMD_RESP_SET_MQTT_CFG = "8109"
    const val CMD_RESP_SET_SESSION_KEY = "810A"
    const val CMD_RESP_SYNC_TIME = "810B"
    const val CMD_RESP_NET_CFG_STATE = "810C"
    const val CMD_RESP_DP_VER_INFO = "830B"
}
