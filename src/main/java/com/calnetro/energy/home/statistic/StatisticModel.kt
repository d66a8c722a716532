/*
 * Loads a power station's statistics from PlantRepository and turns them into MPAndroidChart
 * series for day, month, year and total views. Each get*Data call needs mStationModel with an id.
 * It sets the loading flags, sends a comma-joined list of field names with a time range computed
 * in plantTimeZone, then maps each returned field to a series key and posts a fresh HashMap of
 * those series to its LiveData. The get*CharViewData methods read the last posted map and pick the
 * entries at a selected x value or date for the chart marker. Signed battery and grid power are
 * split into two non-negative series.
 */
package com.calnetro.energy.home.statistic

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.home.R
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.energy.home.view.ChartMarkerObject
import com.calnetro.energy.utils.DateUtils
import com.calnetro.net.data.BaseResult
import com.calnetro.net.data.success
import com.calnetro.network.data.PlantInvitePropertiesDateModel
import com.calnetro.network.data.PlantPropertiesModel
import com.calnetro.network.data.StationModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * The ViewModel's fields are state shared by all four fetches: the station, the time zone and the
 * loading flags are read by every request and every converter.
 */
class StatisticModel constructor(private val repository: PlantRepository) : BaseViewModel() {
    val SHOW_DAY_DATA = 0
    val SHOW_MONTH_DATA = 1
    val SHOW_YEAR_DATA = 2
    val SHOW_TOTAL_DATA = 3
    /**
     * Must be set before any fetch: the id gates every network call, and createTime sets the year
     * window of the total view.
     */
    var mStationModel: StationModel? = null

    /** 电站默认时区 */
    var plantTimeZone: TimeZone = TimeZone.getDefault()
    /**
     * Set to true when a fetch starts and to false once the repository call returns, whether or
     * not the call succeeded.
     */
    var loadingState = UnPeekLiveData<Boolean>()
    /**
     * Holds the raw properties result from getPlantStatisticsData; it is assigned directly rather
     * than posted.
     */
    var plantProperties = UnPeekLiveData<BaseResult<List<PlantPropertiesModel>>>()

    /**
     * Reading this property while it is true also pushes true into loadingState, so any reader
     * re-asserts the spinner while a request is running.
     */
    var isLoadingData = false
        get() {
            if (field) {
                loadingState.value = true
            }
            return field
        }

    //扬能
    val YIELD_DATA = "YIELD_DATA"

    //用电
    val ELECTRIC_DATA = "ELECTRIC_DATA"

    //充电
    val CHARGING_YIELD_DATA = "CHARGING_YIELD_DATA"

    //放电
    val DISCHARGING_YIELD_DATA = "DISCHARGING_YIELD_DATA"

    //上网
    val BW_DATA = "BW_DATA"

    //购电
    val GD_DATA = "GD_DATA"

    //GEN
    val GEN_DATA = "GEN_DATA"

    /**
     * Keys are the *_DATA strings above; each value is one line series whose x is the minute value
     * from DateUtils.getMinute.
     */
    var dayDatas: UnPeekLiveData<HashMap<String, ArrayList<Entry>>> = UnPeekLiveData()
    /**
     * One bar per day of the selected month; a key exists only for a field that came back with a
     * non-null list.
     */
    var monthDatas: UnPeekLiveData<HashMap<String, ArrayList<BarEntry>>> = UnPeekLiveData()
    /**
     * Twelve bars per key, indexed by the month value from DateUtils.getMonth.
     */
    var yearDatas: UnPeekLiveData<HashMap<String, ArrayList<BarEntry>>> = UnPeekLiveData()
    /**
     * One bar per year, starting at the first year of the window computed in postSetTotalValue.
     */
    var totalDatas: UnPeekLiveData<HashMap<String, ArrayList<BarEntry>>> = UnPeekLiveData()

