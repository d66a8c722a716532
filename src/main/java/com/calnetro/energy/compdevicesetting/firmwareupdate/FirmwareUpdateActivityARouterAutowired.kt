/*
 * Fills FirmwareUpdateActivity's fields from its launch Intent when the router calls inject with
 * that activity. It reads three parcelable device models, the inverter id string and the
 * battery-is-latest flag, each under a fixed extra key.
 */
package com.calnetro.energy.compdevicesetting.firmwareupdate

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.network.data.AccessoriesModel
import com.calnetro.network.data.DeviceDetailModel

/**
 * Autowired helper for FirmwareUpdateActivity: copies the extras basic info sends into its fields.
 */
class `FirmwareUpdateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than FirmwareUpdateActivity. A
        // missing extra leaves that model field or the id null.
        val substitute = target as FirmwareUpdateActivity
        val intent = substitute.intent
        substitute.mInverterModel = intent.getParcelableExtra<DeviceDetailModel>("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_MODEL")
        substitute.mLoggerModel = intent.getParcelableExtra<DeviceDetailModel>("com.calnetro.installer.basicframe.common.IntentKey.ACTION_LOGGER_MODEL")
        substitute.mBatteryModel = intent.getParcelableExtra<AccessoriesModel>("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTER_MODEL")
        substitute.mInverterId = intent.getStringExtra("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_ID")
        // The field's current value serves as the default, so without this extra the flag keeps
        // whatever the activity set it to.
        substitute.mBatteryIsLastVersion = intent.getBooleanExtra("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTERY_IS_LAST_VERSION", substitute.mBatteryIsLastVersion)
    }
}
