/*
 * Supplies the concrete frames for every inverter command by pairing a fixed hex command code with
 * an optional payload and passing both to loadCommandWithParams. Commands without data pass an
 * empty payload. The two configuration setters build their payloads by hex-encoding strings and
 * padding each field to a fixed size before joining them.
 */
package com.calnetro.ble.data.command

import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.data.interf.InverterCmdInterface
import com.calnetro.ble.utils.BlueUtils

class InverterCmdImpl:BaseCommandImpl(), InverterCmdInterface {

    override fun getDpInfoCmd(): String {
        return loadCommandWithParams("0101","")
    }

    override fun getRcCfgCmd(): String {
        return loadCommandWithParams("0102","")
    }

    override fun getBurnInfoCmd(): String {
        return loadCommandWithParams("0103","")
    }

    override fun setWifiCfgCmd(ssid: String, pwd: String): String {
        // Each field is padded with the size argument 128 so the payload has a fixed layout: the
        // ssid field first, then the pwd field.
        val ssidHexStr = BlueUtils.getDataAfterPadding(BlueUtils.convertStringToHex(ssid), 128)
        val pwdHexStr = BlueUtils.getDataAfterPadding(BlueUtils.convertStringToHex(pwd), 128)
        return loadCommandWithParams("0104", ssidHexStr + pwdHexStr)
    }

    override fun getWifiCfgCmd(): String {
        return loadCommandWithParams("0105","")
    }

    override fun getWifiStateCmd(): String {
        return loadCommandWithParams("0106","")
    }

    override fun getWifiStrengthCmd(): String {
        return loadCommandWithParams("0107","")
    }

    override fun setBleEnCmd(): String {
        return loadCommandWithParams("0108","")
    }

    override fun setMqttCfgCmd(): String {
        return loadCommandWithParams("0109","")
    }

    override fun setSessionKeyCmd(ssid: String, pwd: String, sessionKey: String): String {
        // Unlike setWifiCfgCmd, this method runs ssid and pwd through stringToUTF8Hex, while the
        // session key still uses convertStringToHex with a size argument of 16. The field order is
        // ssid, pwd, then key.
        val ssidHexStr = BlueUtils.getDataAfterPadding(BlueUtils.stringToUTF8Hex(ssid), 128)
        val pwdHexStr = BlueUtils.getDataAfterPadding(BlueUtils.stringToUTF8Hex(pwd), 128)
        val sessionKeyHexStr = BlueUtils.getDataAfterPadding(BlueUtils.convertStringToHex(sessionKey), 16)
        ViseLog.i("ssidHexStr = $ssidHexStr")
        return loadCommandWithParams("010A", ssidHexStr + pwdHexStr + sessionKeyHexStr)
    }

    override fun getSyncTimeCmd(): String {
        return loadCommandWithParams("010B","")
    }

    override fun getNetCfgStateCmd(): String {
        return loadCommandWithParams("010C","")
    }

    override fun getDpVerInfoCmd(): String {
        // This is the only code outside the 01xx range used in this class.
        return loadCommandWithParams("030B","")
    }

}
