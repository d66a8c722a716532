/*
 * Hooks an ActivityLifecycleCallbacks instance into the application's activity lifecycle events.
 */
package com.calnetro.energy.activityresultapi

import android.app.Application

object ActivityResultApi {

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
    }

}
