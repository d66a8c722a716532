/*
 * Copies the serial-number list from the launching intent into mAllDeviceSN when
 * WarrantyInformationActivity calls ARouter's inject.
 */
package com.calnetro.energy.home.warranty

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WarrantyInformationActivity$$ARouter$$Autowired` : ISyringe {
    private  var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WarrantyInformationActivity
        // This extra key must match the name in the field's @Autowired annotation.
        target.mAllDeviceSN = target.intent.getSerializableExtra("com.calnetro.energy.common.IntentKey.ACTION_ALL_DEVICE_SN") as java.util.ArrayList<String>
    }
}
