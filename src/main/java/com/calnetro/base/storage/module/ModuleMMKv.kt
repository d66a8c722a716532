/*
 * Keeps one lazily built ModuleMMKv per process and forwards to the StorageFactor fetched once
 * from CalnetroStorageFactor.getInstance() when that instance is created; init hands the
 * Application to that factory, and mmkv asks it for an IStorage for a given cryptKey.
 */
package com.calnetro.base.storage.module

import android.app.Application
import com.calnetro.base.storage.CalnetroStorageFactor
import com.calnetro.base.storage.IStorage
import com.calnetro.base.storage.StorageFactor

/**
 * Process-wide singleton that forwards storage setup and per-key storage creation to the factory
 * returned by CalnetroStorageFactor.getInstance().
 */
class ModuleMMKv private constructor() {

    private val storageFactor: StorageFactor = CalnetroStorageFactor.getInstance()


    fun init(application: Application) {
        storageFactor.init(application)
    }

    fun mmkv(cryptKey: String): IStorage {
        return storageFactor.create(cryptKey)
    }

    companion object {
        private lateinit var instance: ModuleMMKv

        @JvmStatic
        fun getInstance(): ModuleMMKv {
            // Double-checked locking: the outer test skips the lock once the instance exists, and
            // the inner test stops two threads that both saw it unset from each building one.
            if (!this::instance.isInitialized) {
                synchronized(ModuleMMKv::class.java) {
                    if (!this::instance.isInitialized) {
                        instance = ModuleMMKv()
                    }
                }
            }
            return instance
        }
    }
}
