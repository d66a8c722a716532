/*
 * Handles the permission to install unknown apps, which is requested by launching an activity
 * rather than a runtime prompt. Both the check and the result decision read
 * PackageManager.canRequestPackageInstalls().
 */
package com.kelin.okpermission.applicant

import com.kelin.okpermission.OkActivityResult
import com.kelin.okpermission.applicant.intentgenerator.SettingIntentGenerator
import com.kelin.okpermission.permission.Permission
import com.kelin.okpermission.router.PermissionRequestRouter

/**
 * 安装未知应用权限申请
 */
internal class ApkInstallApplicant(target: Any) : PermissionsApplicant(target) {

    override fun checkSelfPermission(permission: Permission): Boolean {
        // The permission argument is ignored; only this app's current install ability counts.
        return activity.packageManager.canRequestPackageInstalls()
    }

    override fun requestPermissions(
        router: PermissionRequestRouter,
        permissions: Array<Permission>,
        onResult: (deniedPermissions: Array<Permission>) -> Unit
    ) {
        OkActivityResult.startActivityOrException(activity, intentGenerator.generatorIntent(activity)) { _, e ->
            onResult.invoke(if (e == null && activity.packageManager.canRequestPackageInstalls()) {
                emptyArray()
            } else {
                permissions
            })
        }
    }

    override fun shouldShowRequestPermissionRationale(router: PermissionRequestRouter, permission: Permission): Boolean = true
}
