/*
 * Gets a service interface implementation from CalnetroHttpClient.getInstance().
 */
package com.calnetro.network

import com.calnetro.net.CalnetroHttpClient

/**
 * 创建service类
 */
object ServiceCreator {

    fun <T> create(serviceClass: Class<T>) = CalnetroHttpClient.getInstance().create(serviceClass)

}
