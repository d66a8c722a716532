/*
 * Pairs a device id with a nullable integer progress, both null until set.
 */
package com.cymetro.smarthome.eventbus

 class EbSDCardFormat {

    var deviceId: String? = null
    var progress: Int? = null


}
