// Stand-in for OkPermission's OkActivityResult (kelinZhou/OkPermission, not served): starts an activity and reports its result code.
package com.kelin.okpermission

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

object OkActivityResult {

    private val nextKey = AtomicInteger()

    /**
     * Starts [intent] for a result; [onResult] gets the result code, or RESULT_CANCELED and the
     * exception when the activity cannot be started.
     */
    fun startActivityOrException(
        activity: Activity,
        intent: Intent,
        onResult: (resultCode: Int, e: Exception?) -> Unit
    ) {
        if (activity !is ComponentActivity) {
            onResult(Activity.RESULT_CANCELED, IllegalArgumentException("${activity.javaClass.name} is not a ComponentActivity"))
            return
        }
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "ok_permission_activity_result_${nextKey.getAndIncrement()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            onResult(result.resultCode, null)
        }
        try {
            launcher.launch(intent)
        } catch (e: Exception) {
            launcher.unregister()
            onResult(Activity.RESULT_CANCELED, e)
        }
    }
}
