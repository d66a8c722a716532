/*
 * Fills AlertsActivity's mPlantModel from the launching intent when ARouter injects it, using the
 * same extra key as the field's annotation.
 */
package com.calnetro.energy.compdevicesetting.alerts

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.network.data.StationModel

class `AlertsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null;

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target, and getParcelableExtra returns
        // null when the extra is absent.
        val substitute: AlertsActivity = target as AlertsActivity
        substitute.mPlantModel =
            substitute.intent.getParcelableExtra<StationModel>("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL")

    }

}
