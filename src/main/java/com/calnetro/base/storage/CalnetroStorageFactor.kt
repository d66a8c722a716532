/*
 * An MMKV-backed StorageFactor, shared as one process-wide instance through getInstance. MMKV must
 * be initialised before any store opens, so init has to run before create; each create call
 * returns a new store for its key.
 */
package com.calnetro.base.storage

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * StorageFactor over MMKV: init points MMKV at the app's files, create opens a CalnetroStorage.
 */
class CalnetroStorageFactor private constructor() : StorageFactor {

    override fun init(application: Application) {
        MMKV.initialize(application)
    }

    override fun create(cryptKey: String): IStorage {
        return CalnetroStorage(cryptKey)
    }

    companion object {
        /**
         * by lazy is synchronized by default, so threads racing on the first getInstance call
         * share one object.
         */
        private val instance: CalnetroStorageFactor by lazy { CalnetroStorageFactor() }

        @JvmStatic
        fun getInstance(): StorageFactor = instance
    }
}
