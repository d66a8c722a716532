/*
 * Turns a received hex frame into a response object and hands it to the OnParserListener given at
 * construction. parse first checks length and CRC through BaseParserImpl and reports -60101 with a
 * null payload on failure. It then switches on the uppercased 4-char command code, with one
 * decoder per response type. Each decoder reads fixed character ranges, two hex chars per byte,
 * with the payload starting at char 10. It builds its model and reports it with code 60166;
 * unknown commands and the four ignored ones produce no callback.
 */
package com.calnetro.ble.data.parser

import android.util.Log
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.data.interf.ParseInterface
import com.calnetro.ble.listener.OnParserListener
import com.calnetro.ble.model.BurnInfoResp
import com.calnetro.ble.model.CommonBleResp
import com.calnetro.ble.model.GetWifiResp
import com.calnetro.ble.model.HnVerInfoResp
import com.calnetro.ble.model.SetWifiResp
import com.calnetro.ble.utils.BleParseUtils
import com.calnetro.ble.utils.BlueUtils

class InverterParseImpl(private val callBack: OnParserListener) : BaseParserImpl(), ParseInterface{
    override fun parse(data: String) {
        mParserCB = callBack
        //需要校验crc16校验码，true为校验通过，false为校验失败
        val isAvailable = isCheckData(data)
        if (!isAvailable) {
            // Returning here keeps the decoders from reading fixed offsets in a frame that is too
            // short or fails the CRC.
            callBack.onParseResp(-60101, null)
            return
        }
        //判断当前返回命令类型
        val invCmd = getInverterCmd(data).uppercase()
        // There is no else branch, so an unknown command returns without calling the listener.
        when (invCmd) {
            //DP版本信息(0x83)
            "830B"-> parseDpVerInfoResp(data)
            //设置wifi配置信息 (0x81)
            "8104" -> parseSetWifiResp(data)
            //获取已配置wifi信息(0x81)
            "8105" -> parseGetWifiResp(data)
            //设置sessionkey(0x81)
            "810A" -> parseSetSessionKeyResp(data)
            //Inv烧录信息(sn, key, 型号) (0x81)
            "8103" -> parseBurnInfoResp(data)
            //暂不处理的命令
            "8106", "8107", "810B", "810C" -> {}
            //获取wifi配置状态(0x00)
            "0004", "0006" -> {
                ViseLog.i("解析WiFi状态的返回")
                Log.e("devlog", "wifi 状态订阅返回  $data")
                parseSetInvPropertyResp(data)
            }
        }
    }

    /**
     * 解析设置wifi返回结果
     */
    private fun parseSetWifiResp(data: String) {
        // The result is the single byte at chars 10..12, right after the command field.
        val result = BlueUtils.parseInt(BlueUtils.getSubString(data, 10, 12))
        val wifiResp = SetWifiResp(result)
        ViseLog.i("result = $result")
        callBack.onParseResp(60166, wifiResp)
    }

    /**
     * 解析逆变器属性返回
     */
    private fun parseSetInvPropertyResp(data: String) {
        ViseLog.i("propertyResp = $data")
        // subCmd re-reads the command field at chars 6..10 with the same getBigSmallChange
        // handling as getInverterCmd, but it is not uppercased. For example, it carries the 0004
        // or 0006 code that selected this branch.
        val subCmd = BlueUtils.getBigSmallChange(2,BlueUtils.getSubString(data, 6, 10))
        val result: Int = BlueUtils.parseIntByByteNum(1,BlueUtils.getSubString(data, 10, 12))
        ViseLog.i("result = $result")
        val wifiResp = CommonBleResp(subCmd, result)
        callBack.onParseResp(60166,wifiResp)
    }

    /**
     * 解析获取wifi配置信息返回结果
     * @param data
     */
    private fun parseGetWifiResp(data: String) {
        // The SSID and password are fixed 128-byte fields, 256 hex chars each, at chars 10..266
        // and 266..522, and both are decoded as UTF-8.
        val ssid = BlueUtils.hexToUTF8(BlueUtils.getSubString(data,10,266))
        val pwd = BlueUtils.hexToUTF8(BlueUtils.getSubString(data,266,522))
        val wifiResp = GetWifiResp(ssid!!, pwd!!)
        ViseLog.i("ssid = $ssid")
        callBack.onParseResp(60166,wifiResp)
    }

