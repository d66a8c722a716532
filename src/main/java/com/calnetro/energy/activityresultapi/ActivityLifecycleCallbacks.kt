/*
 * Keeps one result launcher for each live FragmentActivity, so other code can start an activity
 * for a result from any of them by looking up the launcher with the key in that activity's intent.
 * onActivityCreated builds and stores the launcher while registration is still allowed, and
 * onActivityDestroyed removes it; the other callbacks do nothing. These callbacks must be
 * registered with the Application before an activity is created, or that activity gets no
 * launcher.
 */
package com.calnetro.energy.activityresultapi

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * Gives every FragmentActivity, while it is being created (before it is STARTED, when
 * registerForActivityResult is still allowed), a StartActivityForResult launcher stored in
 * [resultLauncherMap] under a key written into its intent extra [KEY_ACTIVITY_RESULT_API].
 */
class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * The map is shared by all instances and is a plain mutable map; the lifecycle callbacks fill
     * and empty it on the main thread.
     */
    companion object {
        /**
         * The intent extra holding the activity's key into [resultLauncherMap].
         */
        const val KEY_ACTIVITY_RESULT_API = "activityResultApi"

        /**
         * The launcher of each living activity, by its key.
         */
        val resultLauncherMap: MutableMap<String, XActivityResultContract<Intent, ActivityResult>> =
            mutableMapOf()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // The identity hash keeps two instances of the same class (and a recreated activity,
            // whose intent still holds the old key) apart.
            val activityKey =
                activity.javaClass.name + "@" + System.identityHashCode(activity)
            // The key in the intent lets any code holding the activity find its launcher; a
            // recreated activity overwrites the old key with its own.
            activity.intent.putExtra(KEY_ACTIVITY_RESULT_API, activityKey)
            // Building the contract registers it with the activity here, during creation and
            // before STARTED; registering in a later callback would throw IllegalStateException.
            resultLauncherMap[activityKey] =
                XActivityResultContract(activity, ActivityResultContracts.StartActivityForResult())
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            // An activity created before these callbacks were registered has no key, so there is
            // nothing to remove.
            val activityKey = activity.intent.getStringExtra(KEY_ACTIVITY_RESULT_API) ?: return
            // The launcher is unregistered by the activity's own registry when it is destroyed.
            resultLauncherMap.remove(activityKey)
        }
    }
}
