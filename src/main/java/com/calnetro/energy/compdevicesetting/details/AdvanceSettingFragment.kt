/*
 * Shows a device's advanced settings (generator mode row, operating mode radios, two percentage
 * seek bars and a current value) from the property map held in an activity-scoped
 * DeviceDetailsViewModel, and sends user edits back through it. Each edit clears mPropertyMap,
 * puts in a single key and calls setProperty. A successful reply stores its mqttId so that later
 * property pushes carrying that id do not redraw the screen. A failed reply redraws from the
 * unchanged map so the edited control returns to the device's value. A status of 0 swaps the
 * controls for an offline panel whose retry button fetches the details again.
 */
package com.calnetro.energy.compdevicesetting.details

import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentAdvanceSettingBinding
import com.calnetro.energy.compdevicesetting.details.util.GenUtil
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.net.data.deviceOffLine
import com.calnetro.net.data.success

class AdvanceSettingFragment : BaseBindingFragment<FragmentAdvanceSettingBinding>() {

    /**
     * Last progress reported by sbCppSoc's listener, read when the finger is lifted to build the
     * upload.
     */
    private var mCppProgress = 0
    private var mDppSocProgress = 0
    /**
     * Scratch map that is cleared before every write, so each upload carries exactly one property
     * key.
     */
    var mPropertyMap = hashMapOf<String, Any>()

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity; it is lazy, so it is only built once the fragment is attached and requireActivity
     * can succeed.
     */
    private val mViewModel by lazy {
        val factory = InjectorUtil.getDeviceDetailsFactory()
        ViewModelProvider(requireActivity(), factory)[DeviceDetailsViewModel::class.java]
    }

    override fun layoutId() = R.layout.fragment_advance_setting

    /**
     * The UI is drawn from cached state before observing, so it fills immediately; LiveData then
     * delivers any current values, which may redraw it again.
     */
    override fun initData() {
        updateUiByMqttInfo()
        handleClick()
        observe()
        updateDeviceUI()
    }

    private fun observe() {
        // Only true values act; false is ignored.
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (!it) return@observe
            closeProgressLoading()
            ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
        }

        mViewModel.mUpdateMqttProperty.observe(viewLifecycleOwner) {
            // Skips pushes whose mqttId was recorded by this fragment's own successful
            // setProperty, so its own echoes do not redraw the controls.
            if (!mViewModel.mMqttIdList.contains(it?.mqttId)) {
                updateUiByMqttInfo()
            }
        }