    /**
     * 解析设置sessionKey返回结果
     * @param data
     */
    private fun parseSetSessionKeyResp(data: String) {
        val subCmd = BlueUtils.getBigSmallChange(2,BlueUtils.getSubString(data, 6, 10))
        val result: Int = BlueUtils.parseIntByByteNum(1,BlueUtils.getSubString(data, 10, 12))
        // Uses the same layout as parseSetInvPropertyResp, except that subCmd is uppercased here.
        val wifiResp = CommonBleResp(subCmd!!.uppercase(), result)
        ViseLog.i("result = $result")
        callBack.onParseResp(60166,wifiResp)
    }


    /**
     * 解析INV的版本
     */
    private fun parseDpVerInfoResp(data: String) {
        // 解析SN
        val DpVerSn = BleParseUtils.hexStringToUInt(BlueUtils.getSubString(data, 10, 18))
        // 解析版本
        val DpBootVer =
            BlueUtils.parseIntByByteNum(2,BlueUtils.getSubString(data, 18, 22))
        // After the 4-byte SN at chars 10..18, six 2-byte version values follow in 4-char steps
        // from 18 to 42.
        val DpCoreVer =
            BlueUtils.parseIntByByteNum(2,BlueUtils.getSubString(data, 22, 26))
        val DpCoreRc =
            BlueUtils.parseIntByByteNum(2,BlueUtils.getSubString(data, 26, 30))
        val DpUpgradeVer =
            BlueUtils.parseIntByByteNum(2,BlueUtils.getSubString(data, 30, 34))
        val DpFactoryVer =
            BlueUtils.parseIntByByteNum(2,BlueUtils.getSubString(data, 34, 38))
        val bootAppVer =
            BlueUtils.parseIntByByteNum(2,BlueUtils.getSubString(data, 38, 42))
        // coreAppVer and hardwareVer are 4-byte unsigned values at chars 42..50 and 50..58.
        val coreAppVer = BleParseUtils.hexStringToUInt(BlueUtils.getSubString(data, 42, 50))
        // 解析硬件版本
        val hardwareVer = BleParseUtils.hexStringToUInt(BlueUtils.getSubString(data, 50, 58))
        // 解析随机数
        val randomCode = BlueUtils.hexToAscii(BlueUtils.getSubString(data, 58, 70))
        // randomCode is 6 bytes at chars 58..70, and its signature is 18 bytes at chars 70..106;
        // both are decoded as ASCII.
        val randomCodeSign = BlueUtils.hexToAscii(BlueUtils.getSubString(data, 70, 106))
        // For this response, result is always passed as null.
        val result: String? = null
        val dpVerResp = HnVerInfoResp( DpVerSn,  DpBootVer,  DpCoreVer,
               DpCoreRc,  DpUpgradeVer,  DpFactoryVer,
               bootAppVer,  coreAppVer,  hardwareVer,
                randomCode, randomCodeSign, result
        )

        callBack.onParseResp(60166,dpVerResp)
    }

    /**
     * 解析INV Burn 配置信息
     *
     * @param data data
     */
    private fun parseBurnInfoResp(data: String) {
        //Inv 配置信息
        val invSn =
            BlueUtils.hexToAscii(BlueUtils.getSubString(data, 10, 138))
        // Each SN and key spans 64 bytes (128 hex chars): invSn is chars 10..138 and invKey is
        // 138..266. Each model code spans 24 bytes, so invModelCode is chars 266..314.
        val invKey = BlueUtils.hexToAscii(
            BlueUtils.getSubString(
                data,
                138,
                266
            )
        )
        val invModelCode = BlueUtils.hexToAscii(
            BlueUtils.getSubString(
                data,
                266,
                314
            )
        )
        //Dcu 配置信息
        val dcuSn = BlueUtils.hexToAscii(
            BlueUtils.getSubString(
                data,
                410,
                538
            )
        )
        // The DCU fields start at char 410, so chars 314..410 between invModelCode and dcuSn are
        // not read.
        val dcuKey = BlueUtils.hexToAscii(
            BlueUtils.getSubString(
                data,
                538,
                666
            )
        )
        val dcuModelCode = BlueUtils.hexToAscii(
            BlueUtils.getSubString(
                data,
                666,
                714
            )
        )
        // The fourth and eighth constructor arguments are passed as empty strings.
        val burnInfoResp = BurnInfoResp(invSn!!, invKey!!, invModelCode!!, "", dcuSn!!, dcuKey!!, dcuModelCode!!, "")
        ViseLog.i("invSn = $invSn")
        ViseLog.i("invModelCode = $invModelCode")
        ViseLog.i("dcuSn = $dcuSn")
        ViseLog.i("dcuModelCode = $dcuModelCode")
        callBack.onParseResp(60166,burnInfoResp)
    }
}
