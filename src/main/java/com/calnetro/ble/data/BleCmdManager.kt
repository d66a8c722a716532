/*
 * Hands out inverter command frames as hex strings through one process-wide delegate. Each public
 * method first makes sure the delegate exists, then forwards its arguments unchanged and returns
 * whatever the delegate returns, so callers need no setup step. The delegate wraps an
 * InverterCmdImpl, which builds the actual frames.
 */
package com.calnetro.ble.data

import com.calnetro.ble.data.command.InverterCmdImpl
import com.calnetro.ble.data.delegate.InverterCmdDelegate

import kotlin.jvm.JvmStatic

object BleCmdManager {

    /**
     * Created lazily by checkInverterCmdNull on first use and then kept for the life of the
     * process; nothing in this object resets it to null.
     */
    private var inverterCmdDelegate: InverterCmdDelegate? = null

    @JvmStatic
    fun getDpInfoCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getDpInfoCmd()
    }

    @JvmStatic
    fun getRcCfgCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getRcCfgCmd()
    }

    @JvmStatic
    fun getBurnInfoCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getBurnInfoCmd()
    }

    @JvmStatic
    fun setWifiCfgCmd(ssid: String, pwd: String):String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.setWifiCfgCmd(ssid, pwd)
    }

    @JvmStatic
    fun getWifiCfgCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getWifiCfgCmd()
    }

    @JvmStatic
    fun getWifiStateCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getWifiStateCmd()
    }

    @JvmStatic
    fun getWifiStrengthCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getWifiStrengthCmd()
    }

    @JvmStatic
    fun setBleEnCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.setBleEnCmd()
    }

    @JvmStatic
    fun setMqttCfgCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.setMqttCfgCmd()
    }

    @JvmStatic
    fun setSessionKeyCmd(ssid: String, pwd: String, sessionKey: String):String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.setSessionKeyCmd(ssid, pwd, sessionKey)
    }

    @JvmStatic
    fun getSyncTimeCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getSyncTimeCmd()
    }

    @JvmStatic
    fun getNetCfgStateCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getNetCfgStateCmd()
    }

    @JvmStatic
    fun getDpVerInfoCmd():String?{
        checkInverterCmdNull()
        return inverterCmdDelegate?.getDpVerInfoCmd()
    }

    /**
     * Synchronized so that two threads calling in at once cannot both see null and each build a
     * delegate. The check runs on every call, but only the first call creates the delegate.
     */
    @Synchronized
    private fun checkInverterCmdNull(){
        if (inverterCmdDelegate==null){
            inverterCmdDelegate = InverterCmdDelegate(InverterCmdImpl())
        }
    }
}
