// Stand-in for OkPermission's SettingIntentGenerator (kelinZhou/OkPermission, not served): builds the settings screen intent for a permission.
package com.kelin.okpermission.applicant.intentgenerator

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.kelin.okpermission.permission.Permission

open class SettingIntentGenerator(private val permission: Permission?) {

    /**
     * The "install unknown apps" screen for REQUEST_INSTALL_PACKAGES, otherwise the app's details
     * screen, both for this package.
     */
    open fun generatorIntent(context: Context): Intent {
        val packageUri = Uri.parse("package:" + context.packageName)
        return if (permission?.permission == Manifest.permission.REQUEST_INSTALL_PACKAGES) {
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        }
    }
}
