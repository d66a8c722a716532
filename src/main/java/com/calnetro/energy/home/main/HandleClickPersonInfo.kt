/*
 * Click handler that ignores the view and opens the /person/info/activity route.
 */
package com.calnetro.energy.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private val HandleClickPersonInfo = click@ { _ : View ->
    ARouter.getInstance().build("/person/info/activity").navigation()
}
