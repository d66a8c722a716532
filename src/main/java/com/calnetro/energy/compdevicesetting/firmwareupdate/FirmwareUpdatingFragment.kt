/*
 * Shows the progress of a device firmware upgrade and leaves the screen when it finishes or fails.
 * Progress comes from two sources: pushed step messages filtered by device id, and status queries
 * repeated every 2000 ms while an upgrade id exists. Both sources go through
 * updateUpgradeProgress, which stores the value and delays rendering by 200 ms. dealDialog then
 * shows the percentage, schedules the success exit at 100, or shows one failure dialog for
 * negative codes.
 */
package com.calnetro.energy.compdevicesetting.firmwareupdate

import android.text.TextUtils
import android.util.Log
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentFirmwareUpdatingBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.utils.RxTimerUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.OtaLogModel

/**
 * @Description: 固件更新 进度
 */
class FirmwareUpdatingFragment : BaseBindingFragment<FragmentFirmwareUpdatingBinding>() {
    /**
     * Scoped to the activity, so the device name, ids and success flag are shared with other
     * fragments of that activity; it is only usable once the fragment is attached.
     */
    private val mViewModel: FirmwareUpdateViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getFirmwareUpdateFactory()).get(
            FirmwareUpdateViewModel::class.java
        )
    }
    override fun layoutId(): Int = R.layout.fragment_firmware_updating
    lateinit var navController: NavController
    /**
     * Set while a failure dialog is up so later negative values cannot stack dialogs; cleared on
     * confirm and in onPause.
     */
    var dialogIsShow = false

    override fun onResume() {
        super.onResume()
        // Re-applies the last known value because onPause dropped any pending runnable; a 100
        // received before pausing schedules the success exit again.
        if (progress != null) {
            updateUpgradeProgress(progress!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pending runnables are removed so they cannot render or navigate while the fragment is
        // paused.
        HandlerUtil.removeRunnable(dialogRun)
        HandlerUtil.removeRunnable(successRun)
        dialogIsShow = false
    }

    override fun initData() {
        // Must be set before the runnables or the dialog callback run, since they navigate with
        // it.
        navController = findNavController()
        observe()
        initView()
    }

    private fun initView() {
        binding.tvDeviceName.text =
            getString(R.string.hn_common_text_device_name) + "：" + mViewModel.mDeviceName
        //版本
        binding.tvVersion.text = getString(
            R.string.hn_firmware_version_info,
            mViewModel.mOtaDevice?.latestVersion,
            mViewModel.mOtaDevice?.currentVersion
        )
        // The view model's otaInfo text takes priority, and the firmware description is the
        // fallback when it is empty.
        if (TextUtils.isEmpty(mViewModel.otaInfo)) {
            binding.tvUpgradeDesc.text = mViewModel.mFirmwareInfo?.desc
        } else {
            binding.tvUpgradeDesc.text = mViewModel.otaInfo
        }
        binding.tvProgress.text = getString(R.string.hn_firmware_updating) + " 0%"

        val rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_firmware_update)
        rotateAnim.interpolator = LinearInterpolator()//设置匀速旋转
        binding.ivUpdating.startAnimation(rotateAnim)

        // Polling starts only when an upgrade id is known; otherwise only pushed messages move the
        // progress.
        mViewModel.mUpgradeId?.let {
            refreshUpdateStatus(it)
        }
    }

    private fun observe() {
        mViewModel.mUpdateUpgradeProgress.observe(this, { msg ->
            if (mViewModel.mDeviceId == msg.deviceId) {
                requireActivity().runOnUiThread {
                    // The step arrives as text; non-numeric values are dropped by toIntOrNull.
                    msg.step?.toIntOrNull()?.let { step ->
                        updateUpgradeProgress(step)
                    }
                }
            }
        })

        mViewModel.mOtaUpgradeStatusMD.observe(this, { resultData ->
            closeProgressLoading()
            // A failed query stops polling and shows the message; a success with a null progress
            // changes nothing.
            if (resultData.success) {
                requireActivity().runOnUiThread {
                    (resultData.data as OtaLogModel?)?.progress?.let {
                        updateUpgradeProgress(it)
                    }
                }
            } else {
                mRefreshUtil?.cancel()
                ToastUtils.showToast(resultData.msg)
            }
        })
    }

    private var progress: Int? = null
    private var mRefreshUtil: RxTimerUtil? = null
    /**
     * Each call replaces the pending render, so only the last value within 200 ms is drawn; for
     * example, steps 40, 41 and 42 arriving 50 ms apart cause a single render of 42.
     */
    fun updateUpgradeProgress(step: Int) {
        Log.e("devlog", "updateUpgradeProgress progress = $step")
        progress = step
        HandlerUtil.removeRunnable(dialogRun)
        HandlerUtil.runOnUiThreadDelay(dialogRun, 200)
    }

    var dialogRun: Runnable = Runnable {
        progress?.let { progress ->
            dealDialog(progress)
        }
    }

    private val successRun: Runnable = Runnable {
        this.activity?.let {
            Log.e("devlog", "升级成功 谈toas")
            ToastUtils.showToast(it.getString(R.string.hn_ota_update_successfully))
        }
        Log.e("devlog", "升级成功")
        // Runs one second after reaching 100, so the final percentage stays visible briefly.
        navController.navigateUp()
    }

    private var dialog: MaterialDialog? = null
    private fun dealDialog(progress: Int) {
        // Returns when detached, because getString and the binding need an attached context.
        context ?: return
        if (progress >= 0) {
            binding.tvProgress.text =
                getString(R.string.hn_firmware_updating) + " $progress%"
            // Values of 100 or more stop polling and mark success in the shared view model;
            // repeated 100s only push the exit back by one second.
            if (progress >= 100) {
                mRefreshUtil?.cancel()
                mViewModel.isUpgradeSuccess = true
                HandlerUtil.removeRunnable(successRun)
                HandlerUtil.runOnUiThreadDelay(successRun, 1000)
            }
        } else {
            // Any negative value is a failure code and ends polling; -5 maps to the timeout text,
            // -2 to the download failure text, and other negatives to the generic text.
            mRefreshUtil?.cancel()
            this.activity?.let {
                val msg: String = when (progress) {
                    -5 -> {
                        it.getString(R.string.hn_device_ota_upgrade_time_out_hint)
                    }
                    -2 -> {
                        it.getString(R.string.hn_device_ota_upgrade_down_fail_hint)
                    }
                    else -> {
                        it.getString(R.string.hn_device_ota_upgrade_fail_hint)
                    }
                }

                // Returns after polling has already stopped, so only the first failure gets a
                // dialog until the flag is reset.
                if (dialogIsShow) {
                    return
                }
                msg.let { title ->
                    activity?.let { act ->
                        dialogIsShow = true
                        if (dialog != null && dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        dialog = DialogUtils.showOkDialog(act,
                            "$title($progress)",
                            act.getString(R.string.hn_common_confirm),
                            object : OnDialogOkListener {
                                override fun okClick() {
                                    ViseLog.i("ok")
                                    dialogIsShow = false
                                    // Confirming the failure closes this screen.
                                    navController.navigateUp()
                                }
                            },
                            R.drawable.icon_dlg_pic_awarn,
                            false
                        )
                    }
                }
            }
        }
    }

    private fun refreshUpdateStatus(orderId: String) {
        mViewModel.getOtaUpgradeStatus(orderId)

        // Cancels any earlier timer first, so only one timer polls for this order.
        mRefreshUtil?.cancel()
        mRefreshUtil = RxTimerUtil()
        mRefreshUtil?.interval(2000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mViewModel.getOtaUpgradeStatus(orderId)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling when the fragment is destroyed.
        mRefreshUtil?.cancel()

    }
}
