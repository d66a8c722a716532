/*
 * Lets the user add or edit one forced charge or discharge time period for a device, then sends
 * the whole period list to the device as properties. The fragment shares an activity-scoped
 * DeviceDetailsViewModel: a non-null mEditSetPeriodTime with mEditTimePos means an existing entry
 * is edited in place, otherwise the new draft mDetailSetPeriodTime collects the input. The time
 * pickers, the two seek bars and the mode dialog write into whichever of these models is active.
 * Save rejects equal start and end times and overlaps with the other periods, updates
 * mTimePeriodList, and setTimePeriodProperty serializes every entry to JSON and calls setProperty.
 * The mSetPropertyMD observer then stores the returned id and navigates back, or reports an
 * offline device or a failure.
 */
package com.calnetro.energy.compdevicesetting.details

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.CustomTimeSelectDialog
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentTimePeriodSettingBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.customview.dialog.CustomRadioBtnBottomDialog
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.net.data.deviceOffLine
import com.calnetro.net.data.success
import com.calnetro.network.data.SetTimePeriodModel
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlin.math.abs

/**
 * Times are minutes from midnight, so a start of 510 shows as 08:30 (510 / 60 = 8, 510 % 60 = 30).
 * The sign of periodTimeRate encodes the mode: positive means forced charging (mode 0), zero or
 * negative means discharging (mode 1).
 */
class TimePeriodSettingFragment : BaseBindingFragment<FragmentTimePeriodSettingBinding>() {

    /**
     * Scoped to the activity, so the period list and the edit selection set on the previous screen
     * are visible here, and changes made here are seen there.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getDeviceDetailsFactory())[DeviceDetailsViewModel::class.java]
    }
    override fun layoutId() = R.layout.fragment_time_period_setting
    /**
     * Built in initView. handleClick registers its confirm listener, so initView must run first,
     * which initData ensures.
     */
    lateinit var mModeSelDialog: CustomRadioBtnBottomDialog
    /**
     * Draft for a new period, used only while mEditSetPeriodTime is null. Save looks it up by
     * identity (===), not by equality.
     */
    lateinit var mDetailSetPeriodTime: SetTimePeriodModel
    private val mModeSelDataList = mutableListOf<String>()
    /**
     * Index into mModeSelDataList: 0 is forced charging, 1 is forced discharging.
     */
    var mModeSel = 1
    /**
     * Percent shown by the SOC bar. In discharging mode it is the seek bar progress plus 5.
     */
    private var mTimeStopSoc:Int = 0
    /**
     * Scratch copy of the other periods, rebuilt on each save and only used for the overlap
     * checks.
     */
    var mDataList  = mutableListOf<SetTimePeriodModel>()
    private var mSocSeekBarP = 0 //对应 seekbar 进度
    private var mRateSoc:Int = 0 // 值
    private var mRateSeekBarP = 0 //对应 seekbar 进度
    /**
     * While false, both progress listeners return at once. updateUiByMode clears it around the max
     * changes, because lowering max can clamp the progress and fire onProgressChanged.
     */
    private var needDealSeekbarListen = true
    /**
     * Reused for each submit and cleared first.
     */
    var mPropertyMap=  hashMapOf<String,Any>()
    /**
     * The order matters: initView creates the dialog and the draft that handleClick and the
     * observers use.
     */
    override fun initData() {
        initView()
        handleClick()
        observe()
    }

    private fun observe(){
        mViewModel.isNetworkError.observe(viewLifecycleOwner){
            if (it){
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }

        // Result of setProperty. On success the returned id goes into mMqttIdList before
        // navigating back. When the device is offline its status is set to 0, which
        // updateInvControlUi treats as offline on the next refresh.
        mViewModel.mSetPropertyMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it.success) {
                it.data?.let { mqttId ->
                    mViewModel.mMqttIdList.add(mqttId)
                }

                findNavController().navigateUp()
            }else{
                if (it.deviceOffLine){
                    mViewModel.mInvDeviceDetailModel?.status = 0
                    ToastUtils.showToast(it.msg)
                }else{
                    ToastUtils.showToast(getString(R.string.hn_device_setup_failed))
                }
            }
        }

