/*
 * Holds the string keys under which values are passed between screens as Intent extras. The sender
 * and the receiver must use the same constant, because an extra is stored and looked up by this
 * exact text. Only the string value matters at runtime, so renaming a constant changes nothing
 * once callers are rebuilt, while editing its text changes the key itself.
 */
package com.calnetro.energy.common

/**
 * 类功能描述: Intent传参，页面跳转时使用
 *
 */
object IntentKey {
    /**
     * All values in this object are distinct; two keys with the same text would make one extra
     * overwrite the other in a single Intent.
     */
    const val ACTION_IS_HAVE_PLANT = "com.calnetro.energy.common.IntentKey.ACTION_IS_HAVE_PLANT"
    const val ACTION_REGION_BEAN = "com.calnetro.energy.common.IntentKey.ACTION_REGION_BEAN"
    const val ACTION_LOGIN_EMAIL = "com.calnetro.energy.common.IntentKey.ACTION_LOGIN_EMAIL"
    const val ACTION_WEB_URL = "com.calnetro.energy.common.IntentKey.ACTION_WEB_URL"
    const val ACTION_WEB_TITLE = "com.calnetro.energy.common.IntentKey.ACTION_WEB_TITLE"
    const val ACTION_DEVICE_ID = "com.calnetro.energy.common.IntentKey.ACTION_DEVICE_ID"
    const val ACTION_CURR_PLANT_NAME = "com.calnetro.energy.common.IntentKey.ACTION_CURR_PLANT_NAME"
    const val ACTION_ALL_PLANT_NAME = "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME"
    /**
     * A key fixes no value type, so the receiver must read it with the getter for the type the
     * sender put, or it will not get the sender's value.
     */
    const val ACTION_ALL_DEVICE_SN = "com.calnetro.energy.common.IntentKey.ACTION_ALL_DEVICE_SN"

    const val ACTION_STATION_MODEL = "com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL"
    const val ACTION_PLANT_MODEL = "com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL"
    const val ACTION_PLANT_ID = "com.calnetro.energy.common.IntentKey.ACTION_PLANT_ID"
    const val ACTION_PLANT_TIME_ZONE = "com.calnetro.energy.common.IntentKey.ACTION_PLANT_TIME_ZONE"
    const val ACTION_PLANT_DEVICE_TYPE = "com.calnetro.energy.common.IntentKey.ACTION_PLANT_DEVICE_TYPE"

    /**
     * 扫码返回信息
     */
    const val ACTION_SCAN_CONTENT = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_SCAN_CONTENT"

    /**
     * 地图相关信息
     */
    const val ACTION_MAP_COUNTRY_CODE = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_COUNTRY_CODE"
    /**
     * These keys use a different package prefix from the ones above; only the full string is
     * compared, so the prefix need not match this object's package.
     */
    const val ACTION_MAP_ADDRESS = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_ADDRESS"
    /**
     * Latitude and longitude travel as two separate extras, so a receiver needs both keys to
     * rebuild one position.
     */
    const val ACTION_MAP_LATITUDE = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_LATITUDE"
    const val ACTION_MAP_LONGITUDE = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_LONGITUDE"
    const val ACTION_DEVICE_MODEL_CODE = "com.calnetro.energy.common.IntentKey.ACTION_DEVICE_MODEL_CODE"
    const val ACTION_DEVICE_VERSION = "com.calnetro.energy.common.IntentKey.ACTION_DEVICE_VERSION"
    const val ACTION_INVERTER_ID = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_ID"
    const val ACTION_INVERTER_MODEL = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_MODEL"
    const val ACTION_BATTER_MODEL = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTER_MODEL"
    const val ACTION_LOGGER_MODEL = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_LOGGER_MODEL"
    const val ACTION_FIRMWARE_INFO_MODEL = "com.cymetro.smarthome.common.IntentKey.ACTION_FIRMWARE_INFO_MODEL"
    const val ACTION_PUSH_DATA = "com.calnetro.energy.common.IntentKey.ACTION_PUSH_DATA"
    const val ACTION_WEB_GO_BACK_FLAG = "com.calnetro.energy.common.IntentKey.ACTION_WEB_GO_BACK_FLAG"
    const val ACTION_ACCOUNT_NO_STATION_PROCESS_FLAG = "com.calnetro.energy.common.IntentKey.ACTION_ACCOUNT_NO_STATION_PROCESS_FLAG"
    const val ACTION_DEVICE_DETAIL_MODEL = "com.calnetro.energy.common.IntentKey.ACTION_DEVICE_DETAIL_MODEL"
    /**
     * When adding a key, check the whole value for uniqueness rather than copying a neighbour's
     * prefix, because several prefixes are mixed in this block.
     */
    const val ACTION_BATTERY_IS_LAST_VERSION = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTERY_IS_LAST_VERSION"
}
