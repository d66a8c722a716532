/*
 * Holds the string codes and keys shared by push handling. These are type codes that pick a
 * navigation target, category names, six-digit type codes for family, device and plant sharing
 * events, and data and scheme parameter names. It also holds the deep-link prefix and action, and
 * the notification channel prefix.
 */
package com.calnetro.energy.push

import com.calnetro.energy.BaseApplication
import com.calnetro.energy.base.utils.PackageUtil

/**
 * Const members are inlined and do not initialize this object. Reading either var does initialize
 * it, and PUSH_SCHEME_INTENT_DATA then reads BaseApplication.mAppContext, so that context must
 * already be set.
 */
object PushConstantValue {

    // type
    const val PUSH_TYPE_JUMP_TO_MESSAGE_CENTER = "100" //跳转消息中心
    const val PUSH_TYPE_JUMP_TO_DEVICE_MESSAGE = "200" //跳转到设备消息
    const val PUSH_TYPE_JUMP_TO_LOGIN = "400" //跳转到登录界面(账号异常或者下线)
    // category
    const val PUSH_CATEGORY_DEVICE_ALERT = "DeviceAlert"//设备告警推送
    const val PUSH_CATEGORY_SHARE_CANCELED = "ShareCanceled"//解除设备授权推送
    const val PUSH_CATEGORY_DEVICE_INACTIVE = "DeviceInactive"//(电池模式)设备上报周期变化推送
    const val PUSH_CATEGORY_LOCK_EVENT = "LockEvent"//离家布防事件通知
    const val PUSH_CATEGORY_REMOTE_LOGIN = "RemoteLogin"//远程登录下线提示
    const val PUSH_CATEGORY_FAMILY_DISMISS="familyDismiss"//解散家庭
    const val PUSH_CATEGORY_FAMILY_MEMBER_INVITE="familyMemberInvite"
    const val PUSH_CATEGORY_FAMILY_MEMBER_REMOVE="familyMemberRemove"// 移除成员
    const val PUSH_CATEGORY_FAMILY_DEVICE_REMOVE="familyDeviceRemove"// 移除设备
    const val PUSH_CATEGORY_SOS_INFORM="sosInform"// sos告警
    const val PUSH_CATEGORY_UNI_INFORM="uniInform"
    const val PUSH_TYPE_ACCEPT_MY_INVITE_HOME= "100002" // 通过邀请
    const val PUSH_TYPE_REFUSE_MY_INVITE_HOME= "100001" // 拒绝邀请
    const val PUSH_TYPE_LEAVE_MY_INVITE_HOME= "100003" // 离开家庭
    const val PUSH_TYPE_DELETE_SHARE_FAMILY= "100005"
    const val PUSH_TYPE_FAMILY_INVITE="100004"
    const val PUSH_TYPE_ACCEPT_MY_SHARE_DEVICE="100006" // 同意接受设备
    const val PUSH_TYPE_REFUSE_MY_SHARE_DEVICE="100007"
    const val PUSH_TYPE_DELETE_MY_SHARE_DEVICE="100008" // 关闭分享
    const val PUSH_TYPE_DEVICE_SHARE="100009"
    const val PUSH_TYPE_DELETE_SHARE_DEVICE="100010"
    const val PUSH_TYPE_REMOVE_SHARE_FAMILY="100011"
    const val PUSH_TYPE_REMOVE_SHARE_DEVICE="100012"
    const val PUSH_TYPE_SHARE_PLANT= "700001"
    const val PUSH_TYPE_STOP_SHARE_PLANT= "700006"

    // 参数名
    const val PUSH_SCHEME_PARAMETER_TYPE = "type" //消息种类
    const val PUSH_SCHEME_PARAMETER_OFFSET = "offset" //偏移量
    const val PUSH_SCHEME_PARAMETER_CATEGORY = "category" //消息种类
    const val PUSH_SCHEME_PARAMETER_DEVICE_PID = "devicePid" //devicePid
    const val PUSH_SCHEME_PARAMETER__PID = "pid" //devicePid
    const val PUSH_SCHEME_PARAMETER_OCCUR_TIME = "occurTime"
    const val PUSH_SCHEME_PARAMETER_TITLE = "title"
    const val PUSH_SCHEME_PARAMETER_BODY = "body"
    const val PUSH_SCHEME_PARAMETER_BADGE = "badge"
    const val PUSH_SCHEME_PARAMETER_EXTEND_ATTRS = "extendAttrs"

    // intent data
    var PUSH_SCHEME_INTENT_DATA = "jump_scheme://${PackageUtil.getPackageName(BaseApplication.mAppContext)}/fcm_notification_jump?" //intent data

    // intent action
    var PUSH_SCHEME_INTENT_ACTION = "android.intent.action.VIEW" //意图action
    /**
     * PushChannelUtil.filterChannelID appends a persisted random suffix to this prefix to form the
     * actual channel id.
     */
    const val NOTIFICATION_CHANNEL_ID = "cymetro_notification_"

}
