/*
 * Hosts the alert screens in a navigation host and keeps the toolbar title and back behaviour in
 * step with the current destination. The station model arrives through ARouter injection in
 * onCreate. initData then hands it to the shared AlertsViewModel, finds the nav controller and
 * wires up the toolbar. A destination listener shows the list title on the list screen and the
 * selected alert's name or code on the detail screen. Toolbar and system back presses both go
 * through checkBackUp, which finishes the activity at the start destination and otherwise defers
 * to the superclass. A table pairs alert code strings with Chinese and English texts.
 */
package com.calnetro.energy.compdevicesetting.alerts

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.ActivityAlertsBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.network.data.StationModel
import java.util.Locale

/**
 *  @description 告警列表
 */
class AlertsActivity : BaseBindingActivity<ActivityAlertsBinding>() {

    /**
     * The name must match the extra key read by the generated syringe, and the field stays null
     * when the launching intent carries no such extra.
     */
    @Autowired(name = "com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL")
    @JvmField
    var mPlantModel: StationModel? = null

    /**
     * Assigned only in initData, so reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavController: NavController

    /**
     * Built on first access with the factory from InjectorUtil and scoped to this activity.
     * Fragments that request the activity-scoped AlertsViewModel get this same instance, which is
     * how a selected alert can reach the toolbar title.
     */
    private val mViewModel: AlertsViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getAlertsFactory()).get(AlertsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills mPlantModel from the intent, so it must run before anything reads that
        // field, such as initData handing it to the view model.
        ARouter.getInstance().inject(this)
        setMyContentView(R.layout.activity_alerts)
    }

    override fun initData() {
        // The view model receives null here when the intent had no station extra.
        mViewModel.mPlantModel = mPlantModel
        // The id must name the nav host in activity_alerts; otherwise findNavController throws
        // IllegalStateException.
        mNavController = findNavController(R.id.alertsNavHost)

        commonToolbar?.apply {
            initToolBar(this)
        }
        toolbarTitle?.text = getString(R.string.hn_home_alerts)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)

        // Runs on every destination change, and at once for the current destination if there
        // already is one. The toolbar is made visible each time, and destinations not matched
        // below keep whichever title was set last.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.alertsFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_home_alerts)
                }

                R.id.alertsInfoFragment -> {
                    val lang = MKDataUtil.getSettingLanguage()
                    if (lang == "") {
                        Locale.getDefault().language
                    }
                    // Fall back to the alert code when the alert has no name
                    var title = mViewModel.mSelAlert?.name
                    // TextUtils.isEmpty treats null and "" alike. A name of "" with code "1105"
                    // gives the title "1105", and with no selected alert both values are null, so
                    // the title text is cleared.
                    if (TextUtils.isEmpty(title)) {
                        title = mViewModel.mSelAlert?.code
                    }
                    toolbarTitle?.text = title
                }
            }
        }
        // The up arrow and system back share checkBackUp, so both leave the activity from the
        // start screen.
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }


    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * At the graph's start destination the activity finishes. Anywhere else, including when there
     * is no current destination (a null id never equals the start id), the superclass's
     * onBackPressed runs rather than this class's override, so there is no recursion.
     */
    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        val startId = mNavController.graph.startDestinationId
        if (currentId == startId) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Keys are alert codes as strings, so a numeric code must be turned into text before lookup.
     * Each value is a two-item list with the Chinese text at index 0 and the English text at index
     * 1. As with any mapOf, a key listed twice keeps its last entry.
     */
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
        "1102" to listOf("电表反接", "Optimizer and inverter communication is abnormal"),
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
        "1505" to listOf("电池只能充电", "Lithium battery only charge warning"),
        "1506" to listOf("电池需要充电", "Lithium battery need charge warning"),
        "1507" to listOf("电池已充满", "Lithium battery  charge full warning"),
        "1508" to listOf("bus电压高电池不充电", "Lithium battery disable charge for bus High warning"),
        "1509" to listOf("bus电压高电池不放电", "Lithium battery disable discharge for bus High warning"),
        "1510" to listOf("铅酸电池温度传感器连接异常", "Temperature sensor connection is abnormal"),
        "1511" to listOf("电池电压过低告警", "Battery voltage low")
    )

}
