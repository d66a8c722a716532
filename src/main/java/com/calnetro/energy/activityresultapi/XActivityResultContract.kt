/*
 * Wraps one registered launcher so that each launch can bring its own result callback. launch
 * stores the callback and starts the contract; when the result arrives, the registered lambda
 * hands it to the stored callback and clears it.
 */
package com.calnetro.energy.activityresultapi

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * An ActivityResultLauncher whose callback is given with each launch instead of at registration.
 * It registers with the caller when constructed, so it must be built before the caller is STARTED.
 */
class XActivityResultContract<I, O>(
    activityResultCaller: ActivityResultCaller,
    activityResultContract: ActivityResultContract<I, O>
) {

    /**
     * The callback of the latest launch; the result of that launch is handed to it once.
     */
    private var activityResultCallback: ActivityResultCallback<O>? = null

    /**
     * The callback lives only in this object, so a result that arrives in a new instance, such as
     * after the activity is recreated, finds no callback and is dropped.
     */
    private val launcher: ActivityResultLauncher<I> =
        activityResultCaller.registerForActivityResult(activityResultContract) { result ->
            val callback = activityResultCallback
            // Clearing before the call lets a launch made from inside the callback keep its own
            // new callback, and a result is never delivered twice.
            activityResultCallback = null
            callback?.onActivityResult(result)
        }

    fun launch(input: I, callback: ActivityResultCallback<O>?) {
        // Only one callback is held, so a second launch before the first result arrives sends the
        // first result to the second callback.
        activityResultCallback = callback
        launcher.launch(input)
    }
}
