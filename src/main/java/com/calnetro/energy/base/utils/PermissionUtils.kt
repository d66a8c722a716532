/*
 * Requests runtime permissions through PermissionX, choosing the permission set by API level for
 * storage, camera and Bluetooth use. Each check helper builds its list and passes it to
 * checkPermissions, which wires PermissionX's explain-reason and go-to-settings dialogs to shared
 * string resources and then runs grantedBlock when everything is granted or deniedBlock otherwise.
 * The FragmentActivity and Fragment overloads differ: the Fragment version logs the outcome and
 * filters which denials reach deniedBlock, so the same request can end differently depending on
 * the host passed in. Two location helpers check whether a location provider is on and open the
 * system location settings.
 */
package com.calnetro.energy.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.basicFrame.R
import com.permissionx.guolindev.PermissionX

object PermissionUtils {
    /**
     * On API 33 and up only READ_MEDIA_IMAGES is requested; below that both external-storage
     * permissions are requested together.
     */
    fun checkStoragePermissions(
        activity: FragmentActivity, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissions(
                activity,grantedBlock,deniedBlock, Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            checkPermissions(
                activity,grantedBlock,deniedBlock, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }
    fun checkStoragePermissions(
        activity: Fragment, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null
    ) {
        // Same split as the FragmentActivity overload, written with the literal 33, but routed to
        // the Fragment checkPermissions, so deniedBlock runs only under that method's denial
        // filter.
        if (Build.VERSION.SDK_INT >= 33) {
            checkPermissions(
                activity,grantedBlock,deniedBlock, Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            checkPermissions(
                activity,grantedBlock,deniedBlock, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }
    /**
     * Adds CAMERA to the storage set for the API level and goes through the Fragment
     * checkPermissions; if CAMERA is the only permission denied, it matches none of that method's
     * filtered permissions, so neither grantedBlock nor deniedBlock runs.
     */
    fun checkCameraPermissions(
        activity: Fragment, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissions(
                activity,grantedBlock,deniedBlock, Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA
            )
        } else {
            checkPermissions(
                activity,grantedBlock,deniedBlock, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
        }
    }

    /**
     * API 31 and up requests the new BLUETOOTH_CONNECT and BLUETOOTH_SCAN together with both
     * location permissions and the older BLUETOOTH and BLUETOOTH_ADMIN. API 27 to 30 requests the
     * older pair plus both location permissions. Below API 27 no branch matches, so no dialog
     * appears and neither callback is called.
     */
    fun checkBluetoothPermissions(
        activity: FragmentActivity, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null
    ) {
        //安卓S（12版本以上）
        if (Build.VERSION.SDK_INT >=31){
            checkPermissions(
                activity, grantedBlock, deniedBlock,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION,//定位权限
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN)
        }else if (Build.VERSION.SDK_INT >= 29) {
            checkPermissions(
                activity, grantedBlock, deniedBlock, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,//安卓Q
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else if (Build.VERSION.SDK_INT >= 27) {
            checkPermissions(
                activity, grantedBlock, deniedBlock,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    }

    /**
     * Unlike the FragmentActivity overload, the API 31 branch leaves out BLUETOOTH and
     * BLUETOOTH_ADMIN and the API 29 to 30 branch leaves out BLUETOOTH_ADMIN; below API 27 nothing
     * is requested and neither callback runs.
     */
    fun checkBluetoothPermissions(
        activity: Fragment, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null
    ) {
        //安卓S
        if (Build.VERSION.SDK_INT >=31){
            ViseLog.i("检查权限")
            checkPermissions(
                activity, grantedBlock, deniedBlock,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION,//定位权限
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN)
        }else if (Build.VERSION.SDK_INT >= 29) {
            checkPermissions(
                activity, grantedBlock, deniedBlock, Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_COARSE_LOCATION,//安卓Q
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else if (Build.VERSION.SDK_INT >= 27) {
            checkPermissions(
                activity, grantedBlock, deniedBlock,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

    }

    /**
     * 方法描述：判断位置服务是否开启
     * @param context
     * @return true 表示开启
     */
    fun isLocationServiceEnable(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough: false only when both GPS and network location are switched
        // off.
        return gps || network
    }
    fun gotoOpenLocationServiceSetting(activity: Activity,intentCode:Int){
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The settings screen returns through the activity's onActivityResult under intentCode,
        // which is how the caller can recheck isLocationServiceEnable afterwards.
        activity.startActivityForResult(intent, intentCode)

    }

    /**
     * Sends every permission in one PermissionX request; the explain dialog and the settings
     * dialog that PermissionX may show after a denial share the same refuse label, and the host
     * activity supplies the strings.
     */
    fun checkPermissions(
        activity: FragmentActivity, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null,vararg permissions: String
    ) {
        PermissionX.init(
            activity
        ).permissions(
           permissions.toList()
        ).onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                activity.getString(R.string.hn_common_permission_explain_hint),
                activity.getString(R.string.hn_common_try_again),
                activity.getString(R.string.hn_common_refuse)
            )
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                activity.getString(R.string.hn_common_permission_setting_hint),
                activity.getString(R.string.hn_common_go_to_setting),
                activity.getString(R.string.hn_common_refuse)
            )
        }.request { allGranted, _, _ ->
            if (allGranted) {
                // Runs only when every requested permission is granted; any denial, whichever
                // permission it is, goes to deniedBlock, and nothing runs if deniedBlock is null.
                grantedBlock()
            } else {
                deniedBlock?.let {
                    it()
                }
            }
        }
    }

    /**
     * Same dialogs as the FragmentActivity version, but the host is a Fragment, the granted and
     * denied lists are logged, and deniedBlock is gated by the denied list.
     */
    fun checkPermissions(
        activity: Fragment, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null, vararg permissions: String
    ) {
        PermissionX.init(
            activity
        ).permissions(
            permissions.toList()
        ).onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                activity.getString(R.string.hn_common_permission_explain_hint),
                activity.getString(R.string.hn_common_try_again),
                activity.getString(R.string.hn_common_refuse)
            )
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                activity.getString(R.string.hn_common_permission_setting_hint),
                activity.getString(R.string.hn_common_go_to_setting),
                activity.getString(R.string.hn_common_refuse)
            )
        }.request { allGranted, grantedList, deniedList ->
            ViseLog.d("All Granted: $allGranted")
            ViseLog.d("Granted List: $grantedList")
            ViseLog.d("Denied List: $deniedList")
            if (allGranted) {
                grantedBlock()
            } else {
                // Only location, Bluetooth or storage denials trigger the denied callback
                if (deniedList.contains(Manifest.permission.ACCESS_FINE_LOCATION) || deniedList.contains(Manifest.permission.BLUETOOTH_SCAN)
                    || deniedList.contains(Manifest.permission.BLUETOOTH_CONNECT)
                    || deniedList.contains(Manifest.permission.READ_MEDIA_IMAGES)
                    || deniedList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                    // Example: a Bluetooth request with BLUETOOTH_SCAN denied calls deniedBlock,
                    // while a request where only CAMERA or ACCESS_COARSE_LOCATION is denied
                    // matches none of the six checks and neither block runs.
                    deniedBlock?.let {
                        it()
                    }
                }
            }
        }
    }

    /**
     * Takes the permission list from the caller rather than choosing it by API level, and sends it
     * through the same explain and settings dialogs as checkPermissions.
     */
    fun checkCameraPermissions(
        activity: Fragment, grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null, vararg permissions: String
    ) {
        PermissionX.init(
            activity
        ).permissions(
            permissions.toList()
        ).onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                activity.getString(R.string.hn_common_permission_explain_hint),
                activity.getString(R.string.hn_common_try_again),
                activity.getString(R.string.hn_common_refuse)
            )
        }.onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                activity.getString(R.string.hn_common_permission_setting_hint),
                activity.getString(R.string.hn_common_go_to_setting),
                activity.getString(R.string.hn_common_refuse)
            )
        }.request { allGranted, grantedList, deniedList ->
            ViseLog.d("All Granted: $allGranted")
            ViseLog.d("Granted List: $grantedList")
            ViseLog.d("Denied List: $deniedList")
            if (allGranted) {
                grantedBlock()
            } else {
                // Unlike checkPermissions for a Fragment there is no filter here, so a denial of
                // CAMERA or any other listed permission reaches deniedBlock.
                deniedBlock?.let {
                    it()
                }
            }
        }
    }
}
