/*
 * Shows the details of the alert chosen on the list screen. It reads mSelAlert from the same
 * activity-scoped AlertsViewModel and requests that alert's detail. When the detail arrives, the
 * rows are filled in. Codes in the detail's entry list take precedence over its top-level codes,
 * and the main code decides whether the rows are labelled as warning or error codes.
 */
package com.calnetro.energy.compdevicesetting.alerts

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentAlertsInfoBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.utils.DateFormatUtils
import com.calnetro.energy.utils.DateUtils
import com.calnetro.net.data.success
import com.calnetro.network.data.AlertDetailModel
import com.calnetro.network.data.StationModel

class AlertsInfoFragment : BaseBindingFragment<FragmentAlertsInfoBinding>() {

    private val mViewModel: AlertsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAlertsFactory()
        ).get(AlertsViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_alerts_info

    override fun initData() {
        showProgressLoading()
        // The request is made only when an alert was selected and it has an id.
        mViewModel.mSelAlert?.id?.let {
            mViewModel.getAlertsDetail(it)
        }
        handleClick()
        observe()
    }

    private fun observe() {
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it) {
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }

        mViewModel.mAlertDetailMD.observe(viewLifecycleOwner) {
            // Any result, successful or not, closes the loader opened in initData. A null data
            // payload leaves the rows unfilled.
            closeProgressLoading()
            if (it.success) {
                val alarmModel = it.data
                alarmModel?.let { data ->
                    initView(data)
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun initView(data: AlertDetailModel) {
        if (mViewModel.mSelAlert != null) {
            binding.csiDeviceType.setRightText(data.productName, true)
            binding.csiDeviceName.setRightText(data.deviceName, true)
            binding.csiDeviceSN.setRightText(data.serialNumber, true)
            binding.csiDeviceModel.setRightText(data.modelCode, true)

            // The offset, converted from seconds to milliseconds, is added to createTime before
            // formatting. For example, createTime 1,000,000 with offsetSecond 3600 gives
            // 4,600,000. A missing offset counts as zero, and a null createTime passes null text.
            val occurrenceTime: Long? = data.createTime?.toLong()
            binding.csiOccurrenceTime.setRightText(
                occurrenceTime?.let {
                    formatTimestampToDateTime(
                        it + (data.offsetSecond
                            ?: 0) * 1000
                    )
                }?.let { DateFormatUtils.convertToAMPM(it) }, true
            )
            // The plant name comes from the stored current plant, not from the alert detail. The
            // row is left unchanged when no name is stored.
            val mCurrPlantModel =
                MKDataUtil.getCurrPlantModel(StationModel::class.java)
            mCurrPlantModel?.name?.let {
                binding.csiPlantName.setRightText(it, true)
            }

            var mainCode = data.code
            var subCode = data.subCode

            // Entries whose identifier is AlarmMainCode or AlarmSlaveCode replace the top-level
            // codes. If an identifier repeats, the last entry wins.
            data.details?.let {
                for (detail in it) {
                    if (detail.identifier == "AlarmMainCode") {
                        mainCode = detail.code
                        detail.level
                    }
                    if (detail.identifier == "AlarmSlaveCode") {
                        subCode = detail.code
                        detail.level
                    }
                }
            }

            mainCode?.let {
                binding.csiMainWarningCode.setRightText("$it", true)
                // A main code of 1000 or above labels both rows as warning codes, while 999 or
                // below labels them as error codes. When the main code is null, both labels keep
                // their layout defaults.
                if (it >= 1000) {
                    binding.csiMainWarningCode.setLeftText(getString(R.string.hn_alert_main_warning_code))
                    binding.csiSubWarningCode.setLeftText(getString(R.string.hn_alert_sub_warning_code))
                } else {
                    binding.csiMainWarningCode.setLeftText(getString(R.string.hn_alert_main_error_code))
                    binding.csiSubWarningCode.setLeftText(getString(R.string.hn_alert_sub_error_code))
                }
            }

            subCode?.let {
                binding.csiSubWarningCode.setRightText("$it", true)
            }

            // The code block is hidden only when neither code exists.
            if (mainCode == null && subCode == null) {
                binding.llWarnCode.visibility = View.GONE
            }
        }
    }

    /**
     * Formatting is delegated to DateUtils with this fragment's context.
     */
    private fun formatTimestampToDateTime(timestamp: Long): String {
        return DateUtils.getAlertsTimeFormat(context, timestamp)
    }

    private fun handleClick() {

    }
}
