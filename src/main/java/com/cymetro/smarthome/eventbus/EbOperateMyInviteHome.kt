/*
 * Has no fields, so only its type can convey anything.
 */
package com.cymetro.smarthome.eventbus

 class EbOperateMyInviteHome {

}