    /**
     * 获取日数据
     */
    fun getDayData(day: Calendar) {
        // Both flags are raised before the station check, so they are set even when mStationModel
        // or its id is null.
        isLoadingData = true
        loadingState.value = true
        mStationModel?.id?.let { ps_id ->
            val sb = StringBuffer()
            // The server is asked for five power fields in one request; each comes back as its own
            // entry in result.data, matched by name below.
            sb.append("GenerationPower")
            sb.append(",")
            sb.append("BatteryPower")
            sb.append(",")
            sb.append("GENPower")
            sb.append(",")
            sb.append("GridTotalPower")
            sb.append(",")
            sb.append("TotalLoadPower")

            // Created before the coroutine starts and filled only inside it, so a failed request
            // still posts an empty map.
            val dayData = HashMap<String, ArrayList<Entry>>()
            launchNet {
                val result = sb.toString().run {
                    // The day boundaries are taken in the plant's time zone, not the device's, so
                    // the chart covers the plant's local midnight to midnight.
                    val start = DateUtils.getDayStartTime(day.timeInMillis, plantTimeZone)
                    val end = DateUtils.getDayEndTime(day.timeInMillis, plantTimeZone)
                    repository.getStationDataList(this, 0, ps_id, start, end)
                }
                //接口请求完成
                loadingState.value = false
                // Flags are cleared before the success check, so the spinner stops on failure too.
                isLoadingData = false
                // A failed result leaves dayData empty, and observers receive an empty map that
                // clears the chart.
                if (result.success) {
                    result.data?.forEach { propertiesData ->
                        when (propertiesData.field) {
                            "GenerationPower" -> {
                                // Fields that come back with a null list add no key, so that
                                // series is missing from the map instead of being empty.
                                propertiesData.list?.let {
                                    postSetDayValue(
                                        it,
                                        dayData,
                                        YIELD_DATA,
                                        R.drawable.yield_power_dots,
                                    )
                                }
                            }
                            "GENPower" -> {
                                propertiesData.list?.let {
                                    postSetDayValue(
                                        it,
                                        dayData,
                                        GEN_DATA,
                                        R.drawable.plant_gen_power_dots
                                    )
                                }
                            }
                            "TotalLoadPower" -> {
                                propertiesData.list?.let {
                                    postSetDayValue(
                                        it,
                                        dayData,
                                        ELECTRIC_DATA,
                                        R.drawable.electric_power_dots
                                    )
                                }
                            }
                            "BatteryPower" -> {
                                propertiesData.list?.let {
                                    // Battery power is signed: positive readings go to the
                                    // charging series and the rest to the discharging series, both
                                    // plotted as positive heights.
                                    postSetDayBatteryPowerValue(
                                        it, dayData,
                                        CHARGING_YIELD_DATA, DISCHARGING_YIELD_DATA,
                                        R.drawable.charging_power_dots,
                                        R.drawable.discharging_power_dots
                                    )
                                }
                            }
                            "GridTotalPower" -> {
                                propertiesData.list?.let {
                                    // The same split applies to grid power: positive readings
                                    // become GD_DATA, and zero or negative readings become BW_DATA
                                    // with their absolute value.
                                    postSetDayBatteryPowerValue(
                                        it,
                                        dayData,
                                        GD_DATA,
                                        BW_DATA,
                                        R.drawable.plant_gd_power_dots,
                                        R.drawable.plant_bw_power_dots
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                // postValue, unlike setValue, may be called from a background thread; the map
                // replaces the previous day's map as a whole.
                dayDatas.postValue(dayData)
            }
        }
    }

    /**
     * 设置日数据
     */
    private fun postSetDayValue(
        list: MutableList<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<Entry>>,
        dataType: String,
        icon: Int
    ) {
        // Converts one field's readings into line entries and mutates each input model's time in
        // place, so the marker object, which keeps the same model, later shows the converted time.
        val data = ArrayList<Entry>()
        // Records with a null value add no point, but their time is still converted.
        list.forEach { propertiesDateModel ->
            //转换时间为电站所在的时区时间
            propertiesDateModel.time?.let { time ->
                propertiesDateModel.time =
                    DateUtils.dearDeviceZoneAndUserZone(time, plantTimeZone) / 60000 * 60000;
            }
            //把数据添加到图表的数据集中
            propertiesDateModel.value?.let { value ->
                val v = value.toFloat()
                // The x value comes from DateUtils.getMinute on the converted time;
                // getDayCharViewData later matches a tap against this exact float.
                data.add(
                    Entry(
                        DateUtils.getMinute(
                            propertiesDateModel.time,
                            plantTimeZone
                        ).toFloat(), v, ChartMarkerObject(icon, propertiesDateModel)
                    )
                )

            }
        }
        // Assignment replaces any series already stored under the same key.
        hashMap[dataType] = data
    }

    /**
     * Splits one signed series into two non-negative series of equal length: each reading gives
     * one point to each list at the same x, with zero in the list it does not belong to. Example:
     * readings 2.0 and -1.5 give C = [2.0, 0] and F = [0, 1.5].
     */
    private fun postSetDayBatteryPowerValue(
        list: MutableList<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<Entry>>, dataTypeC: String, dataTypeF: String,
        iconC: Int, iconF: Int
    ) {
        val dataC = ArrayList<Entry>()
        val dataF = ArrayList<Entry>()
        list.forEach { propertiesDateModel ->
            //转换时间为电站所在的时区时间
            propertiesDateModel.time?.let { time ->
                propertiesDateModel.time =
                    DateUtils.dearDeviceZoneAndUserZone(time, plantTimeZone) / 60000 * 60000;
            }
            //把数据添加到图表的数据集中
            propertiesDateModel.value?.let { value ->
                val v = value.toFloat()
                // The zero-valued placeholder model shares the reading's time, so the marker on
                // the zero side still shows a time with value 0.
                val fModel = PlantInvitePropertiesDateModel(
                    0.0f.toDouble(),
                    propertiesDateModel.time
                )
                // A value of exactly 0 takes the else branch: both lists get 0, and the F list
                // gets the real model.
                if (v > 0) {
                    dataC.add(
                        Entry(
                            DateUtils.getMinute(
                                propertiesDateModel.time,
                                plantTimeZone
                            ).toFloat(), v, ChartMarkerObject(iconC, propertiesDateModel)
                        )
                    )
                    dataF.add(
                        Entry(
                            DateUtils.getMinute(
                                propertiesDateModel.time,
                                plantTimeZone
                            ).toFloat(), 0f, ChartMarkerObject(iconF, fModel)
                        )
                    )
                } else {
                    dataC.add(
                        Entry(
                            DateUtils.getMinute(
                                propertiesDateModel.time,
                                plantTimeZone
                            ).toFloat(), 0f, ChartMarkerObject(iconC, fModel)
                        )
                    )
                    // The model's value is overwritten with its magnitude, so the discharging or
                    // BW marker shows a positive number. The round trip through a string keeps the
                    // printed decimal: -0.1f becomes 0.1, not 0.10000000149 as a direct
                    // Float-to-Double conversion would give.
                    propertiesDateModel.value = abs(v).toString().toDouble()
                    dataF.add(
                        Entry(
                            DateUtils.getMinute(
                                propertiesDateModel.time,
                                plantTimeZone
                            ).toFloat(), abs(v), ChartMarkerObject(iconF, propertiesDateModel)
                        )
                    )
                }
            }
        }
        // Both keys are written even when the input list is empty, giving two empty series.
        hashMap[dataTypeC] = dataC
        hashMap[dataTypeF] = dataF
    }

    /**
     * 设置月数据
     */
    private fun postSetMonthValue(
        list: MutableList<PlantInvitePropertiesDateModel>, hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataType: String, monthDay: Int, icon: Int
    ) {
        // Pre-fills one zero bar per day of the month, so days with no record still have a bar.
        // Example: monthDay 30 gives x values 0 to 29.
        val data = ArrayList<BarEntry>()
        for (i in 0 until monthDay) {
            data.add(BarEntry(i.toFloat(), 0f))
        }

        list.forEach { propertiesDateModel ->
            //转换时间为电站所在的时区时间
            var index = -1
            // A record dated on the 5th gets index 4; records with a null time keep -1 and are
            // skipped below.
            propertiesDateModel.time?.let { time ->
                index = DateUtils.getDay(time, plantTimeZone) - 1
            }

            // A null value becomes 0, but the bar still gets a marker for that record.
            var v = 0.0
            propertiesDateModel.value?.let { value ->
                v = value.toDouble()
            }
            //把数据添加到图表的数据集中
            if (index != -1) {
                // If two records fall on the same day, the later one in the list wins, since y and
                // data are overwritten, not summed.
                data[index].y = v.toFloat()
                data[index].data = ChartMarkerObject(icon, propertiesDateModel)
            }
        }
        // The stored list always has monthDay bars, in day order.
        hashMap[dataType] = data
    }

    /**
     * 设置年数据
     */
    private fun postSetYearValue(
        list: MutableList<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataType: String,
        icon: Int
    ) {
        // Twelve zero bars, one per month, are created first, so months with no record still have
        // a bar.
        val data = ArrayList<BarEntry>()
        for (i in 0 until 12) {
            data.add(BarEntry(i.toFloat(), 0f))
        }
        list.forEach { propertiesDateModel ->
            //转换时间为电站所在的时区时间
            var index = -1
            // The month value from DateUtils.getMonth is used directly as the bar index, so it
            // must lie in 0..11 for the write below.
            propertiesDateModel.time?.let { time -> index = DateUtils.getMonth(time, plantTimeZone) }
            var v = 0.0
            propertiesDateModel.value?.let { value ->
                v = value.toDouble()
            }
            //把数据添加到图表的数据集中
            if (index != -1) {
                // A later record for the same month overwrites an earlier one.
                data[index].y = v.toFloat()
                data[index].data = ChartMarkerObject(icon, propertiesDateModel)
            }
        }
        hashMap[dataType] = data
    }

    /**
     * 设置总数据
     */
    private fun postSetTotalValue(
        list: MutableList<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataType: String,
        icon: Int
    ) {
        // Builds one bar per year from the plant's creation year up to the current year, with at
        // least four bars.
        val data = ArrayList<BarEntry>()
        //计算从电站创建到现在的年份范围，用于查询从接口返回的数据进行图表的展示
        var yearCount = 4
        val nowCalendar = Calendar.getInstance(plantTimeZone)
        // Without a creation time the window is the current year and the three before it, i.e.
        // four bars.
        var createYear = nowCalendar.get(Calendar.YEAR) - 3
        // createTime is read as epoch milliseconds through toLong().
        mStationModel?.createTime?.let {
            val createCalendar = Calendar.getInstance(plantTimeZone)
            createCalendar.timeInMillis = it.toLong()
            createYear = createCalendar.get(Calendar.YEAR)
            yearCount = Calendar.getInstance(plantTimeZone).get(Calendar.YEAR) - createYear + 1
            //如果电站创建时间少于三年，那么显示最近3年的数据
            if (yearCount < 4) {
                // Plants younger than four calendar years are widened to the last four years.
                // Example: created one year before the current year gives yearCount 2, so
                // createYear becomes current-3 and yearCount 4; created six years before gives
                // yearCount 7 with no change.
                createYear = Calendar.getInstance(plantTimeZone).get(Calendar.YEAR) - 3
                yearCount = 4
            }
        }
        // Declared outside the loop, so a record with a null time reuses the previous record's
        // index, or 0 for the first record.
        var index = 0
        //根据创建时间和当前时间的年份范围，生成初始图表数据
        for (i in 0 until yearCount) {
            // Bar x values run from 0 to yearCount-1, so x 0 is createYear.
            data.add(BarEntry(i.toFloat(), 0f))
        }
        // Each record's year minus createYear selects its bar. Example: with createYear at
        // current-3, a record from the current year lands at index 3.
        list.forEach { propertiesDateModel ->
            //转换时间为电站所在的时区时间
            propertiesDateModel.time?.let { time -> index = DateUtils.getYear(time, plantTimeZone) - createYear }

            // A null value writes a 0 bar but still attaches the record as marker data.
            var v = 0.0
            propertiesDateModel.value?.let { value -> v = value.toDouble() }
            //把数据添加到图表的数据集中
            data[index].y = v.toFloat()
            // The last record for a year overwrites earlier ones for that year.
            data[index].data = ChartMarkerObject(icon, propertiesDateModel)
        }
        hashMap[dataType] = data
    }

    /**
     * Yearly version of the signed split: each year's bar in the C list holds positive values, and
     * the F list holds the magnitude of zero or negative values, with the zero-valued placeholder
     * model on the empty side.
     */
    private fun postSetTotalBatteryValue(
        list: MutableList<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataTypeC: String,
        dataTypeF: String,
        iconC: Int,
        iconF: Int,
    ) {
        val dataC = ArrayList<BarEntry>()
        val dataF = ArrayList<BarEntry>()
        //计算从电站创建到现在的年份范围，用于查询从接口返回的数据进行图表的展示
        var yearCount = 1
        // The window's years here come from the device's default time zone, while each record's
        // year below uses plantTimeZone.
        val nowCalendar = Calendar.getInstance()
        var createYear = nowCalendar.get(Calendar.YEAR)
        mStationModel?.createTime?.let {
            val createCalendar = Calendar.getInstance()
            createCalendar.timeInMillis = it.toLong()
            createYear = createCalendar.get(Calendar.YEAR)
            // Unlike postSetTotalValue, there is no four-year minimum: a plant created this year
            // gives a single bar.
            yearCount = Calendar.getInstance().get(Calendar.YEAR) - createYear + 1
        }
        //根据创建时间和当前时间的年份范围，生成初始图表数据
        for (i in 0 until yearCount) {
            dataC.add(BarEntry(i.toFloat(), 0f))
            dataF.add(BarEntry(i.toFloat(), 0f))
        }
        // A record whose time is null keeps index -1, which is then used directly in the writes
        // below.
        list.forEach { propertiesDateModel ->
            //转换时间为电站所在的时区时间
            var index = -1
            propertiesDateModel.time?.let { time ->
                index = DateUtils.getYear(time, plantTimeZone) - createYear
            }
            var v = 0.0
            propertiesDateModel.value?.let { value ->
                v = value.toDouble()
            }
            // The placeholder copies only the time, so the marker on the zero side shows that year
            // with value 0.
            val fModel = PlantInvitePropertiesDateModel(
                0.0f.toDouble(),
                propertiesDateModel.time
            )
            //把数据添加到图表的数据集中
            if (v > 0) {
                // Positive values chart on the C side only; the F bar is explicitly reset to 0.
                dataC[index].y = v.toFloat()
                dataC[index].data = ChartMarkerObject(iconC, propertiesDateModel)
                dataF[index].y = 0f
                dataF[index].data = ChartMarkerObject(iconF, fModel)
            } else {
                // Zero and negative values take this branch; unlike the day split, the model's own
                // value is not made positive here, only the bar height.
                dataC[index].y = 0f
                dataC[index].data = ChartMarkerObject(iconC, fModel)
                dataF[index].y = abs(v).toFloat()
                dataF[index].data = ChartMarkerObject(iconF, propertiesDateModel)
            }
        }
        hashMap[dataTypeC] = dataC
        hashMap[dataTypeF] = dataF
    }

    /**
     * Monthly version of the signed split, with twelve paired bars; records without a time are
     * skipped by the -1 check.
     */
    private fun postSetYearBatteryValue(
        list: MutableList<PlantInvitePropertiesDateModel>,
        hashMap: HashMap<String, ArrayList<BarEntry>>,
        dataTypeC: String,
        dataTypeF: String,
        iconC: Int,
        iconF: Int,
    ) {
        val dataC = ArrayList<BarEntry>()
        val dataF = ArrayList<BarEntry>()

        // Both lists are pre-filled, so every month has a C and an F bar even without data.
        for (i in 0 until 12) {
            dataC.add(BarEntry(i.toFloat(), 0f))
            dataF.add(BarEntry(i.toFloat(), 0f))
        }

        list.forEach { propertiesDateModel ->
            //转换时间为电站所在的时区时间
            var index = -1
            propertiesDateModel.time?.let { time -> index = DateUtils.getMonth(time, plantTimeZone) }

            var v = 0.0
            propertiesDateModel.value?.let { value -> v = value.toDouble() }

            //把数据添加到图表的数据集中
            if (index != -1) {
                // The placeholder is built only for records that will be charted.
                val fModel = PlantInvitePropertiesDateModel(
                    0.0f.toDouble(),
                    propertiesDateModel.time
                )
                // Example: a month value of -3.2 gives C 0 with the placeholder and F 3.2 with the
                // real record.
                if (v > 0) {
                    dataC[index].y = v.toFloat()
                    dataC[index].data = ChartMarkerObject(iconC, propertiesDateModel)
                    dataF[index].y = 0f
                    dataF[index].data = ChartMarkerObject(iconF, fModel)
                } else {
                    dataC[index].y = 0f
                    dataC[index].data = ChartMarkerObject(iconC, fModel)
                    dataF[index].y = abs(v).toFloat()
                    dataF[index].data = ChartMarkerObject(iconF, propertiesDateModel)
                }
            }
        }
        hashMap[dataTypeC] = dataC
        hashMap[dataTypeF] = dataF
    }

    /**
     * 获取月数据
     */
    fun getMonthData(month: Calendar) {
        // Loading flags are raised before the station check, as in getDayData.
        isLoadingData = true
        loadingState.value = true

        mStationModel?.id?.let { ps_id ->
            val sb = StringBuffer()
            // Six daily energy fields are requested; unlike the day view, charging and discharging
            // come as separate non-negative fields and need no split.
            sb.append("DailyProductionActive")
            sb.append(",")
            sb.append("DailyConsumption")
            sb.append(",")
            sb.append("DailyChargingEnergy")
            sb.append(",")
            sb.append("DailyGridFeedIn")
            sb.append(",")
            sb.append("DailyEnergyPurchased")
            sb.append(",")
            sb.append("DailyDischargingEnergy")
            launchNet {
                val result = sb.toString().run {
                    val start = DateUtils.getMonthStartTime(month.timeInMillis, plantTimeZone)
                    val end = DateUtils.getMonthEndTime(month.timeInMillis, plantTimeZone)
                    // The time range is the whole selected month in plant time.
                    repository.getStationDataList(this, 2, ps_id, start, end)
                }
                // Flags are cleared as soon as the call returns, before success is checked.
                isLoadingData = false
                loadingState.value = false

                // Built after the request, so each post carries a fresh map and failure posts an
                // empty one.
                val monthData = HashMap<String, ArrayList<BarEntry>>()
                if (result.success) {
                    result.data?.forEach { propertiesData ->
                        var dataType = YIELD_DATA
                        // These defaults apply to a field that matches no branch, so such a
                        // field's list would be stored under YIELD_DATA.
                        var iconRes = R.drawable.yield_power_dots
                        when (propertiesData.field) {
                            "DailyProductionActive" -> {
                                dataType = YIELD_DATA
                                iconRes = R.drawable.yield_power_dots
                            }
                            "DailyConsumption" -> {
                                dataType = ELECTRIC_DATA
                                iconRes = R.drawable.electric_power_dots
                            }
                            "DailyGridFeedIn" -> {
                                dataType = BW_DATA
                                iconRes = R.drawable.plant_bw_power_dots
                            }
                            "DailyEnergyPurchased" -> {
                                dataType = GD_DATA
                                iconRes = R.drawable.plant_gd_power_dots
                            }
                            "DailyChargingEnergy" -> {
                                dataType = CHARGING_YIELD_DATA
                                iconRes = R.drawable.charging_power_dots
                            }
                            "DailyDischargingEnergy" -> {
                                dataType = DISCHARGING_YIELD_DATA
                                iconRes = R.drawable.discharging_power_dots
                            }
                            else -> {
                            }
                        }
                        // The bar count comes from the selected month's length in plant time, so
                        // February gets fewer bars than March.
                        propertiesData.list?.let {
                            postSetMonthValue(
                                it, monthData, dataType, DateUtils.getMonthMaxDay(
                                    month.timeInMillis, plantTimeZone
                                ), iconRes
                            )
                        }
                    }
                }
                // Posted on success and failure alike, replacing the previous month's map.
                monthDatas.postValue(monthData)
            }
        }
    }

    /**
     * 获取年数据
     */
    fun getYearData(year: Calendar) {
        // Same flag order as the other fetches.
        isLoadingData = true
        loadingState.value = true

        mStationModel?.id?.let { ps_id ->
            val sb = StringBuffer()
            // Six monthly totals for the selected year, in one request.
            sb.append("MonthlyProductActive")
            sb.append(",")
            sb.append("MonthlyConsumption")
            sb.append(",")
            sb.append("MonthlyChargingEnergy")
            sb.append(",")
            sb.append("MonthlyGridFeedIn")
            sb.append(",")
            sb.append("MonthlyEnergyPurchased")
            sb.append(",")
            sb.append("MonthlyDischargingEnergy")

            launchNet {

                val result = sb.toString().run {
                    val start = DateUtils.getYearStartTime(year.timeInMillis, plantTimeZone)
                    val end = DateUtils.getYearEndTime(year.timeInMillis, plantTimeZone)
                    // The range spans the whole selected year in the plant's time zone.
                    repository.getStationDataList(this, 3, ps_id, start, end)
                }
                // Flags are cleared regardless of the outcome.
                isLoadingData = false
                loadingState.value = false

                val yearData = HashMap<String, ArrayList<BarEntry>>()
                if (result.success) {
                    // Each field becomes a twelve-bar series through postSetYearValue.
                    result.data?.forEach { propertiesData ->
                        var dataType = YIELD_DATA
                        // Unmatched field names fall back to the yield key and icon.
                        var iconRes = R.drawable.yield_power_dots
                        when (propertiesData.field) {
                            "MonthlyDischargingEnergy" -> {
                                dataType = DISCHARGING_YIELD_DATA
                                iconRes = R.drawable.discharging_power_dots
                            }
                            "MonthlyChargingEnergy" -> {
                                dataType = CHARGING_YIELD_DATA
                                iconRes = R.drawable.charging_power_dots
                            }
                            "MonthlyConsumption" -> {
                                dataType = ELECTRIC_DATA
                                iconRes = R.drawable.electric_power_dots
                            }
                            "MonthlyGridFeedIn" -> {
                                dataType = BW_DATA
                                iconRes = R.drawable.plant_bw_power_dots
                            }
                            "MonthlyEnergyPurchased" -> {
                                dataType = GD_DATA
                                iconRes = R.drawable.plant_gd_power_dots
                            }
                            "MonthlyProductActive" -> {
                                dataType = YIELD_DATA
                                iconRes = R.drawable.yield_power_dots
                            }
                            else -> {
                            }
                        }
                        propertiesData.list?.let {
                            postSetYearValue(
                                it,
                                yearData,
                                dataType,
                                iconRes
                            )
                        }
                    }
                }
                // An empty map is posted if the request failed.
                yearDatas.postValue(yearData)
            }
        }
    }

    /**
     * 获取总数据
     */
    fun getTotalData() {
        // Raised before the station check, so a null station leaves them set.
        isLoadingData = true
        loadingState.value = true

        mStationModel?.id?.let { ps_id ->
            val sb = StringBuffer()
            // Six yearly totals are requested; the bar window is built later in postSetTotalValue,
            // not from this request's range.
            sb.append("YearlyProductActive")
            sb.append(",")
            sb.append("YearlyConsumption")
            sb.append(",")
            sb.append("YearlyChargingEnergy")
            sb.append(",")
            sb.append("YearlyGridFeedIn")
            sb.append(",")
            sb.append("YearlyEnergyPurchased")
            sb.append(",")
            sb.append("YearlyDischargingEnergy")

            launchNet {
                //计算从电站创建到现在的年份范围，用于查询从接口返回的数据进行图表的展示
                val nowCalendar = Calendar.getInstance(plantTimeZone)
                //默认值往前推两年
                nowCalendar.add(Calendar.YEAR, -2)
                //如果有创建时间，那么查起始时间就是创建时间
                mStationModel?.createTime?.let {
                    // With a creation time, the query starts in the year of creation; without one,
                    // it starts two years back.
                    nowCalendar.timeInMillis = it.toLong()
                }
                // end, start and count are year numbers used only inside this block; the inner run
                // block declares its own start and end as millisecond bounds.
                val end = Calendar.getInstance(plantTimeZone).get(Calendar.YEAR)
                val start = nowCalendar.get(Calendar.YEAR)
                val count = end - start + 1

                val result = sb.toString()
                    .run {
                        // The range starts at the first instant of the start year.
                        val start =
                            DateUtils.getYearStartTime(nowCalendar.timeInMillis, plantTimeZone)
                        // It ends at the close of the current year, so this year's partial total
                        // is included.
                        val end = DateUtils.getYearEndTime(
                            Calendar.getInstance(plantTimeZone).timeInMillis,
                            plantTimeZone
                        )
                        repository.getStationDataList(this, 4, ps_id, start, end)
                    }
                //请求完成
                isLoadingData = false
                loadingState.value = false
                val totalData = HashMap<String, ArrayList<BarEntry>>()
                if (result.success) {
                    result.data?.forEach { propertiesData ->
                        var dataType = YIELD_DATA
                        var iconRes = R.drawable.yield_power_dots
                        when (propertiesData.field) {
                            "YearlyProductActive" -> {
                                // Both branches leave the yield key and icon, so the list check
                                // here changes nothing; a null list is skipped further down.
                                propertiesData.list?.let {
                                    dataType = YIELD_DATA
                                    iconRes = R.drawable.yield_power_dots
                                }
                            }
                            "YearlyConsumption" -> {
                                dataType = ELECTRIC_DATA
                                iconRes = R.drawable.electric_power_dots
                            }
                            "YearlyGridFeedIn" -> {
                                dataType = BW_DATA
                                iconRes = R.drawable.plant_bw_power_dots
                            }
                            "YearlyEnergyPurchased" -> {
                                dataType = GD_DATA
                                iconRes = R.drawable.plant_gd_power_dots
                            }
                            "YearlyChargingEnergy" -> {
                                dataType = CHARGING_YIELD_DATA
                                iconRes = R.drawable.charging_power_dots
                            }
                            "YearlyDischargingEnergy" -> {
                                dataType = DISCHARGING_YIELD_DATA
                                iconRes = R.drawable.discharging_power_dots
                            }
                            else -> {
                            }
                        }
                        propertiesData.list?.let {
                            // postSetTotalValue builds the at-least-four-year window from
                            // mStationModel independently of the query range above.
                            postSetTotalValue(
                                it,
                                totalData,
                                dataType,
                                iconRes
                            )
                        }
                    }
                }
                // The whole map is replaced, including on failure.
                totalDatas.postValue(totalData)
            }
        }
    }

    /**
     * 获取电站产生的数据
     */
    fun getPlantStatisticsData() {
        // Without a station id, nothing is requested and plantProperties keeps its last value.
        mStationModel?.id?.let { ps_id ->
            launchNet {
                // The result, successful or not, is assigned with setValue; observers must check
                // success themselves.
                plantProperties.value = repository.getPlantProperties(ps_id)
            }
        }
    }

    /**
     * Collects the point under a tapped x position from each visible day series, for the chart
     * marker. The order is yield, electric, charging, discharging, BW, GD, GEN; a hidden or
     * missing series adds nothing.
     */
    fun getDayCharViewData(
        day: Float,
        showYieldPowerData: Boolean,
        showElectricPowerData: Boolean,
        showChargingPowerData: Boolean,
        showDischargingPowerData: Boolean,
        bwPowerData: Boolean,
        gdPowerData: Boolean,
        genPowerData: Boolean,
    ): ArrayList<Entry> {
        val data = ArrayList<Entry>()
        // Before the first day post, the result is an empty list.
        dayDatas.value?.let { map ->
            val yieldData = map[YIELD_DATA]
            val electricData = map[ELECTRIC_DATA]
            val chargingData = map[CHARGING_YIELD_DATA]
            val dischargingData = map[DISCHARGING_YIELD_DATA]
            val bwPower = map[BW_DATA]
            val gdPower = map[GD_DATA]
            val genPower = map[GEN_DATA]
            yieldData?.let { v ->
                if (showYieldPowerData) {
                    for (entry in v) {
                        // Exact float equality: day must be an x produced by DateUtils.getMinute
                        // in postSetDayValue, not an interpolated position. Only the first match
                        // per series is taken.
                        if (entry.x == day) {
                            data.add(entry)
                            break
                        }
                    }
                }
            }
            electricData?.let { v ->
                if (showElectricPowerData) {
                    for (entry in v) {
                        if (entry.x == day) {
                            data.add(entry)
                            break
                        }
                    }
                }
            }
            chargingData?.let { v ->
                if (showChargingPowerData) {
                    for (entry in v) {
                        if (entry.x == day) {
                            data.add(entry)
                            break
                        }
                    }
                }
            }
            dischargingData?.let { v ->
                if (showDischargingPowerData) {
                    for (entry in v) {
                        if (entry.x == day) {
                            data.add(entry)
                            break
                        }
                    }
                }
            }
            bwPower?.let { v ->
                if (bwPowerData) {
                    for (entry in v) {
                        if (entry.x == day) {
                            data.add(entry)
                            break
                        }
                    }
                }
            }
            gdPower?.let { v ->
                if (gdPowerData) {
                    for (entry in v) {
                        if (entry.x == day) {
                            data.add(entry)
                            break
                        }
                    }
                }
            }
            genPower?.let { v ->
                if (genPowerData) {
                    for (entry in v) {
                        if (entry.x == day) {
                            data.add(entry)
                            break
                        }
                    }
                }
            }
        }
        // Holds at most one entry per series, so at most seven.
        return data
    }

    /**
     * Zero bars with x 0 to dataL-1 and no marker data; dataL 0 or less gives an empty list.
     */
    fun createDefMonthValue(dataL: Int): ArrayList<BarEntry> {
        val data = ArrayList<BarEntry>()
        for (i in 0 until dataL) {
            data.add(BarEntry(i.toFloat(), 0f))
        }
        return data
    }

    /**
     * Same as the day lookup but for month bars, matched by calendar date string rather than by x.
     */
    fun getMonthCharViewData(
        day: String,
        showYieldPowerData: Boolean,
        showElectricPowerData: Boolean,
        showChargingPowerData: Boolean,
        showDischargingPowerData: Boolean,
        showBwPowerData: Boolean,
        showGdPowerData: Boolean,
    ): ArrayList<BarEntry> {
        val data = ArrayList<BarEntry>()
        // Returns an empty list until monthDatas has a value.
        monthDatas.value?.let { map ->
            val yieldData = map[YIELD_DATA]
            val electricData = map[ELECTRIC_DATA]
            val chargingData = map[CHARGING_YIELD_DATA]
            val dischargingData = map[DISCHARGING_YIELD_DATA]
            val bwPower = map[BW_DATA]
            val gdPower = map[GD_DATA]

            //处理发电量数据
            addCharMarkerViewData(
                yieldData, showYieldPowerData, day, data
            )

            //处理用电量数据
            addCharMarkerViewData(
                electricData, showElectricPowerData, day, data
            )

            //处理充电数据
            addCharMarkerViewData(
                chargingData, showChargingPowerData, day, data
            )

            //处理放电数据
            addCharMarkerViewData(
                dischargingData,
                showDischargingPowerData,
                day,
                data
            )

            //处理上网数据
            addCharMarkerViewData(
                bwPower, showBwPowerData, day, data
            )

            //处理购电数据
            addCharMarkerViewData(
                gdPower, showGdPowerData, day, data
            )

        }
        return data
    }

    /**
     * Appends to data the first bar in sourceData whose record date, formatted as yyyy-MM-dd in
     * plant time, equals day. Nothing is added when the series is hidden, missing or has no match.
     */
    private fun addCharMarkerViewData(
        sourceData: ArrayList<BarEntry>?,
        show: Boolean,
        day: String,
        data: ArrayList<BarEntry>
    ) {
        sourceData?.let { list ->
            if (show) {
                for (entry in list) {
                    // Pre-filled zero bars carry no data, so only bars filled from a record can
                    // ever match.
                    entry.data?.let { d ->
                        //如果类型一致数据源时间与当前选择时间一致，那么就把数据计入到图标的会执行后集合中
                        if (d is ChartMarkerObject) {
                            // The string must equal the record's stamp exactly. A month or year
                            // bar matches only when day equals the date of the time the server
                            // returned for that bucket.
                            if (DateUtils.getDatePatternByLong(
                                    d.model.time,
                                    plantTimeZone,
                                    "yyyy-MM-dd"
                                ) == day
                            ) {
                                data.add(entry)
                                // Stops at the first match, so a series contributes at most one
                                // bar.
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Year-view lookup, with the same date-string matching and series order as the month view.
     */
    fun getYearCharViewData(
        day: String,
        showYieldPowerData: Boolean,
        showElectricPowerData: Boolean,
        showChargingPowerData: Boolean,
        showDischargingPowerData: Boolean,
        showBwPowerData: Boolean,
        showGdPowerData: Boolean,
    ): ArrayList<BarEntry> {
        val data = ArrayList<BarEntry>()
        yearDatas.value?.let { map ->
            val yieldData = map[YIELD_DATA]
            val electricData = map[ELECTRIC_DATA]
            val chargingData = map[CHARGING_YIELD_DATA]
            val dischargingData = map[DISCHARGING_YIELD_DATA]
            val bwPower = map[BW_DATA]
            val gdPower = map[GD_DATA]

            //处理发电量数据
            addCharMarkerViewData(
                yieldData, showYieldPowerData, day, data
            )

            //处理用电量数据
            electricData?.run {
                // Inline copy of addCharMarkerViewData for the electric series; its behaviour is
                // the same.
                if (showElectricPowerData) {
                    for (entry in this) {
                        entry.data?.let { d ->
                            //如果类型一致数据源时间与当前选择时间一致，那么就把数据计入到图标的会执行后集合中
                            if (d is ChartMarkerObject) {
                                if (DateUtils.getDatePatternByLong(
                                        d.model.time,
                                        plantTimeZone,
                                        "yyyy-MM-dd"
                                    ) == day
                                ) {
                                    data.add(entry)
                                    break
                                }
                            }
                        }
                    }
                }
            }

            //处理充电数据
            addCharMarkerViewData(
                chargingData, showChargingPowerData, day, data
            )

            //处理放电数据
            addCharMarkerViewData(
                dischargingData,
                showDischargingPowerData,
                day,
                data
            )

            //处理上网数据
            addCharMarkerViewData(
                bwPower, showBwPowerData, day, data
            )

            //处理购电数据
            addCharMarkerViewData(
                gdPower, showGdPowerData, day, data
            )

        }
        return data
    }

    /**
     * Total-view lookup over totalDatas; the day argument is compared to each yearly record's
     * yyyy-MM-dd stamp.
     */
    fun getTotalCharViewData(
        day: String,
        showYieldPowerData: Boolean,
        showElectricPowerData: Boolean,
        showChargingPowerData: Boolean,
        showDischargingPowerData: Boolean,
        showBwPowerData: Boolean,
        showGdPowerData: Boolean,
    ): ArrayList<BarEntry> {
        val data = ArrayList<BarEntry>()
        // An empty list is returned until the first total data has been posted.
        totalDatas.value?.let { map ->
            val yieldData = map[YIELD_DATA]
            val electricData = map[ELECTRIC_DATA]
            val chargingData = map[CHARGING_YIELD_DATA]
            val dischargingData = map[DISCHARGING_YIELD_DATA]
            val bwPower = map[BW_DATA]
            val gdPower = map[GD_DATA]

            //处理发电量数据
            addCharMarkerViewData(
                yieldData, showYieldPowerData, day, data
            )

            //处理用电量数据
            addCharMarkerViewData(
                electricData, showElectricPowerData, day, data
            )

            //处理充电数据
            addCharMarkerViewData(
                chargingData, showChargingPowerData, day, data
            )

            //处理放电数据
            addCharMarkerViewData(
                dischargingData,
                showDischargingPowerData,
                day,
                data
            )
            //处理上网数据
            addCharMarkerViewData(
                bwPower, showBwPowerData, day, data
            )

            //处理购电数据
            addCharMarkerViewData(
                gdPower, showGdPowerData, day, data
            )

        }
        return data
    }
}
