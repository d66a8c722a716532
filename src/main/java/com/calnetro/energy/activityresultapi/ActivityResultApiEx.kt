/*
 * Lets activities, fragments and ARouter Postcards start an Intent and receive its ActivityResult
 * through a callback. Every launch looks up the host activity's XActivityResultContract in
 * ActivityLifecycleCallbacks.resultLauncherMap. The key is the "activityResultApi" string extra of
 * that activity's own intent, and the launch is silently skipped when no launcher is found.
 * Fragment overloads resolve their host with requireActivity and reuse the same lookup. Postcard
 * overloads all lead to one navigation routine that runs pretreatment, route completion,
 * lost-route handling and interceptors in that order before _navigation acts on the route type.
 */
package com.calnetro.energy.activityresultapi

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Yields null when the extra is null or empty, otherwise the map entry under that key, which may
 * itself be null. The cast checks only the raw type, so the Intent and ActivityResult type
 * arguments are not verified at runtime.
 */
fun FragmentActivity.activityResultLauncher(): XActivityResultContract<Intent, ActivityResult>? {
    val lookupKey =
        this.intent.getStringExtra("activityResultApi")

    return if (TextUtils.isEmpty(lookupKey)) {
        null
    } else {
        val resultLauncher =
            ActivityLifecycleCallbacks.resultLauncherMap[lookupKey] as XActivityResultContract<Intent, ActivityResult>?
        resultLauncher
    }
}

/**
 * Does nothing when activityResultLauncher returns null, so a host started without the key never
 * launches the intent.
 */
fun FragmentActivity.registerForActivityResult(
    intent: Intent,
    callback: ActivityResultCallback<ActivityResult>? = null,
) {
    activityResultLauncher()?.launch(intent, callback = callback)
}

/**
 * A call with just an Intent picks this overload over the defaulted one above, since Kotlin
 * prefers a candidate that needs no default values.
 */
fun FragmentActivity.registerForActivityResult(
    intent: Intent
) {
    activityResultLauncher()?.launch(intent, callback = null)
}

/**
 * Builds an explicit Intent for class T with this activity as context and lets intentExtra add
 * extras before launching. Reified T makes T::class.java available at the call site.
 */
inline fun <reified T : FragmentActivity> FragmentActivity.registerForActivityResult(
    noinline intentExtra: Intent.() -> Unit = {},
    callback: ActivityResultCallback<ActivityResult>? = null,
) {
    val intent = Intent(this, T::class.java).apply(intentExtra)
    activityResultLauncher()?.launch(intent, callback = callback)
}

/**
 * A call with only a trailing lambda, such as registerForActivityResult<T> { putExtra(...) },
 * resolves here and launches T with no callback.
 */
inline fun <reified T : FragmentActivity> FragmentActivity.registerForActivityResult(
    noinline intentExtra: Intent.() -> Unit
) {
    registerForActivityResult<T>(intentExtra, null)
}

inline fun <reified T : FragmentActivity> FragmentActivity.registerForActivityResult(
) {
    registerForActivityResult<T>({}, null)
}

/**
 * requireActivity throws if the fragment is not attached, so these Fragment overloads must be
 * called while it is attached.
 */
fun Fragment.registerForActivityResult(
    intent: Intent,
    callback: ActivityResultCallback<ActivityResult>? = null,
) {
    val activity = requireActivity()
    (activity as? FragmentActivity)?.activityResultLauncher()
        ?.launch(intent, callback = callback)
}

fun Fragment.registerForActivityResult(
    intent: Intent
) {
    val activity = requireActivity()
    (activity as? FragmentActivity)?.activityResultLauncher()
        ?.launch(intent, callback = null)
}

/**
 * Uses the host activity both as the Intent's context and as the launcher's owner.
 */
inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(
    noinline intentExtra: Intent.() -> Unit = {},
    callback: ActivityResultCallback<ActivityResult>? = null
) {
    val intent = Intent(requireActivity(), T::class.java).apply(intentExtra)
    val activity = requireActivity()
    (activity as? FragmentActivity)?.activityResultLauncher()
        ?.launch(intent, callback = callback)
}

inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(
    noinline intentExtra: Intent.() -> Unit
) {
    registerForActivityResult<T>(intentExtra, null)
}

inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(
) {
    registerForActivityResult<T>({}, null)
}

/**
 * With no NavigationCallback, a missing route falls through to the DegradeService if one is
 * registered.
 */
fun Postcard.navigation(
    activity: FragmentActivity?,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    return navigation(activity, null, activityResultCallback)
}

/**
 * A null fragment gives a null activity, so the full overload returns null without navigating.
 */
fun Postcard.navigation(
    fragment: Fragment?,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    return navigation(fragment?.requireActivity(), null, activityResultCallback)
}

