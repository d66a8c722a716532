/*
 * Shows and edits the settings of two auxiliary dry contacts of a device, reading current values
 * from the shared view model's MQTT property map and sending user changes back through it. Each
 * property key follows the same path: initValue copies the device value into mPropertyMap on first
 * read, and the upDate/up…Ui methods render it. User input goes through putValue into mPropertyMap
 * and mSetPropertyMap, while the first overwritten value is kept in mOldSetPropertyMap. The
 * checkAUX…ShowSave methods compare those originals with the new values to enable the save button
 * and to decide whether leaving asks to save. uploadDeviceProperty validates time ranges or
 * feed-in thresholds for each enabled contact, then sends only mSetPropertyMap; an incoming MQTT
 * update not caused by this screen's own saves clears all three maps and refills the UI.
 */
package com.calnetro.energy.compdevicesetting.details

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.CustomTimeSelectDialog
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentAuxContactSettingBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.customview.dialog.CustomCheckBoxBtnBottomDialog
import com.calnetro.energy.customview.dialog.CustomRadioBtnBottomDialog
import com.calnetro.energy.utils.ByteUtils
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.NumberUtil
import com.calnetro.net.data.deviceOffLine
import com.calnetro.net.data.success

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import org.json.JSONArray

/**
 * 辅助开关控制
 */
class AUXContactSettingFragment : BaseBindingFragment<FragmentAuxContactSettingBinding>() {
    /**
     * Scoped to the activity rather than the fragment, so the same instance, with its maps, flags
     * and id list, outlives this fragment's view and is the one any other caller gets from the
     * same provider and activity.
     */
    internal val mViewModel by lazy { ViewModelProvider(requireActivity(), InjectorUtil.getDeviceDetailsFactory())[DeviceDetailsViewModel::class.java] }

    /**
     * Week picker for contact 1; lateinit, so initWeekDialog must build it before
     * updateUiByMqttInfo or any click handler reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAux1WeekDialog: CustomCheckBoxBtnBottomDialog
    /**
     * Mode picker for contact 1, built in initModelDialog; its positions 0, 1 and 2 map to the
     * stored mode values 2, 1 and 0 (see its confirm listener and upDateAux1).
     */
    lateinit var mAux1ModelDialog: CustomRadioBtnBottomDialog
    /**
     * Week picker for contact 2, built in initWeekDialog with no starting selection; upAux2SocEnUi
     * and the repeat-row click give it one.
     */
    private lateinit var mAux2WeekDialog: CustomCheckBoxBtnBottomDialog
    lateinit var mAux2ModelDialog: CustomRadioBtnBottomDialog

    /**
     * Three labels shared by both mode dialogs. A dialog position is an index into this list, and
     * upDateAux1/upDateAux2 read labels back by index, so the order has to match the value mapping
     * in initModelDialog.
     */
    private val mAuxModelDataList = ArrayList<String>()

    /**
     * Holds only keys passed to putValue, and this map is exactly what uploadDeviceProperty sends;
     * all three maps are cleared together when a foreign MQTT update arrives.
     */
    var mSetPropertyMap: HashMap<String, Any?> = HashMap()
    /**
     * Holds, per key, the value mPropertyMap had just before the first putValue for that key;
     * checkIntValueChange and checkStringValueChange compare against it.
     */
    var mOldSetPropertyMap: HashMap<String, Any?> = HashMap()
    /**
     * Merged view of device values (pulled lazily by initValue) and local edits (written by
     * putValue); rendering and upload validation both read from here.
     */
    var mPropertyMap: HashMap<String, Any?> = HashMap()

    /**
     * Day labels from the _mon to _sun strings at indexes 0–6, shared by both week dialogs and by
     * getWeek, so a day's index is also its key in the week maps and its WeekNum in toSendWeek.
     */
    private val mWeekDataList: ArrayList<String> = ArrayList()


    override fun layoutId(): Int = R.layout.fragment_aux_contact_setting

    /**
     * Order matters: the dialogs have to exist before updateUiByMqttInfo, which calls
     * initSelectPos on them through upDateAux1/upDateAux2. Click and change listeners are attached
     * only after that first fill, so the initial switch and seek bar states are set while none of
     * this fragment's listeners are registered.
     */
    override fun initData() {
        initView()
        initWeekDialog()
        initModelDialog()
        updateUiByMqttInfo()
        handleClick()
        observe()
    }

    /**
     * Both contacts reuse the same indexed string resources; the only difference between the two
     * sets of rows is the index argument.
     */
    private fun initView() {
        binding.apply {
            csiAUXSwitch1.setLeftText(getString(R.string.hn_inverter_dry_contact_with_index, "1"))
            csiAUXSwitch2.setLeftText(getString(R.string.hn_inverter_dry_contact_with_index, "2"))
            tvAux1Time1Title.text = getString(R.string.hn_common_time_range_with_index, "1")
            tvAux2Time1Title.text = getString(R.string.hn_common_time_range_with_index, "1")
            tvAux1Time2Title.text = getString(R.string.hn_common_time_range_with_index, "2")
            tvAux2Time2Title.text = getString(R.string.hn_common_time_range_with_index, "2")
        }
    }

    private fun initWeekDialog() {
        // Cleared first so that a repeated initData rebuilds the seven labels instead of appending
        // a second set.
        mWeekDataList.apply {
            mWeekDataList.clear()
            add(getString(R.string.hn_inverter_dry_contact_date_selection_mon))
            add(getString(R.string.hn_inverter_dry_contact_date_selection_tue))
            add(getString(R.string.hn_inverter_dry_contact_date_selection_wed))
            add(getString(R.string.hn_inverter_dry_contact_date_selection_thu))
            add(getString(R.string.hn_inverter_dry_contact_date_selection_fri))
            add(getString(R.string.hn_inverter_dry_contact_date_selection_sat))
            add(getString(R.string.hn_inverter_dry_contact_date_selection_sun))
        }

        // Seven unchecked days, indexes 0–6, used as contact 1's starting selection; the stored
        // selection replaces it when the repeat row is clicked or when upAux1SocEnUi runs.
        val weeks = HashMap<Int, Boolean>()
        weeks[0] = false
        weeks[1] = false
        weeks[2] = false
        weeks[3] = false
        weeks[4] = false
        weeks[5] = false
        weeks[6] = false

        // The confirm callback receives the day map. It is stored in the packed list form produced
        // by toSendWeek, while the row text is built from the same map by getWeek.
        mAux1WeekDialog = CustomCheckBoxBtnBottomDialog(activity as AppCompatActivity, mWeekDataList)
        mAux1WeekDialog.initSelectPos(weeks)
        // Example: with Monday to Friday checked, the stored value is seven entries from WeekNum 6
        // down to 0, with WeekNumEnable 1 for indexes 0–4; putValue then recomputes whether the
        // save button is enabled.
        mAux1WeekDialog.setConfirmListener { posList ->
            putValue("AuxContact1DateSelection", toSendWeek(posList))
            binding.csiAux1Repeat.setRightText("" + getWeek(posList))
        }

        // Built like contact 1's picker but without initSelectPos here; it first gets a selection
        // from AuxContact2DateSelection in the repeat-row click handler or in upAux2SocEnUi.
        mAux2WeekDialog = CustomCheckBoxBtnBottomDialog(
            activity as AppCompatActivity,
            mWeekDataList
        )
        mAux2WeekDialog.setConfirmListener { posList ->
            putValue("AuxContact2DateSelection", toSendWeek(posList))
            binding.csiAux2Repeat.setRightText("" + getWeek(posList))
        }
    }