        // Reply to getDeviceDetail, triggered by the retry button. The controls are shown first;
        // on success, updateUiByMqttInfo re-applies the offline check, and on failure the message
        // is only logged.
        mViewModel.mGetDeviceDetailMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            binding.llDevControl.isVisible = true
            binding.clDeviceOffline.isGone = true
            if (!it.success) {
                ViseLog.i(it.msg)
                return@observe
            }
            updateUiByMqttInfo()
            if (mViewModel.mInvDeviceDetailModel?.status == 0) {
                ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
            }
        }

        // On failure the map has not changed, so redrawing moves the touched seek bar or radio
        // back to the last known device value. An offline failure also sets status to 0, so the
        // same redraw shows the offline panel.
        mViewModel.mSetPropertyMD.observe(viewLifecycleOwner) {
            if (it.success) {
                it.data?.let { mqttId -> mViewModel.mMqttIdList.add(mqttId) }
            } else {
                if (it.deviceOffLine) {
                    mViewModel.mInvDeviceDetailModel?.status = 0
                    ToastUtils.showToast(it.msg)
                } else {
                    ToastUtils.showToast(getString(R.string.hn_device_setup_failed))
                }
                updateUiByMqttInfo()
            }
        }
    }

    /**
     * 根据返回的设备信息刷新
     */
    private fun updateUiByMqttInfo() {
        // Only status 0 counts as offline; a null detail model or any other status shows the
        // controls.
        if (mViewModel.mInvDeviceDetailModel?.status == 0) {
            binding.llDevControl.isGone = true
            binding.clDeviceOffline.isVisible = true
        } else {
            binding.llDevControl.isVisible = true
            binding.clDeviceOffline.isGone = true
        }

        // Each block shows its row when its key is present and hides it when the key or the whole
        // map is missing. Values may arrive as Double, String or Int, for example 2.0 becomes 2; a
        // String must parse as an integer, and any other type becomes 0.
        mViewModel.mInvMqttPropertyMap?.get("GENPortUseSet")?.let {
            binding.csiGeneratorSetting.isVisible = true
            val index = when (it) {
                is Double -> it.toInt()
                is String -> it.toInt()
                is Int -> it
                is Double -> it.toInt()
                else -> 0
            }
            // The index is looked up in GenUtil's model list, so it must fall inside that list;
            // the lookup is skipped when the fragment has no context.
            context?.let { context ->
                binding.csiGeneratorSetting.setRightText(GenUtil.getGenModelList(context)[index])
            }
        } ?: run {
            binding.csiGeneratorSetting.isGone = true
        }

        mViewModel.mInvMqttPropertyMap?.get("BackUpMode")?.let {
            binding.rgOperatingMode.isVisible = true
            val modeInt = when (it) {
                is Double -> it.toInt()
                is String -> it.toInt()
                is Int -> it
                is Double -> it.toInt()
                else -> 0
            }

            // 0 checks EPS and any other value checks UPS. Setting isChecked in code does not fire
            // the click listeners, so it uploads nothing.
            if (modeInt == 0) {
                binding.rbEps.isChecked = true
            } else {
                binding.rbUps.isChecked = true
            }

        } ?: kotlin.run {
            binding.rgOperatingMode.isGone = true
        }

        mViewModel.mInvMqttPropertyMap?.get("LoadFirstChargeRate")?.let {
            ViseLog.i("FLAG_DIS_CHARGING_STOP_SOC = $it")
            binding.clCppSoc.isVisible = true
            val socMax = when (it) {
                is Double -> it.toInt()
                is String -> it.toInt()
                is Int -> it
                is Double -> it.toInt()
                else -> 0
            }
            // Clamped to 0..100, for example 120 becomes 100 and -5 becomes 0. Setting progress in
            // code fires onProgressChanged but not onStopTrackingTouch, so no upload follows.
            binding.sbCppSoc.progress = when {
                socMax < 0 -> 0
                socMax > 100 -> 100
                else -> socMax
            }
            val sbCppSoc = binding.sbCppSoc
            // Posted so that it runs after layout, when the thumb bounds and the label width have
            // been measured.
            sbCppSoc.post {
                val progress = sbCppSoc.progress
                binding.tvCppSeekbarValue.text = "$progress%"

                val seekBarRange = sbCppSoc.thumb.bounds.width()
                // Integer math: with thumb left 200, thumb width 40 and label width 60, the offset
                // is 200 + (40 - 60) / 5 = 196. The label is then placed 12 px above the seek bar.
                val offset = sbCppSoc.thumb.bounds.left + (seekBarRange - binding.tvCppSeekbarValue.width) / 5
                binding.tvCppSeekbarValue.x = sbCppSoc.x + offset
                binding.tvCppSeekbarValue.y = sbCppSoc.y - binding.tvCppSeekbarValue.height - 12
            }
        } ?: kotlin.run {
            binding.clCppSoc.isGone = true
        }

        // Same flow as the block above, applied to sbDppSoc and its label.
        mViewModel.mInvMqttPropertyMap?.get("LoadFirstDischargeRate")?.let {
            ViseLog.i("FLAG_DIS_CHARGING_STOP_SOC = $it")
            binding.clDppSOC.isVisible = true
            val socMax = when (it) {
                is Double -> it.toInt()
                is String -> it.toInt()
                is Int -> it
                is Double -> it.toInt()
                else -> 0
            }
            binding.sbDppSoc.progress = when {
                socMax < 0 -> 0
                socMax > 100 -> 100
                else -> socMax
            }
            val sbDppSoc = binding.sbDppSoc
            sbDppSoc.post {
                val progress = sbDppSoc.progress
                binding.tvDppSeekbarValue.text = "$progress%"

                val seekBarRange = sbDppSoc.thumb.bounds.width()
                val offset = sbDppSoc.thumb.bounds.left + (seekBarRange - binding.tvDppSeekbarValue.width) / 5
                binding.tvDppSeekbarValue.x = sbDppSoc.x + offset
                binding.tvDppSeekbarValue.y = sbDppSoc.y - binding.tvDppSeekbarValue.height - 12
            }
        } ?: kotlin.run {
            binding.clDppSOC.isGone = true
        }

        mViewModel.mInvMqttPropertyMap?.get("ACChargingCurrent")?.let {
            binding.caivBatteryProtocol.isVisible = true

            val value = when (it) {
                is Double -> it.toInt()
                is String -> it.toInt()
                is Int -> it
                is Double -> it.toInt()
                else -> 0
            }

            // The integer is shown as text through setValue.
            binding.caivBatteryProtocol.setValue(value.toString())
        } ?: kotlin.run {
            binding.caivBatteryProtocol.isGone = true
        }
    }

    private fun handleClick() {
        // onProgressChanged runs both while dragging and when progress is set in code; it records
        // the value and moves the label to follow the thumb.
        binding.sbCppSoc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ViseLog.i("progress = $progress")

                if (progress < 0) {
                    binding.sbCppSoc.progress = 0
                } else {
                    binding.tvCppSeekbarValue.text = "$progress%"
                }
                mCppProgress = progress

                val seekBarRange = seekBar!!.thumb.bounds.width()
                val offset = seekBar.thumb.bounds.left + (seekBarRange - binding.tvCppSeekbarValue.width) / 5
                binding.tvCppSeekbarValue.x = seekBar.x + offset
                binding.tvCppSeekbarValue.y = seekBar.y - binding.tvCppSeekbarValue.height - 12

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Uploads only when the finger is lifted, so one drag sends one request; a negative
            // value is sent as 0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mPropertyMap.clear()
                mPropertyMap["LoadFirstChargeRate"] = if (mCppProgress < 0) 0 else mCppProgress
                uploadDeviceProperty()
            }
        })

        binding.sbDppSoc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ViseLog.i("progress = $progress")

                if (progress < 0) {
                    binding.sbDppSoc.progress = 0
                } else {
                    binding.tvDppSeekbarValue.text = "$progress%"
                }
                mDppSocProgress = progress

                val seekBarRange = seekBar!!.thumb.bounds.width()
                val offset = seekBar.thumb.bounds.left + (seekBarRange - binding.tvDppSeekbarValue.width) / 5
                binding.tvDppSeekbarValue.x = seekBar.x + offset
                binding.tvDppSeekbarValue.y = seekBar.y - binding.tvDppSeekbarValue.height - 12
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mPropertyMap.clear()
                mPropertyMap["LoadFirstDischargeRate"] = if (mDppSocProgress < 0) 0 else mDppSocProgress
                uploadDeviceProperty()
            }
        })

        // Click listeners rather than checked-change listeners, so only user taps upload, not
        // checks made by updateUiByMqttInfo.
        binding.rbEps.setOnClickListener {
            mPropertyMap.clear()
            mPropertyMap["BackUpMode"] = 0
            uploadDeviceProperty()
        }

        binding.rbUps.setOnClickListener {
            mPropertyMap.clear()
            mPropertyMap["BackUpMode"] = 1
            uploadDeviceProperty()
        }

        // The confirmed value is stored exactly as received from the control.
        binding.caivBatteryProtocol.setConfirmListener {
            mPropertyMap.clear()
            mPropertyMap["ACChargingCurrent"] = it
            uploadDeviceProperty()
        }

        // Loading is closed by the mGetDeviceDetailMD or isNetworkError observer; the id falls
        // back to 0 when no device model is held.
        binding.btnTryAgain.setSafeOnClickListener {
            showProgressLoading()
            mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)
        }

        binding.csiGeneratorSetting.setSafeOnClickListener {
            findNavController().navigate(AdvanceSettingFragmentDirections.actionAdvanceSettingFragmentToGeneratorSettingFragment())
        }
    }

    private fun updateDeviceUI() {

    }

    /**
     * The detail id may be null when no detail model has been loaded.
     */
    private fun uploadDeviceProperty() {
        mViewModel.setProperty(mViewModel.mInvDeviceDetailModel?.id, mPropertyMap)
    }
}
