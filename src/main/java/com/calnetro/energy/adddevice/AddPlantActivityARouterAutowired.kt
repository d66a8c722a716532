/*
 * Fills AddPlantActivity's injected fields from its launching intent when inject is called in
 * onCreate. The station model is read as a Parcelable extra and the plant-name list as a
 * Serializable extra. Each of the three flags is read as a Boolean whose default is the field's
 * current value.
 */
package com.calnetro.energy.adddevice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.network.data.StationModel

class `AddPlantActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddPlantActivity
        substitute.mStationModel = substitute.intent.getParcelableExtra<StationModel>("com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL")
        substitute.isModifyPlant = substitute.intent.getBooleanExtra("isModifyPlant", substitute.isModifyPlant)
        substitute.isInputAddDev = substitute.intent.getBooleanExtra("isInputAddDev", substitute.isInputAddDev)
        substitute.isNoStationProcess = substitute.intent.getBooleanExtra("com.calnetro.energy.common.IntentKey.ACTION_ACCOUNT_NO_STATION_PROCESS_FLAG", substitute.isNoStationProcess)
        substitute.userAllPlantName = substitute.intent.getSerializableExtra("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME") as java.util.ArrayList<String>

    }
}
