/*
 * Click handler that ignores the view and opens the /about_us/activity route.
 */
package com.calnetro.energy.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private val HandleClickAboutUs = click@ { _ : View ->
    ARouter.getInstance().build("/about_us/activity").navigation()
}
