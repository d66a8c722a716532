/*
 * Wraps the PushNetworkSource calls for token upload and event lookup, running each on
 * Dispatchers.IO so callers may suspend from the main thread.
 */
package com.calnetro.energy.push

import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.EventModel
import com.calnetro.network.manager.PushNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushRepository private constructor(private val network: PushNetworkSource) {
    suspend fun uploadPushToken(
        deviceToken: String,
        platform: Int,
        udid: String
    ): BaseResult<String> = withContext(Dispatchers.IO) {
        network.uploadPushToken(deviceToken, platform, udid)
    }

    suspend fun getEventInfo(eventId: String): BaseResult<EventModel> =
        withContext(Dispatchers.IO) {
            network.getEventInfo(eventId)
        }

    companion object {
        /**
         * Volatile makes a finished instance written by one thread visible to the unlocked read in
         * other threads.
         */
        @Volatile
        private var instance: PushRepository? = null
        /**
         * Double-checked locking creates a single instance. The network argument is used only on
         * the first creation, and later calls ignore it.
         */
        fun getInstance(network: PushNetworkSource) =
            instance ?: synchronized(PushRepository::class.java) {
                instance ?: PushRepository(network).also { instance = it }
            }
    }
}
