/*
 * Copies a WebViewActivity's intent extras into its fields when ARouter injection runs, as
 * WebViewActivity.onCreate requests. Each field is read with the same key as its @Autowired name.
 */
package com.calnetro.energy.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as WebViewActivity

        // The field's current value is the default, so isGoBack stays false without the extra,
        // while the string fields become null.
        substitute.isGoBack = substitute.intent.getBooleanExtra("com.calnetro.energy.common.IntentKey.ACTION_WEB_GO_BACK_FLAG", substitute.isGoBack)

        substitute.mUrl =
            substitute.intent.getStringExtra("com.calnetro.energy.common.IntentKey.ACTION_WEB_URL")
        substitute.mTitle =
            substitute.intent.getStringExtra("com.calnetro.energy.common.IntentKey.ACTION_WEB_TITLE")
        substitute.mDeviceId =
            substitute.intent.getStringExtra("com.calnetro.energy.common.IntentKey.ACTION_DEVICE_ID")
    }
}
