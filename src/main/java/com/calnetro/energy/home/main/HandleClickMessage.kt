/*
 * Click handler that ignores the view and opens the /msg/activity route.
 */
package com.calnetro.energy.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private val HandleClickMessage = click@ { _ : View ->
    ARouter.getInstance().build("/msg/activity").navigation()
}
