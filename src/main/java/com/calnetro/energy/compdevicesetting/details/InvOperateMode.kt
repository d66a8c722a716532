package com.calnetro.energy.compdevicesetting.details

/**
 * The value is the numeric code for each mode; keep these numbers as they are, since ordinal order
 * is not what the codes follow.
 */
enum class InvOperateMode(val value: Int) {
    SelfUse(10), //自发自用
    BatPriority(11), //市电优先
    SellPriority(12), //倒灌优先
    TimePeriod(13), //时段控制
}
