/*
 * Fills DevicesMainActivity's plant model from the intent that launched it, for ARouter injection.
 */
package com.calnetro.energy.compdevicesetting.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.network.data.StationModel

/**
 * Autowired helper for DevicesMainActivity
 */
class `DevicesMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The argument must be a DevicesMainActivity, or the cast throws. The model is read as a
     * parcelable extra under the same key as the field's Autowired name, giving null when the
     * extra is absent.
     */
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as DevicesMainActivity
        target.mPlantModel = target.intent.getParcelableExtra<StationModel>("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL")
    }
}
