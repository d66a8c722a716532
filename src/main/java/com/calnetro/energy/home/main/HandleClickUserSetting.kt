/*
 * Click handler that ignores the view and opens the /user_setting/activity route.
 */
package com.calnetro.energy.home.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private val HandleClickUserSetting = click@{ _ : View ->
    ARouter.getInstance().build("/user_setting/activity").navigation()
}
