/*
 * Checks hex-string frames and extracts their command code for parser subclasses. A frame is a
 * 2-char head tag, a 4-char CRC field, the content and a 2-char end tag. isCheckData must pass
 * before getInverterCmd reads the first content characters.
 */
package com.calnetro.ble.data.parser

import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.listener.OnParserListener
import com.calnetro.ble.utils.BlueUtils

abstract class BaseParserImpl  {
    /**
     * Listener slot for subclasses; InverterParseImpl sets it to its own callBack on every parse
     * call.
     */
    protected var mParserCB: OnParserListener? = null


    /**
     * 校验数据基础格式是否有效
     * @param data
     * @return
     */
    fun isCheckData(data: String): Boolean {
        //原始数据长度小于MIN_DATA_LENGTH，则数据无效
        if (data.length < MIN_DATA_LENGTH) {
            return false
        }

        //crc校验码验证
        return isCrcCheck(data)
    }

    /**
     * crc校验
     * @param allStr 全部返回的数据
     */
    private fun isCrcCheck(allStr: String): Boolean {
        // For a 14-char frame, the content is chars 6..12 and the CRC field is chars 2..6; an
        // 8-char frame yields empty content.
        val dataContent = BlueUtils.getSubString(allStr, HEAD_TAG_LENGTH + CRC_16_LENGTH, allStr.length - END_TAG_LENGTH)
        val crcVerify = BlueUtils.getSubString(allStr, HEAD_TAG_LENGTH, HEAD_TAG_LENGTH + CRC_16_LENGTH)
        ViseLog.i("dataContent = $dataContent")
        ViseLog.i("crcVerify = $crcVerify")
        return checkCrcVerify(dataContent!!, crcVerify!!)
    }

    /**
     * Crc校验码验证
     * @param content 数据内容
     * @param crc 校验码信息
     */
    private fun checkCrcVerify(content: String, crc: String): Boolean {
        // Takes the CRC-16 of the content bytes as hex, passes it through padPreFix and
        // getBigSmallChange, then compares it with the stored field, ignoring case.
        return BlueUtils.getBigSmallChange(2, BlueUtils.padPreFix(Integer.toHexString(BlueUtils.crc16Verify(BlueUtils.hexStringToBytes(content))), 2))
            .equals(crc, ignoreCase = true)
    }

    /**
     * 判断当前返回命令类型
     * @param allData 全部返回的数据
     */
    protected fun getInverterCmd(allData: String): String {
        // The command is content chars 6..10, passed through getBigSmallChange.
        return BlueUtils.getBigSmallChange(2, BlueUtils.getSubString(allData, HEAD_TAG_LENGTH + CRC_16_LENGTH,HEAD_TAG_LENGTH + CRC_16_LENGTH + CRC_16_LENGTH))
    }

    companion object {
        //数据近一步长度校验判定 总长度（2 + 4 +2 = 8）
        const val MIN_DATA_LENGTH = 8
        const val HEAD_TAG_LENGTH = 2
        const val CRC_16_LENGTH = 4
        const val END_TAG_LENGTH = 2
    }
}
