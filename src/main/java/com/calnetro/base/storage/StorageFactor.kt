/*
 * Abstracts the storage engine: init prepares it with the Application, then create opens a store
 * for a key.
 */
package com.calnetro.base.storage

import android.app.Application

/**
 * Sets up the storage engine once per process and opens stores by key.
 */
interface StorageFactor {

    fun init(application: Application)

    fun create(cryptKey: String): IStorage
}
