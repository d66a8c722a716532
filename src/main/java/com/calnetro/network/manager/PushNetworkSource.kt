/*
 * Wraps PushService so that callers can upload a push token and fetch event details as suspend
 * calls returning BaseResult. getInstance keeps one shared instance using double-checked locking.
 */
package com.calnetro.network.manager

import com.calnetro.net.data.BaseResult
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.PushService
import com.calnetro.network.data.EventModel

class PushNetworkSource private constructor(): BaseNetworkSource() {

    private val mPushService = ServiceCreator.create(PushService::class.java)

    /**
     * platform is an Int code, and deviceToken and udid may be null; all three are forwarded
     * unchanged.
     */
    suspend fun uploadPushToken(deviceToken: String?, platform: Int, udid: String?): BaseResult<String> {
        return mPushService.uploadPushToken(deviceToken, platform, udid).await()
    }

    suspend fun getEventInfo(eventId: String?): BaseResult<EventModel> {
        return mPushService.getEventInfo(eventId).await()
    }

    companion object {
        private lateinit var network: PushNetworkSource
        fun getInstance(): PushNetworkSource {
            if (!this::network.isInitialized) {
                synchronized(PushNetworkSource::class.java) {
                    if (!this::network.isInitialized) {
                        network = PushNetworkSource()
                    }
                }
            }
            return network
        }
    }
}
