/*
 * When ARouter injects a SettingActivity, this copies two intent extras into its public fields:
 * the station model from a parcelable extra and the plant-name list from a string array list
 * extra.
 */
package com.calnetro.energy.home.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.network.data.StationModel

class `SettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if ARouter hands in any other target type.
    val substitute = target as SettingActivity
    // A missing extra sets mStationModel to null, not to its previous value.
    substitute.mStationModel = substitute.intent.getParcelableExtra<StationModel>("com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL")
    // A missing extra leaves the empty default list.
    substitute.userAllPlantName = substitute.intent.getStringArrayListExtra("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME")
        ?: substitute.userAllPlantName
  }
}