    private fun initModelDialog() {
        // Positions are fixed: 0, 1 and 2 are the _auto, _on and _off labels, and both confirm
        // listeners translate a position into the stored mode value.
        mAuxModelDataList.apply {
            mAuxModelDataList.clear()
            add(getString(R.string.hn_inverter_dry_contact_coltrol_mode_auto))
            add(getString(R.string.hn_inverter_dry_contact_coltrol_mode_on))
            add(getString(R.string.hn_inverter_dry_contact_coltrol_mode_off))
        }

        mAux1ModelDialog = CustomRadioBtnBottomDialog(activity as AppCompatActivity, mAuxModelDataList)

        // Starts on the first entry until upDateAux1 selects the position that matches the stored
        // mode.
        mAux1ModelDialog.initSelectPos(0)
        // The picked position maps to the stored value in reverse order. Position 0 gives 2 and
        // switches the panel to the SOC layout; positions 1 and 2 give 1 and 0 and show the time
        // layout.
        mAux1ModelDialog.setConfirmListener { index ->
            ViseLog.i("mModeSelDialog = $index")
            // Example: picking the first entry stores AuxContact1ContrlMode = 2, the value
            // upDateAux1 and uploadDeviceProperty treat as SOC control. The layout switches before
            // putValue, so it is redrawn even when the value is unchanged.
            val value = when (index) {
                0 -> {
                    upAux1SocEnUi(true)
                    2
                }
                1 -> {
                    upAux1SocEnUi(false)
                    1
                }
                2 -> {
                    upAux1SocEnUi(false)
                    0
                }
                else -> {
                    0
                }
            }
            // The label comes from the picked position; putValue then records the mode and
            // recomputes the save state.
            binding.csiControlModeAux1.setRightText(mAuxModelDataList[index])
            putValue("AuxContact1ContrlMode", value)
        }

        mAux2ModelDialog = CustomRadioBtnBottomDialog(activity as AppCompatActivity, mAuxModelDataList)

        // Same starting position as contact 1 until upDateAux2 applies the stored mode.
        mAux2ModelDialog.initSelectPos(0)
        // Same mapping as contact 1 (position 0→2, 1→1, 2→0), writing AuxContact2ContrlMode and
        // redrawing contact 2's panel.
        mAux2ModelDialog.setConfirmListener { index ->
            ViseLog.i("mModeSelDialog = $index")
            val value = when (index) {
                0 -> {
                    upAux2SocEnUi(true)
                    2
                }
                1 -> {
                    upAux2SocEnUi(false)
                    1
                }
                2 -> {
                    upAux2SocEnUi(false)
                    0
                }
                else -> {
                    0
                }
            }
            binding.csiControlModeAux2.setRightText(mAuxModelDataList[index])
            putValue("AuxContact2ContrlMode", value)
        }
    }

    private fun observe() {
        // Reacts only to true: it ends any loading indicator started by a save or retry and shows
        // the network error toast.
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (it) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }

        // 监听 MQTT 数据回调
        mViewModel.mUpdateMqttProperty.observe(viewLifecycleOwner, {
            // mMqttIdList holds the ids returned by this screen's successful saves, so an update
            // carrying one of them is skipped. Any other update, while the view model's
            // needUpdateMqttData flag is set, drops all local edits and originals and rebuilds the
            // UI from the device map. It then clears the flag, so further updates are ignored
            // until something sets it again.
            if (!mViewModel.mMqttIdList.contains(it?.mqttId) && mViewModel.needUpdateMqttData) {
                mPropertyMap.clear()
                mOldSetPropertyMap.clear()
                mSetPropertyMap.clear()
                updateUiByMqttInfo()
                mViewModel.needUpdateMqttData = false
            }
        })

        // Result of a device detail request, such as the retry button's. The panels are first
        // forced to the online layout; on success updateUiByMqttInfo re-applies the offline layout
        // if status is 0. On failure the online layout stays and only the message is logged.
        mViewModel.mGetDeviceDetailMD.observe(viewLifecycleOwner, {
            closeProgressLoading()
            binding.llDevControl.visibility = View.VISIBLE
            binding.clDeviceOffline.visibility = View.GONE
            if (it.success) {
                updateUiByMqttInfo()
                // Status 0 is the offline marker used throughout this file. The toast appears on
                // top of the offline panel that updateUiByMqttInfo has already shown.
                val isOffline = mViewModel.mInvDeviceDetailModel?.status == 0
                if (isOffline) {
                    ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
                }
            } else {
                ViseLog.i(it.msg)
            }
        })

