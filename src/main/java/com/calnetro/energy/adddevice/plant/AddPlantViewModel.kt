/*
 * Holds the form state for creating or editing a plant, turns it into JSON request bodies, and
 * sends them through the repository inside launchNet. The results are published through
 * UnPeekLiveData fields for the screen to observe. The boolean flags pick the flow: checkModify
 * acts only when isModifyPlant is set, and posts an EbModifyPlant event after it starts the edit
 * request. Time zone values are offsets from UTC in seconds, and timeZoneIntToString turns them
 * into labels.
 */
package com.calnetro.energy.adddevice.plant

import android.util.Log
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.eventbus.EbModifyPlant
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.CurrenciesModel
import com.calnetro.network.data.StationModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class AddPlantViewModel(private val repository: PlantRepository) : BaseViewModel() {

    var isNoStationProcess = false//是否是无电站流程
    var isInputAddDev = false//是否是录入流程
    var isModifyPlant = false//是否是修改电站
    var netWorkIng = false//是否正在创建电站

    /**
     * US symbols keep a dot as the decimal separator whatever the device locale is, and "0.####"
     * drops trailing zeros, so 12.345678 formats as "12.3457" and 5.0 as "5".
     */
    val decimalFormat = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US))//保留4位小数
    var locationAddress = UnPeekLiveData<String?>()//用户输入的电站地址
    var isGeocoderLocation = false//是否是地址解析正确获取的经纬度
    var plantAddressLatitude = 0.0//电站经纬度
    var plantAddressLongitude = 0.0

    var mUpdateTimeZone = UnPeekLiveData<BaseResult<Boolean>>()//校正设备时区
    var mUpPhoneTimeZone = UnPeekLiveData<BaseResult<Boolean>>()//同步手机时区

    var userAllPlantName = arrayListOf<String>()//用户已有电站的名字

    var mCreatePlantMD = UnPeekLiveData<BaseResult<StationModel>>()//创建成功的电站
    var mCurrenciesMD = UnPeekLiveData<BaseResult<List<CurrenciesModel>>?>()//货币


    //创建电站的参数     电站名 地址 id 纬度 经度 货币
    var plantName: String = ""//电站名
    var plantAddress: String = ""//电站地址
    /**
     * getOffset includes daylight saving at the time this object is built, so UTC+8 gives 28800000
     * ms, which is 28800 seconds.
     */
    var plantTimeZone: Int =
        TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000//电站时区
    var phoneTimeZone: Int =
        TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000//设备时区
    var plantID: Long = 0L//电站ID
    /**
     * -1.0 means no capacity has been entered yet, and canCreatePlant refuses to create a plant
     * with it.
     */
    var totalCapacity: Double =
        -1.0//总装机容量
    var plantType = 0
    var plantTotalCost: Double = 0.0//全部投资
    var plantOperatingDate = Calendar.getInstance()
    var plantCurrency: String = "USD"//电站的货币单位
    var plantCurrencySymbol: String = "$"//电站的货币单位符号
    var plantUnitPrice: Double = 1.0//电价
    var owner = true//是否是电站创建者

    //获取货币类型
    fun getCurrenciesList() {
        launchNet {
            mCurrenciesMD.value = repository.getCurrenciesList()
        }
    }

    /**
     * 创建电站
     */
    fun createPlant() {
        // Skips the call while a create request is marked as running. The flag is set just before
        // the launch below.
        if (netWorkIng) return
        val requestBody = JSONObject().apply {
            put("address", plantAddress)
            put("currencyUnit", plantCurrency)
            // The operating date is sent as epoch milliseconds in string form.
            put("integrationTime", plantOperatingDate.timeInMillis.toString())
            put("latitude", plantAddressLatitude)
            put("longitude", plantAddressLongitude)
            put("name", plantName)
            put("regionCode", "")
            put("timeZone", plantTimeZone)
            put("totalCapacity", totalCapacity)
            put("totalCost", plantTotalCost)
            put("unitPrice", plantUnitPrice)
            put("type", plantType)
        }.toString()
        netWorkIng = true
        launchNet {
            mCreatePlantMD.value = repository.createPlant(requestBody)
        }
    }

    /**
     * 保存修改的电站信息
     */
    fun modifyPlantInfo() {
        JSONObject().apply {
            put("address", plantAddress)
            put("currencyUnit", plantCurrency)
            put("integrationTime", plantOperatingDate.timeInMillis.toString())
            put("latitude", plantAddressLatitude)
            put("longitude", plantAddressLongitude)
            put("name", plantName)
            put("regionCode", "")
            put("timeZone", plantTimeZone)
            // Unlike createPlant, capacity is sent here as a string formatted to at most four
            // decimals.
            put("totalCapacity", decimalFormat.format(totalCapacity))
            put("totalCost", plantTotalCost)
            put("unitPrice", plantUnitPrice)
            put("type", plantType)
        }.also {
            launchNet {
                // The returned result is not stored in any LiveData, so observers get no response
                // from this call.
                repository.modifyPlantInfo(plantID.toString(), it.toString())
            }
        }
    }

    /**
     * Posts the event right after launching the edit request, so listeners get the new name,
     * currency and type before the server has answered.
     */
    fun checkModify() {
        if (isModifyPlant) {
            modifyPlantInfo()
            EbModifyPlant().apply {
                setPlantName(plantName)
                setSymbol(plantCurrencySymbol)
                setCurrency(plantCurrency)
                setType(plantType)
            }.also {
                EventBus.getDefault().post(it)
            }
        }
    }

    /**
     * 校正设备时区
     */
    fun modifyPlantTimeZone() {
        // The first lambda shows a failure toast. The second lambda builds the body from plantID
        // and plantTimeZone and stores the repository result in mUpdateTimeZone.
        launchNet({
            ToastUtils.showToast("同步失败")
        }, {
            Log.e("tzsync", "修改设备时区：${plantID}   plantTimeZone=${plantTimeZone}")
            val requestBody = JSONObject().apply {
                put("plantId", plantID.toString())
                put("timeZone", plantTimeZone)
            }.toString()
            mUpdateTimeZone.value = repository.modifyPlantTimeZone(requestBody)
        })
    }

    /**
     * 同步手机时区
     */
    fun upPhoneTimeZone() {
        launchNet({
            ToastUtils.showToast("同步失败")
        }, {
            Log.e("tzsync", "修改设备时区：${plantID}   plantTimeZone=${plantTimeZone}")
            val requestBody = JSONObject().apply {
                put("plantId", plantID.toString())
                    // The phone offset is read again at send time, so a daylight saving change
                    // since construction is reflected in the request.
                    phoneTimeZone =
                        TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
                // This uses the same repository call as modifyPlantTimeZone, but the offset comes
                // from the phone instead of the plant, and the result goes to mUpPhoneTimeZone.
                put("timeZone",phoneTimeZone)
            }.toString()
            mUpPhoneTimeZone.value = repository.modifyPlantTimeZone(requestBody)
        })
    }

    fun canCreatePlant(): Boolean {
        // The name and address must be non-empty, and the capacity must have been entered.
        return plantName.isNotEmpty() && plantAddress.isNotEmpty() && plantTimeZone != -1 && totalCapacity != -1.0
    }

    fun timeZoneIntToString(zone: Int): String {
        var timeZoneStr: String
        // Splits the seconds into hours and minutes: 19800 gives 05:30, so the label is
        // "UTC+05:30". For -12600, abs gives 12600, which is 03:30, so the label is "UTC-03:30".
        if (zone > 0) {
            String.format("%02d:%02d", zone / 3600, zone % 3600 / 60).also {
                timeZoneStr = "UTC+$it"
            }
        } else if (zone == 0) {
            timeZoneStr = "UTC 00:00"
        } else {
            String.format("%02d:%02d", abs(zone) / 3600, abs(zone) % 3600 / 60).also {
                timeZoneStr = "UTC-$it"
            }

        }
        return timeZoneStr
    }
}
