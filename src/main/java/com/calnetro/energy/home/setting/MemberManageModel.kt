/*
 * Holds one member entry of a plant; isShareRecord and isOwner default to false when omitted.
 */
package com.calnetro.energy.home.setting

data class MemberManageModel(
    var id: String?,
    var plantId: String?,
    var memberId:String?,
    var email: String?,
    var nickName: String?,
    var createTime: String?,
    var avatarUrl: String?,
    var isShareRecord: Boolean = false,
    var isOwner:Boolean = false
)
