/*
 * Wraps a function as a LiveData observer whose equality and hash follow that function, so two
 * wrappers of one function count as the same observer.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.lifecycle.Observer

/**
 * @Description 设备设置页使用
 **/
class DeviceSettingObserver<T>(private val function: (T?) -> Unit): Observer<T> {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // 以包装的函数判断是否为同一观察者
    override fun equals(other: Any?): Boolean =
        other is DeviceSettingObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