fun Postcard.navigation(
    fragment: Fragment?,
    callback: NavigationCallback?,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    return navigation(fragment?.requireActivity(), callback, activityResultCallback)
}

/**
 * Returns null for ACTIVITY routes, for any canceled or lost route, and whenever interceptors run.
 * A PROVIDER or FRAGMENT result reaches the caller only on the synchronous path.
 */
fun Postcard.navigation(
    activity: FragmentActivity?,
    callback: NavigationCallback?,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    if (activity == null) {
        return null
    }
    val pretreatmentService = ARouter.getInstance().navigation(PretreatmentService::class.java)
    // A pretreatment service that returns false stops the route before the route table is
    // consulted.
    if (null != pretreatmentService && !pretreatmentService.onPretreatment(activity, this)) {
        // Pretreatment failed, navigation canceled.
        return null
    }

    try {
        // completion fills in this Postcard's route data, such as type and destination, which
        // _navigation reads later.
        LogisticsCenter.completion(this)
    } catch (ex: NoRouteFoundException) {
        debugLog(activity, this.path, this.group)
        // An explicit NavigationCallback takes precedence, and the DegradeService is consulted
        // only when no callback was passed.
        if (null != callback) {
            // Route not found, let the caller handle it.
            callback.onLost(this)
        } else {
            // No callback for this invoke, use degrade service if exists.
            val degradeService = ARouter.getInstance().navigation(DegradeService::class.java)
            if (null != degradeService) {
                degradeService.onLost(activity, this)
            }
        }
        return null
    }

    if (null != callback) {
        // Route found.
        callback.onFound(this)
    }

    val interceptorService = ARouter.getInstance().navigation(
        InterceptorService::class.java
    )
    // Green-channel postcards, or the absence of an InterceptorService, skip interception and
    // return _navigation's result directly.
    return if (!this.isGreenChannel && null != interceptorService) {
        // Run the interceptors first; navigation continues in onContinue.
        interceptorService.doInterceptions(this, object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) {
                // Navigates with the enclosing Postcard (this@navigation), not the postcard
                // parameter, and with the same activity and result callback.
                _navigation(activity, this@navigation, activityResultCallback)
            }

            override fun onInterrupt(exception: Throwable?) {
                // An interruption is reported only to the NavigationCallback, so without one it
                // passes silently.
                if (null != callback) {
                    callback.onInterrupt(this@navigation)
                }
            }
        })

        // The caller gets null at once, and any navigation happens later from onContinue.
        null
    } else {
        _navigation(activity, this, activityResultCallback)
    }
}

/**
 * Shows a toast only when ARouter debugging is on. runOnUiThread allows calls from any thread.
 */
private fun debugLog(activity: FragmentActivity, path: String?, group: String?) {
    if (ARouter.debuggable()) {
        activity.runOnUiThread {
            Toast.makeText(
                activity,
                "There's no route matched!" +
                        "Path = [" + path + "]" +
                        "Group = [" + group + "]",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

/**
 * Acts on a completed Postcard by route type: it starts an activity through the result launcher,
 * returns the provider, or creates a fragment. Other types yield null.
 */
private fun _navigation(
    activity: FragmentActivity,
    postcard: Postcard,
    activityResultCallback: ActivityResultCallback<ActivityResult>,
): Any? {
    when (postcard.type) {
        RouteType.ACTIVITY -> {
            // Build intent
            val intent = Intent(activity, postcard.destination)
            val extras = postcard.extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            // Set flags.
            val flags = postcard.flags
            // -1 means the Postcard set no flags. Any other value replaces the Intent's flags
            // rather than adding to them.
            if (-1 != flags) {
                intent.flags = flags
            }
            // Set Actions
            val action = postcard.action
            if (action != null) {
                intent.action = action
            }
            // Navigation in main looper.
            activity.runOnUiThread {
                // Both animations must be set for the transition override to apply.
                if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
                    activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
                }
                // The launcher comes from the activity passed in, so the launch is skipped when
                // that activity's intent lacks the key.
                val activityResultLauncher = activity.activityResultLauncher()
                activityResultLauncher?.launch(
                    intent,
                    callback = activityResultCallback
                )
            }
        }
        RouteType.PROVIDER -> {
            return postcard.provider
        }
        RouteType.FRAGMENT -> {
            val fragmentMeta = postcard.destination

            return try {
                // This needs a public no-argument constructor. The Postcard extras become
                // arguments only when the instance is a Fragment.
                val instance = fragmentMeta.getConstructor().newInstance()

                if (instance is Fragment) {
                    instance.arguments = postcard.extras
                }
                instance
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        else -> {}
    }

    // ACTIVITY routes and unhandled route types end here with null.
    return null
}
