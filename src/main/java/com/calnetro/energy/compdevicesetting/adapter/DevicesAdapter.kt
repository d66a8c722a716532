/*
 * Shows a station's devices as expandable cards, one row per device whose productType is 2.
 * setData keeps the full device list, and each row searches it for its gateway by gatewayId.
 * Binding a row fills its labels, yield values, status badge and gateway signal icon. It also
 * wires expand/collapse, navigation to the detail screen and copy-to-clipboard. The Context
 * captured when a holder is created is reused for strings, drawables and animations in binding and
 * in the click handlers. No rows appear until setData has been called.
 */
package com.calnetro.energy.compdevicesetting.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.ItemDeviceBinding
import com.calnetro.energy.utils.UnitConvertUtils
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.StationModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.jetbrains.anko.backgroundResource

/**
 * mPlantModel is not read for display; it is only forwarded with each detail navigation.
 */
class DevicesAdapter(private var mPlantModel: StationModel?) : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    /**
     * Holds every device passed to setData, including non-row devices, so gateways can be looked
     * up by id.
     */
    private val mAllDeviceList: MutableList<PlantDeviceModel> = mutableListOf()
    /**
     * Replaced with a new filtered list on each setData; adapter positions index into this list,
     * not the full one.
     */
    private var mInvDeviceList: MutableList<PlantDeviceModel> = mutableListOf()
    /**
     * Null until the first holder is created; while null, label texts are not set and status
     * strings resolve to null.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        context = parent.context
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_device,
            parent, false
        )
        val baseRecyclerViewHolder = BaseRecyclerViewHolder(inflate.root)
        // The binding is stored on the holder so onBindViewHolder can check its concrete type.
        baseRecyclerViewHolder.binding = inflate
        return baseRecyclerViewHolder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding: ViewDataBinding? = holder.binding
        // Only ItemDeviceBinding holders are filled; a holder with any other binding is left
        // untouched.
        if (binding is ItemDeviceBinding) {
            val data: PlantDeviceModel = mInvDeviceList[position]
            // Takes the first device whose id equals this row's gatewayId; if none matches, the
            // gateway block further down is skipped.
            val invWifi: PlantDeviceModel? = mAllDeviceList.firstOrNull { it.id == data.gatewayId }
            context?.let {
                binding.tvDeviceSN.text = "${it.getText(R.string.hn_device_sn)}:"
                binding.tvDeviceType.text = "${it.getText(R.string.hn_device_type)}:"
                binding.tvYieldPower.text = "${it.getText(R.string.hn_common_yield_power)}:"
                binding.tvYieldToday.text = "${it.getText(R.string.hn_common_yield_today)}:"
                binding.tvConnectDeviceSN.text = "${it.getText(R.string.hn_device_sn)}:"
                binding.tvConnectDeviceType.text = "${it.getText(R.string.hn_device_type)}:"
                binding.tvSignalStrength.text = "${it.getText(R.string.hn_device_signal_strength)}:"
            }
            binding.tvDeviceName.text = data.deviceName
            binding.tvDeviceSNContent.text = data.serialNumber

            // Today's yield is shown only for model codes DeviceTypeUtil accepts; when the value
            // is null, the text keeps whatever it held before.
            if (DeviceTypeUtil.isOnLineDevice(data.modelCode)) {
                //判断是否允许显示今日发电量:在线设备
                data.topMap?.DailyProductionActive?.value?.let {
                    //发电量转换单位kwh
                    val yieldKwh = UnitConvertUtils.convertKWHUnit(it)
                    binding.tvYieldTodayContent.text = yieldKwh
                }
                binding.tvYieldTodayContent.visibility = View.VISIBLE
                binding.tvYieldToday.visibility = View.VISIBLE
            } else {
                //不允许显示
                binding.tvYieldTodayContent.visibility = View.GONE
                binding.tvYieldToday.visibility = View.GONE
            }

            //发电功率转换单位W
            data.topMap?.GenerationPower?.value?.let {
                val yield = UnitConvertUtils.convertWUnit(it)
                binding.tvYieldPowerContent.text = yield
            }
            /**
             *      状态为空或0时按离线显示
             */
            if (data.status == null || data.status == 0) {
                binding.tvYieldTodayContent.text = context?.getString(R.string.hn_common_unit_no_data)
                binding.tvYieldPowerContent.text = context?.getString(R.string.hn_common_unit_no_data)
                binding.ivDevStatus.setImageResource(R.drawable.purple_dot)
                binding.tvDevStatus.text = context?.getString(R.string.hn_common_offline)
                binding.llDevStatus.backgroundResource = R.drawable.bg_device_status_offline
            } else {
                /**
                 * 告警类型(0-无告警，1-警告，2-故障)
                 */
                when (data.alertStatus) {
                    // Any alertStatus other than 1 or 2, including null, falls to the normal
                    // online badge.
                    2 -> {
                        //故障
                        binding.ivDevStatus.setImageResource(R.drawable.purple_dot)
                        binding.tvDevStatus.text = context?.getString(R.string.hn_device_faulty)
                        binding.llDevStatus.backgroundResource = R.drawable.bg_device_status_fault
                    }

                    1 -> {
                        //警告
                        binding.ivDevStatus.setImageResource(R.drawable.purple_dot)
                        binding.tvDevStatus.text = context?.getString(R.string.hn_device_warning_tips)
                        binding.llDevStatus.backgroundResource = R.drawable.bg_device_status_fault
                    }

                    else -> {
                        //正常
                        binding.ivDevStatus.setImageResource(R.drawable.blue_dot)
                        binding.tvDevStatus.text = context?.getString(R.string.hn_common_online)
                        binding.llDevStatus.backgroundResource = R.drawable.bg_device_status_normal
                    }

                }
            }

            invWifi?.let {
                binding.tvConnectSNContent.text = it.serialNumber
                //网关离线的情况，信号显示无信号
                if (it.status == null || it.status == 0) {
                    binding.ivSignalStrengthContent.setImageResource(R.drawable.icon_sign_wifi_no_signal)
                } else {
                    val wifiSignal: Int? = it.topMap?.WifiSignal?.value?.toInt()
                    // The ranges share their end points and the first match wins. For example, 20
                    // gives the zero icon and 40 gives the one icon. A null value, or one outside
                    // 0..100, also gives the zero icon.
                    val imageRes: Int = when (wifiSignal) {
                        in 0..20 -> {
                            R.drawable.icon_sign_wifi_zero
                        }

                        in 20..40 -> {
                            R.drawable.icon_sign_wifi_one
                        }

                        in 40..60 -> {
                            R.drawable.icon_sign_wifi_two
                        }

                        in 60..80 -> {
                            R.drawable.icon_sign_wifi_three
                        }

                        in 80..100 -> {
                            R.drawable.icon_sign_wifi_four
                        }

                        else -> R.drawable.icon_sign_wifi_zero
                    }
                    binding.ivSignalStrengthContent.setImageResource(imageRes)
                }
            }

            with(binding) {
                constraintLayout.setOnClickListener {
                    // The current visibility of clConnectedDevice decides whether this tap expands
                    // or collapses the card.
                    if (clConnectedDevice.visibility == View.GONE) {
                        //背景
                        clMain.background = context?.getDrawable(R.drawable.bg_com_item_top)
                        //分隔线的动画
                        clConnectedDevice.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_down_show))
                        // The view is made visible right after its show animation starts, so the
                        // animation plays on a visible view.
                        clConnectedDevice.visibility = View.VISIBLE
                        //箭头的动画
                        val img = ivShowDetail
                        //强制变回展开的样式
                        img.setImageResource(R.drawable.icon_login_more_account)
                        //箭头的动画
                        img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_select_click))
                    } else {
                        clConnectedDevice.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_down_hide))
                        //动画和背景改变不一样，改变背景要延时
                        HandlerUtil.runOnUiThreadDelay({
                            clMain.background = context?.getDrawable(R.drawable.bg_com_item)
                            clConnectedDevice.visibility = View.GONE
                        }, 100)
                        //强制变回不展开的样式
                        val img = ivShowDetail
                        img.setImageResource(R.drawable.icon_login_less_account)
                        //箭头的动画
                        img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_select_dismiss))
                    }
                }
            }


            with(binding) {
                // Opens the device detail route with this row's device and the station model as
                // parcelable extras.
                clMain.setOnClickListener {
                    //跳到设备详情
                    ARouter.getInstance()
                        .build("/device/detail/activity")
                        .withParcelable("com.calnetro.energy.common.IntentKey.ACTION_DEVICE_DETAIL_MODEL", data)
                        .withParcelable("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL", mPlantModel)
                        .navigation()
                }
            }

            with(binding) {
                // Tapping the connected-gateway section opens the same detail screen for this
                // row's device, not for the gateway.
                clConnectedDevice.setOnClickListener {
                    //跳到设备详情
                    ARouter.getInstance()
                        .build("/device/detail/activity")
                        .withParcelable("com.calnetro.energy.common.IntentKey.ACTION_DEVICE_DETAIL_MODEL", data)
                        .withParcelable("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL", mPlantModel)
                        .navigation()
                }
            }

            with(binding) {
                // Copies whatever text the device serial view currently shows.
                ivCopy.setOnClickListener {
                    context?.let { context ->
                        tvDeviceSNContent.let { view ->
                            copyFromView(context, view)
                        }
                    }
                }
            }
            with(binding) {
                // Copies the gateway serial text; if no gateway was found, this is whatever the
                // view already held.
                ivConnectCopy.setOnClickListener {
                    context?.let { context ->
                        tvConnectSNContent.let { view ->
                            copyFromView(context, view)
                        }
                    }
                }
            }

            // Posted so it runs after layout, when the parent's width is known.
            binding.tvYieldPower.post {
                val tvDeviceTypeParent = binding.tvYieldPower.parent as View
                // Caps the label at half the parent's width. For example, with a 600 px parent and
                // text measuring 350 px the width becomes 300; text measuring 200 px keeps 200.
                val maxWidth = (tvDeviceTypeParent.width) / 2
                val autoWidth = binding.tvYieldPower.paint.measureText(binding.tvYieldPower.text.toString()).toInt() //计算文本的宽度

                val layoutParams = binding.tvYieldPower.layoutParams
                if (autoWidth <=  maxWidth) {
                    layoutParams.width = autoWidth
                } else {
                    layoutParams.width = maxWidth
                }
                binding.tvYieldPower.layoutParams = layoutParams
            }


            // Applies pending data-binding changes now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    /**
     * Puts the view's text on the system clipboard as a plain-text clip and confirms with a toast.
     */
    private fun copyFromView(context: Context, view: TextView) {
        //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData: ClipData = ClipData.newPlainText("label", view.text.toString())
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtils.showToast(context.getString(R.string.hn_common_copied))
    }


    /**
     * Replaces all data. The full list is cleared and refilled, rows are filtered to productType
     * 2, and the whole list is redrawn with notifyDataSetChanged.
     */
    fun setData(dataList: List<PlantDeviceModel>) {
        mAllDeviceList.clear()
        mAllDeviceList.addAll(dataList)
        mInvDeviceList = mAllDeviceList.filter { it.productType == 2 }.toMutableList()
        notifyDataSetChanged()
    }


    /**
     * Counts only the filtered rows, not every device passed to setData.
     */
    override fun getItemCount(): Int {
        return mInvDeviceList.size
    }
}