        // Result of the setProperty call made by uploadDeviceProperty.
        mViewModel.mSetPropertyMD.observe(viewLifecycleOwner, {
            closeProgressLoading()
            if (it.success) {
                // Clearing the flag before leaving stops the back handler from offering to save
                // again. The returned id is remembered so the matching MQTT update does not wipe
                // the maps (see the observer above).
                mViewModel.auxSetHadChanged = false
                it.data?.let { mqttId ->
                    mViewModel.mMqttIdList.add(mqttId)
                }
                ToastUtils.showToast(getString(R.string.hn_device_setup_successful))
                findNavController().navigateUp()

            } else if (it.deviceOffLine) {
                // Marks the cached device offline, so the next updateUiByMqttInfo shows the
                // offline panel. The server message is shown as is, and the screen stays open with
                // its edits kept.
                mViewModel.mInvDeviceDetailModel?.status = 0
                ToastUtils.showToast(it.msg)
            } else {
                // Any other failure keeps the edits and stays on the screen, so the user can press
                // save again.
                ToastUtils.showToast(getString(R.string.hn_device_setup_failed))
            }
        })
    }

    /**
     * Renders both contacts from the merged property map. A contact whose enable key is missing
     * from both mPropertyMap and the device map is hidden entirely, switch included. Enable 0
     * shows the switch off and hides the detail block; any other value shows the block and fills
     * it through upDateAux1 or upDateAux2.
     */
    private fun updateUiByMqttInfo() {
        // When offline, the controls and the save button are hidden, but the per-contact code
        // below still runs and sets their inner views.
        val isOffline = mViewModel.mInvDeviceDetailModel?.status == 0
        if (isOffline) {
            binding.llDevControl.visibility = View.GONE
            binding.btnUpdate.visibility = View.GONE
            binding.clDeviceOffline.visibility = View.VISIBLE
        } else {
            binding.llDevControl.visibility = View.VISIBLE
            binding.btnUpdate.visibility = View.VISIBLE
            binding.clDeviceOffline.visibility = View.GONE
        }

        initValue("AuxContact1Enble")
        Log.e("mira","mViewModel.mInvMqttPropertyMap?.get(key)=" + mViewModel.mInvMqttPropertyMap?.get("AuxContact1Enble"))
        Log.e("mira","mPropertyMap[MqttFlagValue.FLAG_AUX_CONTACT1_EN]=" + mPropertyMap["AuxContact1Enble"])
        // The value is converted with NumberUtil.parseToInt before the zero test, so any non-zero
        // result counts as enabled.
        mPropertyMap["AuxContact1Enble"]?.let {
            val value = NumberUtil.parseToInt(it)
            binding.csiAUXSwitch1.getSwitchBtn()?.setCheckedState(value != 0)
            if (value == 0) {
                binding.llAux1.visibility = View.GONE
            } else {
                binding.llAux1.visibility = View.VISIBLE
                upDateAux1()
            }

            //==========发电机模式下隐藏辅助开关1=============
            val invPropertyMap = mViewModel.mInvMqttPropertyMap
            if (invPropertyMap != null) {
                // When GENPortUseSet equals the view model's IvnModle_generator value, contact 1
                // is hidden completely even if it is enabled, overriding the visibility set just
                // above. Without the key or the device map, the visibility stays as set.
                val genPort = invPropertyMap.get("GENPortUseSet")
                if (genPort != null) {
                    //如果是发电机
                    if (mViewModel.toInt(genPort) == mViewModel.IvnModle_generator) {
                        binding.llAux1.visibility = View.GONE
                        binding.csiAUXSwitch1.visibility = View.GONE
                    }
                } else {
                    Log.e("mira", "发电机没有值")
                }
            } else {
                Log.e("mira", "发电机没有值")
            }

        } ?: binding.apply {
            llAux1.visibility = View.GONE
            csiAUXSwitch1.visibility = View.GONE
        }

        initValue("AuxContact2Enble")
        mPropertyMap["AuxContact2Enble"]?.let {
            // Type normalisation used across this file: a Double is truncated, a String is parsed
            // with toInt (a non-numeric string throws NumberFormatException), an Int is kept, and
            // any other type becomes 0. Example: 1.0 gives 1 and "0" gives 0.
            var value = when (it) {
                is Double -> it.toInt()
                else -> null
            }
            if (value == null) {
                value = 0
            }

            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            // Contact 2 has no generator check, so its rows follow only its enable value.
            binding.csiAUXSwitch2.getSwitchBtn()?.setCheckedState(value != 0)
            if (value == 0) {
                binding.llAux2.visibility = View.GONE
            } else {
                binding.llAux2.visibility = View.VISIBLE
                upDateAux2()
            }
        } ?: binding.apply {
            llAux2.visibility = View.GONE
            csiAUXSwitch2.visibility = View.GONE
        }
    }

    private fun handleClick() {
        // The back press asks whether to save only when putValue last found a real change. The
        // dialog's buttons are handled by AUXContactSettingDialogListener, which receives this
        // fragment.
        setBackPressedListener {
            if (mViewModel.auxSetHadChanged) {
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.hn_common_unsaved_tips), getString(R.string.hn_common_do_not_save), getString(R.string.hn_common_save),
                    AUXContactSettingDialogListener(this), R.drawable.icon_dlg_pic_awarn
                )
            } else {
                findNavController().navigateUp()
            }
        }

        binding.apply {
            // Toggling writes the enable key through putValue, which may flip the save button.
            // Turning the contact on also refills the block so device values show; turning it off
            // only hides the block and leaves the other edited keys in mSetPropertyMap.
            csiAUXSwitch1.getSwitchBtn()?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    putValue("AuxContact1Enble", 1)
                    llAux1.visibility = View.VISIBLE
                    upDateAux1()
                } else {
                    putValue("AuxContact1Enble", 0)
                    llAux1.visibility = View.GONE
                }
            }

            csiAUXSwitch2.getSwitchBtn()?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    putValue("AuxContact2Enble", 1)
                    llAux2.visibility = View.VISIBLE
                    upDateAux2()
                } else {
                    putValue("AuxContact2Enble", 0)
                    llAux2.visibility = View.GONE
                }
            }

            // Both mode rows open their pre-built dialogs, whose selection was set by upDateAux1
            // or upDateAux2.
            csiControlModeAux1.setSafeOnClickListener {
                mAux1ModelDialog.show()
            }

            csiControlModeAux2.setSafeOnClickListener {
                mAux2ModelDialog.show()
            }

            // Before opening, the dialog is re-seeded from the stored selection, which may be the
            // device's value or a list built earlier by toSendWeek; its toString() is what
            // jsonToWeek parses. With no stored value, the dialog keeps its previous selection.
            csiAux1Repeat.setSafeOnClickListener {
                mPropertyMap["AuxContact1DateSelection"]?.let { weeks ->
                    mAux1WeekDialog.initSelectPos(jsonToWeek(weeks.toString()))
                }
                mAux1WeekDialog.show()
            }

            csiAux2Repeat.setSafeOnClickListener {
                mPropertyMap["AuxContact2DateSelection"]?.let { weeks ->
                    mAux2WeekDialog.initSelectPos(jsonToWeek(weeks.toString()))
                }
                mAux2WeekDialog.show()
            }

            handleClickAUX1Time()
            handleClickAUX2Time()

            // The delay value is stored exactly as the input widget passes it; checkAux1 later
            // compares it through mViewModel.toInt.
            caiAux1DelayTime.setConfirmListener {
                putValue("AuxContact1DelyTime", it)
            }

            caiAux2DelayTime.setConfirmListener {
                putValue("AuxContact2DelyTime", it)
            }

            // Stores 1 or 0 and at once swaps between the SOC seek bar and the feed-in threshold
            // inputs.
            csiAux1SocEn.getSwitchBtn()?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    putValue("AuxContact1SOCContrlEnble", 1)
                } else {
                    putValue("AuxContact1SOCContrlEnble", 0)
                }
                upAUX1SocUI(isChecked)
            }

            csiAux2SocEn.getSwitchBtn()?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    putValue("AuxContact2SOCContrlEnble", 1)
                } else {
                    putValue("AuxContact2SOCContrlEnble", 0)
                }
                upAUX2SocUI(isChecked)
            }

            // The bar's progress is the threshold minus 20, so progress 0 shows 20%. This listener
            // also fires when upAUX1SocUI sets progress from code; that keeps sbAux1SocValue and
            // the floating label in step without storing anything, because only
            // onStopTrackingTouch calls putValue.
            sbAux1Soc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    ViseLog.i("progress = $progress")
                    if (progress < 0) {
                        sbAux1Soc.progress = 0
                    }
                    // Example: progress 45 gives 65, and the label reads 65%.
                    val limitSocValue = sbAux1Soc.progress + 20
                    tvAux1SocValue.text = "$limitSocValue%"
                    sbAux1SocValue = limitSocValue

                    // Places the label above the thumb: x is the bar's x plus the thumb's left
                    // edge plus a fifth of the width difference, and y is 12 px above the bar.
                    // Example: thumb left 100, thumb width 40 and label width 60 give an offset of
                    // 100 + (-20)/5 = 96.
                    val thumb = seekBar!!.thumb.bounds
                    val offset = thumb.left + (thumb.width() - tvAux1SocValue.width) / 5
                    tvAux1SocValue.x = seekBar.x + offset
                    tvAux1SocValue.y = seekBar.y - tvAux1SocValue.height - 12
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                // Runs only when a drag ends, so one drag produces one putValue. The stored value
                // is never below 20; for example, a stop before any progress change still sees the
                // initial 0 and stores 20.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // 范围 20-100
                    putValue("AuxContact1SOCThreshold", if (sbAux1SocValue < 20) {
                        20
                    } else {
                        sbAux1SocValue
                    })
                }

                // Last threshold computed by onProgressChanged, held per listener object; it is 0
                // until the first progress change.
                var sbAux1SocValue = 0
            })

            // Same behaviour as contact 1's bar, with the threshold stored under
            // AuxContact2SOCThreshold.
            sbAux2Soc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    ViseLog.i("progress = $progress")
                    if (progress < 0) {
                        sbAux2Soc.progress = 0
                    }
                    val limitSocValue = sbAux2Soc.progress + 20
                    tvAux2SocValue.text = "$limitSocValue%"
                    sbAux2SocValue = limitSocValue

                    val thumb = seekBar!!.thumb.bounds
                    val offset = thumb.left + (thumb.width() - tvAux2SocValue.width) / 5
                    tvAux2SocValue.x = seekBar.x + offset
                    tvAux2SocValue.y = seekBar.y - tvAux2SocValue.height - 12
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // 范围 20-100
                    putValue("AuxContact2SOCThreshold", if (sbAux2SocValue < 20) {
                        20
                    } else {
                        sbAux2SocValue
                    })
                }

                var sbAux2SocValue = 0
            })

            // Feed-in thresholds are stored as given. When SOC control is switched off in mode 2,
            // uploadDeviceProperty later requires the on value to be strictly greater than the off
            // value.
            caiAux1PowerOpen.setConfirmListener {
                putValue("AuxContact1FeedInONThreshold", it)
            }

            caiAux1PowerClose.setConfirmListener {
                putValue("AuxContact1FeedInOFFThreshold", it)
            }

            caiAux2PowerOpen.setConfirmListener {
                putValue("AuxContact2FeedInONThreshold", it)
            }

            caiAux2PowerClose.setConfirmListener {
                putValue("AuxContact2FeedInOFFThreshold", it)
            }

            // Requests the device details again; the mGetDeviceDetailMD observer closes the
            // loading indicator and redraws. A missing device model sends id 0.
            btnTryAgain.setSafeOnClickListener {
                showProgressLoading()
                mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)
            }

            // putValue enables this button only when a change check passes; validation and sending
            // happen in uploadDeviceProperty.
            btnUpdate.setSafeOnClickListener {
                uploadDeviceProperty()
            }
        }
    }

    /**
     * Four rows for contact 1's two time ranges, each opening a new CustomTimeSelectDialog. The
     * dialog starts at the time shown in the row, parsed as HH:mm, or at the current hour and
     * minute when the row is empty; text in any other format makes LocalTime.parse throw
     * DateTimeParseException.
     */
    private fun handleClickAUX1Time() {
        binding.apply {
            llAux1StartTime1.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux1StartTimeAux1.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux1StartTimeAux1.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    // Both callbacks store the picked value under the same key. showTime then
                    // rebuilds the row text from the stored value, so the row shows what DateUtils
                    // makes of that value rather than the dialog's own text.
                    setConfirmFilterListener {
                        putValue("AuxContact1PeriodTimeStart1", it)
                        showTime("AuxContact1PeriodTimeStart1", tvAux1StartTimeAux1)
                    }
                    setTimeListener {
                        putValue("AuxContact1PeriodTimeStart1", it)
                        showTime("AuxContact1PeriodTimeStart1", tvAux1StartTimeAux1)
                    }
                    show()
                }
            }

            // End of range 1; same flow under AuxContact1PeriodTimeEnd1. uploadDeviceProperty
            // rejects it when it is earlier than the start.
            llAux1EndTime1.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux1EndTime1.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux1EndTime1.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    setConfirmFilterListener {
                        putValue("AuxContact1PeriodTimeEnd1", it)
                        showTime("AuxContact1PeriodTimeEnd1", tvAux1EndTime1)
                    }
                    setTimeListener {
                        putValue("AuxContact1PeriodTimeEnd1", it)
                        showTime("AuxContact1PeriodTimeEnd1", tvAux1EndTime1)
                    }
                    show()
                }
            }

            // Start of range 2, stored under AuxContact1PeriodTimeStart2 with the same
            // initial-time rule.
            llAux1StartTimeAux2.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux1StartTimeAux2.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux1StartTimeAux2.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    setConfirmFilterListener {
                        putValue("AuxContact1PeriodTimeStart2", it)
                        showTime("AuxContact1PeriodTimeStart2", tvAux1StartTimeAux2)
                    }
                    setTimeListener {
                        putValue("AuxContact1PeriodTimeStart2", it)
                        showTime("AuxContact1PeriodTimeStart2", tvAux1StartTimeAux2)
                    }
                    show()
                }
            }

            // End of range 2; uploadDeviceProperty compares it with AuxContact1PeriodTimeStart2
            // when contact 1 is not in mode 2.
            llAux1EndTime2.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux1EndTime2.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux1EndTime2.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    setConfirmFilterListener {
                        putValue("AuxContact1PeriodTimeEnd2", it)
                        showTime("AuxContact1PeriodTimeEnd2", tvAux1EndTime2)
                    }
                    setTimeListener {
                        putValue("AuxContact1PeriodTimeEnd2", it)
                        showTime("AuxContact1PeriodTimeEnd2", tvAux1EndTime2)
                    }
                    show()
                }
            }
        }
    }

    /**
     * Mirror of handleClickAUX1Time for contact 2's four time keys, with the same initial-time
     * rule and the same pair of callbacks.
     */
    private fun handleClickAUX2Time() {
        binding.apply {
            llAux2StartTime1.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux2StartTimeAux1.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux2StartTimeAux1.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    setConfirmFilterListener {
                        putValue("AuxContact2PeriodTimeStart1", it)
                        showTime("AuxContact2PeriodTimeStart1", tvAux2StartTimeAux1)
                    }
                    setTimeListener {
                        putValue("AuxContact2PeriodTimeStart1", it)
                        showTime("AuxContact2PeriodTimeStart1", tvAux2StartTimeAux1)
                    }
                    show()
                }
            }

            llAux2EndTime1.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux2EndTime1.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux2EndTime1.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    setConfirmFilterListener {
                        putValue("AuxContact2PeriodTimeEnd1", it)
                        showTime("AuxContact2PeriodTimeEnd1", tvAux2EndTime1)
                    }
                    setTimeListener {
                        putValue("AuxContact2PeriodTimeEnd1", it)
                        showTime("AuxContact2PeriodTimeEnd1", tvAux2EndTime1)
                    }
                    show()
                }
            }

            llAux2StartTimeAux2.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux2StartTimeAux2.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux2StartTimeAux2.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    setConfirmFilterListener {
                        putValue("AuxContact2PeriodTimeStart2", it)
                        showTime("AuxContact2PeriodTimeStart2", tvAux2StartTimeAux2)
                    }
                    setTimeListener {
                        putValue("AuxContact2PeriodTimeStart2", it)
                        showTime("AuxContact2PeriodTimeStart2", tvAux2StartTimeAux2)
                    }
                    show()
                }
            }

            llAux2EndTime2.setSafeOnClickListener {
                var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                var min = Calendar.getInstance().get(Calendar.MINUTE)
                if (!TextUtils.isEmpty(tvAux2EndTime2.text)) {
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    LocalTime.parse(tvAux2EndTime2.text, formatter).apply {
                        hour = this.hour
                        min = this.minute
                    }
                }

                CustomTimeSelectDialog(activity as AppCompatActivity).apply {
                    setInitialTime(hour, min)
                    setTouchOutSide(true)
                    setConfirmFilterListener {
                        putValue("AuxContact2PeriodTimeEnd2", it)
                        showTime("AuxContact2PeriodTimeEnd2", tvAux2EndTime2)
                    }
                    setTimeListener {
                        putValue("AuxContact2PeriodTimeEnd2", it)
                        showTime("AuxContact2PeriodTimeEnd2", tvAux2EndTime2)
                    }
                    show()
                }
            }
        }
    }

    /**
     * Does nothing when the key has no value, leaving the old text; otherwise formats the stored
     * value with DateUtils.getDatePatternByMin as HH:mm.
     */
    private fun showTime(key: String, view: TextView) {
        mPropertyMap[key]?.let {
            view.text = DateUtils.getDatePatternByMin(NumberUtil.parseToInt(it), "HH:mm")
        }
    }

    /**
     * Fills contact 1's detail block: first the mode row and the dialog selection, then the four
     * time labels. A missing mode key hides the mode row, but the time rows are still filled.
     */
    private fun upDateAux1() {
        initValue("AuxContact1ContrlMode")
        mPropertyMap["AuxContact1ContrlMode"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> null
            }
            if (value == null) {
                value = 0
            }

            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }

            // Maps the stored mode to a dialog position, the inverse of initModelDialog:
            // 0→position 2, 1→position 1, and 2→position 0 with the SOC layout and hidden time
            // ranges. An unknown value only shows the first label and leaves the dialog selection
            // and layout as they were.
            val modeSelSrt = when (value) {
                0 -> {
                    mAux1ModelDialog.initSelectPos(2)
                    upAux1SocEnUi(false)
                    binding.apply {
                        llAux1TimeRange1.visibility = View.VISIBLE
                        llAux1TimeRange2.visibility = View.VISIBLE
                    }
                    mAuxModelDataList[2]
                }
                1 -> {
                    mAux1ModelDialog.initSelectPos(1)
                    upAux1SocEnUi(false)
                    binding.apply {
                        llAux1TimeRange1.visibility = View.VISIBLE
                        llAux1TimeRange2.visibility = View.VISIBLE
                    }
                    mAuxModelDataList[1]
                }
                2 -> {
                    mAux1ModelDialog.initSelectPos(0)
                    upAux1SocEnUi(true)
                    binding.apply {
                        llAux1TimeRange1.visibility = View.GONE
                        llAux1TimeRange2.visibility = View.GONE
                    }
                    mAuxModelDataList[0]
                }
                else -> {
                    mAuxModelDataList[0]
                }
            }
            binding.csiControlModeAux1.apply {
                setRightText(modeSelSrt)
                visibility = View.VISIBLE
            }
        } ?: binding.csiControlModeAux1.apply {
            visibility = View.GONE
        }

        initValue("AuxContact1PeriodTimeStart1")
        // Each time value is normalised to Int and written back, so later toString() calls in
        // uploadDeviceProperty read integer text such as 540 rather than 540.0. A type other than
        // String, Int or Double becomes 0.
        mPropertyMap["AuxContact1PeriodTimeStart1"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact1PeriodTimeStart1"] = value
            binding.tvAux1StartTimeAux1.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
        // Same normalisation and write-back for the end of range 1.
        initValue("AuxContact1PeriodTimeEnd1")
        mPropertyMap["AuxContact1PeriodTimeEnd1"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact1PeriodTimeEnd1"] = value
            binding.tvAux1EndTime1.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
        // Same normalisation and write-back for range 2's start and, below, its end.
        initValue("AuxContact1PeriodTimeStart2")
        mPropertyMap["AuxContact1PeriodTimeStart2"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact1PeriodTimeStart2"] = value
            binding.tvAux1StartTimeAux2.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
        initValue("AuxContact1PeriodTimeEnd2")
        mPropertyMap["AuxContact1PeriodTimeEnd2"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact1PeriodTimeEnd2"] = value
            binding.tvAux1EndTime2.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
    }

    /**
     * Switches contact 1 between the SOC layout (isAuto, used for mode 2) and the time layout. The
     * SOC branch restores the switch and the SOC or power sub-panel from
     * AuxContact1SOCContrlEnble; if that key is missing, neither sub-panel's visibility is changed
     * here. The time branch hides all SOC views and loads the repeat days. The delay row is
     * handled in both cases.
     */
    private fun upAux1SocEnUi(isAuto: Boolean) {
        binding.apply {
            if (isAuto) {
                llAux1TimeSet.visibility = View.GONE
                llAux1TimeRange1.visibility = View.GONE
                llAux1TimeRange2.visibility = View.GONE
                csiAux1Repeat.visibility = View.GONE
                csiAux1SocEn.visibility = View.VISIBLE
                tvAux1SOCTitle.visibility = View.VISIBLE

                initValue("AuxContact1SOCContrlEnble")
                mPropertyMap["AuxContact1SOCContrlEnble"]?.let {
                    var value = when (it) {
                        is Double -> it.toInt()
                        else -> null
                    }
                    if (value == null) {
                        value = 0
                    }

                    when (it) {
                        is String -> value = it.toInt()
                        is Int -> value = it
                        is Double -> value = it.toInt()
                    }
                    // The switch state is set directly, not through putValue, and upAUX1SocUI then
                    // draws the matching sub-panel.
                    csiAux1SocEn.getSwitchBtn()?.setCheckedState(value != 0)

                    upAUX1SocUI(value != 0)
                }
            } else {
                csiAux1SocEn.visibility = View.GONE
                tvAux1SOCTitle.visibility = View.GONE
                llAux1SocControl.visibility = View.GONE
                llAux1PowerSet.visibility = View.GONE
                tvAux1SocHint.visibility = View.GONE

                llAux1TimeSet.visibility = View.VISIBLE
                llAux1TimeRange1.visibility = View.VISIBLE
                llAux1TimeRange2.visibility = View.VISIBLE
                csiAux1Repeat.visibility = View.VISIBLE

                initValue("AuxContact1DateSelection")
                // The stored value goes through jsonToWeek, so days it does not list count as
                // selected. The same map seeds the dialog and the row text.
                mPropertyMap["AuxContact1DateSelection"]?.let {
                    val weeks = jsonToWeek(it.toString())
                    mAux1WeekDialog.initSelectPos(weeks)
                    binding.csiAux1Repeat.setRightText("" + getWeek(weeks))
                }
            }

            initValue("AuxContact1DelyTime")
            // The delay row is visible only when the key has a value, which is normalised like the
            // other ints before being shown as text.
            mPropertyMap["AuxContact1DelyTime"]?.let {
                llAux1DelayTime.visibility = View.VISIBLE
                var value = when (it) {
                    is Double -> it.toInt()
                    else -> null
                }
                if (value == null) {
                    value = 0
                }

                when (it) {
                    is String -> value = it.toInt()
                    is Int -> value = it
                    is Double -> value = it.toInt()
                }
                caiAux1DelayTime.setValue("" + value)
            } ?: binding.llAux1DelayTime.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * With showSOC true, shows the seek bar at the stored threshold clamped to 20–100, along with
     * the hint. With false, shows the feed-in on/off inputs, each hidden when its key has no
     * value.
     */
    private fun upAUX1SocUI(showSOC: Boolean) {
        if (showSOC) {
            // INVISIBLE, unlike GONE, keeps the bar in the layout so it is still measured and its
            // thumb bounds are usable; the container becomes visible 15 ms later.
            binding.llAux1SocControl.visibility = View.INVISIBLE
            initValue("AuxContact1SOCThreshold")
            mPropertyMap["AuxContact1SOCThreshold"]?.let {
                ViseLog.i("FLAG_GEN_CHARGE_STOP_SOC = $it")
                var value = when (it) {
                    is String -> it.toInt()
                    is Int -> it
                    is Double -> it.toInt()
                    else -> 20
                }
                // Example: 150 becomes 100 and progress 80, and 5 becomes 20 and progress 0. A
                // value of any other type becomes 20.
                if (value < 20) {
                    value = 20
                } else if (value > 100) {
                    value = 100
                }
                // Setting progress from code also calls the bar's change listener, once
                // handleClick has attached it; that listener only updates the label and
                // sbAux1SocValue.
                binding.sbAux1Soc.progress = value - 20
                // Deferred to the UI thread's queue so the thumb bounds read here reflect the new
                // progress; it uses the same placement formula as the listener.
                binding.sbAux1Soc.post {
                    val limitSocValue = binding.sbAux1Soc.progress + 20
                    binding.tvAux1SocValue.text = "$limitSocValue%"
                    val thumb = binding.sbAux1Soc.thumb.bounds
                    val offset = thumb.left + (thumb.width() - binding.tvAux1SocValue.width) / 5
                    binding.tvAux1SocValue.x = binding.sbAux1Soc.x + offset
                    binding.tvAux1SocValue.y = binding.sbAux1Soc.y - binding.tvAux1SocValue.height - 12
                }
            }
            HandlerUtil.runOnUiThreadDelay({
                binding.llAux1SocControl.visibility = View.VISIBLE
            }, 15L)

            binding.llAux1PowerSet.visibility = View.GONE
            binding.tvAux1SocHint.visibility = View.VISIBLE

        } else {
            binding.llAux1SocControl.visibility = View.GONE
            binding.tvAux1SocHint.visibility = View.GONE

            binding.llAux1PowerSet.visibility = View.VISIBLE
            initValue("AuxContact1FeedInONThreshold")
            // Each feed-in row appears only when its key has a value; NumberUtil.parseToInt turns
            // that value into the number the input shows.
            mPropertyMap["AuxContact1FeedInONThreshold"]?.let {
                binding.caiAux1PowerOpen.visibility = View.VISIBLE
                val value = NumberUtil.parseToInt(it)
                binding.caiAux1PowerOpen.setValue("" + value)

            } ?: binding.apply {
                caiAux1PowerOpen.visibility = View.GONE
            }
            initValue("AuxContact1FeedInOFFThreshold")
            mPropertyMap["AuxContact1FeedInOFFThreshold"]?.let {
                binding.caiAux1PowerClose.visibility = View.VISIBLE
                val value = NumberUtil.parseToInt(it)
                binding.caiAux1PowerClose.setValue("" + value)
            } ?: binding.apply {
                caiAux1PowerClose.visibility = View.GONE
            }
        }
    }

    /**
     * Contact 2 version of upDateAux1. Unlike it, this method leaves the time range rows'
     * visibility entirely to upAux2SocEnUi.
     */
    private fun upDateAux2() {
        initValue("AuxContact2ContrlMode")
        mPropertyMap["AuxContact2ContrlMode"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> null
            }
            if (value == null) {
                value = 0
            }

            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }

            // Same inverse mapping as contact 1: 0→position 2, 1→position 1, and 2→position 0 with
            // the SOC layout; other values only set the first label.
            val modeSelSrt = when (value) {
                0 -> {
                    mAux2ModelDialog.initSelectPos(2)
                    upAux2SocEnUi(false)
                    mAuxModelDataList[2]
                }
                1 -> {
                    mAux2ModelDialog.initSelectPos(1)
                    upAux2SocEnUi(false)
                    mAuxModelDataList[1]
                }
                2 -> {
                    mAux2ModelDialog.initSelectPos(0)
                    upAux2SocEnUi(true)
                    mAuxModelDataList[0]
                }
                else -> {
                    mAuxModelDataList[0]
                }
            }
            binding.csiControlModeAux2.apply {
                setRightText(modeSelSrt)
                visibility = View.VISIBLE
            }
        } ?: binding.csiControlModeAux2.apply {
            visibility = View.GONE
        }

        initValue("AuxContact2PeriodTimeStart1")
        // Normalised to Int and written back for the same reason as contact 1's times, so later
        // toString() yields integer text.
        mPropertyMap["AuxContact2PeriodTimeStart1"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact2PeriodTimeStart1"] = value
            binding.tvAux2StartTimeAux1.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
        initValue("AuxContact2PeriodTimeEnd1")
        mPropertyMap["AuxContact2PeriodTimeEnd1"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact2PeriodTimeEnd1"] = value
            binding.tvAux2EndTime1.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
        initValue("AuxContact2PeriodTimeStart2")
        mPropertyMap["AuxContact2PeriodTimeStart2"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact2PeriodTimeStart2"] = value
            binding.tvAux2StartTimeAux2.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
        initValue("AuxContact2PeriodTimeEnd2")
        mPropertyMap["AuxContact2PeriodTimeEnd2"]?.let {
            var value = when (it) {
                is Double -> it.toInt()
                else -> 0
            }
            when (it) {
                is String -> value = it.toInt()
                is Int -> value = it
                is Double -> value = it.toInt()
            }
            mPropertyMap["AuxContact2PeriodTimeEnd2"] = value
            binding.tvAux2EndTime2.text = DateUtils.getDatePatternByMin(value, "HH:mm")
        }
    }

    /**
     * Contact 2 version of upAux1SocEnUi, with the same two branches and the same handling of the
     * delay row.
     */
    private fun upAux2SocEnUi(isAuto: Boolean) {
        binding.apply {
            if (isAuto) {
                llAux2TimeSet.visibility = View.GONE
                llAux2TimeRange1.visibility = View.GONE
                llAux2TimeRange2.visibility = View.GONE
                csiAux2Repeat.visibility = View.GONE
                csiAux2SocEn.visibility = View.VISIBLE
                tvAux2SOCTitle.visibility = View.VISIBLE

                initValue("AuxContact2SOCContrlEnble")
                mPropertyMap["AuxContact2SOCContrlEnble"]?.let {
                    var value = when (it) {
                        is Double -> it.toInt()
                        else -> null
                    }
                    if (value == null) {
                        value = 0
                    }
                    when (it) {
                        is String -> value = it.toInt()
                        is Int -> value = it
                        is Double -> value = it.toInt()
                    }

                    // The switch state is set directly, not through putValue, and upAUX2SocUI then
                    // draws the matching sub-panel.
                    Log.e("mira", "AuxContact2SocContrlEnble value$value")
                    csiAux2SocEn.getSwitchBtn()?.setCheckedState(value != 0)

                    upAUX2SocUI(value != 0)
                }
            } else {
                csiAux2SocEn.visibility = View.GONE
                tvAux2SOCTitle.visibility = View.GONE
                llAux2PowerSet.visibility = View.GONE
                llAux2SocControl.visibility = View.GONE
                tvAux2SocHint.visibility = View.GONE

                llAux2TimeSet.visibility = View.VISIBLE
                llAux2TimeRange1.visibility = View.VISIBLE
                llAux2TimeRange2.visibility = View.VISIBLE
                csiAux2Repeat.visibility = View.VISIBLE

                initValue("AuxContact2DateSelection")
                mPropertyMap["AuxContact2DateSelection"]?.let {
                    val weeks = jsonToWeek(it.toString())
                    mAux2WeekDialog.initSelectPos(weeks)
                    binding.csiAux2Repeat.setRightText("" + getWeek(weeks))
                }
            }

            initValue("AuxContact2DelyTime")
            mPropertyMap["AuxContact2DelyTime"]?.let {
                llAux2DelayTime.visibility = View.VISIBLE
                var value = when (it) {
                    is Double -> it.toInt()
                    else -> null
                }
                if (value == null) {
                    value = 0
                }

                when (it) {
                    is String -> value = it.toInt()
                    is Int -> value = it
                    is Double -> value = it.toInt()
                }
                caiAux2DelayTime.setValue("" + value)
            } ?: binding.llAux2DelayTime.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Contact 2 version of upAUX1SocUI: the seek bar for true, the feed-in on/off inputs for
     * false.
     */
    private fun upAUX2SocUI(showSeekBar: Boolean) {
        if (showSeekBar) {
            binding.llAux2SocControl.visibility = View.INVISIBLE
            initValue("AuxContact2SOCThreshold")
            mPropertyMap["AuxContact2SOCThreshold"]?.let {
                ViseLog.i("FLAG_GEN_CHARGE_STOP_SOC = $it")
                var value = when (it) {
                    is String -> it.toInt()
                    is Int -> it
                    is Double -> it.toInt()
                    else -> 20
                }
                // Same clamp as contact 1: 150 becomes 100 and progress 80; a value of any other
                // type becomes 20 and progress 0.
                if (value < 20) {
                    value = 20
                } else if (value > 100) {
                    value = 100
                }
                binding.sbAux2Soc.progress = value - 20
                binding.sbAux2Soc.post {
                    val limitSocValue = binding.sbAux2Soc.progress + 20
                    binding.tvAux2SocValue.text = "$limitSocValue%"
                    val thumb = binding.sbAux2Soc.thumb.bounds
                    val offset = thumb.left + (thumb.width() - binding.tvAux2SocValue.width) / 5
                    binding.tvAux2SocValue.x = binding.sbAux2Soc.x + offset
                    binding.tvAux2SocValue.y = binding.sbAux2Soc.y - binding.tvAux2SocValue.height - 12
                }
            }

            // Shows the container 15 ms later; until then it stays INVISIBLE, so the bar keeps its
            // measured size.
            HandlerUtil.runOnUiThreadDelay({
                binding.llAux2SocControl.visibility = View.VISIBLE
            }, 15L)

            binding.llAux2PowerSet.visibility = View.GONE
        } else {
            binding.llAux2SocControl.visibility = View.GONE
            binding.llAux2PowerSet.visibility = View.VISIBLE

            initValue("AuxContact2FeedInONThreshold")
            mPropertyMap["AuxContact2FeedInONThreshold"]?.let {
                val value = NumberUtil.parseToInt(it)
                binding.caiAux2PowerOpen.setValue("" + value)
                binding.caiAux2PowerOpen.visibility = View.VISIBLE
            } ?: binding.apply {
                caiAux2PowerOpen.visibility = View.GONE
            }
            initValue("AuxContact2FeedInOFFThreshold")
            mPropertyMap["AuxContact2FeedInOFFThreshold"]?.let {
                binding.caiAux2PowerClose.visibility = View.VISIBLE
                val value = NumberUtil.parseToInt(it)
                binding.caiAux2PowerClose.setValue("" + value)
            } ?: binding.apply {
                caiAux2PowerClose.visibility = View.GONE
            }
        }
    }

    /**
     * 1. mPropertyMap 用来存储设备最近接收的数据和最近设置的数据，更新 UI 用到
     * 2. mSetPropertyMap 用来存储设备最近设置的数据，保存设置的时候用到
     *
     * 更新 UI 时 mPropertyMap 记录最近值
     * mSetPropertyMap 最近变更值
     */
    private fun initValue(key: String) {
        // Only fills a missing entry, so device data never overwrites a local edit or a value
        // already normalised. A key missing from the device map, or a null device map, leaves the
        // entry absent, and callers then hide the matching row; a stored null counts as missing
        // and is refilled.
        if (mPropertyMap[key] == null) {
            mViewModel.mInvMqttPropertyMap?.get(key)?.let {
                mPropertyMap[key] = it
            }
        }
    }

    /**
     * 1. mPropertyMap 用来存储设备最近接收的数据和最近设置的数据，更新 UI 用到
     * 2. mSetPropertyMap 用来存储设备最近设置的数据，保存设置的时候用到 无论是否与上一次相同
     * 3. mOldSetPropertyMap 用来存储某个键第一次被设置前的值，与 mSetPropertyMap 比较是否需要更新
     * 更新 UI 时 mPropertyMap 记录最近值
     * mSetPropertyMap 最近变更值
     */
    internal fun putValue(key: String, value: Any?) {
        Log.e("mira", "干节点设置 key=" + key + ">>>>>>value=" + value)
        // mOldSetPropertyMap[key] is null both for a key never set and for one whose original was
        // null. For a key with no prior value, the original is therefore captured again on every
        // call and becomes the previous edit. Example: no device value, then put 5 and put 7: the
        // first call records null, the second records 5.
        if (mOldSetPropertyMap[key] == null) {
            mOldSetPropertyMap[key] = mPropertyMap[key]
        }

        // Both maps get the value even when it equals the original; change detection happens in
        // the check methods, not through which keys are present in the map.
        mPropertyMap[key] = value
        mSetPropertyMap[key] = value

        // Recomputed after every edit, so undoing a change disables the save button again.
        // Example: the device has contact 1 enabled (1), and the user toggles it to 0 and back to
        // 1: old 1, set 1, so no enable change is counted.
        mViewModel.auxSetHadChanged = checkAUX1ShowSave() || checkAUX2ShowSave()
        binding.btnUpdate.isEnabled = mViewModel.auxSetHadChanged
    }

    /**
     * Validation runs only for contacts whose switch is currently checked, and it reads the merged
     * mPropertyMap, but only mSetPropertyMap is sent. Any failed check shows a toast and returns
     * before the loading indicator appears.
     */
    internal fun uploadDeviceProperty() {
        val chargeEn = binding.csiAUXSwitch1.getSwitchBtn()?.isChecked
        val dischargeEn = binding.csiAUXSwitch2.getSwitchBtn()?.isChecked
        // 数据预检测
        if (chargeEn == true) {
            val chargeStartTime = NumberUtil.parseToInt(mPropertyMap["AuxContact1PeriodTimeStart1"].toString())
            val chargeEndTime = NumberUtil.parseToInt(mPropertyMap["AuxContact1PeriodTimeEnd1"].toString())
            val chargeStartTime2 = NumberUtil.parseToInt(mPropertyMap["AuxContact1PeriodTimeStart2"].toString())
            val chargeEndTime2 = NumberUtil.parseToInt(mPropertyMap["AuxContact1PeriodTimeEnd2"].toString())
            // 干节点1
            if (NumberUtil.parseToInt(mPropertyMap["AuxContact1ContrlMode"].toString()) == 2) {
                //当前模式为 SOC 控制
                if (NumberUtil.parseToInt(mPropertyMap["AuxContact1SOCContrlEnble"].toString()) == 0) {
                    // SOC 控制关闭时，开合点需大于关合点
                    val openVal = NumberUtil.parseToInt(
                        mPropertyMap["AuxContact1FeedInONThreshold"].toString()
                    )
                    val closeVal = NumberUtil.parseToInt(
                        mPropertyMap["AuxContact1FeedInOFFThreshold"].toString()
                    )
                    // The on threshold must be strictly greater: on 500 with off 500 is rejected.
                    // This is checked only in mode 2 with SOC control switched off, the layout
                    // where the feed-in inputs are shown.
                    if (openVal <= closeVal) {
                        ToastUtils.showToast(getString(R.string.hn_inverter_dry_contact_feed_in_conflict))
                        return
                    }
                }
            } else {
                // 时间控制需要设置的开始时间不大于结束时间
                if (chargeStartTime > chargeEndTime || chargeStartTime2 > chargeEndTime2) {
                    // Any mode other than 2 requires each range's start not to be after its end:
                    // start 600 with end 540 is rejected, and equal values pass.
                    ToastUtils.showToast(getString(R.string.hn_inverter_dry_contact_time_conflict))
                    return
                }
            }
        }
        // 干节点2
        if (dischargeEn == true) {
            val disChargeStartTime = NumberUtil.parseToInt(mPropertyMap["AuxContact2PeriodTimeStart1"].toString())
            val disChargeEndTime = NumberUtil.parseToInt(mPropertyMap["AuxContact2PeriodTimeEnd1"].toString())
            val disChargeStartTime2 = NumberUtil.parseToInt(mPropertyMap["AuxContact2PeriodTimeStart2"].toString())
            val disChargeEndTime2 = NumberUtil.parseToInt(mPropertyMap["AuxContact2PeriodTimeEnd2"].toString())

            if (NumberUtil.parseToInt(mPropertyMap["AuxContact2ContrlMode"].toString()) == 2) {
                //当前模式为 SOC 控制
                if (NumberUtil.parseToInt(mPropertyMap["AuxContact2SOCContrlEnble"].toString()) == 0) {
                    // SOC 控制关闭时，开合点需大于关合点
                    val openVal = NumberUtil.parseToInt(
                        mPropertyMap["AuxContact2FeedInONThreshold"].toString()
                    )
                    val closeVal = NumberUtil.parseToInt(
                        mPropertyMap["AuxContact2FeedInOFFThreshold"].toString()
                    )
                    // Same feed-in rule for contact 2: the on value must be strictly greater than
                    // the off value.
                    if (openVal <= closeVal) {
                        ToastUtils.showToast(getString(R.string.hn_inverter_dry_contact_feed_in_conflict))
                        return
                    }
                }
            } else {
                // 时间控制需要设置的开始时间不大于结束时间
                if (disChargeStartTime > disChargeEndTime || disChargeStartTime2 > disChargeEndTime2) {
                    // Same time-range rule for contact 2, checked on both of its ranges.
                    ToastUtils.showToast(getString(R.string.hn_inverter_dry_contact_time_conflict))
                    return
                }
            }
        }

        showProgressLoading()
        // Sends only the changed keys with the cached device id; the result arrives in the
        // mSetPropertyMD observer, which closes the loading indicator.
        mViewModel.setProperty(mViewModel.mInvDeviceDetailModel?.id, mSetPropertyMap)
    }

    /**
     * Builds the repeat-row text. ByteUtils.byteToHashMap packs the day map into one value, which
     * is compared with the work-day, weekend and every-day masks named in the comments below, and
     * 0 gives empty text. Any other combination lists the checked day labels in index order from
     * mWeekDataList, separated by 、.
     */
    private fun getWeek(weeks: HashMap<Int, Boolean>): String {
        val week = ByteUtils.byteToHashMap(weeks)
        var weekTitle = ""
        weekTitle =
            when (week.toInt()) {
                0 -> ""
                //工作日
                0b00011111 -> getString(R.string.hn_common_work_day)
                //周末
                0b01100000 -> getString(R.string.hn_common_weekend)
                //每天
                0b01111111 -> getString(R.string.hn_common_everyday)
                else -> {
                    // Only indexes 0–6 are read, so extra keys in the map don't appear in the
                    // text.
                    for (index in 0 until 7) {
                        if (weeks[index] == true) {
                            weekTitle = if (weekTitle == "") {
                                weekTitle + mWeekDataList[index]
                            } else {
                                weekTitle + "、" + mWeekDataList[index]
                            }
                        }
                    }
                    weekTitle
                }
            }
        return weekTitle
    }

    /**
     * 自定义星期转打包数据
     */
    private fun toSendWeek(weeks: HashMap<Int, Boolean>): ArrayList<HashMap<String, Int>> {
        // Emits all seven days from index 6 down to 0, each as WeekNum with WeekNumEnable 1 or 0;
        // a missing or false entry becomes 0. Example: only index 0 true gives WeekNum 6 to 1 with
        // 0, then WeekNum 0 with 1.
        val list = ArrayList<HashMap<String, Int>>()
        for (index in 6 downTo 0) {
            val state = if (weeks[index] == true) {
                1
            } else {
                0
            }
            val map = HashMap<String, Int>()
            map["WeekNum"] = index
            map["WeekNumEnable"] = state
            list.add(map)
        }
        return list
    }

    /**
     * Returns false when either the original or the new value is missing, so a key whose original
     * was null never counts as changed; otherwise it compares both values after mViewModel.toInt.
     */
    private fun checkIntValueChange(key: String): Boolean {
        Log.e("mira", "check key =" + key)
        val old = mOldSetPropertyMap[key]
        if (old != null) {
            val oldValue = mViewModel.run { toInt(old) }
            Log.e("mira", "oldValue =" + oldValue)
            val set = mSetPropertyMap[key]
            return if (set != null) {
                val setValue = mViewModel.run { toInt(set) }
                Log.e("mira", "setValue =" + setValue)
                oldValue != setValue
            } else {
                Log.e("mira", "setValue =" + "null")
                false
            }
        } else {
            Log.e("mira", "old =" + "null")
            return false
        }
    }

    /**
     * Compares day selections by their getWeek text rather than entry by entry, so two selections
     * are equal when they render the same label. jsonToWeek fills missing days as selected on both
     * sides.
     */
    private fun checkStringValueChange(key: String): Boolean {
        Log.e("mira", "check key =" + key)
        val old = mOldSetPropertyMap[key]
        if (old != null) {
            val oldValue = getWeek(jsonToWeek(old.toString()))

            Log.e("mira", "oldValue =" + oldValue)
            val set = mSetPropertyMap[key]
            return if (set != null) {
                val setValue = getWeek(jsonToWeek(set.toString()))
                Log.e("mira", "setValue =" + setValue)
                setValue != oldValue
            } else {
                Log.e("mira", "setValue =null")
                false
            }
        } else {
            Log.e("mira", "old =null")
            return false
        }
    }

    private fun checkAUX1ShowSave(): Boolean {
        // Current enable state, including local edits, or -1 when the key is absent; that -1 goes
        // into checkAux1 like any other value.
        val mcuAUX = mPropertyMap["AuxContact1Enble"]?.let {
            mViewModel.run { toInt(it) }
        } ?: -1
        // 开关状态被改变时直接需要保存
        val old = mOldSetPropertyMap["AuxContact1Enble"]
        // A real change of the enable value alone makes the screen savable; otherwise checkAux1
        // decides from the current state. Example: the device has 1 and the user sets 0: old 1,
        // set 0, so this returns true.
        if (old != null) {
            val oldAuxValue = mViewModel.run { toInt(old) }
            val set = mSetPropertyMap["AuxContact1Enble"]
            val setAuxValue = set?.let { mViewModel.run { toInt(it) } } ?: -1
            //=======设置值不为空==========
            if (setAuxValue != -1 && oldAuxValue != setAuxValue) {
                //========只要改变就保存===========
                return true
            } else {
                return checkAux1(mcuAUX)
            }
        }else {
            return checkAux1(mcuAUX)
        }
    }

    /**
     * With the contact at mViewModel.aux_off, nothing counts as changed. Otherwise a mode change
     * counts, and the keys compared depend on the effective mode: modes 0 and 1 check repeat days,
     * both time ranges and the delay. Mode 2 also checks the SOC switch, the SOC threshold and
     * both feed-in thresholds, and any other mode always counts as changed.
     */
    private fun checkAux1(currAUX1: Int): Boolean {
        var isChangeOtherValue = false
        if (currAUX1 != mViewModel.aux_off) {
            //在开启状态下去检查是否改变
            val modeValueNew = mSetPropertyMap["AuxContact1ContrlMode"]?.let {
                mViewModel.run { toInt(it) }
            } ?: (mPropertyMap["AuxContact1ContrlMode"]?.let {
                mViewModel.run { toInt(it) }
            } ?: 0)
            isChangeOtherValue = checkIntValueChange("AuxContact1ContrlMode")
            when (modeValueNew) {
                // 时间控制
                1, 0 -> {
                    isChangeOtherValue = isChangeOtherValue
                            || checkStringValueChange("AuxContact1DateSelection") //重复日期
                            || checkIntValueChange("AuxContact1PeriodTimeStart1")//时间段1开始
                            || checkIntValueChange("AuxContact1PeriodTimeEnd1") //时间段1结束
                            || checkIntValueChange("AuxContact1PeriodTimeStart2") //时间段二开始
                            || checkIntValueChange("AuxContact1PeriodTimeEnd2")  //时间段2结束
                            || checkIntValueChange("AuxContact1DelyTime")//延迟时间
                }
                //====================================如果是自动模式还要检测合点数字===========================================
                2 -> {
                    isChangeOtherValue = isChangeOtherValue || checkIntValueChange("AuxContact1SOCContrlEnble") // soc 开关
                    isChangeOtherValue = isChangeOtherValue
                            || checkStringValueChange("AuxContact1DateSelection") //重复日期
                            || checkIntValueChange("AuxContact1PeriodTimeStart1")//时间段1开始
                            || checkIntValueChange("AuxContact1PeriodTimeEnd1") //时间段1结束
                            || checkIntValueChange(
                        "AuxContact1PeriodTimeStart2"
                    ) //时间段二开始
                            || checkIntValueChange("AuxContact1PeriodTimeEnd2")  //时间段2结束
                            || checkIntValueChange("AuxContact1DelyTime")//延迟时间
                            || checkIntValueChange("AuxContact1SOCThreshold")//SOC阈值
                            || checkIntValueChange("AuxContact1FeedInONThreshold")//开合点
                            || checkIntValueChange("AuxContact1FeedInOFFThreshold")//关合点 功率
                }
                else -> {
                    isChangeOtherValue = true
                }
            }
            return isChangeOtherValue
        } else {
            //不管mode怎么变只要他是关的就不需要保存
            return isChangeOtherValue
        }
    }


    /**
     * Contact 2 counterpart of checkAUX1ShowSave, with the same rule that an enable change alone
     * is enough.
     */
    private fun checkAUX2ShowSave(): Boolean {
        val mcuAUX = mPropertyMap["AuxContact2Enble"]?.let {
            mViewModel.run { toInt(it) }
        } ?: -1
        // 开关状态被改变时直接需要保存
        val old = mOldSetPropertyMap["AuxContact2Enble"]
        if (old != null) {
            val oldAuxValue = mViewModel.run { toInt(old) }
            val set = mSetPropertyMap["AuxContact2Enble"]
            val setAuxValue = set?.let { mViewModel.run { toInt(it) } } ?: -1
            //=======设置值不为空==========
            if (setAuxValue != -1 && oldAuxValue != setAuxValue) {
                //========只要改变就保存===========
                return true
            } else {
                return checkAux2(mcuAUX)
            }
        }else {
            return checkAux2(mcuAUX)
        }
    }

    /**
     * Same rules as checkAux1, applied to contact 2's keys.
     */
    private fun checkAux2(currAUX: Int): Boolean {
        var isChangeOtherValue = false
        if (currAUX != mViewModel.aux_off) {
            //在开启状态下去检查是否改变
            val modeValueNew = mSetPropertyMap["AuxContact2ContrlMode"]?.let {
                mViewModel.run { toInt(it) }
            } ?: (mPropertyMap["AuxContact2ContrlMode"]?.let {
                mViewModel.run { toInt(it) }
            } ?: 0)
            isChangeOtherValue = checkIntValueChange("AuxContact2ContrlMode")
            when (modeValueNew) {
                // 时间控制
                1, 0 -> {
                    isChangeOtherValue = isChangeOtherValue
                            || checkStringValueChange("AuxContact2DateSelection") //重复日期
                            || checkIntValueChange("AuxContact2PeriodTimeStart1")//时间段1开始
                            || checkIntValueChange("AuxContact2PeriodTimeEnd1") //时间段1结束
                            || checkIntValueChange("AuxContact2PeriodTimeStart2") //时间段二开始
                            || checkIntValueChange("AuxContact2PeriodTimeEnd2")  //时间段2结束
                            || checkIntValueChange("AuxContact2DelyTime")//延迟时间
                }
                //====================================如果是自动模式还要检测合点数字===========================================
                2 -> {
                    isChangeOtherValue = isChangeOtherValue || checkIntValueChange("AuxContact2SOCContrlEnble") // soc 开关
                    isChangeOtherValue = isChangeOtherValue
                            || checkStringValueChange("AuxContact2DateSelection") //重复日期
                            || checkIntValueChange("AuxContact2PeriodTimeStart1")//时间段1开始
                            || checkIntValueChange("AuxContact2PeriodTimeEnd1") //时间段1结束
                            || checkIntValueChange(
                        "AuxContact2PeriodTimeStart2"
                    ) //时间段二开始
                            || checkIntValueChange("AuxContact2PeriodTimeEnd2")  //时间段2结束
                            || checkIntValueChange("AuxContact2DelyTime")//延迟时间
                            || checkIntValueChange("AuxContact2SOCThreshold")//SOC阈值
                            || checkIntValueChange("AuxContact2FeedInONThreshold")//开合点
                            || checkIntValueChange("AuxContact2FeedInOFFThreshold")//关合点 功率
                }
                else -> {
                    isChangeOtherValue = true
                }
            }
            return isChangeOtherValue
        } else {
            //不管mode怎么变只要他是关的就不需要保存
            return isChangeOtherValue
        }
    }

    /**
     * Parses an array of WeekNum/WeekNumEnable objects into a day map. Every day starts selected,
     * so an empty array "[]" means every day, and days missing from the array stay selected. An
     * element that lacks a key or can't be read ends the loop through the catch, keeping the
     * entries already applied; WeekNum values outside 0–6 add keys that getWeek ignores.
     */
    fun jsonToWeek(weekS: String): HashMap<Int, Boolean> {
        val mWeek = JSONArray(weekS)
        val weeks = HashMap<Int, Boolean>()
        weeks[0] = true
        weeks[1] = true
        weeks[2] = true
        weeks[3] = true
        weeks[4] = true
        weeks[5] = true
        weeks[6] = true
        try {
            for (i in 0..mWeek.length() - 1) {
                val jsonObject = mWeek.getJSONObject(i)
                Log.e("mira", "WeekNum=" + jsonObject.getInt("WeekNum"))
                Log.e("mira", "WeekNumEnable=" + jsonObject.getInt("WeekNumEnable"))
                // Only a WeekNumEnable of exactly 1 selects a day, and any other number clears it.
                // Example: WeekNum 5 with WeekNumEnable 0 unselects index 5.
                weeks[jsonObject.getInt("WeekNum")] = jsonObject.getInt("WeekNumEnable") == 1
            }
        } catch (e: Exception) {

        }
        return weeks
    }
}
