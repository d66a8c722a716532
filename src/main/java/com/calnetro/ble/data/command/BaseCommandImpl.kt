/*
 * Builds a framed command string in hex: a fixed head "DD", then the escaped CRC, the escaped
 * command and the escaped payload, then a fixed tail "FD". Subclasses supply only the command code
 * and the payload hex.
 */
package com.calnetro.ble.data.command

import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.utils.BlueUtils
import com.calnetro.ble.utils.DataEscaper

abstract class BaseCommandImpl {

    private val cmdHead = "DD"
    private val cmdTrial = "FD"

    protected fun loadCommandWithParams(cmd:String,content:String? = null):String{
        val cmdData = BlueUtils.getBigSmallChange(2,cmd)
        ViseLog.i("cmdData = $cmdData")
        ViseLog.i("content = $content")
        // The CRC is computed over the byte-swapped command plus the raw payload, before any
        // escaping, yet it is placed ahead of the command in the frame. The result is also passed
        // through getBigSmallChange.
        val crc16Str = BlueUtils.getBigSmallChange(2,
            BlueUtils.padPreFix(Integer.toHexString(BlueUtils.calculate(BlueUtils.hexStringToBytes(cmdData+content))), 2)
        )
        ViseLog.i("crc16Str = $crc16Str")
        // Each part is escaped on its own, while the head and tail are appended as they are,
        // outside the escaping step.
        val encodeCrc = if (crc16Str.isNullOrEmpty()) crc16Str else BlueUtils.bytesToHexString(DataEscaper.escapeData(BlueUtils.hexStringToBytes(crc16Str)))
        val encodeCmdData = if (cmdData.isNullOrEmpty()) cmdData else BlueUtils.bytesToHexString(DataEscaper.escapeData(BlueUtils.hexStringToBytes(cmdData)))
        val encodeContent = if (content.isNullOrEmpty()) content else BlueUtils.bytesToHexString(DataEscaper.escapeData(BlueUtils.hexStringToBytes(content)))
        ViseLog.i("encodeCrc = $encodeCrc")
        ViseLog.i("encodeCmdData = $encodeCmdData")
        ViseLog.i("encodeContent = $encodeContent")
        val buffer = StringBuffer("")
        buffer.run {
            append(cmdHead)
            append(encodeCrc)
            append(encodeCmdData)
            append(encodeContent)
            append(cmdTrial)
        }
        return buffer.toString()
    }

}
