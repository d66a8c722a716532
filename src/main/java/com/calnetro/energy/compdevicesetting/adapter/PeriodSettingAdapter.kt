/*
 * Recycler adapter that lists scheduled charge or discharge periods. Each row shows its mode, its
 * time window with a stop SOC percentage, and an enable switch. Start and end are stored as
 * minutes since midnight and formatted as HH:mm on bind. A row tap passes the model and its
 * position to the selection listener, and a switch change passes the new state and position to the
 * enable listener. Both listeners are optional and do nothing until set, and setData replaces the
 * list and redraws every row.
 */
package com.calnetro.energy.compdevicesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.ItemPeriodSettingItemBinding
import com.calnetro.network.data.SetTimePeriodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PeriodSettingAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {

    private var context: Context? = null

    private val mDataList = mutableListOf<SetTimePeriodModel>()

    private var mSelPosBlock: ((model: SetTimePeriodModel, pos: Int) -> Unit)? = null
    private var mEnableTimeBlock: ((enableTime: Boolean, pos: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        this.context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_period_setting_item, parent, false
        )
        return BaseRecyclerViewHolder(binding.root).apply {
            setBinding(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val dataBinding = holder.getBinding() as? ItemPeriodSettingItemBinding
        val model = mDataList[position]
        //根据功率来判断是充电还是放电
        if (model.periodTimeRate > 0) {
            // Reached only for a positive rate; zero and negative rates both get the discharging
            // label.
            dataBinding?.tvChargingTips?.text =
                context?.getString(R.string.hn_device_forced_charging)
        } else {
            dataBinding?.tvChargingTips?.text =
                context?.getString(R.string.hn_device_forced_discharging)
        }

        // 将 periodTimeStart 转换为小时和分钟
        val startHours = model.periodTimeStart / 60
        // Integer division and remainder split minutes since midnight, e.g. 90 gives 1 and 30,
        // shown as 01:30.
        val startMinutes = model.periodTimeStart % 60

        // 将 periodTimeEnd 转换为小时和分钟
        val endHours = model.periodTimeEnd / 60
        val endMinutes = model.periodTimeEnd % 60

        // 格式化为时间格式
        val startTimeText = String.format("%02d:%02d", startHours, startMinutes)
        val endTimeText = String.format("%02d:%02d", endHours, endMinutes)
        // E.g. start 90, end 180 and stop SOC 80 render "01:30-03:00  80%"; an end of 1440 would
        // show as 24:00.
        dataBinding?.tvTimeTips?.text =
            "${startTimeText}-${endTimeText}  ${model.periodTimeStopSoc}%"

        // The position is captured at bind time, and the callback receives the model instance held
        // in this list.
        dataBinding?.clItem?.setOnClickListener {
            mSelPosBlock?.invoke(model, position)
        }
        dataBinding?.enableSwitch?.setOnCheckedChangeListener(null)
        // Only periodEnable equal to 1 shows as on; any other value shows as off.
        dataBinding?.enableSwitch?.isChecked = model.periodEnable == 1
        // The old listener is detached before the checked state is set, so only user changes
        // reach the new listener below.
        dataBinding?.enableSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            mEnableTimeBlock?.invoke(isChecked, position)
        }

    }

    /**
     * Copies the elements, so the caller's later list changes appear only after another setData.
     */
    fun setData(data: List<SetTimePeriodModel>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setSelPosListener(block: ((model: SetTimePeriodModel, pos: Int) -> Unit)) {
        this.mSelPosBlock = block
    }

    fun setEnableSwitchListener(block: ((enableTime: Boolean, pos: Int) -> Unit)) {
        this.mEnableTimeBlock = block
    }
}
