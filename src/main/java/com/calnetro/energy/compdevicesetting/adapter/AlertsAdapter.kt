/*
 * Displays alert records as rows in a RecyclerView. setData replaces the backing list and
 * refreshes it, getItemCount reports its size, and each bound row shows the alert name (or its
 * code when the name is empty), device name, serial number and occurrence time. onCreateViewHolder
 * inflates the item_alert layout through data binding and stores the parent's Context, which
 * onBindViewHolder later uses for string resources and time formatting, so binding depends on a
 * holder having been created first. The adapter also carries a table of alert codes with Chinese
 * and English texts and a position callback set through setSelPosListener.
 */
package com.calnetro.energy.compdevicesetting.adapter

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.ItemAlertBinding
import com.calnetro.energy.utils.DateUtils
import com.calnetro.network.data.AlertsModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Delegating CoroutineScope to MainScope() means coroutines launched from this adapter run on the
 * main dispatcher under a SupervisorJob, and that scope stays active until it is cancelled.
 */
class AlertsAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    /**
     * The adapter's own copy of the rows: setData copies entries in rather than keeping the
     * caller's list, so later edits to the caller's list only show up after another setData call.
     */
    private val mDataList: MutableList<AlertsModel> = mutableListOf()
    /**
     * Taken from the parent view in onCreateViewHolder. While it is null, the safe-call lookups
     * below yield null, and the string templates print that as the text "null".
     */
    private var context: Context? = null
    /**
     * Callback stored by setSelPosListener; it takes an adapter position.
     */
    private var mSelPosBlock: ((position: Int) -> Unit)? = null

    // Alert code to [Chinese, English] description
    val map = mapOf(
        "100" to listOf("直流分量偏置异常", "DCI bias abnormal"),
        "101" to listOf("输出电压直流分量过高", "DC Voltage High Fault"),
        "102" to listOf("输出电流直流分量过高", "Output DC current too high."),
        "104" to listOf("母线电压采样异常", "bus sample fault"),
        "105" to listOf("继电器异常", "Relay fault"),
        "106" to listOf("初始化模式异常", "Init model fault"),
        "107" to listOf("自动检测失败", "AutoTest failure"),
        "108" to listOf("温度过高", "NTC Temperature too high "),
        "109" to listOf("母线电压异常", "Bus  voltage abnormal "),
        "110" to listOf("内部通讯异常", "Communication fault"),
        "111" to listOf("温度传感器连接异常", "Temperature sensor connection is abnormal"),
        "112" to listOf("存储器异常", "EEPROM fault"),
        "113" to listOf("硬件过流保护", "Over current protected by software"),
        "114" to listOf("软件过流保护", "Over current protected by software"),
        "115" to listOf("控制板与通讯板固件版本不匹配", "DSP and COM firmware version unmatch"),
        "116" to listOf("漏电流模块异常", "GFCI Module damage"),
        "117" to listOf("冗余采样不一致", "sampling is inconsistent"),
        "118" to listOf("BUS2电压异常", "BUS2 Volt Abnomal"),
        "119" to listOf("PV电流采样异常", "Boost current Abnomal"),
        "120" to listOf("直流软起异常", "DCDC soft Abnomal"),
        "121" to listOf("buck_boost电流采样异常", "buck_boost current Abnomal"),
        "122" to listOf("SPS辅源故障", "SPS Fault"),
        "123" to listOf("BUS平衡电流异常", "BUS balance current Abnomal"),
        "124" to listOf("逆变软起异常", "DCAC soft Abnomal"),
        "125" to listOf("逆变器未开机", "The inverter is not turned on"),
        "200" to listOf("无市电连接", "No AC Connection"),
        "201" to listOf("市电电压异常", "AC V Outrange"),
        "202" to listOf("市电频率异常", "AC F Outrange"),
        "203" to listOf("零地侦测异常", "PE abnormal"),
        "204" to listOf("输出过载保护", "Over Load Fault"),
        "205" to listOf("电流互感器反接", "CT LN Reversed"),
        "206" to listOf("漏电流过高", "Leakage current too high."),
        "207" to listOf("DCI过高", "DCI too high."),
        "208" to listOf("AC功率过高", "AC active Power  too high."),
        "209" to listOf("自动测试故障", "autoTest abnormal"),
        "300" to listOf("离网短路", "EPS OP Short Fault "),
        "301" to listOf("软启失败", "Soft start run out of time"),
        "302" to listOf("离网输出电压过低", "Off-grid output voltage is too low"),
        "303" to listOf("离网输出电压过高", "Off-grid output voltage is too High"),
        "400" to listOf("直流拉弧异常", "AFCI Fault"),
        "401" to listOf("面板电压过高", "The DC input voltage is exceeding the maximum tolerable value."),
        "402" to listOf("面板绝缘阻抗低", "PV Isolation Low"),
        "403" to listOf("面板电流过高", "The DC input current is exceeding the maximum tolerable value."),
        "500" to listOf("电池通讯失败", "BMS Communication fault"),
        "501" to listOf("电池报错", "BMS failure and neither charge and discharge is allowe"),
        "502" to listOf("电池电压低", "Battery voltage low"),
        "503" to listOf("电池电压过高", "Battery Voltage High "),
        "504" to listOf("电池温度超范围", "Battery temperature out of specified range for charge or discharge "),
        "505" to listOf("电池反接", "Battery terminals reversed"),
        "506" to listOf("电池开路", "Battery terminal open (only for lithium battery)"),
        "507" to listOf("锂电池过载保护", "Lithium battery Over Load Fault"),
        "508" to listOf("电池端继电器异常", "Bat Relay Fault"),
        "1100" to listOf("风扇功能异常", "Fan  function abnormal"),
        "1101" to listOf("电流互感器开路", "CT Open"),
        "1102" to listOf("电表反接", "Meter reversed"),
        "1103" to listOf("优化器和逆变器通讯异常", "Optimizer and inverter communication is abnormal"),
        "1103" to listOf("优化器和逆变器通讯异常", "Optimizer and inverter communication is abnormal"),
        "1104" to listOf("母线电压低", "Bus  voltage Low"),
        "1105" to listOf("EPS继电器断开", "EPS Relay Open"),
        "1106" to listOf("备用电池电量耗尽或缺失", "BackupBatLoss"),
        "1200" to listOf("无市电连接", "No Utility"),
        "1201" to listOf("市电电压超范围", "Grid voltage outrange"),
        "1202" to listOf("市电频率超范围", "Grid frequency outrange"),
        "1204" to listOf("电表异常", "Meter abnormal"),
        "1205" to listOf("电流互感器反接", "SP-CT L N line reversed or Ground fail"),
        "1206" to listOf("电流互感器通讯失败", "Communication fault，M3 didn't receive SP-CT data"),
        "1207" to listOf("电网相位错误", "Grid Phase outrange"),
        "1208" to listOf("AC电压锁相异常", "Grid PhaseLock fail"),
        "1300" to listOf("输出直流分量偏置异常", "DCI bias abnormal"),
        "1301" to listOf("输出电压直流分量过高", "DC Voltage High Fault"),
        "1302" to listOf("离网输出电压过高", "Off-grid output voltage is too High"),
        "1303" to listOf("离网输出电压过低", "Off-grid output voltage is too low"),
        "1304" to listOf("离网过载", "EPS OP OverLord Warning "),
        "1400" to listOf("面板接入告警", "String fault"),
        "1402" to listOf("直流防雷器告警", "DC SPD  function abnormal"),
        "1403" to listOf("面板短路", "PV Circuit short"),
        "1404" to listOf("干结点功能异常", "Dryconnect  function abnormal"),
        "1405" to listOf("交流防雷器告警", "AC SPD  function abnormal"),
        "1406" to listOf("面板反接", "PV Reversed"),
        "1501" to listOf("电池未接", "Battery terminal open (only for lithium battery)"),
        "1502" to listOf("电池温度检测未接", "Lead-acid battery temperature sensor was open"),
        "1503" to listOf("电池温度超范围", "Battery temperature outrange"),
        "1504" to listOf("锂电池过载保护", "Lithium battery Over Load warning"),
        "1505" to listOf("电池需要充电", "Lithium battery only charge warning"),
        "1506" to listOf("电池需要充电", "Lithium battery need charge warning"),
        "1507" to listOf("电池已充满", "Lithium battery  charge full warning"),
        "1508" to listOf("bus电压高电池不充电", "Lithium battery disable charge for bus High warning"),
        "1509" to listOf("bus电压高电池不放电", "Lithium battery disable discharge for bus High warning"),
        "1510" to listOf("铅酸电池温度传感器连接异常", "Temperature sensor connection is abnormal"),
        "1511" to listOf("电池电压过低告警", "Battery voltage low"),
    )

    /**
     * Each call overwrites context with this parent's Context, so all holders share the most
     * recently captured one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        context = parent.context
        // attachToParent is false because RecyclerView adds the row view itself. DataBindingUtil
        // returns the generated binding for item_alert, typed here only as ViewDataBinding.
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_alert, parent, false)
        val holder = BaseRecyclerViewHolder(binding.root)
        // The holder keeps the binding so onBindViewHolder can cast it back to ItemAlertBinding
        // instead of looking views up again.
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This is a safe cast. If the holder's binding is not an ItemAlertBinding, every ?.
        // assignment below is skipped and the recycled row keeps its previous texts.
        val binding = holder.binding as? ItemAlertBinding
        // The labels are re-read from string resources on every bind, and each one gets a trailing
        // colon.
        binding?.tvAlertName?.text = "${context?.getString(R.string.hn_home_alerts_name)}:"
        binding?.tvDeviceName?.text = "${context?.getString(R.string.hn_inverter_name)}:"
        binding?.tvDeviceSN?.text = "${context?.getString(R.string.hn_device_sn)}:"
        binding?.tvOccurTime?.text = "${context?.getString(R.string.hn_alert_occurrence_time)}:"

        // TextUtils.isEmpty is true for a null or zero-length name, and in that case the row shows
        // the raw alert code.
        if(TextUtils.isEmpty(mDataList[position].name)) {
            binding?.tvAlertNameContent?.text = mDataList[position].code
        } else {
            binding?.tvAlertNameContent?.text = mDataList[position].name
        }
        binding?.tvDeviceNameContent?.text = mDataList[position].deviceName
        binding?.tvDeviceSNContent?.text = mDataList[position].serialNumber
        // A null createTime skips the let block, so the occurrence-time text is set to null and
        // the field shows nothing.
        val createTime = mDataList[position].createTime?.toLong()
        binding?.tvOccurTimeContent?.text =
            createTime?.let {
                // offsetSecond is scaled to milliseconds before it is added, and a null offset
                // counts as 0. Example: createTime 1000000 with offsetSecond 3600 gives 1000000 +
                // 3600000 = 4600000, which is passed to DateUtils.getAlertsTimeFormat.
                DateUtils.getAlertsTimeFormat(context, it + ((mDataList[position].offsetSecond ?: 0) * 1000))
            }
    }

    fun setData(eventList: MutableList<AlertsModel>) {
        // Clearing first makes this a full replacement rather than an append. Passing an empty
        // list leaves the adapter with no rows.
        this.mDataList.clear()
        this.mDataList.addAll(eventList)
        // Every visible row is rebound, because no per-item change information is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // This size bounds the positions that onBindViewHolder indexes into mDataList.
        return mDataList.size
    }

    fun setSelPosListener(block: ((position: Int) -> Unit)) {
        // Replaces any previously registered callback.
        this.mSelPosBlock = block
    }

    /**
     * Formats an epoch-millisecond timestamp as the YMD date pattern plus a time, always rendered
     * in UTC rather than the device zone.
     */
    private fun formatTimestampToDateTime(timestamp: Long): String {
        val date = Date(timestamp)
        // The default is a 12-hour clock (hh) with an AM/PM marker; the pattern is localized by
        // the default Locale.
        var sdf =
            SimpleDateFormat(com.calnetro.energy.utils.DateFormatUtils.YMDFormatStr + " hh:mm:ss a", Locale.getDefault())
        // is24HourFormat reads the user's system clock preference through context, and when it is
        // set, the 12-hour formatter is replaced by an HH pattern without a marker.
        if (DateFormat.is24HourFormat(context)) {
            sdf = SimpleDateFormat(com.calnetro.energy.utils.DateFormatUtils.YMDFormatStr + " HH:mm:ss", Locale.getDefault())
        }
        // Set the time zone of the SimpleDateFormat object to UTC
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Because the zone is UTC, a timestamp of 3600000 prints the time 01:00:00 in 24-hour mode
        // and 01:00:00 AM in 12-hour mode on any device.
        return sdf.format(date)
    }
}
