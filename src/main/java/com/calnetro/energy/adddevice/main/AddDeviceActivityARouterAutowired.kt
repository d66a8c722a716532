/*
 * Runs when AddDeviceActivity calls ARouter inject in onCreate, reading the three extras straight
 * from its intent.
 */
package com.calnetro.energy.adddevice.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills AddDeviceActivity's fields from the route's extras; each keeps its current value when its
 * extra is absent (home sends only the plant names, the plant-created page all three).
 */
class `AddDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be an AddDeviceActivity; anything else throws ClassCastException here.
        val substitute = target as AddDeviceActivity
        substitute.isHavePlant = substitute.intent.getBooleanExtra("com.calnetro.energy.common.IntentKey.ACTION_IS_HAVE_PLANT", substitute.isHavePlant)
        substitute.currPlantName = substitute.intent.getStringExtra("com.calnetro.energy.common.IntentKey.ACTION_CURR_PLANT_NAME") ?: substitute.currPlantName
        // Example: a route from home with only the plant-name list [A, B] leaves isHavePlant false
        // and currPlantName null, and the list becomes [A, B].
        substitute.intent.getStringArrayListExtra("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME")?.let {
            substitute.userAllPlantName = it
        }
    }
}
