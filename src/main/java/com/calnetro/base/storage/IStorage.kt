/*
 * Declares one typed key-value store: each put writes one value type under a string key, and each
 * get reads it back or falls back to the caller's default when nothing is stored.
 */
package com.calnetro.base.storage

import android.os.Parcelable

/**
 * One key-value store; a null value passed to a put removes the key.
 */
interface IStorage {

    fun putParcelable(key: String?, value: Parcelable?)

    /**
     * The class argument is needed because T is erased at run time, so an implementation can't
     * otherwise tell which Parcelable type to read back.
     */
    fun <T : Parcelable?> getParcelable(key: String?, tClass: Class<T>, defaultValue: T?): T?

    fun <T : Parcelable?> getParcelable(key: String?, tClass: Class<T>): T?

    fun putInt(key: String?, value: Int?)

    /**
     * Primitive getters take a non-null default and return non-null, so a missing key can't come
     * back as null here; the object getters may return null.
     */
    fun getInt(key: String?, defaultValue: Int): Int

    fun putString(key: String?, value: String?)

    fun getString(key: String?, defaultValue: String?): String?

    fun putBoolean(key: String?, value: Boolean?)

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean

    fun putFloat(key: String?, value: Float?)

    fun getFloat(key: String?, defaultValue: Float): Float

    fun putDouble(key: String?, value: Double?)

    fun getDouble(key: String?, defaultValue: Double): Double

    fun putLong(key: String?, value: Long?)

    fun getLong(key: String?, defaultValue: Long): Long

    fun putBytesArray(key: String?, value: ByteArray?)

    fun getBytesArray(key: String?, defaultValue: ByteArray?): ByteArray?

    fun putStringSet(key: String?, value: Set<String>?)

    fun getStringSet(key: String?, set: Set<String>?): Set<String>?

    fun contains(key: String?): Boolean

    fun remove(key: String?)

    fun clearAll()
}
