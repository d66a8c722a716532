/*
 * Lets the user view and edit a device's generator-port settings, then sends only the edited
 * properties back through DeviceDetailsViewModel. Values are copied from the view model's pushed
 * property map into a local working map the first time each key is needed. They are shown in
 * panels chosen by the port mode and edited through dialogs, switches, seek bars and input rows,
 * all of which go through putValue. putValue records each key's value from before its first edit,
 * and the save button and the unsaved-changes prompt depend on whether any edit differs from it.
 * On save, uploadDeviceProperty checks rules between fields for the current mode before calling
 * setProperty, and LiveData observers handle the reply, detail reloads and pushed updates.
 */
package com.calnetro.energy.compdevicesetting.details

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.CustomTimeSelectDialog
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentGeneratorSettingBinding
import com.calnetro.energy.compdevicesetting.details.util.GenUtil
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.customview.dialog.CustomRadioBtnBottomDialog
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.UnitConvertUtils
import com.calnetro.net.data.deviceOffLine
import com.calnetro.net.data.success

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.HashMap

class GeneratorSettingFragment : BaseBindingFragment<FragmentGeneratorSettingBinding>() {
    /**
     * Scoped to the activity, so this fragment shares one DeviceDetailsViewModel with other
     * screens of that activity: detail model, pushed property map, pushed-id list and the
     * genSetHadChanged flag.
     */
    internal val mViewModel: DeviceDetailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getDeviceDetailsFactory()
        )[DeviceDetailsViewModel::class.java]
    }

    /**
     * Port mode last applied by upModeUi. uploadDeviceProperty picks its validation rules from
     * this value, so it follows the panel on screen rather than the stored map. It stays 0 until a
     * mode is first shown.
     */
    var ivnModel = 0 //界面当前模式

    /**
     * Built in initHelpPopupWindow. The SOC help click handler reads its arrow views and measured
     * size from it, so it must be inflated before that handler can run.
     */
    private lateinit var mHelpContentView: View//帮助弹窗
    /**
     * Both popups start as empty PopupWindow instances, so onResume, onPause and onDestroy have
     * something to check or dismiss before initData builds the real windows.
     */
    private var mHelpPopWindow = PopupWindow()
    private var mBatterySnPopWindow = PopupWindow()

    /**
     * Current values of the two smart-load SOC seek bars, 0 to 100 with no offset. They are
     * written on every progress change and sent when the finger lifts.
     */
    var autoOpenSoc: Int = 0
    var autoEndSoc: Int = 0

    /**
     * Both lateinit dialogs are created in initData before updateUiByMqttInfo and handleClick,
     * which call initSelectPos and register confirm listeners on them.
     */
    lateinit var mModeSelDialog: CustomRadioBtnBottomDialog //输入模式

    lateinit var mControlSelDialog: CustomRadioBtnBottomDialog //选择控制模式
    /**
     * Labels indexed by mode value. upModeUi, upDateGeneratorMode and upGENControlUI look up an
     * entry by the raw value, so the value must be a valid index into the list or the lookup
     * throws.
     */
    private val mModeSelDataList = mutableListOf<String>()
    private val mControlDataList = mutableListOf<String>()//发电机干接点控制模式

    /**
     * Working values keyed by device property name. initValue fills a key from the pushed map only
     * when it is absent, and putValue overwrites it, so a user edit wins over the device value
     * until the maps are cleared.
     */
    var mPropertyMap = HashMap<String, Any?>()//属性值聚合
    /**
     * Only the keys the user has edited, each with its latest value. This is the map
     * uploadDeviceProperty sends.
     */
    var mSetPropertyMap = HashMap<String, Any?>()//发送远程指令参数结果聚合
    /**
     * For each edited key, the working value it had just before its first edit, used as the
     * baseline by checkIntValueChange. Example: the device reports GeneratorPower 3000 and the
     * user enters 3500, then 4000; this map keeps 3000 while mSetPropertyMap holds 4000.
     */
    var mOldSetPropertyMap = HashMap<String, Any?>()//发送远程指令参数结果旧值
    override fun layoutId(): Int {
        return R.layout.fragment_generator_setting
    }

    /**
     * The two selection dialogs are built first because updateUiByMqttInfo and handleClick use
     * them. Each list is cleared before it is filled, so a repeated call does not duplicate
     * labels.
     */
    override fun initData() {
        mModeSelDataList.clear()
        // With no context the list stays empty, and every later label lookup by index would fail.
        context?.let {
            mModeSelDataList.addAll(GenUtil.getGenModelList(it))
        }
        mModeSelDialog =
            CustomRadioBtnBottomDialog((activity as AppCompatActivity), mModeSelDataList)
        // Position 1 is the default selection until a device or user value replaces it.
        mModeSelDialog.initSelectPos(1)
        mControlDataList.clear()
        context?.let {
            mControlDataList.addAll(GenUtil.getGenControlModelList(it))
        }
        mControlSelDialog =
            CustomRadioBtnBottomDialog((activity as AppCompatActivity), mControlDataList)
        mControlSelDialog.initSelectPos(1)
        initView()
        // Current values are drawn before the listeners are attached. The observers then keep the
        // screen in step with later replies and pushes.
        updateUiByMqttInfo()
        handleClick()
        observe()

        // Runs last, once the binding is ready, because it shows the popup once against tvGenMode
        // as its anchor.
        initSysBatterySnHelpPopupWindow()
    }

    private fun initView() {
        initHelpPopupWindow()
        // The time-range title is set once here and is not changed by the dry-contact mode.
        binding.tvTimeTitle.text = getString(R.string.hn_common_time_range_with_index, "1")
    }

    private fun initHelpPopupWindow() {
        // Inflated without a parent, so the root's layout params are ignored and the window's
        // WRAP_CONTENT size decides the size.
        mHelpContentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_pop_generator_help, null)
        mHelpPopWindow = PopupWindow(
            mHelpContentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // Not focusable, so touches outside go to the views behind it, where the vDoorWindow
            // overlay shown with it closes the popup.
            isFocusable = false
            isClippingEnabled = true
        }
        val onClickListener = View.OnClickListener {
            mHelpPopWindow.dismiss()
        }

        // Tapping anywhere on the popup content closes it.
        mHelpContentView.findViewById<View>(R.id.rlRootView)
            .setOnClickListener(onClickListener)

    }

    override fun onResume() {
        // Closes a battery serial popup that is still open when the fragment comes back to the
        // foreground, before the base class resumes.
        if (mBatterySnPopWindow.isShowing) {
            mBatterySnPopWindow.dismiss()
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Only the help popup is closed on pause. The battery serial popup is handled in onResume
        // and onDestroy.
        mHelpPopWindow.dismiss()
    }

    override fun onDestroy() {
        if (mBatterySnPopWindow.isShowing) {
            mBatterySnPopWindow.dismiss()
        }
        super.onDestroy()

    }

    private fun observe() {
        // On a network error the loader is closed and a toast is shown; false values are ignored.
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (it) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }
        mViewModel.mUpdateMqttProperty.observe(viewLifecycleOwner) { it ->
            if (!mViewModel.mMqttIdList.contains(it?.mqttId) && mViewModel.needUpdateMqttData) {
                // Clearing all three maps discards unsaved edits and their baselines. As
                // updateUiByMqttInfo redraws, initValue then reseeds each key from the new pushed
                // values.
                mPropertyMap.clear()
                mOldSetPropertyMap.clear()//如果有远程推送更新，清空远程指令设置的聚合
                mSetPropertyMap.clear()
                updateUiByMqttInfo()//更新ui
                mViewModel.needUpdateMqttData = false
            }
        }
        mViewModel.mGetDeviceDetailMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            // The control panel is shown first; updateUiByMqttInfo then hides it again if status
            // is 0.
            binding.llDevControl.visibility = View.VISIBLE
            binding.clDeviceOffline.visibility = View.GONE
            if (it.success) {
                updateUiByMqttInfo()

                // Status 0 counts as offline here and in updateUiByMqttInfo. A null detail model
                // does not.
                val offline = mViewModel.mInvDeviceDetailModel?.status == 0
                if (offline) {
                    //提示设备掉线
                    ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
                }
            } else {
                ViseLog.i(it.msg)
            }
        }

        mViewModel.mSetPropertyMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it.success) {
                //跟新mqtt
                it.data?.let { it1 -> mViewModel.mMqttIdList.add(it1) }

                ToastUtils.showToast(getString(R.string.hn_device_setup_successful))
                // Leaves the screen on success, then clears the shared flag so the view model no
                // longer reports unsaved generator changes.
                findNavController().navigateUp()
                mViewModel.genSetHadChanged = false//已接收
            } else {
                if (it.deviceOffLine) {
                    //设备掉线
                    mViewModel.mInvDeviceDetailModel?.status = 0

                    ToastUtils.showToast(it.msg)
                } else {
                    ToastUtils.showToast(getString(R.string.hn_device_setup_failed))

                }
            }
        }
    }

    /**
     * Redraws the screen from the working map. It first sets the online or offline panels, then
     * applies the port mode, which fills the panels for that mode.
     */
    private fun updateUiByMqttInfo() {
        Log.e("liu", "刷新界面222222")
        // Only a status of exactly 0 shows the offline panel; a missing detail model or any other
        // status keeps the controls visible.
        val offline = mViewModel.mInvDeviceDetailModel?.status == 0
        if (offline) {
            binding.llDevControl.visibility = View.GONE
            binding.btnUpdate.visibility = View.GONE
            binding.clDeviceOffline.visibility = View.VISIBLE
        } else {
            binding.llDevControl.visibility = View.VISIBLE
            binding.btnUpdate.visibility = View.VISIBLE
            binding.clDeviceOffline.visibility = View.GONE
        }

        // Seeds the mode from the pushed map only when there is no working value, so a mode the
        // user picked survives a redraw.
        initValue("GENPortUseSet")//无缓存就取模块中保存的值
        var mode = mPropertyMap["GENPortUseSet"]
        mode?.let {
            var modeValue = 0
            // The mode may arrive as an Int, a numeric String or a Double. Doubles are truncated
            // (2.0 gives 2) and other types fall back to 0; a non-numeric string makes toInt throw
            // NumberFormatException.
            modeValue = when (mode) {
                is Int -> mode
                is String -> mode.toInt()
                is Double -> mode.toInt()
                else -> 0
            }

            // Runs only when a mode value exists; with none, the mode panels keep their layout
            // defaults.
            mModeSelDialog.initSelectPos(modeValue)
            upModeUi(modeValue)
        }
    }

    private fun handleClick() {

        // When there are unsaved edits, the back action opens a confirm dialog whose buttons are
        // handled by GeneratorSettingFragmentOkCancelListener. Otherwise it goes straight up.
        setBackPressedListener {
            if (mViewModel.genSetHadChanged) {
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.hn_common_unsaved_tips),
                    getString(R.string.hn_common_do_not_save),
                    getString(R.string.hn_common_save), GeneratorSettingFragmentOkCancelListener(this), R.drawable.icon_dlg_pic_awarn
                )
            } else {
                findNavController().navigateUp()
            }

        }
        //soc分界点介绍
        binding.ivSocHelp.setSafeOnClickListener {
            val ivArrowUp = mHelpContentView.findViewById<ImageView>(R.id.ivArrowUp)
            val ivArrowDown = mHelpContentView.findViewById<ImageView>(R.id.ivArrowDown)
            // Shows the full-screen overlay whose tap closes both popups.
            binding.vDoorWindow.visibility = View.VISIBLE
            // Measures with UNSPECIFIED specs to get the popup's natural size before it is shown,
            // because the placement below needs its width and height.
            mHelpContentView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val popupWidth: Int = mHelpContentView.measuredWidth
            val popupHeight: Int = mHelpContentView.measuredHeight
            val location = IntArray(2)
            binding.ivSocHelp.getLocationOnScreen(location)
            var xOffset = location[0] // 获取 ImageView 的 x 坐标
            val yOffset = location[1] // 获取 ImageView 的 y 坐标
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels

            // Keeps the popup on screen horizontally. Example: screen width 1080, popup width 600
            // and icon x 700 give 1300, which overflows, so x becomes 1080 - 600 - 16dp (48 px at
            // density 3) = 432.
            if (xOffset + popupWidth > screenWidth) {
                xOffset = screenWidth - popupWidth - 16.dpToPx()
            }
            // Places the popup below the icon unless its bottom would pass the screen height; in
            // that case its bottom meets the icon's top. Example: icon y 1800, icon height 60,
            // popup 300 on a 2000 px screen gives 2160 > 2000, so showY = 1500.
            val showY = if (yOffset + binding.ivSocHelp.height + popupHeight > screenHeight) {
                yOffset - popupHeight
            } else {
                yOffset + binding.ivSocHelp.height
            }

            // Repeats the test used for showY, so the up arrow shows when the popup is below the
            // icon and the down arrow when it is above.
            if (yOffset + binding.ivSocHelp.height + popupHeight > screenHeight) {
                ivArrowUp.visibility = View.GONE
                ivArrowDown.visibility = View.VISIBLE
            } else {
                ivArrowUp.visibility = View.VISIBLE
                ivArrowDown.visibility = View.GONE
            }

            // NO_GRAVITY makes x and y absolute screen positions, matching the coordinates from
            // getLocationOnScreen.
            mHelpPopWindow.showAtLocation(binding.ivSocHelp, Gravity.NO_GRAVITY, xOffset, showY)


        }

        //接口设置
        binding.csiInterfaceSetting.setSafeOnClickListener {
            // Preselects the working mode before the dialog opens, including an unsaved edit, so
            // the dialog matches the row's label.
            val p = mPropertyMap["GENPortUseSet"]
            p?.let {
                var modeValue: Int = mViewModel.toInt(p)
                mModeSelDialog.initSelectPos(modeValue)
            }
            mModeSelDialog.show()

        }
        // 电池序列号
        binding.ivBatterySnHelp.setSafeOnClickListener {
            binding.vDoorWindow.visibility = View.VISIBLE
            val location = IntArray(2)
            binding.ivBatterySnHelp.getLocationOnScreen(location)
            val xOffset = location[0] // 获取 ImageView 的 x 坐标
            val yOffset = location[1] // 获取 ImageView 的 y 坐标
            val ivArrowDown =
                mBatterySnPopWindow.contentView.findViewById<ImageView>(R.id.ivArrowDown)
            val ivArrowUp =
                mBatterySnPopWindow.contentView.findViewById<ImageView>(R.id.ivArrowUp)
            // Picks the direction from the icon's position. In the upper half of the visible frame
            // the popup drops below tvGenMode; otherwise it opens above it.
            if (isViewInUpperHalf(binding.ivBatterySnHelp)
            ) {
                //往下弹出
                mBatterySnPopWindow.showAsDropDown(binding.tvGenMode)

                ivArrowDown.visibility = View.INVISIBLE
                ivArrowUp.visibility = View.VISIBLE
                // Moves the arrow under the help icon by setting its left margin to the icon's
                // screen x minus 11dp.
                setViewLiftLocation(ivArrowUp, xOffset - 11.dpToPx())
            } else {
                //往上展示
                ivArrowDown.visibility = View.VISIBLE
                ivArrowUp.visibility = View.INVISIBLE
                setViewLiftLocation(ivArrowDown, xOffset - 11.dpToPx())
                // A negative y offset of the anchor height plus the popup's measured height lifts
                // the popup so its bottom sits at the top of tvGenMode. measuredHeight comes from
                // the measure in initSysBatterySnHelpPopupWindow.
                mBatterySnPopWindow.showAsDropDown(
                    binding.tvGenMode,
                    0,
                    -binding.tvGenMode.height - mBatterySnPopWindow.contentView.measuredHeight
                )
            }

        }
        // The overlay hides itself and closes both popups, whichever one is open.
        binding.vDoorWindow.setSafeOnClickListener {
            binding.vDoorWindow.visibility = View.GONE
            mHelpPopWindow.dismiss()
            mBatterySnPopWindow.dismiss()

        }
        //干接点控制模式
        binding.csiControlMode.setSafeOnClickListener {
            // Preselects the working dry-contact mode, as the interface row does for the port
            // mode.
            val p = mPropertyMap["GENDryContactSwitch"]
            p?.let {
                var modeValue: Int = mViewModel.toInt(p)
                mControlSelDialog.initSelectPos(modeValue)
            }
            mControlSelDialog.show()

        }
        //发电机输入功率
        binding.caiInputPower.setConfirmListener {
            // Input rows store the confirmed value as given. Change checks later convert it with
            // mViewModel.toInt.
            putValue("GeneratorPower", it)

        }
        // updateGenChargeEN runs before putValue. When charging is turned on, its sub-rows are
        // therefore filled from working or pushed values before the enable flag is recorded.
        binding.csiGenChargeEn.getSwitchBtn()
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    //开启发电机充电
                    updateGenChargeEN(1)
                    putValue("GENChargeEn", 1)
                } else {
                    //关闭发电机充电
                    updateGenChargeEN(0)
                    putValue("GENChargeEn", 0)
                }
            }
        binding.caiGenChargingPower.setConfirmListener {
            //发电机充电功率
            putValue("GENChargingPower", it)

        }
        // This bar stores an offset: the shown and saved SOC is progress + 20, so progress 0 means
        // 20%. Its label follows the thumb on every progress change, including changes made from
        // code.
        binding.sbGenChargeStopSoc.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            var mGenChargeStopSoc = 0
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                ViseLog.i("progress = " + progress)
                // A negative progress is reset to 0; that reset fires this callback again with 0.
                if (progress < 0){
                    binding.sbGenChargeStopSoc.progress = 0
                }
                // Reads the bar again rather than the argument, so the reset above is used.
                // Example: progress 35 gives 55%.
                val endSoc = binding.sbGenChargeStopSoc.progress + 20
                binding.tvGenChargeStopSeekbarValue.text = "$endSoc%"
                mGenChargeStopSoc = endSoc
                val rect = seekBar!!.thumb.bounds
                val thumbWidth = rect.width()
                val textWidth =
                    binding.tvGenChargeStopSeekbarValue.width
                // Places the label near the thumb by adding one fifth of the width difference to
                // the thumb's left edge, with integer division. Example: left 100, thumb 40 px and
                // label 30 px give 100 + 10/5 = 102. The label's y is 12 px above the bar.
                val x = rect.left + (thumbWidth - textWidth) / 5
                binding.tvGenChargeStopSeekbarValue.x =
                    (seekBar.x + x.toFloat())
                binding.tvGenChargeStopSeekbarValue.y =
                    (seekBar.y - binding.tvGenChargeStopSeekbarValue.height - 12)

            }


            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            @SuppressLint("SetTextI18n")
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Saves only when the finger lifts, not while dragging, so progress set from code
                // updates the label without marking a change. The saved value is never below 20.
                putValue(
                    "GENChargeStopSoc",
                    if (mGenChargeStopSoc < 20) 20 else mGenChargeStopSoc
                )

            }
        })

        // Same 20-offset scheme as the stop-SOC bar, used for the dry-contact start SOC.
        binding.sbCppSoc.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            var mCppProgress = 0
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                ViseLog.i("progress = " + progress)
                if (progress < 0){
                    binding.sbCppSoc.progress = 0
                }
                val soc = binding.sbCppSoc.progress + 20
                binding.tvCppSeekbarValue.text = "$soc%"
                mCppProgress = soc
                val rect = seekBar!!.thumb.bounds
                val thumbWidth = rect.width()
                val textWidth =
                    binding.tvCppSeekbarValue.width
                val x = rect.left + (thumbWidth - textWidth) / 5
                binding.tvCppSeekbarValue.x =
                    (seekBar.x + x.toFloat())
                binding.tvCppSeekbarValue.y =
                    (seekBar.y - binding.tvCppSeekbarValue.height - 12)

            }


            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            @SuppressLint("SetTextI18n")
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                putValue(
                    "GENDryContactStartSOC",
                    if (mCppProgress < 20) 20 else mCppProgress
                )

            }
        })

        // The smart-load on and off bars use progress as the SOC directly, with no offset.
        binding.sbAutoOpenSoc.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                ViseLog.i("progress = " + progress)
                if (progress < 0){
                    binding.sbAutoOpenSoc.progress = 0
                }
                // Written to the field on every change that reaches this callback, including
                // progress set by upDateAutoAndMode, and read back in onStopTrackingTouch.
                autoOpenSoc = binding.sbAutoOpenSoc.progress
                binding.tvAutoOpenSeekbarValue.text = "$autoOpenSoc%"
                val rect = seekBar!!.thumb.bounds
                val thumbWidth = rect.width()
                val textWidth =
                    binding.tvAutoOpenSeekbarValue.width
                val x = rect.left + (thumbWidth - textWidth) / 5
                binding.tvAutoOpenSeekbarValue.x =
                    (seekBar.x + x.toFloat())
                binding.tvAutoOpenSeekbarValue.y =
                    (seekBar.y - binding.tvAutoOpenSeekbarValue.height - 12)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Saves on release; the guard keeps the sent value at 0 or above.
                putValue(
                    "GENPortONSOCSet",
                    if (autoOpenSoc < 0) 0 else autoOpenSoc
                )

            }
        })
        // Mirrors the on-SOC bar for the smart-load off SOC, stored in autoEndSoc.
        binding.sbAutoEndSoc.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                ViseLog.i("progress = " + progress)
                if (progress < 0){
                    binding.sbAutoEndSoc.progress = 0

                }
                autoEndSoc = binding.sbAutoEndSoc.progress
                binding.tvAutoEndSeekbarValue.text = "$autoEndSoc%"
                val rect = seekBar!!.thumb.bounds
                val thumbWidth = rect.width()
                val textWidth =
                    binding.tvAutoEndSeekbarValue.width
                val x = rect.left + (thumbWidth - textWidth) / 5
                binding.tvAutoEndSeekbarValue.x =
                    (seekBar.x + x.toFloat())
                binding.tvAutoEndSeekbarValue.y =
                    (seekBar.y - binding.tvAutoEndSeekbarValue.height - 12)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                putValue(
                    "GENPortOFFSOCSet",
                    if (autoEndSoc < 0) 0 else autoEndSoc
                )


            }
        })

        // Reloads the device detail, sending 0 when the device id is unknown. The reply reaches
        // the mGetDeviceDetailMD observer, which closes the loader.
        binding.btnTryAgain.setSafeOnClickListener {
            showProgressLoading()
            mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)

        }
        //定时开始时间
        binding.llStartTime.setSafeOnClickListener {
            // Opens the picker at the time already shown, or at the current local time when the
            // field is empty.
            val c = Calendar.getInstance()
            var hour = c.get(Calendar.HOUR_OF_DAY)
            var minute = c.get(Calendar.MINUTE)
            if (!TextUtils.isEmpty(binding.tvStartTime.text)) {
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                // The field must hold text in "HH:mm" form; any other text makes LocalTime.parse
                // throw DateTimeParseException.
                val time = LocalTime.parse(binding.tvStartTime.text, formatter)
                hour = time.hour
                minute = time.minute
            }
            CustomTimeSelectDialog((activity as AppCompatActivity)).apply {
                setInitialTime(hour, minute)
                setTouchOutSide(true)
                setConfirmFilterListener(GeneratorSettingFragmentStartTimeTextListener(this@GeneratorSettingFragment))
                setTimeListener(GeneratorSettingFragmentStartTimeValueListener(this@GeneratorSettingFragment))
            }.show()
        }
        //定时结束时间
        binding.llEndTime.setSafeOnClickListener {
            val c = Calendar.getInstance()
            var hour = c.get(Calendar.HOUR_OF_DAY)
            var minute = c.get(Calendar.MINUTE)
            // Same setup as the start picker, reading tvEndTime and using the end-time listener
            // objects.
            if (!TextUtils.isEmpty(binding.tvEndTime.text)) {
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                val time = LocalTime.parse(binding.tvEndTime.text, formatter)
                hour = time.hour
                minute = time.minute
            }
            CustomTimeSelectDialog((activity as AppCompatActivity)).apply {
                setInitialTime(hour, minute)
                setTouchOutSide(true)
                setConfirmFilterListener(GeneratorSettingFragmentEndTimeTextListener(this@GeneratorSettingFragment))
                setTimeListener(GeneratorSettingFragmentEndTimeValueListener(this@GeneratorSettingFragment))
            }.show()

        }

        // Records the mode before redrawing, so initValue inside upModeUi keeps the chosen value
        // instead of reseeding it.
        mModeSelDialog.setConfirmListener {
            ViseLog.i("mModeSelDialog = " + it)
            putValue("GENPortUseSet", it)
            upModeUi(it)

        }
        mControlSelDialog.setConfirmListener {
            ViseLog.i("mModeSelDialog = " + it)

            // Records the dry-contact mode first, then shows the panel for it, which reads the new
            // value from the working map.
            putValue("GENDryContactSwitch", it)

            upGENControlUI(it)

        }
        binding.caiAutoOutPower
            .setConfirmListener {
                putValue("SmartLoadPVPowerSet", it)

            }
        // The frequency value is kept as delivered; checkIntValueChange compares this key by its
        // string form, not as an integer.
        binding.caiAcCoupleFreHighSet
            .setConfirmListener {
                putValue("ACCoupleFreHighSet", it)

            }
        // Stores 1 or 0 for the smart-load switch without redrawing any panel.
        binding.csiOpen.getSwitchBtn()
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    //开启
                    putValue("SmartLoadOnGridEn", 1)

                } else {
                    //关闭
                    putValue("SmartLoadOnGridEn", 0)


                }
            }
        //设置数据
        binding.btnUpdate.setSafeOnClickListener {
            // uploadDeviceProperty validates and sends. putValue enables this button only while
            // checkShowSave finds a difference.
            uploadDeviceProperty()
        }
    }

    //刷新接口模式
    private fun upModeUi(modeValue: Int) {
        // Recorded before the panels change, so uploadDeviceProperty validates against the mode
        // now on screen.
        ivnModel = modeValue
        // The literal values 0 to 3 pick the panel. Any other value leaves visibility as it was
        // but still reaches the label lookup at the end, which needs a valid index.
        when (modeValue) {
            //关闭状态
            0 -> {
                // Mode 0 hides both mode panels but keeps the save button.
                binding.llGeneratorMode.visibility = View.GONE
                binding.llAutoMode.visibility = View.GONE
                binding.btnUpdate.visibility = View.VISIBLE
            }
            //发电机模式
            1 -> {
                binding.llGeneratorMode.visibility = View.VISIBLE
                binding.llAutoMode.visibility = View.GONE
                binding.btnUpdate.visibility = View.VISIBLE
                //发电机输入功率
                upDateGeneratorMode()
            }
            //智能负载模式
            2 -> {
                binding.llGeneratorMode.visibility = View.GONE
                binding.llAutoMode.visibility = View.VISIBLE
                //智能负载模式下的输出功率
                binding.caiAutoOutPower.visibility = View.VISIBLE
                //智能负载模式开启
                binding.csiOpen.visibility = View.VISIBLE
                binding.btnUpdate.visibility = View.VISIBLE
                // The AC frequency row belongs to mode 3 only, so it is hidden here before
                // upDateAutoAndMode fills the rows that have values.
                binding.caiAcCoupleFreHighSet.visibility = View.GONE
                //智能负载开机电量SOC
                binding.tvStartSoc.text =
                    getString(R.string.hn_inverter_generator_smart_load_on_soc_tips)
                //智能负载关机电量SOC
                binding.tvEndSoc.text =
                    getString(R.string.hn_inverter_generator_smart_load_off_soc_tips)
                //智能负载模式下的太阳能功率设置
                binding.tvAutoTitle.text =
                    getString(R.string.hn_inverter_generator_smart_load_pv_power_set)
                //刷新智能负载开启状态
                upDateAutoAndMode()
            }
            //微型逆变器模式
            3 -> {
                binding.llGeneratorMode.visibility = View.GONE
                binding.llAutoMode.visibility = View.VISIBLE
                //智能负载模式下的输出功率
                binding.caiAutoOutPower.visibility = View.GONE
                //智能负载模式开启
                binding.csiOpen.visibility = View.GONE
                binding.btnUpdate.visibility = View.VISIBLE
                //微型逆变器开机电量SOC
                binding.tvStartSoc.text =
                    getString(R.string.hn_inverter_generator_micro_inverter_on_soc_tips)
                //微型逆变器关机电量SOC
                binding.tvEndSoc.text =
                    getString(R.string.hn_inverter_generator_micro_inverter_off_soc_tips)
                // Mode 3 clears the title and hides the SOC rows that mode 2 uses. Switching back
                // to mode 2 shows them again through upDateAutoAndMode when values exist.
                binding.tvAutoTitle.text =
                    ""
                //微型逆变器模式的空置，开启soc,关闭soc
                binding.clAutoOpenSoc.visibility =
                    View.GONE
                binding.clAutoEndSoc.visibility =
                    View.GONE
                initValue("ACCoupleFreHighSet")
                //频率高调节
                var acCoupleFreHighSet = mPropertyMap["ACCoupleFreHighSet"]
                acCoupleFreHighSet?.let {
                    binding.caiAcCoupleFreHighSet.visibility =
                        View.VISIBLE
                    // Accepts any Number or a numeric String. An unparsable string gives null,
                    // which leaves the row visible with its previous value. A parsed value goes to
                    // keepDecimalUnit with 2 as the second argument.
                    val acCoupleFreHighValue = when (acCoupleFreHighSet) {
                        is Number -> acCoupleFreHighSet.toDouble()
                        is String -> acCoupleFreHighSet.toDoubleOrNull()
                        else -> null
                    }
                    acCoupleFreHighValue?.let {
                        binding.caiAcCoupleFreHighSet.setValue(
                            UnitConvertUtils.keepDecimalUnit(acCoupleFreHighValue, 2)
                        )
                    }
                } ?: kotlin.run {
                    // With no frequency value in the working or pushed map, the row is hidden.
                    binding.caiAcCoupleFreHighSet.visibility =
                        View.GONE
                }

            }
        }
        val ct = binding.csiInterfaceSetting
        // Sets the interface row's label from the mode list by index.
        ct.setRightText(mModeSelDataList[modeValue])
    }

    //刷新智能负载模式
    private fun upDateAutoAndMode() {
        // outTime only tracks whether the current row found a value; it is reset before the second
        // row.
        var outTime = false

        //刷新智能负载模式下的输出功率

        initValue("SmartLoadPVPowerSet")
        var outPower = mPropertyMap["SmartLoadPVPowerSet"]

        outPower?.let {
            outTime = true
            // A working or pushed value is shown as an integer; with none, the row is hidden.
            binding.caiAutoOutPower.visibility = View.VISIBLE
            val p = mViewModel.toInt(outPower)
            binding.caiAutoOutPower.setValue(p.toString())
        }
        if (!outTime) {
            binding.caiAutoOutPower.visibility = View.GONE
        }


        //刷新智能负载模式
        outTime = false
        initValue("SmartLoadOnGridEn")
        var openState = mPropertyMap["SmartLoadOnGridEn"]
        openState?.let {
            binding.csiOpen.visibility = View.VISIBLE
            var oOpenState = mViewModel.toInt(openState)
            val switchBtn = binding.csiOpen.getSwitchBtn()
            // A row without a switch button is hidden, as if there were no value.
            if (switchBtn != null) {
                switchBtn.setCheckedState(oOpenState != 0)
                outTime = true
            }
        }
        if (!outTime) {
            binding.csiOpen.visibility = View.GONE
        }
        //刷新自动开机SOC

        //自动开机 soc
        initValue("GENPortONSOCSet")
        var autoOpenSocSet = mPropertyMap["GENPortONSOCSet"]
        autoOpenSocSet?.let {
            ViseLog.i("FLAG_GEN_CHARGE_STOP_SOC = " + it)

            binding.clAutoOpenSoc.visibility = View.VISIBLE
            // Uses the same type conversion as elsewhere, then clamps to 0..100. Example: a pushed
            // "120" becomes 100 and "-5" becomes 0.
            var genChargeStopSocValue = when (it) {
                is String -> it.toInt()
                is Int -> it
                is Double -> it.toInt()
                else -> 0
            }
            if (genChargeStopSocValue < 0) {
                genChargeStopSocValue = 0
            } else if (genChargeStopSocValue > 100) {
                genChargeStopSocValue = 100
            }
            autoOpenSoc = genChargeStopSocValue
            // Setting progress fires onProgressChanged when the value changes, which also updates
            // autoOpenSoc. The posted block places the label again after layout, when the thumb
            // bounds are known.
            binding.sbAutoOpenSoc.progress = autoOpenSoc
            binding.sbAutoOpenSoc.post {
                val endSocValue = binding.sbAutoOpenSoc.progress
                binding.tvAutoOpenSeekbarValue.text = "$endSocValue%"
                val rect = binding.sbAutoOpenSoc.thumb.bounds
                val thumbWidth = rect.width()
                val textWidth =
                    binding.tvAutoOpenSeekbarValue.width
                val x = rect.left + (thumbWidth - textWidth) / 5
                binding.tvAutoOpenSeekbarValue.x =
                    (binding.sbAutoOpenSoc.x + x.toFloat())
                binding.tvAutoOpenSeekbarValue.y =
                    (binding.sbAutoOpenSoc.y - binding.tvAutoOpenSeekbarValue.height - 12)
            }

        } ?: kotlin.run {
            // With no on-SOC value, the row is hidden.
            binding.clAutoOpenSoc.visibility = View.GONE
        }
        //自动关机 soc
        initValue("GENPortOFFSOCSet")

        var autoEndSocSet = mPropertyMap["GENPortOFFSOCSet"]
        autoEndSocSet?.let {
            binding.clAutoEndSoc.visibility = View.VISIBLE
            var endSocValue = when (it) {
                is String -> it.toInt()
                is Int -> it
                is Double -> it.toInt()
                else -> 0
            }
            if (endSocValue < 0) {
                endSocValue = 0
            } else if (endSocValue > 100) {
                endSocValue = 100
            }
            // Same clamp and posted label placement as the on-SOC bar, with the value kept in
            // autoEndSoc.
            binding.sbAutoEndSoc.progress = endSocValue

            autoEndSoc = endSocValue
            binding.sbAutoEndSoc.post {
                val endSocValue = binding.sbAutoEndSoc.progress
                binding.tvAutoEndSeekbarValue.text = "$endSocValue%"
                val rect = binding.sbAutoEndSoc.thumb.bounds
                val thumbWidth = rect.width()
                val textWidth =
                    binding.tvAutoEndSeekbarValue.width
                val x = rect.left + (thumbWidth - textWidth) / 5
                binding.tvAutoEndSeekbarValue.x =
                    (binding.sbAutoEndSoc.x + x.toFloat())
                binding.tvAutoEndSeekbarValue.y =
                    (binding.sbAutoEndSoc.y - binding.tvAutoEndSeekbarValue.height - 12)
            }
        } ?: kotlin.run {
            binding.clAutoEndSoc.visibility = View.GONE

        }
    }

    //发电机输入功率
    private fun upDateGeneratorMode() {
        // Each row is shown only when the working or pushed map has a value for it.
        var outTime = false
        //发电机输入功率
        initValue("GeneratorPower")
        var genInputPower = mPropertyMap["GeneratorPower"]

        genInputPower?.let {
            outTime = true
            binding.caiInputPower.visibility = View.VISIBLE
            val p = mViewModel.toInt(genInputPower)
            binding.caiInputPower.setValue(p.toString())
        }
        if (!outTime) {
            binding.caiInputPower.visibility = View.GONE
        }
        //发电机充电
        initValue("GENChargeEn")
        var genCharENOnOff = mPropertyMap["GENChargeEn"]
        genCharENOnOff?.let {
            // Any nonzero charge flag counts as on.
            val p = when (genCharENOnOff) {
                is String -> genCharENOnOff.toInt()
                is Int -> genCharENOnOff
                is Double -> genCharENOnOff.toInt()
                else -> 0
            }
            binding.csiGenChargeEn.getSwitchBtn()?.setCheckedState(p != 0)
            // Runs after the switch state is set, so the charging-power and stop-SOC rows match
            // it. With no flag value, the rows are hidden by passing 0.
            updateGenChargeEN(p)
            binding.csiGenChargeEn.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiGenChargeEn.visibility = View.GONE
            updateGenChargeEN(0)

        }
        //发电机干接点模式
        initValue("GENDryContactSwitch")
        var genMode = mPropertyMap["GENDryContactSwitch"]
        genMode?.let {
            val p = when (genMode) {
                is String -> genMode.toInt()
                is Int -> genMode
                is Double -> genMode.toInt()
                else -> 0
            }
            upGENControlUI(p)
            // Preselects and labels the dialog row from the dry-contact value, which must be a
            // valid index into mControlDataList.
            mControlSelDialog.initSelectPos(p)
            val ct = binding.csiControlMode
            ct.setRightText(mControlDataList[p])
        }
    }

    private fun upGENControlUI(modeValue: Int) {
        // Compares against mode constants held by the view model, not against literals. A value
        // that matches none of them changes no visibility but still sets the label at the end.
        if (modeValue == mViewModel.GenContoryModle_close) {
            binding.llTimeRange.visibility = View.GONE
            binding.clCppSoc.visibility = View.GONE
        } else if (modeValue == mViewModel.GenContoryModle_opne) {
            binding.llTimeRange.visibility = View.GONE
            binding.clCppSoc.visibility = View.GONE
        } else if (modeValue == mViewModel.GenContoryModle_soc) {
            binding.llTimeRange.visibility = View.GONE
            // INVISIBLE keeps the row laid out while the bar and label are set; the delayed
            // callback below then shows it.
            binding.clCppSoc.setVisibility(View.INVISIBLE)
            //赋值SOC 值
            initValue("GENDryContactStartSOC")

            var genCharStopSocValue = mPropertyMap["GENDryContactStartSOC"]

            genCharStopSocValue?.let {
                ViseLog.i("FLAG_DIS_CHARGING_STOP_SOC = " + it)

                // Unknown types default to 20. The value is clamped to 20..100 and stored as
                // progress minus 20. Example: a pushed 45 gives progress 25 and label 45%; a
                // pushed 10 gives progress 0 and label 20%.
                var genChargeStopSocInt = when (it) {
                    is String -> it.toInt()
                    is Int -> it
                    is Double -> it.toInt()
                    else -> 20
                }
                if (genChargeStopSocInt < 20) {
                    genChargeStopSocInt = 20
                } else if (genChargeStopSocInt > 100) {
                    genChargeStopSocInt = 100
                }
                binding.sbCppSoc.progress = genChargeStopSocInt - 20
                binding.sbCppSoc.post {
                    val endSocValue = binding.sbCppSoc.progress + 20
                    binding.tvCppSeekbarValue.text = "$endSocValue%"
                    val rect = binding.sbCppSoc.thumb.bounds
                    val thumbWidth = rect.width()
                    val textWidth =
                        binding.tvCppSeekbarValue.width
                    val x = rect.left + (thumbWidth - textWidth) / 5
                    binding.tvCppSeekbarValue.x =
                        (binding.sbCppSoc.x + x.toFloat())
                    binding.tvCppSeekbarValue.y =
                        (binding.sbCppSoc.y - binding.tvCppSeekbarValue.height - 12)
                }
            }

            // Made visible through HandlerUtil with a delay argument of 15, queued after the
            // posted label placement above.
            HandlerUtil.runOnUiThreadDelay({
                binding.clCppSoc.visibility = View.VISIBLE
            }, 15)
        } else if (modeValue == mViewModel.GenContoryModle_time) {
            //定时时间段
            //赋值时间
            binding.llTimeRange.visibility = View.VISIBLE
            // Time mode shows the start and end fields and hides the SOC row.
            binding.clCppSoc.visibility = View.GONE

            // 时间段开始分钟
            initValue("GENPeriodTimeStart")
            var timeStartMinute = mPropertyMap["GENPeriodTimeStart"]

            timeStartMinute?.let {

                // The value is converted to Int and written back into the working map only, not
                // into mSetPropertyMap, so it does not count as an edit. DateUtils turns the
                // minutes into "HH:mm" text, which the pickers later parse.
                val timeStart = mViewModel.toInt(timeStartMinute)
                mPropertyMap["GENPeriodTimeStart"] = timeStart
                var time = DateUtils.getDatePatternByMin(
                    timeStart, "HH:mm"
                )
                binding.tvStartTime.text = time
            }
            // 时间段结束分钟
            initValue("GENPeriodTimeEnd")
            var timeEndMinute = mPropertyMap["GENPeriodTimeEnd"]

            timeEndMinute?.let {
                val timeEnd = mViewModel.toInt(timeEndMinute)
                // Same conversion and formatting for the end minute.
                mPropertyMap["GENPeriodTimeEnd"] = timeEnd
                var time = DateUtils.getDatePatternByMin(
                    timeEnd, "HH:mm"
                )

                binding.tvEndTime.text = time
            }
        }
        val ct = binding.csiControlMode
        ct.setRightText(mControlDataList[modeValue])
    }

    private fun updateGenChargeEN(modeValue: Int) {
        // A value of 0 hides the charging-power and stop-SOC rows. Any other value fills them from
        // working or pushed values and reveals them after a short delay.
        if (modeValue == 0) {
            binding.caiGenChargingPower.visibility = View.GONE
            binding.clGenChargeStopSOC.visibility = View.GONE

        } else {
            // INVISIBLE keeps both rows laid out but hidden until the delayed callback at the end
            // of this branch.
            binding.caiGenChargingPower.visibility = View.INVISIBLE
            binding.clGenChargeStopSOC.visibility = View.INVISIBLE

            var timeOut = false
            initValue("GENChargingPower")
            var genCharPoOnOff = mPropertyMap["GENChargingPower"]
            genCharPoOnOff?.let {
                timeOut = true
                // Uses the same conversion as the other numeric fields; the power is shown as an
                // integer string.
                var genCharPoInt = when (genCharPoOnOff) {
                    is String -> genCharPoOnOff.toInt()
                    is Int -> genCharPoOnOff
                    is Double -> genCharPoOnOff.toInt()
                    else -> 0
                }
                binding.caiGenChargingPower.setValue(genCharPoInt.toString())
            }
            if (!timeOut) {
                binding.caiGenChargingPower.visibility = View.GONE
            }

            initValue("GENChargeStopSoc")

            var genChargeStopSoc = mPropertyMap["GENChargeStopSoc"]
            genChargeStopSoc?.let {
                ViseLog.i("FLAG_GEN_CHARGE_STOP_SOC = " + it)
                var genChargeStopSocInt = when (it) {
                    is String -> it.toInt()
                    is Int -> it
                    is Double -> it.toInt()
                    else -> 20
                }
                // Clamped to 20..100 and stored with the 20 offset used by the sbGenChargeStopSoc
                // listener. Example: 100 gives progress 80.
                if (genChargeStopSocInt < 20) {
                    genChargeStopSocInt = 20
                } else if (genChargeStopSocInt > 100) {
                    genChargeStopSocInt = 100
                }
                binding.sbGenChargeStopSoc.progress = genChargeStopSocInt - 20
                binding.sbGenChargeStopSoc.post {
                    val endSocValue = binding.sbGenChargeStopSoc.progress + 20
                    binding.tvGenChargeStopSeekbarValue.text = "$endSocValue%"
                    val rect = binding.sbGenChargeStopSoc.thumb.bounds
                    val thumbWidth = rect.width()
                    val textWidth =
                        binding.tvGenChargeStopSeekbarValue.width
                    val x = rect.left + (thumbWidth - textWidth) / 5
                    binding.tvGenChargeStopSeekbarValue.x =
                        (binding.sbGenChargeStopSoc.x + x.toFloat())
                    binding.tvGenChargeStopSeekbarValue.y =
                        (binding.sbGenChargeStopSoc.y - binding.tvGenChargeStopSeekbarValue.height - 12)
                }
            }

            HandlerUtil.runOnUiThreadDelay({
                binding.caiGenChargingPower.visibility = View.VISIBLE
                binding.clGenChargeStopSOC.visibility = View.VISIBLE
            }, 15)
        }
    }


    /**
     * 如果数据为空取设备上报的值
     */
    private fun initValue(key: String) {
        // Copies a value only when the working map has none for the key. A pushed null is not
        // copied, and a missing pushed map leaves the key absent, so the rows that need it stay
        // hidden.
        if (mPropertyMap[key] == null) {
            if (mViewModel.mInvMqttPropertyMap != null) {
                val value = mViewModel.mInvMqttPropertyMap!![key]
                value?.let {
                    mPropertyMap[key] = it
                }
            }
        }
    }

    /**
     * 记录修改的属性值
     */
    fun putValue(key: String, value: Any?) {
        Log.e("liu", "干节点设置 key=${key}>>>>>>value=${value}")

        // Captures the baseline on the first edit only. If the working value was null then, null
        // is stored and the next edit captures again. Example: with no prior value, editing to 5
        // stores null; editing to 6 then stores 5 as the baseline.
        if (mOldSetPropertyMap[key] == null) {
            mOldSetPropertyMap[key] = mPropertyMap[key]
        }
        mPropertyMap[key] = value
        mSetPropertyMap[key] = value
        // Recomputes the flag from all recorded edits, not just this key, so putting a value back
        // to its baseline can disable the button again. Example: in generator mode, GeneratorPower
        // 3000 to 3500 enables it, and back to 3000 disables it if nothing else differs.
        mViewModel.genSetHadChanged = checkShowSave()
        if (mViewModel.genSetHadChanged) {
            binding.btnUpdate.isEnabled = true
        } else {
            binding.btnUpdate.isEnabled = false

        }
    }


    fun uploadDeviceProperty() {
        // Checks the rules for the mode last shown by upModeUi. Each failure shows a toast and
        // returns without sending, and a missing value counts as 0.
        if (ivnModel == mViewModel.IvnModle_smart_load) {
            //当前是智能负载，关机soc大于开机soc时不可设置
            var autoOpenSoc = 0
            mPropertyMap["GENPortONSOCSet"]?.let {
                autoOpenSoc = mViewModel.toInt(it)
            }
            var autoEndSoc = 0

            mPropertyMap["GENPortOFFSOCSet"]?.let {
                autoEndSoc = mViewModel.toInt(it)
            }
            // Rejects an off SOC above the on SOC. Example: on 30 with off 50 is rejected; on 50
            // with off 30 passes, and equal values pass too.
            if (autoEndSoc > autoOpenSoc) {
                ToastUtils.showToast(context?.getString(R.string.hn_inverter_smart_load_mode_soc_conflict))
                return

            }

        } else if (ivnModel == mViewModel.IvnModle_micro_inverter) {
            //当前是微型逆变器，不校验
        } else if (ivnModel == mViewModel.IvnModle_generator) {
            //判断干节点模式 1.SOC 开始充放电必须小于结束充放电 2 时间段 开始时间必须小于等于结束时间 3 温控无（其他模式无判断）
            var controly_modle = -1

            mPropertyMap["GENDryContactSwitch"]?.let {
                controly_modle = mViewModel.toInt(it)
            }
            // The charge stop SOC must be strictly above the dry-contact start SOC. Example: start
            // 40 with stop 40 is rejected; start 40 with stop 60 passes.
            if (controly_modle == mViewModel.GenContoryModle_soc) {
                //干接点开始SOC必须小于充电停止SOC
                var autoOpenSoc = 0
                mPropertyMap["GENDryContactStartSOC"]?.let {
                    autoOpenSoc = mViewModel.toInt(it)
                }
                var autoEndSoc = 0

                mPropertyMap["GENChargeStopSoc"]?.let {
                    autoEndSoc = mViewModel.toInt(it)
                }
                if (autoEndSoc > autoOpenSoc) {
                } else {
                    ToastUtils.showToast(context?.getString(R.string.hn_inverter_generator_mode_soc_conflict))
                    return

                }
            } else if (controly_modle == mViewModel.GenContoryModle_time) {
                //开始时间必须小于等于结束时间
                var startTime = 0
                mPropertyMap["GENPeriodTimeStart"]?.let {
                    startTime = mViewModel.toInt(it)
                }
                var endTime = 0

                mPropertyMap["GENPeriodTimeEnd"]?.let {
                    endTime = mViewModel.toInt(it)
                }
                // Equal times pass. Example: start 600 with end 540 (minutes of the day) is
                // rejected.
                if (startTime > endTime) {
                    ToastUtils.showToast(context?.getString(R.string.hn_inverter_dry_contact_time_conflict))

                    return

                }
            }
            //  1 发电机充电 且 功率开启 开启才判断
            var flagGenCharCheckOn =
                binding.csiGenChargeEn.getSwitchBtn()?.isChecked == true
            if (flagGenCharCheckOn) {
                //判断开机发电机输入功率
                var genPower = 0
                mPropertyMap["GeneratorPower"]?.let {
                    genPower = mViewModel.toInt(it)
                }
                //判断开机发电机充电功率
                var genChargePower = 0
                mPropertyMap["GENChargingPower"]?.let {
                    genChargePower = mViewModel.toInt(it)
                }
                // Charging power may equal the input power but not exceed it. Example: input 3000
                // with charging 3500 is rejected.
                if (genChargePower > genPower){
                    ToastUtils.showToast(context?.getString(R.string.hn_inverter_generator_charge_set_tips))

                    return
                }
            }
        }
        showProgressLoading()
        // Sends only mSetPropertyMap, the edited keys. The result arrives in the mSetPropertyMD
        // observer, which closes the loader.
        mViewModel.setProperty(mViewModel.mInvDeviceDetailModel?.id, mSetPropertyMap)
    }

    //判断是否有新值
    private fun checkShowSave(): Boolean {
        //判断接口模式是否改变

        var oldCurrModel = 0
        // Holds the current working mode despite its name; it selects the keys that checkNotModel
        // inspects.
        mPropertyMap["GENPortUseSet"]?.let {
            oldCurrModel = mViewModel.toInt(it)
        }
        //判断新旧模式是否一样
        var oldModel = mOldSetPropertyMap["GENPortUseSet"]
        // An edited mode that differs from its baseline counts as a change by itself. Example:
        // baseline 1 and a pick of 2 return true; picking 2 and then 1 again falls through to
        // checkNotModel(1).
        if (oldModel != null) {

            var noModel = mViewModel.toInt(oldModel)
            // A missing edited mode is read as 0.
            val setModel = mSetPropertyMap["GENPortUseSet"]?.let {
                mViewModel.toInt(it)
            } ?: 0
            if (noModel != setModel) {
                //判断新旧模式
                return true
            } else {
                return checkNotModel(oldCurrModel)
            }

        } else {
            return checkNotModel(oldCurrModel)
        }
    }


    //判断当前模式下的设置是否改变
    private fun checkNotModel(currModel: Int): Boolean {
        // Each effective value prefers the edited value, then the working value, then 0.
        // Sub-settings are checked only while the setting above them makes them active.
        if (currModel == mViewModel.IvnModle_generator) {
            //判断发电机充电
            val genChar = mSetPropertyMap["GENChargeEn"]?.let {
                mViewModel.toInt(it)
            } ?: mPropertyMap["GENChargeEn"]?.let {
                mViewModel.toInt(it)
            } ?: 0

            // Charging power and stop SOC count only while charging is on, meaning a value of 1.
            if (genChar == 1) {
                if (checkIntValueChange("GENChargingPower")
                    || checkIntValueChange("GENChargeStopSoc")
                ) {
                    return true
                }
            }
            //判断干接点模式
            val controlModel =
                mSetPropertyMap["GENDryContactSwitch"]?.let {
                    mViewModel.toInt(it)
                }
                    ?: mPropertyMap["GENDryContactSwitch"]?.let {
                        mViewModel.toInt(it)
                    } ?: 0
            // The SOC threshold and the time range are each checked only under their own
            // dry-contact mode.
            if (controlModel == mViewModel.GenContoryModle_soc) {
                if (checkIntValueChange("GENDryContactStartSOC")) {
                    return true
                }
            } else if (controlModel == mViewModel.GenContoryModle_time) {
                //时间段
                if (checkIntValueChange("GENPeriodTimeStart")
                    || checkIntValueChange("GENPeriodTimeEnd")
                ) {
                    return true
                }
            }
            // The base generator keys are checked last, whatever the dry-contact mode is.
            return checkIntValueChange("GeneratorPower")
                    || checkIntValueChange("GENChargeEn")
                    || checkIntValueChange("GENDryContactSwitch")
        } else if (currModel == mViewModel.IvnModle_smart_load) {

            // Smart-load mode checks its PV power, on-grid switch and both SOC thresholds.
            return checkIntValueChange("SmartLoadPVPowerSet")
                    || checkIntValueChange("SmartLoadOnGridEn")
                    || checkIntValueChange("GENPortOFFSOCSet")
                    || checkIntValueChange("GENPortONSOCSet")

        } else if (currModel == mViewModel.IvnModle_micro_inverter) {
            // Micro-inverter mode checks only the AC frequency setting.
            return checkIntValueChange("ACCoupleFreHighSet")
        } else {
            // Mode 0 and unknown modes report no change here; an edited mode is already caught in
            // checkShowSave.
            return false
        }
    }


    /**
     * 检查value 变化
     * 用于判断Int 值
     */
    private fun checkIntValueChange(key: String): Boolean {
        try {
            // The frequency key is compared by string form, so fractional values are not cut to
            // integers, and a null on either side compares as null. Example: 50.5 and 50.6 differ,
            // and so do 50.5 and the string "50.50".
            if ("ACCoupleFreHighSet"
                == key
            ) {
                var oldData = mOldSetPropertyMap[key]
                var oldValue = oldData?.toString()
                var setData = mSetPropertyMap[key]
                var setValue = setData?.toString()
                return setValue != oldValue
            } else {

                Log.e("liu", "check key =${key}")
                //有旧的值
                var oldData = mOldSetPropertyMap[key]
                // Other keys need both a baseline and an edited value; if either is missing, the
                // key reads as unchanged. Example: baseline 20 with edit 20 gives false, and edit
                // 25 gives true.
                if (oldData != null) {
                    var oldValue = mViewModel.toInt(oldData)
                    Log.e("liu", "oldValue =${oldValue}")
                    var setData = mSetPropertyMap[key]
                    if (setData != null) {
                        var setValue = mViewModel.toInt(setData)
                        Log.e("liu", "setValue =${setValue}")

                        return setValue != oldValue
                    } else {
                        Log.e("liu", "setValue =null")

                        return false
                    }
                } else {
                    Log.e("liu", "old =null")

                    return false
                }
            }
        } catch (e: Exception) {
            // An exception from the conversions is printed, and the key is treated as unchanged.
            e.printStackTrace()
        }
        return false
    }


    private fun initSysBatterySnHelpPopupWindow() {
        val mContentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_pop_sys_battery_sn, null)
        // Uses the same window settings as the help popup; it is anchored to tvGenMode when shown.
        mBatterySnPopWindow = PopupWindow(
            mContentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isFocusable = false
            isClippingEnabled = true
        }
        // Measuring here gives the content the measuredHeight that the click handler uses to lift
        // the popup above its anchor.
        mContentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Shows the window once with invisible content and dismisses it in a post on the content
        // view. The content is then made visible for later shows.
        mContentView.visibility = View.INVISIBLE
        mBatterySnPopWindow.showAsDropDown(
            binding.tvGenMode,
            0,
            -binding.tvGenMode.height - mBatterySnPopWindow.contentView.measuredHeight
        )
        mBatterySnPopWindow.contentView.post {
            mBatterySnPopWindow.dismiss()
            mContentView.visibility = View.VISIBLE
        }
        // Tapping the content closes this popup.
        mContentView.findViewById<View>(R.id.rlRootView).setOnClickListener {
            mBatterySnPopWindow.dismiss()
        }

    }

    /**
     * Compares the view's bottom edge with the middle of the window's visible frame, and touching
     * the midline counts as upper. Example: frame top 80 and height 2000 give midline 1080, so a
     * bottom at 1000 returns true and one at 1200 false. With no activity the frame stays empty
     * and the midline is 0.
     */
    fun isViewInUpperHalf(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val viewBottom = location[1] + view.height

        // Get the visible window frame
        val visibleFrame = android.graphics.Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = visibleFrame.height()
        val midLine = visibleFrame.top + screenHeight / 2
        Log.e("liu", "viewBottom=${viewBottom}   midLine=${midLine}")

        // Check if the view's bottom edge is less than or equal to the middle line
        return viewBottom <= midLine
    }

    private fun Int.dpToPx(): Int {
        // Truncates toward zero. Example: 11dp at density 2.75 is 30.25, giving 30 px.
        return (this * resources.displayMetrics.density).toInt()
    }

    /**
     * Sets the left and start margins to the same value and assigns the params back so the view is
     * laid out again. The cast throws ClassCastException if the view's params are not margin
     * params.
     */
    private fun setViewLiftLocation(view: View, lift: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = lift
        params.marginStart = lift
        view.layoutParams = params
    }
}
