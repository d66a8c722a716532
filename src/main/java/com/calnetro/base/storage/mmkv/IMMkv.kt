package com.calnetro.base.storage.mmkv

import android.app.Application
import android.os.Parcelable

import com.tencent.mmkv.MMKV

/**
 *     desc   : MMKV配置类
 */

interface IMMkv {

    /**
     * 初始化
     * @param application
     */
    fun initalize(application: Application?)

    /**
     * 插入Parcelable
     * @param kv
     * @param key
     * @param value
     */
    fun putParcelable(kv: MMKV?, key: String, value: Parcelable?)

    /**
     * 获取Parcelable
     * @param kv
     * @param key
     * @param tClass
     * @param defaultValue
     * @return
     */
    fun <T : Parcelable?> getParcelable(kv: MMKV?, key: String, tClass: Class<T>, defaultValue: T): T?

    /**
     * 获取Parcelable
     * @param kv
     * @param key
     * @param tClass
     * @return
     */
    fun <T : Parcelable?> getParcelable(kv: MMKV?, key: String, tClass: Class<T>): T?

    /**
     * 插入int
     * @param kv
     * @param key
     * @param value
     */
    fun putInt(kv: MMKV?, key: String, value: Int?)

    /**
     * 获取int
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getInt(kv: MMKV?, key: String, defaultValue: Int): Int

    /**
     * 插入String
     * @param kv
     * @param key
     * @param value
     */
    fun putString(kv: MMKV?, key: String, value: String?)

    /**
     * 获取String
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getString(kv: MMKV?, key: String, defaultValue: String? = null): String?

    /**
     * 插入boolean
     * @param kv
     * @param key
     * @param value
     */
    fun putBoolean(kv: MMKV?, key: String, value: Boolean?)

    /**
     * 获取boolean
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getBoolean(kv: MMKV?, key: String, defaultValue: Boolean): Boolean

    /**
     * 插入float
     * @param kv
     * @param key
     * @param value
     */
    fun putFloat(kv: MMKV?, key: String, value: Float?)

    /**
     * 获取float
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getFloat(kv: MMKV?, key: String, defaultValue: Float): Float

    /**
     * 插入double
     * @param kv
     * @param key
     * @param value
     */
    fun putDouble(kv: MMKV?, key: String, value: Double?)

    /**
     * 获取double
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getDouble(kv: MMKV?, key: String, defaultValue: Double): Double

    /**
     * 插入long
     * @param kv
     * @param key
     * @param value
     */
    fun putLong(kv: MMKV?, key: String, value: Long?)

    /**
     * 获取long
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getLong(kv: MMKV?, key: String, defaultValue: Long): Long

    /**
     * 插入byte[]
     * @param kv
     * @param key
     * @param value
     */
    fun putBytesArray(kv: MMKV?, key: String, value: ByteArray?)

    /**
     * 获取byte[]
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getBytesArray(kv: MMKV?, key: String, defaultValue: ByteArray? = null): ByteArray?

    /**
     * 插入set
     * @param kv
     * @param key
     * @param value
     */
    fun putStringSet(kv: MMKV?, key: String, value: Set<String?>?)

    /**
     * 获取set
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getStringSet(kv: MMKV?, key: String, defaultValue: Set<String?>? = null): Set<String?>?

    /**
     * 判断mmkv中是否存在key的数据
     * @param key
     */
    fun contains(kv: MMKV?, key: String): Boolean

    /**
     * 移除mmkv中key的数据
     * @param kv
     * @param key
     */
    fun remove(kv: MMKV?, key: String)
}
