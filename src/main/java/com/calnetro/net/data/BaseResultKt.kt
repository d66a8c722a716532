@file:JvmName("BaseResultKt")

package com.calnetro.net.data

/**
 * 服务端约定只有返回00000就是成功的其它都是错误
 */
inline val BaseResult<out Any>.success: Boolean
    get() = code == "00000"

/**
 * 设备离线
 */
inline val BaseResult<out Any>.deviceOffLine: Boolean
    get() = code == "H0014"
