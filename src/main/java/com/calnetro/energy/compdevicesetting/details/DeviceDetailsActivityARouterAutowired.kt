/*
 * Reads the two parcelable intent extras into DeviceDetailsActivity's mPlantModel and
 * mDevDetailModel when ARouter injects the activity; an absent extra sets that field to null.
 */
package com.calnetro.energy.compdevicesetting.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.StationModel

class `DeviceDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than DeviceDetailsActivity throws ClassCastException.
        val substitute = target as DeviceDetailsActivity
        // These keys must match the ones used when the route is opened.
        substitute.mPlantModel = substitute.intent.getParcelableExtra<StationModel>("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL")
        substitute.mDevDetailModel = substitute.intent.getParcelableExtra<PlantDeviceModel>("com.calnetro.energy.common.IntentKey.ACTION_DEVICE_DETAIL_MODEL")
    }
}
