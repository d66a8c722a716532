package com.calnetro.base.storage.mmkv

import android.os.Parcelable

import com.calnetro.base.storage.IStorage

/**
 *     desc   : MMKV配置类
 */

class MMkvUtil private constructor() {

    /**
     * 插入Parcelable
     * @param kv
     * @param key
     * @param value
     */
    fun putParcelable(kv: IStorage, key: String?, value: Parcelable?) {
        // Every method here forwards to the IStorage passed in. The key stays nullable, and null
        // handling is left to that storage.
        kv.putParcelable(key, value)
    }

    /**
     * 获取Parcelable
     * @param kv
     * @param key
     * @param tClass
     * @param defaultValue
     * @return
     */
    fun <T : Parcelable?> getParcelable(kv: IStorage, key: String?, tClass: Class<T>, defaultValue: T?): T? {
        return kv.getParcelable(key, tClass, defaultValue)
    }

    /**
     * 获取Parcelable
     * @param kv
     * @param key
     * @param tClass
     * @return
     */
    fun <T : Parcelable?> getParcelable(kv: IStorage, key: String?, tClass: Class<T>): T? {
        return kv.getParcelable(key, tClass)
    }


    /**
     * 插入int
     * @param kv
     * @param key
     * @param value
     */
    fun putInt(kv: IStorage, key: String?, value: Int?) {
        kv.putInt(key, value)
    }

    /**
     * 获取int
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getInt(kv: IStorage, key: String?, defaultValue: Int): Int {
        return kv.getInt(key, defaultValue)
    }

    /**
     * 插入String
     * @param kv
     * @param key
     * @param value
     */
    fun putString(kv: IStorage, key: String?, value: String?) {
        kv.putString(key, value)
    }

    /**
     * 获取String
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getString(kv: IStorage, key: String?, defaultValue: String? = null): String? {
        return kv.getString(key, defaultValue)
    }

    /**
     * 插入boolean
     * @param kv
     * @param key
     * @param value
     */
    fun putBoolean(kv: IStorage, key: String?, value: Boolean?) {
        kv.putBoolean(key, value)
    }

    /**
     * 获取boolean
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getBoolean(kv: IStorage, key: String?, defaultValue: Boolean): Boolean {
        return kv.getBoolean(key, defaultValue)
    }

    /**
     * 插入float
     * @param kv
     * @param key
     * @param value
     */
    fun putFloat(kv: IStorage, key: String?, value: Float?) {
        kv.putFloat(key, value)
    }

    /**
     * 获取float
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getFloat(kv: IStorage, key: String?, defaultValue: Float): Float {
        return kv.getFloat(key, defaultValue)
    }

    /**
     * 插入double
     * @param kv
     * @param key
     * @param value
     */
    fun putDouble(kv: IStorage, key: String?, value: Double?) {
        kv.putDouble(key, value)
    }

    /**
     * 获取double
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getDouble(kv: IStorage, key: String?, defaultValue: Double): Double {
        return kv.getDouble(key, defaultValue)
    }

    /**
     * 插入long
     * @param kv
     * @param key
     * @param value
     */
    fun putLong(kv: IStorage, key: String?, value: Long?) {
        kv.putLong(key, value)
    }

    /**
     * 获取long
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getLong(kv: IStorage, key: String?, defaultValue: Long): Long {
        return kv.getLong(key, defaultValue)
    }

    /**
     * 插入byte[]
     * @param kv
     * @param key
     * @param value
     */
    fun putBytesArray(kv: IStorage, key: String?, value: ByteArray?) {
        kv.putBytesArray(key, value)
    }

    /**
     * 获取byte[]
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getBytesArray(kv: IStorage, key: String?, defaultValue: ByteArray? = null): ByteArray? {
        return kv.getBytesArray(key, defaultValue)
    }

    /**
     * 插入set
     * @param kv
     * @param key
     * @param value
     */
    fun putStringSet(kv: IStorage, key: String?, value: Set<String>?) {
        kv.putStringSet(key, value)
    }

    /**
     * 获取set
     * @param kv
     * @param key
     * @param defaultValue
     * @return
     */
    fun getStringSet(kv: IStorage, key: String?, defaultValue: Set<String>? = null): Set<String>? {
        // The storage may return null for a key that is missing. In that case the caller's
        // defaultValue is returned, so a null default still yields null.
        return kv.getStringSet(key, defaultValue) ?: defaultValue
    }

    /**
     * 判断mmkv中是否存在key的数据
     * @param kv
     * @param key
     */
    fun contains(kv: IStorage, key: String?): Boolean {
        return kv.contains(key)
    }

    /**
     * 移除mmkv中key的数据
     * @param kv
     * @param key
     */
    fun remove(kv: IStorage, key: String?) {
        // The contains check runs first, so a key that is absent means no remove call on the
        // storage. A null key also skips the remove, because IStorage.remove receives the
        // smart-cast non-null key.
        if (contains(kv, key) && key != null) {
            kv.remove(key)
        }
    }

    /**
     * This wipes every key held by the given storage, not just one group.
     */
    fun clearAll(kv: IStorage) {
        kv.clearAll()
    }

    /**
     * The constructor is private, so getInstance is the only way to get an MMkvUtil.
     */
    companion object {
        private lateinit var instance: MMkvUtil
        /**
         * Unlike instance, nothing here assigns this field, and reading it before a caller sets it
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mStorage: MMkvUtil

        @JvmStatic
        fun getInstance(): MMkvUtil {
            // Double-checked lazy init. The outer check skips the lock once the instance exists,
            // and the inner check stops two threads that both passed the outer check from each
            // building one.
            if (!::instance.isInitialized) {
                synchronized(MMkvUtil::class.java) {
                    if (!::instance.isInitialized) {
                        instance = MMkvUtil()
                    }
                }
            }
            // After the lock block the lateinit field is set, so this read never throws
            // UninitializedPropertyAccessException.
            return instance
        }
    }

}
