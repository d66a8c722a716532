/*
 * Event payload naming which device changed and how; status holds one of codes 0–4, or -1 until
 * set.
 */
package com.cymetro.smarthome.eventbus

 class EbDeviceEditStatus {

    var deviceId: String? = null
    var status: Int = -1

    companion object{
        const val DEVICE_ADD = 0
        const val DEVICE_DELETE = 1
        const val DEVICE_TRANSFER= 2
        const val DEVICE_NAME_CHANGE=3
        const val DEVICE_ROOM_CHANGE=4
    }

}
