/*
 * Click handler that ignores the view and opens the /feedback/activity route.
 */
package com.calnetro.energy.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private val HandleClickFeedback = click@ { _ : View ->
    ARouter.getInstance().build("/feedback/activity").navigation()
}
