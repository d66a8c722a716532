/*
 * Persists typed key-value pairs through the IStorage interface on top of MMKV's default store,
 * opened in single-process mode with the given crypt key. The typed put methods share one shape:
 * they reject a missing key with an error log, then write the value with encode. When the value is
 * null, they instead delete any existing entry and log that. The typed getters mirror this: on an
 * empty key, an absent key or a null MMKV handle they return the caller's fallback, and otherwise
 * they decode using that fallback. contains, remove and clearAll act on the same handle, which is
 * the only state the class holds.
 */
package com.calnetro.base.storage

import android.os.Parcelable
import android.text.TextUtils

import com.calnetro.base.vlog.ViseLog
import com.tencent.mmkv.MMKV

/**
 * The crypt key is used only while the kv field is initialized and is not kept on the instance.
 */
class CalnetroStorage(cryptKey: String) : IStorage {

    /**
     * Null when MMKV hands back no instance, which every method absorbs by skipping storage and
     * returning the fallback or false; MMKV has to be initialized before this class is
     * constructed.
     */
    private val kv: MMKV? =
        MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, cryptKey)

    /**
     * Writing null acts as a delete, so a later getParcelable returns the caller's default instead
     * of a stale object, while a non-null value overwrites any earlier entry under the key.
     */
    override fun putParcelable(key: String?, value: Parcelable?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * Yields defaultValue for an empty key, an absent key or a null kv; for example, after
     * putParcelable(k, null), getParcelable(k, C, d) returns d.
     */
    override fun <T : Parcelable?> getParcelable(
        key: String?, tClass: Class<T>, defaultValue: T?
    ): T? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeParcelable(key, tClass, defaultValue)
            } else defaultValue
        }
        // Reached only when kv is null, because the return inside the inline apply block leaves
        // the whole function directly.
        return defaultValue
    }

    /**
     * Same lookup with no caller-chosen fallback, so every miss, including an empty key, yields
     * null.
     */
    override fun <T : Parcelable?> getParcelable(key: String?, tClass: Class<T>): T? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return null
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeParcelable(key, tClass)
            } else null
        }
        return null
    }

    /**
     * As with the other putters, null clears the key: putInt("n", 3) followed by getInt("n", 0)
     * gives 3, and after putInt("n", null), getInt("n", 7) gives 7.
     */
    override fun putInt(key: String?, value: Int?) {
        if (key == null) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * containsKey is checked first, so an absent key returns defaultValue without calling the
     * decoder at all.
     */
    override fun getInt(key: String?, defaultValue: Int): Int {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeInt(key, defaultValue)
            } else defaultValue
        }
        return defaultValue
    }

    override fun putString(key: String?, value: String?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * defaultValue may itself be null, so any miss can return null to the caller.
     */
    override fun getString(key: String?, defaultValue: String?): String? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeString(key, defaultValue)
            } else defaultValue
        }
        return defaultValue
    }

    /**
     * A null Boolean removes the entry rather than storing false, so getBoolean then returns
     * whatever default its caller passes.
     */
    override fun putBoolean(key: String?, value: Boolean?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeBool(key, defaultValue)
            } else defaultValue
        }
        return defaultValue
    }

    override fun putFloat(key: String?, value: Float?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    override fun getFloat(key: String?, defaultValue: Float): Float {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeFloat(key, defaultValue)
            } else defaultValue
        }
        return defaultValue
    }

    override fun putDouble(key: String?, value: Double?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * The decoder is chosen by the calling method, not stored with the value, so read a key back
     * with the getter matching the putter that wrote it.
     */
    override fun getDouble(key: String?, defaultValue: Double): Double {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeDouble(key, defaultValue)
            } else defaultValue
        }
        return defaultValue
    }

    override fun putLong(key: String?, value: Long?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    override fun getLong(key: String?, defaultValue: Long): Long {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeLong(key, defaultValue)
            } else defaultValue
        }
        return defaultValue
    }

    /**
     * Only a null array deletes; an empty non-null array is still encoded as a stored value.
     */
    override fun putBytesArray(key: String?, value: ByteArray?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    override fun getBytesArray(key: String?, defaultValue: ByteArray?): ByteArray? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return defaultValue
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeBytes(key, defaultValue)
            } else defaultValue
        }
        return defaultValue
    }

    /**
     * Only null removes the key; an empty set is encoded like any other set.
     */
    override fun putStringSet(key: String?, value: Set<String>?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return
        }
        kv?.apply {
            if (value == null) {
                //设置空值时，先判断该key是否存在，存在的话就移除掉
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * The set parameter is the fallback, returned unchanged on an empty key, an absent key or a
     * null kv.
     */
    override fun getStringSet(key: String?, set: Set<String>?): Set<String>? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
            return set
        }
        kv?.apply {
            return if (containsKey(key)) {
                kv.decodeStringSet(key, set)
            } else set
        }
        return set
    }

    /**
     * No key validation happens here, and a null kv always reports false.
     */
    override fun contains(key: String?): Boolean {
        return kv?.containsKey(key) ?: false
    }

    /**
     * Goes through contains, so with a null kv nothing is removed; unlike the put methods, it logs
     * nothing.
     */
    override fun remove(key: String?) {
        if (contains(key)) {
            kv?.remove(key)
        }
    }

    /**
     * Empties the whole default MMKV store, not only the keys written through this class.
     */
    override fun clearAll() {
        kv?.clearAll()
    }
}
