/*
 * Launches SplashActivity once the device has finished booting, so the boot broadcast acts as the
 * app's auto-start trigger.
 */
package com.calnetro.energy.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calnetro.base.vlog.ViseLog

class BootCompletedReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        if (intent?.action == ACTION_BOOT_COMPLETED) {
            ViseLog.i("Ce_link App is started")
            val intent = Intent(context, SplashActivity::class.java).apply {
                // NEW_TASK is needed because a receiver's context has no activity task to start
                // into.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }
}
