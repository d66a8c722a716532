/*
 * A mutable holder with no behaviour of its own: every field is a nullable var that can be set
 * after construction, so each reader has to null-check the fields it uses.
 */
package com.cymetro.smarthome.data

/**
 * One FCM push: the data-map fields (body, type, badge, title) and the ids and picture taken from
 * its "extendAttrs" JSON. Every field stays null when the push did not carry it.
 */
class PushInfoModel {
    var body: String? = null
    var type: String? = null
    var badge: String? = null
    var title: String? = null
    var eId: String? = null
    var picUrl: String? = null
    var deviceId: String? = null
    var memberId: String? = null
    var familyId: String? = null
    var eventId: String? = null
}
