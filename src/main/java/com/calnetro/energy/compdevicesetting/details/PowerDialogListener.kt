/*
 * Cancel sets the inverter switch back to checked, while confirm sends PowerEnable as 0.
 */
package com.calnetro.energy.compdevicesetting.details

import com.calnetro.energy.base.listener.OnDialogOkCancelListener

/**
 * @Description 功率控制弹框结果监听
 **/
class PowerDialogListener(private val fragment: DeviceSettingFragment): OnDialogOkCancelListener {

    override fun cancelClick() {
        fragment.binding.csiInverter.getSwitchBtn()?.setCheckedState(true)
    }

    override fun okClick() {
        // Cleared first, so PowerEnable is the only entry when uploadDeviceProperty runs.
        fragment.mPropertyMap.clear()
        fragment.mPropertyMap["PowerEnable"] = 0
        fragment.uploadDeviceProperty()
    }
}