        // A delete request from the view model asks for confirmation. OK removes the entry at
        // mEditTimePos (0 when null) and resubmits the remaining list without the loading
        // indicator.
        mViewModel.mdeleteTimePeriod.observe(viewLifecycleOwner){
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.hn_device_delete_time_period_dialog_tips),
                getString(R.string.hn_common_cancel),
                getString(R.string.hn_common_ok),
                object : OnDialogOkCancelListener {
                    override fun okClick() {
                        mViewModel.mTimePeriodList.removeAt(mViewModel.mEditTimePos?:0)
                        setTimePeriodProperty()
                    }
                    override fun cancelClick() {

                    }
                }
            )
        }

        // Reply to the Try Again request: redraws the offline or settings panel and warns if the
        // device is still at status 0.
        mViewModel.mGetDeviceDetailMD.observe(viewLifecycleOwner){
            closeProgressLoading()
            if (it.success){
                updateInvControlUi()
                if (mViewModel.mInvDeviceDetailModel?.status == 0){
                    ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
                }
            }else{
                ViseLog.i(it.msg)
            }
        }
    }

    private fun updateInvControlUi(){
        // Status 0 marks the device offline: the settings are hidden and the offline panel with
        // the retry button is shown. A missing detail model counts as online.
        if (mViewModel.mInvDeviceDetailModel != null && mViewModel.mInvDeviceDetailModel?.status == 0){
            binding.llSetTime.visibility = View.GONE
            binding.clDeviceOffline.visibility = View.VISIBLE
        }else{
            binding.llSetTime.visibility = View.VISIBLE
            binding.clDeviceOffline.visibility = View.GONE
        }

    }


    private fun initView() {
        updateInvControlUi()
        // Cleared first so a recreated view does not append the two labels twice and shift the
        // indexes used by mModeSel.
        mModeSelDataList.clear()
        mModeSelDataList.add(getString(R.string.hn_device_forced_charging))
        mModeSelDataList.add(getString(R.string.hn_device_forced_discharging))

        mModeSelDialog = CustomRadioBtnBottomDialog(activity as AppCompatActivity, mModeSelDataList)
        mDetailSetPeriodTime = SetTimePeriodModel(1, 0, 0, -100, 0)

        binding.csiStartTime.setRightText(String.format("%02d:%02d", 0, 0), false)
        binding.csiEndTime.setRightText(String.format("%02d:%02d", 0, 0), false)
        // Defaults for a new period are discharging, stop SOC 10 and rate 100. With mode 1, SOC 10
        // becomes progress 5 and rate 100 becomes progress 100.
        mModeSel = 1
        mModeSelDialog.initSelectPos(mModeSel)
        updateUiByMode(mModeSel)
        mTimeStopSoc = 10

        updateSeekBarUIByValue(mTimeStopSoc)
        mRateSoc = 100

        updateRateSeekBarUIByValue(mRateSoc)
        binding.csiModeSelection.setRightText(mModeSelDataList[1], false)

        // Toolbar icon owned by the activity. It is hidden for a new period and shown only when an
        // existing one is edited.
        val rightIcon by lazy {
            activity?.findViewById<ImageView>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon)
        }
        rightIcon?.visibility = View.GONE

        // Edit mode: copies the edited values into the draft and the UI. Later changes from the
        // listeners go to mEditSetPeriodTime itself, because they check it first.
        mViewModel.mEditSetPeriodTime?.let {
            rightIcon?.visibility = View.VISIBLE
            mViewModel.mEditSetPeriodTime?.periodTimeRate = it.periodTimeRate
            mDetailSetPeriodTime.periodTimeStart = it.periodTimeStart
            mDetailSetPeriodTime.periodTimeEnd = it.periodTimeEnd
            mDetailSetPeriodTime.periodTimeRate = it.periodTimeRate
            mDetailSetPeriodTime.periodTimeStopSoc = it.periodTimeStopSoc

            binding.csiStartTime.setRightText(String.format("%02d:%02d", it.periodTimeStart / 60, it.periodTimeStart % 60), false)
            binding.csiEndTime.setRightText(String.format("%02d:%02d", it.periodTimeEnd / 60, it.periodTimeEnd % 60), false)
            // Mode is read from the sign of the rate: 50 gives charging (0), while -30 or 0 gives
            // discharging (1).
            mModeSel = if (it.periodTimeRate > 0) {
                0
            } else {
                1
            }

            updateUiByMode(mModeSel)
            // Stop SOC is clamped into 0..100 before it is shown, so -5 shows as 0 and 120 as 100.
            var tSoc = it.periodTimeStopSoc
            if (it.periodTimeStopSoc < 0) {
                tSoc = 0
            } else if (it.periodTimeStopSoc > 100) {
                tSoc = 100
            }
            updateSeekBarUIByValue(tSoc)

            // The bar shows the magnitude: -30 becomes 30, and anything above 100 is capped, so
            // 150 shows as 100.
            var rateSoc = it.periodTimeRate
            if (it.periodTimeRate < 0) {
                rateSoc = -rateSoc
            }
            if (rateSoc > 100) {
                rateSoc = 100
            }
            mRateSoc = rateSoc
            updateRateSeekBarUIByValue(rateSoc)
            mModeSelDialog.initSelectPos(mModeSel)
            binding.csiModeSelection.setRightText(mModeSelDataList[mModeSel], false)
        }
    }

    /**
     * Stores socValue into the edit model only when isNeedChange is set while editing; otherwise
     * it goes into the draft. Discharging shifts by 5 so that 5..100 % fits a bar with max 95 (10
     * % gives progress 5). Charging maps 0..100 directly. When the progress changes, setting it
     * also runs the listener, which maps it back to the same percent in mTimeStopSoc.
     */
    private fun updateSeekBarUIByValue(socValue: Int, isNeedChange: Boolean = false) {
        if (mViewModel.mEditSetPeriodTime != null && isNeedChange) {
            mViewModel.mEditSetPeriodTime?.periodTimeStopSoc = socValue
        }else{
            mDetailSetPeriodTime.periodTimeStopSoc = socValue
        }
        mSocSeekBarP = if (mModeSel == 1) socValue - 5 else socValue
        binding.sbChargingSoc.progress = mSocSeekBarP
        val seekBar = binding.sbChargingSoc
        // Deferred until after layout so the thumb bounds reflect the new progress. The label sits
        // 12 px above the bar, starting at the thumb's left plus a fifth of the width difference.
        seekBar.post {
            val progress = seekBar.progress
            binding.tvEpsSeekbarValue.text = "${socValue}%"
            val bounds = seekBar.thumb.bounds
            val x = bounds.left + (bounds.width() - binding.tvEpsSeekbarValue.width) / 5
            binding.tvEpsSeekbarValue.x = seekBar.x + x
            binding.tvEpsSeekbarValue.y =
                (seekBar.y - binding.tvEpsSeekbarValue.height - 12)
        }

    }

    /**
     * Charging shifts by 1 so that 1..100 % fits max 99 (100 % gives progress 99). Discharging
     * maps 0..100 directly. The value is only displayed here; the models are written by the
     * callers or the listener.
     */
    private fun updateRateSeekBarUIByValue(rateValue: Int) {
        mRateSeekBarP = if (mModeSel == 0) rateValue - 1 else rateValue
        binding.sbForcedChargingSoc.progress = mRateSeekBarP
        val seekBar = binding.sbForcedChargingSoc
        seekBar.post {
            binding.tvFdCSeekbarValue.text = "${rateValue}%"
            val bounds = seekBar.thumb.bounds
            val x = bounds.left + (bounds.width() - binding.tvFdCSeekbarValue.width) / 5
            binding.tvFdCSeekbarValue.x = seekBar.x + x
            binding.tvFdCSeekbarValue.y =
                (seekBar.y - binding.tvFdCSeekbarValue.height - 12)
        }
    }

    /**
     * Sets the labels and ranges for a mode. Charging uses SOC 0..100 and rate 1..100; discharging
     * uses SOC 5..100 and rate 0..100. tvMin and tvForcedPower show the matching lower ends.
     */
    private fun updateUiByMode(mode: Int) {
        mModeSel = mode
        if (mode == 0) {
            binding.csiStartTime.setLeftText(getString(R.string.hn_device_charging_start_time))
            binding.csiEndTime.setLeftText(getString(R.string.hn_device_charging_end_time))
            binding.csiSoc.setLeftText(getString(R.string.hn_device_charging_maximum_soc))
            binding.csiForcedCharging.setLeftText(getString(R.string.hn_device_forced_charging_power))
            binding.tvForcedPower.text = "1"

            binding.tvMin.text = "0"
            needDealSeekbarListen = false

            binding.sbForcedChargingSoc.max = 99
            binding.sbChargingSoc.max = 100

            needDealSeekbarListen = true
        } else {
            binding.csiStartTime.setLeftText(getString(R.string.hn_device_discharge_start_time))
            binding.csiEndTime.setLeftText(getString(R.string.hn_device_discharge_end_time))
            binding.csiSoc.setLeftText(getString(R.string.hn_device_discharging_minimum_soc))
            binding.csiForcedCharging.setLeftText(getString(R.string.hn_device_forced_discharging_power))
            binding.tvForcedPower.text = "0"
            binding.tvMin.text = "5"
            needDealSeekbarListen = false
            binding.sbForcedChargingSoc.max = 100
            binding.sbChargingSoc.max = 95
            needDealSeekbarListen = true
        }
    }

    private fun handleClick() {
        binding.csiModeSelection.setSafeOnClickListener {
            mModeSelDialog.show()
        }

        // Opens at the time already shown (HH:mm) or at the current time if the text is empty. The
        // confirm listener updates the displayed text, and the time listener stores the minute
        // value into the edit model or the draft.
        binding.csiStartTime.setSafeOnClickListener {
            val calendar = Calendar.getInstance()
            var hour = calendar[Calendar.HOUR_OF_DAY]
            var minute = calendar[Calendar.MINUTE]

            if (!TextUtils.isEmpty(binding.csiStartTime.getRightText())){
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                val time = LocalTime.parse(binding.csiStartTime.getRightText(), formatter)
                hour =  time.hour
                minute= time.minute
            }
            val customDialog = CustomTimeSelectDialog(activity as AppCompatActivity)
            customDialog.setInitialTime(hour, minute)
            customDialog.setTouchOutSide(true)
            customDialog.setConfirmFilterListener {
                binding.csiStartTime.setRightText(it, false)
            }
            customDialog.setTimeListener { hourMinuteInt ->
                if (mViewModel.mEditSetPeriodTime != null) {
                    mViewModel.mEditSetPeriodTime?.periodTimeStart = hourMinuteInt
                }else{
                    mDetailSetPeriodTime.periodTimeStart = hourMinuteInt
                }
            }
            customDialog.show()
        }

        // Same flow as the start time, but for the end time.
        binding.csiEndTime.setSafeOnClickListener {
            val calendar = Calendar.getInstance()
            var hour = calendar[Calendar.HOUR_OF_DAY]
            var minute = calendar[Calendar.MINUTE]

            if (!TextUtils.isEmpty(binding.csiEndTime.getRightText())){
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                val time = LocalTime.parse(binding.csiEndTime.getRightText(), formatter)
                hour =  time.hour
                minute= time.minute
            }

            val customDialog = CustomTimeSelectDialog(activity as AppCompatActivity)
            customDialog.setInitialTime(hour, minute)
            customDialog.setTouchOutSide(true)
            customDialog.setConfirmFilterListener {
                binding.csiEndTime.setRightText(it, false)
            }
            customDialog.setTimeListener { hourMinuteInt ->
                if (mViewModel.mEditSetPeriodTime != null) {
                    mViewModel.mEditSetPeriodTime?.periodTimeEnd = hourMinuteInt
                }else{
                    mDetailSetPeriodTime.periodTimeEnd = hourMinuteInt
                }
            }
            customDialog.show()
        }

        // Converts the progress back to a percent (discharging adds 5, so progress 0 gives 5 %)
        // and keeps the label over the thumb. The model is written only when the drag ends.
        binding.sbChargingSoc.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ViseLog.i("progress = $progress")
                if (!needDealSeekbarListen) {
                    return
                }
                mSocSeekBarP = progress
                mTimeStopSoc = if (mModeSel == 1) mSocSeekBarP + 5 else mSocSeekBarP
                binding.tvEpsSeekbarValue.text = "${mTimeStopSoc}%"
                val bounds = seekBar!!.thumb.bounds
                val x = bounds.left + (bounds.width() - binding.tvEpsSeekbarValue.width) / 5
                binding.tvEpsSeekbarValue.x = seekBar.x + x
                binding.tvEpsSeekbarValue.y = (seekBar.y - binding.tvEpsSeekbarValue.height - 12)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // On release the percent goes into the active model. In discharging mode it is floored
            // at 5.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mViewModel.mEditSetPeriodTime != null) {
                    mViewModel.mEditSetPeriodTime?.periodTimeStopSoc = if (mModeSel != 1 || mTimeStopSoc >= 5) mTimeStopSoc else 5
                }else{
                    mDetailSetPeriodTime.periodTimeStopSoc = if (mModeSel != 1 || mTimeStopSoc >= 5) mTimeStopSoc else 5
                }
            }
        })

        // Charging adds 1 to the progress, so progress 99 gives 100 %. Discharging uses the
        // progress as is.
        binding.sbForcedChargingSoc.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ViseLog.i("progress = $progress")
                if (!needDealSeekbarListen) {
                    return
                }
                mRateSeekBarP = progress
                mRateSoc = if (mModeSel == 0) mRateSeekBarP + 1 else mRateSeekBarP
                binding.tvFdCSeekbarValue.text = "${mRateSoc}%"

                val bounds = seekBar!!.thumb.bounds
                val x = bounds.left + (bounds.width() - binding.tvFdCSeekbarValue.width) / 5
                binding.tvFdCSeekbarValue.x = seekBar.x + x
                binding.tvFdCSeekbarValue.y = (seekBar.y - binding.tvFdCSeekbarValue.height - 12)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Stores the rate with the mode in its sign: charging 40 % is stored as 40 (at least
            // 1), discharging 40 % as -40 (0 stays 0), which is what initView reads back.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mViewModel.mEditSetPeriodTime != null) {
                    if (mModeSel == 0){
                        mViewModel.mEditSetPeriodTime?.periodTimeRate = if (mRateSoc >= 1) mRateSoc else 1
                    }else{
                        mViewModel.mEditSetPeriodTime?.periodTimeRate =  -(if (mRateSoc >= 0) mRateSoc else 0)
                    }
                }else{
                    if (mModeSel == 0){
                        mDetailSetPeriodTime.periodTimeRate = if (mRateSoc >= 1) mRateSoc else 1
                    }else{
                        mDetailSetPeriodTime.periodTimeRate = -(if (mRateSoc >= 0) mRateSoc else 0)
                    }
                }
            }
        })

        // Switching mode resets the SOC to 100 for charging or 10 for discharging, written into
        // the active model. The rate magnitude is kept and its sign is flipped. Changing to
        // charging raises 0 to 1, so a discharging rate of 0 becomes +1 at progress 0.
        mModeSelDialog.setConfirmListener {
            ViseLog.i("mModeSelDialog = $it")
            updateUiByMode(it)
            if (it == 0) { //充电
                mTimeStopSoc = 100
                updateSeekBarUIByValue(mTimeStopSoc, true)
                if (abs(mRateSoc) < 1) {
                    mRateSoc = 1
                }

                if (mViewModel.mEditSetPeriodTime != null) {
                    mViewModel.mEditSetPeriodTime?.periodTimeRate = mRateSoc
                }else {
                    mDetailSetPeriodTime.periodTimeRate = mRateSoc
                }
                updateRateSeekBarUIByValue(mRateSoc)
            }else if (it == 1){
                mTimeStopSoc = 10
                updateSeekBarUIByValue(mTimeStopSoc, true)
                if (mViewModel.mEditSetPeriodTime != null) {
                    mViewModel.mEditSetPeriodTime?.periodTimeRate =  -mRateSoc
                }else {
                    mDetailSetPeriodTime.periodTimeRate =  -mRateSoc
                }
                updateRateSeekBarUIByValue(mRateSoc)
            }
            binding.csiModeSelection.setRightText(mModeSelDataList[it], false)
        }

        // Builds the list of the other periods: a copy without the draft. When editing, the entry
        // at mEditTimePos (0 if null) is also removed and the edit model is checked instead of the
        // draft.
        binding.btnSave.setSafeOnClickListener {
            mDataList.clear()
            mDataList.addAll(mViewModel.mTimePeriodList)
            // The draft may already be in the list from an earlier save whose request failed, so
            // it is removed here and is not compared with itself.
            mDataList.removeAll { it === mDetailSetPeriodTime }
            var commitModel  = mDetailSetPeriodTime
            if ( mViewModel.mEditSetPeriodTime != null){
                mDataList.removeAt(mViewModel.mEditTimePos?:0)
                commitModel = mViewModel.mEditSetPeriodTime!!
            }

            // Equal start and end times are rejected before the overlap check; the dialog only
            // informs the user.
            if (commitModel.periodTimeStart == commitModel.periodTimeEnd){
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.hn_device_time_equality_tips),
                    getString(R.string.hn_common_ok),
                    object : OnDialogOkListener {
                        override fun okClick() {

                        }
                    },
                    imgRes = R.drawable.icon_dlg_pic_awarn)
                return@setSafeOnClickListener
            }

            // The warning lists every conflicting period, built by timeOverlapStr with the same
            // rules.
            if (checkTimeOverlap(mDataList,commitModel)){
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.hn_device_time_conflict_tips,
                        timeOverlapStr(mDataList,commitModel)),
                    getString(R.string.hn_common_ok),
                    object : OnDialogOkListener {
                        override fun okClick() {

                        }
                    },
                    imgRes = R.drawable.icon_dlg_pic_awarn)
                return@setSafeOnClickListener
            }

            // An edited entry replaces its slot only if the index is still in range. The draft is
            // appended only once, so saving again after a failed request adds no duplicate.
            if (mViewModel.mEditSetPeriodTime != null){
                if ((mViewModel.mEditTimePos?:0) < mViewModel.mTimePeriodList.size  ){
                    mViewModel.mTimePeriodList[mViewModel.mEditTimePos?:0] = mViewModel.mEditSetPeriodTime!!
                }
            }else{
                if (mViewModel.mTimePeriodList.none { it === mDetailSetPeriodTime }) {
                    mViewModel.mTimePeriodList.add(mDetailSetPeriodTime)
                }
            }

            if (mViewModel.mTimePeriodList.isNotEmpty()) {
                showProgressLoading()
                setTimePeriodProperty()
            }else{
                findNavController().navigateUp()
            }
        }
        // Fetches the device detail again; the id falls back to 0 when no device model is set. The
        // reply arrives through mGetDeviceDetailMD.
        binding.btnTryAgain.setSafeOnClickListener {
            showProgressLoading()
            mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id?:0L)
        }
    }

    /**
     * Each range is stored low..high, and start > end marks a span across midnight: 22:00-06:00
     * gives 360..1320, the daytime gap between the two ends. A conflict is found when another
     * period has start equal to end, when both cross midnight, when a crossing span's gap fails to
     * contain the other range, or when two same-day ranges overlap. Returns false for an empty
     * list.
     */
    private fun checkTimeOverlap(list: MutableList<SetTimePeriodModel>, time:SetTimePeriodModel): Boolean {

        var range1: IntRange
        var isCrossDay = false

        if (time.periodTimeStart < time.periodTimeEnd){
            range1 = time.periodTimeStart..time.periodTimeEnd
        }else{
            isCrossDay = true
            range1 = time.periodTimeEnd..time.periodTimeStart
        }

        list.forEach {
            if (it.periodTimeStart == it.periodTimeEnd){
                return true
            }

            if (isCrossDay){
                if (it.periodTimeStart > it.periodTimeEnd){
                    return true
                }
            }

            val range2: IntRange
            var isCrossDay2 = false
            if (it.periodTimeStart < it.periodTimeEnd){
                range2 = it.periodTimeStart..it.periodTimeEnd
            }else{
                isCrossDay2 = true
                range2 = it.periodTimeEnd..it.periodTimeStart
            }

            // Containment is inclusive, so touching ends are allowed: 22:00-06:00 (gap 360..1320)
            // against 06:00-08:00 (360..480) is not a conflict.
            if (isCrossDay && !isRangeContained(range1,range2)){
                return true
            }

            if (isCrossDay2 && !isRangeContained(range2,range1)){
                return true
            }

            if (!isCrossDay && !isCrossDay2 && isOverlap(range1,range2)){
                return true
            }
        }
        return false
    }

    /**
     * Applies the same conditions to each period, without stopping at the first match. It joins
     * the conflicting ones as "HH:mm-HH:mm" separated by commas and drops the trailing comma,
     * giving an empty string when none conflict.
     */
    private fun timeOverlapStr(list: MutableList<SetTimePeriodModel>, time:SetTimePeriodModel): String {
        var result: String = ""
        var range1: IntRange
        var isCrossDay = false

        if (time.periodTimeStart < time.periodTimeEnd){
            range1 = time.periodTimeStart..time.periodTimeEnd
        }else{
            isCrossDay = true
            range1 = time.periodTimeEnd..time.periodTimeStart
        }

        list.forEach {
            val range2: IntRange
            var isCrossDay2 = false
            if (it.periodTimeStart < it.periodTimeEnd){
                range2 = it.periodTimeStart..it.periodTimeEnd
            }else{
                isCrossDay2 = true
                range2 = it.periodTimeEnd..it.periodTimeStart
            }
            if (it.periodTimeStart == it.periodTimeEnd ||
                (!isCrossDay && !isCrossDay2 && isOverlap(range1,range2)) ||
                (isCrossDay && !isRangeContained(range1,range2)) ||
                (isCrossDay2 && !isRangeContained(range2,range1)) ||
                (isCrossDay && it.periodTimeStart > it.periodTimeEnd )){
                result += String.format("%02d:%02d", it.periodTimeStart / 60, it.periodTimeStart % 60)+ "-"+String.format("%02d:%02d", it.periodTimeEnd / 60, it.periodTimeEnd % 60) +","
            }
        }

        if (!TextUtils.isEmpty(result)){
            result = result.dropLast(1)
        }
        return result
    }

    /**
     * Uses a strict comparison so shared endpoints do not count: 08:00-10:00 (480..600) and
     * 10:00-12:00 (600..720) give 600 < 600, which is false.
     */
    private fun isOverlap(range1: IntRange, range2: IntRange): Boolean {
        return maxOf(range1.first, range2.first) < minOf(range1.last, range2.last)
    }

    /**
     * True when range2 lies inside range1, ends included.
     */
    private fun isRangeContained(range1: IntRange, range2: IntRange): Boolean {
        return range1.first <= range2.first && range1.last >= range2.last
    }

    /**
     * Copies the current list, turns each entry into a Gson JSON string and sends it with the
     * time-period work mode to the device id, which may be null. The result comes back through
     * mSetPropertyMD.
     */
    private fun setTimePeriodProperty(){
        mViewModel.mAllTimePeriodList.clear()
        mViewModel.mAllTimePeriodList.addAll(mViewModel.mTimePeriodList)
        mViewModel.mAllTimeStrList.clear()
        mViewModel.mAllTimePeriodList.forEach {
            mViewModel.mAllTimeStrList.add(GsonUtil.gson().toJson(it))
        }

        mPropertyMap.clear()
        mPropertyMap["WorkModeSetting"] = InvOperateMode.TimePeriod.value
        mPropertyMap["CDPeriodTimes"] = mViewModel.mAllTimeStrList
        mViewModel.setProperty(mViewModel.mInvDeviceDetailModel?.id,mPropertyMap)
    }
}
