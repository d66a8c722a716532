/*
 * When the dialog is confirmed, removes the time period at pos and refreshes the fragment's add
 * control, adapter and period property.
 */
package com.calnetro.energy.compdevicesetting.details

import com.calnetro.energy.base.listener.OnDialogOkListener

/**
 * @Description 分时设置移除时间段监听
 **/
class PeriodRemoveListener(private val fragment: DeviceSettingFragment, private val pos: Int): OnDialogOkListener {

    override fun okClick() {
        // The size check skips a pos that no longer exists. Removing one of 3 periods leaves 2 and
        // passes true to updateAddTimeUI.
        if (fragment.mViewModel.mTimePeriodList.size > pos) {
            fragment.mViewModel.mTimePeriodList.removeAt(pos)
            fragment.updateAddTimeUI(fragment.mViewModel.mTimePeriodList.size < 3)
            fragment.mPeriodAdapter.setData(fragment.mViewModel.mTimePeriodList)
            fragment.setTimePeriodProperty()
        }
    }
}
