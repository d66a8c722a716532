/*
 * Wraps a nullable NetworkState, left null until a sender assigns it.
 */
package com.cymetro.smarthome.eventbus

import com.calnetro.energy.base.wiget.networkmonitor.enums.NetworkState

/**
 * * 手机网络监听 NetworkState
 */

class EbNetWorkState {
    var state: NetworkState? = null

}
