@file:JvmName("BaseResultKt")

package com.calnetro.net.data

/**
 * 服务端约定只有返回00000就是成功的其它都是错误
 */
inline val BaseResult<*>?.success: Boolean
    get() = this?.code == "00000"

/**
 * 设备离线
 */
inline val BaseResult<*>?.deviceOffLine: Boolean
    get() = this?.code == "H0014"
