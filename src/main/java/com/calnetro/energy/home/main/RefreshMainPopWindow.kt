/*
 * Fills four overview popups (home consumption, solar production, battery, and grid) from a list
 * of plant property readings, each keyed by an identifier string. Every refresh function takes the
 * same path. First it settles the spinning refresh icon. Then it either shows the network-error
 * panel with a retry button, or it reveals the data panel and copies each matching reading into
 * its value and unit TextViews through PlantUnitUtil. Last, an offline or no-device check
 * overwrites the live power figures with a no-data text. The functions keep no state of their own;
 * what they touch lives in the popup's views and in HomeMainModel, whose getHomePopData is what
 * every retry button calls.
 */
package com.calnetro.energy.home.main

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.home.R
import com.calnetro.energy.utils.PlantUnitUtil
import com.calnetro.energy.utils.UnitConvertUtils
import com.calnetro.network.data.PlantPropertiesModel
import com.calnetro.network.data.StationModel
import java.util.TimeZone

/**
 * description：刷新电站概览pop_window
 */

class RefreshMainPopWindow {
    /**
     * Stateless helpers are grouped in the companion so callers use them as
     * RefreshMainPopWindow.refreshHomePop and so on, with no instance. Each call looks its views
     * up again by id inside the given popup's contentView.
     */
    companion object {
        /**
         * Refreshes the home popup: load power, today's consumption, a per-day average, and
         * monthly, yearly and cumulative consumption. A null dataList is treated as a failed
         * fetch. day is the divisor that turns cumulative consumption into the per-day figure.
         * timeZone goes to the period helpers together with each reading's own timestamp. Because
         * it changes views, it has to run on the main thread.
         */
        fun refreshHomePop(
            context: Context,
            homePopupWindow: PopupWindow,
            dataList: List<PlantPropertiesModel>?,
            homeMainModel: HomeMainModel,
            day: Long,
            timeZone: TimeZone
        ) {
            
            // The retry handler below makes this icon visible and spinning before it reloads, so a
            // visible icon is treated here as a reload being answered.
            val ivRefreshIcon = homePopupWindow.contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
            
            // Any state other than GONE, INVISIBLE included, counts as spinning; clearAnimation
            // stops the rotation started by the retry handler before the icon is hidden.
            if (ivRefreshIcon.visibility != View.GONE) {
                ivRefreshIcon.clearAnimation()
                ivRefreshIcon.visibility = View.GONE
            } else {
                // With no reload in progress, a null list is ignored: the popup keeps whatever it
                // showed before and no error panel appears. A null list reaches the error branch
                // below only when the icon was not GONE on entry.
                if (dataList == null) {
                    return
                }
            }
            // Failure branch: show the error panel and arm its retry button. The data panel is not
            // touched here, so it keeps its earlier visibility and values.
            if (dataList == null) {
                val llNetWorkWrong = homePopupWindow.contentView.findViewById<LinearLayout>(R.id.llNetWorkWrong)
                llNetWorkWrong.visibility = View.VISIBLE
                // setOnClickListener replaces any listener set by an earlier failed refresh, so
                // repeated failures leave a single handler rather than a stack. The handler hides
                // the error panel and restarts the spinner before asking for data, so the next
                // refresh call finds the icon visible and clears it.
                homePopupWindow.contentView.findViewById<TextView>(R.id.tvNetworkWrongTryAgain).setOnClickListener {
                    llNetWorkWrong.visibility = View.GONE
                    ivRefreshIcon.visibility = View.VISIBLE
                    ivRefreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))
                    // All four popups' retry buttons call this same getHomePopData reload.
                    homeMainModel.getHomePopData()
                }
            } else {
                // Success branch: reveal the data panel, then look up every value/unit pair once
                // before the loop so each reading can write straight into its TextView.
                val llHomeData = homePopupWindow.contentView.findViewById<LinearLayout>(R.id.llHomeData)
                llHomeData.visibility = View.VISIBLE
                val tvElectricPowerKw = homePopupWindow.contentView.findViewById<TextView>(R.id.tvElectricPowerKw)
                val tvElectricPowerKwUnit = homePopupWindow.contentView.findViewById<TextView>(R.id.tvElectricPowerUnit)
                val tvGridInKw = homePopupWindow.contentView.findViewById<TextView>(R.id.tvGridFeedInKw)
                val tvGridInKwUnit = homePopupWindow.contentView.findViewById<TextView>(R.id.tvGridFeedInUnit)
                val tvEnergyPurchasedTodayKw = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTodayKw)
                val tvEnergyPurchasedTodayKwUnit = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTodayKwUnit)
                
                val tvEnergyPurchasedThisMonth = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonth)
                val tvEnergyPurchasedThisMonthUnit = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonthUnit)
                
                val tvEnergyPurchasedThisYear = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYear)
                val tvEnergyPurchasedThisYearUnit = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYearUnit)
                
                val tvEnergyPurchasedTotal = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotal)
                val tvEnergyPurchasedTotalUnit = homePopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotalUnit)
                
                // Each reading is matched by identifier, and identifiers with no branch are
                // skipped. If an identifier repeats, the later entry's text wins. A null value
                // leaves that pair showing its previous text rather than clearing it.
                dataList.forEach { model ->
                    when (model.identifier) {
                        "CumulativeConsumption" -> {//累计用电量
                            // The cumulative total fills the total pair and also, divided by day,
                            // the pair bound to tvEnergyPurchasedTodayKw. Example: a total of 3650
                            // with day = 365 passes 10.0 to getValueAndUnitBykWh for that second
                            // pair.
                            model.value?.let {
                                val totalValue = it.toDouble()
                                val valueAndUnitBykWh = PlantUnitUtil.getValueAndUnitBykWh(totalValue)
                                tvEnergyPurchasedTotal.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedTotalUnit.text = valueAndUnitBykWh.unit
                                // Dividing a Double by the Long day gives a Double with no integer
                                // truncation. With day = 0 the result is Infinity or NaN, since
                                // floating-point division does not throw.
                                val config = PlantUnitUtil.getValueAndUnitBykWh((totalValue / day))
                                tvEnergyPurchasedTodayKw.text = config.value
                                tvEnergyPurchasedTodayKwUnit.text = config.unit
                            }
                        }
                        "TotalLoadPower" -> {//总负载功率
                            model.value?.let {
                                // Power readings go through getTodayValueAndUnitByW with their own
                                // timestamp and the caller's timeZone, so the helper gets the
                                // sample time as well as its value.
                                val valueAndUnitByW = PlantUnitUtil.getTodayValueAndUnitByW(it, model.timestamp, timeZone)
                                tvElectricPowerKw.text = valueAndUnitByW.value
                                tvElectricPowerKwUnit.text = valueAndUnitByW.unit
                            }
                        }
                        "DailyConsumption" -> {//今日用电量
                            model.value?.let {
                                // DailyConsumption is written to the pair found by
                                // R.id.tvGridFeedInKw and R.id.tvGridFeedInUnit in this layout.
                                val valueAndUnitBykWh = PlantUnitUtil.getTodayValueAndUnitBykWh(it, model.timestamp, timeZone)
                                tvGridInKw.text = valueAndUnitBykWh.value
                                tvGridInKwUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        //近一年用电量
                        "YearlyConsumption" -> {
                            model.value?.let {
                                
                                // Yearly and monthly readings use the period helpers with the same
                                // timestamp and timeZone arguments as the daily ones; only the
                                // helper and the target pair differ.
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrYearValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvEnergyPurchasedThisYear.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisYearUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        //近一月用电量
                        "MonthlyConsumption" -> {
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrMonthValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvEnergyPurchasedThisMonth.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisMonthUnit.text = valueAndUnitBykWh.unit
                                
                            }
                        }
                        
                    }
                }
                // status is read once here, while currStationModel itself is read again in the
                // condition below.
                val status = homeMainModel.currStationModel?.status
                // && binds tighter than ||, so this reads as (a station is loaded and its status
                // is 0) or the model reports no plant-type device. Example: with a null station, a
                // false hadPlantTypeDevice() still enters. A loaded station with status 1 and a
                // device present does not.
                if (homeMainModel.currStationModel != null && status != null && status == 0 || !homeMainModel.hadPlantTypeDevice()) {//电站离线或者设备未挂载
                    // This must stay after the loop: it overwrites the load power set from
                    // TotalLoadPower, and moved before the loop it would be overwritten by live
                    // data. Only the power pair is blanked; energy figures keep their values.
                    tvElectricPowerKw.text = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
                    // The unit string comes from the basicFrame module's resources, so R is fully
                    // qualified here. Like the no-data text, it is read through
                    // BaseApplication.mAppContext, not the passed context.
                    tvElectricPowerKwUnit.text = BaseApplication.mAppContext.getString(com.calnetro.energy.basicFrame.R.string.hn_common_unit_w)
                }
            }
            
        }
        
        /**
         * Refreshes the solar popup: generation power, that power relative to installed capacity,
         * installed capacity itself, and daily, monthly, yearly and cumulative production.
         * Null-list and refresh-icon handling is the same as in refreshHomePop. There is no day
         * parameter here; cumulative production is shown as is, with no per-day average.
         */
        fun refreshSolarPop(
            context: Context,
            solarPopupWindow: PopupWindow,
            dataList: List<PlantPropertiesModel>?,
            homeMainModel: HomeMainModel,
            timeZone: TimeZone
        ) {
            val ivRefreshIcon = solarPopupWindow.contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
            if (ivRefreshIcon.visibility != View.GONE) {
                ivRefreshIcon.clearAnimation()
                ivRefreshIcon.visibility = View.GONE
            } else {
                if (dataList == null) {
                    return
                }
            }
            if (dataList == null) {
                val llNetWorkWrong = solarPopupWindow.contentView.findViewById<LinearLayout>(R.id.llNetWorkWrong)
                llNetWorkWrong.visibility = View.VISIBLE
                solarPopupWindow.contentView.findViewById<TextView>(R.id.tvNetworkWrongTryAgain).setOnClickListener {
                    llNetWorkWrong.visibility = View.GONE
                    ivRefreshIcon.visibility = View.VISIBLE
                    ivRefreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))
                    homeMainModel.getHomePopData()
                }
            } else {
                // The solar layout has its own llSolarData panel. Each id below is resolved inside
                // this popup's contentView, even where the same id name occurs in other popups.
                val llSolarData = solarPopupWindow.contentView.findViewById<LinearLayout>(R.id.llSolarData)
                llSolarData.visibility = View.VISIBLE
                val tvPlantCapValue = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvPlantCapValue)
                val tvPowerNormalValue = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvPowerNormalValue)
                val tvGridPowerKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridPowerKw)
                val tvGridPowerKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridPowerKwUnit)
                val tvEnergyPurchasedKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedKw)
                val tvEnergyPurchasedKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedKwUnit)
                
                val tvEnergyPurchasedThisMonth = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonth)
                val tvEnergyPurchasedThisMonthUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonthUnit)
                
                val tvEnergyPurchasedThisYear = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYear)
                val tvEnergyPurchasedThisYearUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYearUnit)
                
                val tvEnergyPurchasedTotal = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotal)
                val tvEnergyPurchasedTotalUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotalUnit)
                dataList.forEach { model ->
                    when (model.identifier) {
                        "CumulativeProductionActive" -> {//累计产电量
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getValueAndUnitBykWh(it)
                                tvEnergyPurchasedTotal.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedTotalUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "GenerationPower" -> {//发电功率
                            model.value?.let {
                                val valueAndUnitByW = PlantUnitUtil.getTodayValueAndUnitByW(it.toDouble(), model.timestamp, timeZone)
                                tvGridPowerKw.text = valueAndUnitByW.value
                                tvGridPowerKwUnit.text = valueAndUnitByW.unit
                                // The relative figure is computed only when both a station and its
                                // totalCapacity are present; otherwise tvPowerNormalValue keeps
                                // its previous text.
                                homeMainModel.currStationModel?.let { station ->
                                    station.totalCapacity?.let { cap ->
                                        //按装机容量折算功率
                                        val totalCapValue = cap.toDouble()
                                        // A capacity of zero or below skips the division entirely
                                        // and shows 0.
                                        if (totalCapValue > 0) {
                                            val normalValue = it.toDouble() / totalCapValue
                                            
                                            // The ratio is multiplied by 10 * 100 = 1000 and cut
                                            // with toInt, which drops the fraction toward zero.
                                            // Example: power 2500 with capacity 10000 gives 0.25,
                                            // then 250. Power 1234 with capacity 10000 gives
                                            // 0.1234, then 123.4, shown as 123.
                                            val normalInt = (normalValue * 10 * 100).toInt()
                                            
                                            tvPowerNormalValue.text = normalInt.toString()
                                        } else {
                                            tvPowerNormalValue.text = "0"
                                        }
                                        
                                    }
                                }
                                
                            }
                        }
                        "DailyProductionActive" -> {//今日产电量
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getTodayValueAndUnitBykWh(it, model.timestamp, timeZone)
                                tvEnergyPurchasedKw.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedKwUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "YearlyProductActive" -> {//近一年产电量
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrYearValueAndUnitBykWh(it, model.timestamp, timeZone)
                                tvEnergyPurchasedThisYear.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisYearUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "MonthlyProductActive" -> {//近一月产电量
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrMonthValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvEnergyPurchasedThisMonth.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisMonthUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        
                    }
                }
                // Installed capacity comes from the station model, not the readings list, so it is
                // filled whether or not any reading matched. If the station or its totalCapacity
                // is null, the text is left unchanged.
                homeMainModel.currStationModel?.let {
                    it.totalCapacity?.let { cap ->
                        val plantCapValue = cap.toDouble()
                        // The capacity is divided by 10000 before formatting. Example: 50000
                        // becomes 5.0 for formatCapNumber.
                        tvPlantCapValue.text = UnitConvertUtils.formatCapNumber((plantCapValue / 10000))
                    }
                }
                val status = homeMainModel.currStationModel?.status
                // Same precedence as the home check. It blanks both the generation power and the
                // relative figure computed in the loop, so it has to stay after the loop; capacity
                // and energy values remain.
                if (homeMainModel.currStationModel != null && status != null && status == 0 || !homeMainModel.hadPlantTypeDevice()) {//电站离线或者没有设备
                    tvGridPowerKw.text = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
                    tvPowerNormalValue.text = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
                    tvGridPowerKwUnit.text = BaseApplication.mAppContext.getString(com.calnetro.energy.basicFrame.R.string.hn_common_unit_w)
                }
            }
            
        }
        
        /**
         * Refreshes the battery popup: battery power, state of charge, and daily, monthly, yearly
         * and total charging and discharging energy. The popup parameter is named solarPopupWindow
         * but is simply the window the caller passes. Error and retry handling match the other
         * functions.
         */
        fun refreshCalnetroPop(
            context: Context,
            solarPopupWindow: PopupWindow,
            dataList: List<PlantPropertiesModel>?,
            homeMainModel: HomeMainModel,
            timeZone: TimeZone
        ) {
            
            
            val ivRefreshIcon = solarPopupWindow.contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
            if (ivRefreshIcon.visibility != View.GONE) {
                ivRefreshIcon.clearAnimation()
                ivRefreshIcon.visibility = View.GONE
            } else {
                if (dataList == null) {
                    return
                }
            }
            if (dataList == null) {
                val llNetWorkWrong = solarPopupWindow.contentView.findViewById<LinearLayout>(R.id.llNetWorkWrong)
                llNetWorkWrong.visibility = View.VISIBLE
                solarPopupWindow.contentView.findViewById<TextView>(R.id.tvNetworkWrongTryAgain).setOnClickListener {
                    llNetWorkWrong.visibility = View.GONE
                    ivRefreshIcon.visibility = View.VISIBLE
                    ivRefreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))
                    homeMainModel.getHomePopData()
                }
            } else {
                // As the when branches below map them, charging readings land in the
                // tvGridFeedInKw and tvGridIn* pairs. Discharging readings land in the
                // tvEnergyPurchasedToday, ThisMonth, ThisYear and Total pairs, and battery power
                // in the tvEnergyPurchasedKw pair.
                val llCalnetroData = solarPopupWindow.contentView.findViewById<LinearLayout>(R.id.llCalnetroData)
                llCalnetroData.visibility = View.VISIBLE
                val tvEnergyPurchasedKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedKw)
                val tvEnergyPurchasedKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedKwUnit)
                val tvSocValue = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvSocValue)
                val tvGridFeedInKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridFeedInKw)
                val tvGridFeedInKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridFeedInKwUnit)
                
                val tvGridInThisMonth = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisMonth)
                val tvGridInThisMonthUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisMonthUnit)
                
                val tvGridInThisYear = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisYear)
                val tvGridInThisYearUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisYearUnit)
                
                val tvGridInTotal = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInTotal)
                val tvGridInTotalUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInTotalUnit)
                
                val tvEnergyPurchasedTodayKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTodayKw)
                val tvEnergyPurchasedTodayKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTodayKwUnit)
                
                val tvEnergyPurchasedThisMonth = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonth)
                val tvEnergyPurchasedThisMonthUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonthUnit)
                
                val tvEnergyPurchasedThisYear = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYear)
                val tvEnergyPurchasedThisYearUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYearUnit)
                
                val tvEnergyPurchasedTotal = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotal)
                val tvEnergyPurchasedTotalUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotalUnit)
                
                dataList.forEach { model ->
                    when (model.identifier) {
                        "BatteryPower" -> {//电池功率
                            model.value?.let {
                                val valueAndUnitByW = PlantUnitUtil.getTodayValueAndUnitByW(it, model.timestamp, timeZone)
                                tvEnergyPurchasedKw.text = valueAndUnitByW.value
                                tvEnergyPurchasedKwUnit.text = valueAndUnitByW.unit
                            }
                        }
                        "SOC" -> {//电池剩余电量
                            // SOC is the one reading whose null value is not skipped. A non-null
                            // value is formatted by PlantUnitUtil.toIntString.
                            model.value?.let {
                                tvSocValue.text = PlantUnitUtil.toIntString(it)
                            } ?: run {
                                // The ?: run branch fires only when value is null. The let block
                                // ends in an assignment and so yields Unit, never null, which
                                // keeps this branch from also running after a real value.
                                tvSocValue.text = "0"
                            }
                        }
                        "DailyChargingEnergy" -> {//日累计充电量
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getTodayValueAndUnitBykWh(it, model.timestamp, timeZone)
                                tvGridFeedInKw.text = valueAndUnitBykWh.value
                                tvGridFeedInKwUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        //近一月充电量
                        "MonthlyChargingEnergy" -> {
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrMonthValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvGridInThisMonth.text = valueAndUnitBykWh.value
                                tvGridInThisMonthUnit.text = valueAndUnitBykWh.unit
                                
                            }
                        }
                        "YearlyChargingEnergy" -> {
                            model.value?.let {
                                
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrYearValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvGridInThisYear.text = valueAndUnitBykWh.value
                                tvGridInThisYearUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "TotalChargingEnergy" -> {
                            model.value?.let {
                                // Totals use the plain kWh helper with no timestamp or timeZone,
                                // so the reading's time plays no part in how they are shown.
                                val valueAndUnitBykWh = PlantUnitUtil.getValueAndUnitBykWh(
                                    it
                                )
                                tvGridInTotal.text = valueAndUnitBykWh.value
                                tvGridInTotalUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "DailyDischargingEnergy" -> {//日累计放电量
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getTodayValueAndUnitBykWh(it, model.timestamp, timeZone)
                                tvEnergyPurchasedTodayKw.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedTodayKwUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "MonthlyDischargingEnergy" -> {
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrMonthValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvEnergyPurchasedThisMonth.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisMonthUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "YearlyDischargingEnergy" -> {
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrYearValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvEnergyPurchasedThisYear.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisYearUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "TotalDischargingEnergy" -> {
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getValueAndUnitBykWh(
                                    it
                                )
                                tvEnergyPurchasedTotal.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedTotalUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        
                    }
                }
                // After the loop, an offline station or a missing device blanks battery power and
                // SOC. This overrides the BatteryPower and SOC readings, including the 0 set for a
                // null SOC; charge and discharge energy stay as set.
                val status = homeMainModel.currStationModel?.status
                if (homeMainModel.currStationModel != null && status != null && status == 0 || !homeMainModel.hadPlantTypeDevice()) {//电站离线或者没有设备
                    tvEnergyPurchasedKw.text = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
                    tvSocValue.text = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
                    tvEnergyPurchasedKwUnit.text = BaseApplication.mAppContext.getString(com.calnetro.energy.basicFrame.R.string.hn_common_unit_w)
                }
            }
            
            
        }
        
        /**
         * Refreshes the grid popup: grid power; energy purchased per day, month, year and in
         * total, plus a per-day average; and grid feed-in per day, month, year and in total. day
         * has the same role as in refreshHomePop, dividing the cumulative purchase.
         */
        fun refreshGriDataPop(
            context: Context,
            solarPopupWindow: PopupWindow,
            dataList: List<PlantPropertiesModel>?,
            homeMainModel: HomeMainModel,
            day: Long,
            timeZone: TimeZone
        ) {
            val ivRefreshIcon = solarPopupWindow.contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
            if (ivRefreshIcon.visibility != View.GONE) {
                ivRefreshIcon.clearAnimation()
                ivRefreshIcon.visibility = View.GONE
            } else {
                if (dataList == null) {
                    return
                }
            }
            if (dataList == null) {
                val llNetWorkWrong = solarPopupWindow.contentView.findViewById<LinearLayout>(R.id.llNetWorkWrong)
                llNetWorkWrong.visibility = View.VISIBLE
                solarPopupWindow.contentView.findViewById<TextView>(R.id.tvNetworkWrongTryAgain).setOnClickListener {
                    llNetWorkWrong.visibility = View.GONE
                    ivRefreshIcon.visibility = View.VISIBLE
                    ivRefreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))
                    homeMainModel.getHomePopData()
                }
            } else {
                val llGridData = solarPopupWindow.contentView.findViewById<LinearLayout>(R.id.llGridData)
                llGridData.visibility = View.VISIBLE
                val tvGridPowerKw = solarPopupWindow
                    .contentView.findViewById<TextView>(R.id.tvGridPowerKw)
                val tvGridPowerKwUnit = solarPopupWindow
                    .contentView.findViewById<TextView>(R.id.tvGridPowerKwUnit)
                val tvEnergyPurchasedKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedKw)
                val tvEnergyPurchasedKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedKwUnit)
                
                val tvEnergyPurchasedTodayKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTodayKw)
                val tvEnergyPurchasedTodayKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTodayKwUnit)
                
                val tvEnergyPurchasedThisMonth = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonth)
                val tvEnergyPurchasedThisMonthUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisMonthUnit)
                
                val tvEnergyPurchasedThisYear = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYear)
                val tvEnergyPurchasedThisYearUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedThisYearUnit)
                
                val tvEnergyPurchasedTotal = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotal)
                val tvEnergyPurchasedTotalUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvEnergyPurchasedTotalUnit)
                
                val tvGridFeedInKw = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridFeedInKw)
                val tvGridFeedInKwUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridFeedInKwUnit)
                
                val tvGridInThisMonth = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisMonth)
                val tvGridInThisMonthUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisMonthUnit)
                
                val tvGridInThisYear = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisYear)
                val tvGridInThisYearUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInThisYearUnit)
                
                val tvGridInTotal = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInTotal)
                val tvGridInTotalUnit = solarPopupWindow.contentView.findViewById<TextView>(R.id.tvGridInTotalUnit)
                
                // Purchased energy goes to the tvEnergyPurchased* pairs and feed-in to the
                // tvGridFeedInKw and tvGridIn* pairs, so the two families never write the same
                // view.
                dataList.forEach { model ->
                    when (model.identifier) {
                        "DailyEnergyPurchased" -> {//日累计能量购电
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getTodayValueAndUnitBykWh(it, model.timestamp, timeZone)
                                tvEnergyPurchasedTodayKw.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedTodayKwUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "MonthlyEnergyPurchased" -> {//近一月能量购电
                            model.value?.let {
                                
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrMonthValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvEnergyPurchasedThisMonth.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisMonthUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "YearlyEnergyPurchased" -> {//近一年能量购电
                            model.value?.let {
                                
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrYearValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvEnergyPurchasedThisYear.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedThisYearUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        
                        "CumulativeEnergyPurchased" -> {//累计能量购电
                            // The cumulative purchase fills the total pair and, divided by day,
                            // the tvEnergyPurchasedKw pair. Example: 1200 with day = 30 passes
                            // 40.0 to the helper.
                            model.value?.let {
                                val totalValue = it.toDouble()
                                val valueAndUnitBykWh = PlantUnitUtil.getValueAndUnitBykWh(totalValue)
                                tvEnergyPurchasedTotal.text = valueAndUnitBykWh.value
                                tvEnergyPurchasedTotalUnit.text = valueAndUnitBykWh.unit
                                val config = PlantUnitUtil.getValueAndUnitBykWh((totalValue / day))
                                tvEnergyPurchasedKw.text = config.value
                                tvEnergyPurchasedKwUnit.text = config.unit
                            }
                        }
                        "DailyGridFeedIn" -> {//日累计电网馈电
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getTodayValueAndUnitBykWh(it, model.timestamp, timeZone)
                                tvGridFeedInKw.text = valueAndUnitBykWh.value
                                tvGridFeedInKwUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        
                        "MonthlyGridFeedIn" -> {
                            model.value?.let {
                                
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrMonthValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvGridInThisMonth.text = valueAndUnitBykWh.value
                                tvGridInThisMonthUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "YearlyGridFeedIn" -> {
                            model.value?.let {
                                
                                val valueAndUnitBykWh = PlantUnitUtil.getCurrYearValueAndUnitBykWh(
                                    it
                                    , model.timestamp
                                    , timeZone
                                )
                                tvGridInThisYear.text = valueAndUnitBykWh.value
                                tvGridInThisYearUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "CumulativeGridFeedIn" -> {
                            model.value?.let {
                                val valueAndUnitBykWh = PlantUnitUtil.getValueAndUnitBykWh(
                                    it
                                )
                                tvGridInTotal.text = valueAndUnitBykWh.value
                                tvGridInTotalUnit.text = valueAndUnitBykWh.unit
                            }
                        }
                        "GridTotalPower" -> {//电网总功率
                            model.value?.let {
                                // Of all the grid readings, this power figure is the only one the
                                // offline check below overrides.
                                val valueAndUnitByW = PlantUnitUtil.getTodayValueAndUnitByW(it, model.timestamp, timeZone)
                                tvGridPowerKw.text = valueAndUnitByW.value
                                tvGridPowerKwUnit.text = valueAndUnitByW.unit
                            }
                        }
                        
                    }
                }
                val status = homeMainModel.currStationModel?.status
                // Placed after the loop so its no-data text replaces any GridTotalPower value;
                // purchase and feed-in energy are left as set.
                if (homeMainModel.currStationModel != null && status != null && status == 0 || !homeMainModel.hadPlantTypeDevice()) {//电站离线或者没有设备
                    tvGridPowerKw.text = BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
                    tvGridPowerKwUnit.text = BaseApplication.mAppContext.getString(com.calnetro.energy.basicFrame.R.string.hn_common_unit_w)
                }
            }
        }
    }
}
