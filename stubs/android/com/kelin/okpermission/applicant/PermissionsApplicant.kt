// Stand-in for OkPermission's PermissionsApplicant (kelinZhou/OkPermission, not served): base of the per-kind permission applicants.
package com.kelin.okpermission.applicant

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kelin.okpermission.applicant.intentgenerator.SettingIntentGenerator
import com.kelin.okpermission.permission.Permission
import com.kelin.okpermission.router.PermissionRequestRouter

/**
 * @param target the Activity or androidx Fragment that applies for the permissions.
 */
abstract class PermissionsApplicant(private val target: Any) {

    protected val activity: Activity
        get() = when (target) {
            is Activity -> target
            is Fragment -> target.requireActivity()
            else -> throw IllegalArgumentException("target must be an Activity or a Fragment: $target")
        }

    /** Set by whoever applies for the permissions; opens the screen where they are granted. */
    internal lateinit var intentGenerator: SettingIntentGenerator

    protected abstract fun checkSelfPermission(permission: Permission): Boolean

    protected abstract fun requestPermissions(
        router: PermissionRequestRouter,
        permissions: Array<Permission>,
        onResult: (deniedPermissions: Array<Permission>) -> Unit
    )

    protected abstract fun shouldShowRequestPermissionRationale(router: PermissionRequestRouter, permission: Permission): Boolean
}
