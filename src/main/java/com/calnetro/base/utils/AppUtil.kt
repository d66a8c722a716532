/*
 * Gathers stateless helpers for locale, device, app-package and connectivity facts, reading
 * Android system services, Build fields and PackageManager, plus a few that read or write values
 * through MKDataUtil. getLang turns a stored or system language into a language_REGION tag, and
 * clearAccountInfo blanks stored session fields. getUUID derives an identifier from ANDROID_ID and
 * hashed Build fields on first use and stores it in MKDataUtil, so later calls reuse it. Several
 * lookups return null, false or an empty string when the system call fails or finds nothing.
 */
package com.calnetro.base.utils

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import java.util.Locale
import java.util.UUID

 object AppUtil {


    fun getLang(context: Context): String {

        // An empty stored language means no explicit choice, so the first system locale is used;
        // if there is none, toString on the null gives "null", which matches no branch and ends as
        // "en_US".
        var language = MKDataUtil.getSettingLanguage()
        if (language == ""){
            language = context.resources.configuration.locales[0]?.language.toString()
        }
        val temp = Locale.getDefault()
        // For "zh" the region comes from the default locale's string form, and the first matching
        // contains test wins; for example a default of zh_HK_#Hant yields "zh_HK", while a plain
        // "zh" default yields "zh_CN".
        if ("zh" == language) {
            language = if (temp.toString().contains("zh_TW")) {
                "zh_TW"
            } else if (temp.toString().contains("zh_HK")) {
                "zh_HK"
            } else if (temp.toString().contains("zh_MO")) {
                "zh_MO"
            } else if (temp.toString() == "Hant") {
                "zh_TW"
            } else {
                "zh_CN"
            }
        } else if ("zh_rTW" == language) {
            language = "zh_TW"
        } else if ("de" == language) {
            language = "de_DE"
        } else if ("es" == language) {
            language = "es_ES"
        } else if ("fr" == language) {
            language = "fr_FR"
        } else if ("it" == language) {
            language = "it_IT"
        } else if ("pt" == language) {
            language = "pt_PT"
        } else if ("nl" == language) {
            language = "nl_NL"
        } else if ("pl" == language) {
            language = "pl_PL"
        } else if ("cs" == language) {
            language = "cs_CZ"
        } else if ("sv" == language) {
            language = "sv_SE"
        } else if ("sl" == language) {
            language = "sl_SI"
        } else if ("uk" == language) {
            language = "uk_UA"
        } else {
            // Any language not listed above, such as "ja", falls back to "en_US".
            language = "en_US"
        }
        return language

    }

    

    fun getSysCountryCode(): String {
        // The country comes from the JVM default locale and can be an empty string when that
        // locale has no region.
        val locale = Locale.getDefault()

        return locale.country
    }

    /**
     * 清除存储的认证信息
     */
    fun clearAccountInfo() {
        // String fields are reset to an empty string, while the product host, MQTT URL and S3 auth
        // model are set to null.
        MKDataUtil.putAccessToken("")
        MKDataUtil.putAccessTokenExpire("")
        MKDataUtil.putRefreshToken("")
        MKDataUtil.putTokenType("")
        MKDataUtil.putWebUrl("")
        MKDataUtil.putProductHost(null)
        MKDataUtil.putMqttUrl(null)
        MKDataUtil.putMemberId("")
        MKDataUtil.putS3FileAuthModel(null)

    }

    /**
     * 检查是否有网络连接
     *
     * @return
     */
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the active network's transports are checked: Wi-Fi, cellular or Ethernet give true,
        // and no active network, no capabilities or any other transport give false; validation of
        // internet access is not tested.
        val n: Network? = cm.activeNetwork
        if (n != null) {
            val nwInfo = cm.getNetworkCapabilities(n)
            return if (nwInfo != null) {
                nwInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nwInfo.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || nwInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else false
        }
        return false
    }


    /**
     * 获取应用包信息
     *
     * @param context
     * @return
     */
    fun getPackageInfo(context: Context): PackageInfo? {
        // Flags 0 requests no optional sections; null is returned and logged when this app's own
        // package is not found.
        var pi: PackageInfo? = null
        try {
            val pm = context.packageManager
            pi = pm.getPackageInfo(
                context.packageName,
                0
            )

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ViseLog.e(e)
        }
        return pi
    }



    /**
     * 获取应用版本name
     *
     * @param context
     * @return
     */
    fun getVersionName(context: Context): String? {
        // Starting from an empty string means any exception yields "", whereas a package with no
        // versionName yields null.
        var versionName: String? = ""
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ViseLog.e(e)
        }
        return versionName
    }

    /**
     * 获取进程名
     *
     * @param cxt
     * @param pid
     * @return
     */
    fun getProcessName(cxt: Context, pid: Int): String? {
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // A null list from the system returns null at once; otherwise the processes are scanned
        // linearly, and null is returned when no entry has the pid.
        val runningApps: List<ActivityManager.RunningAppProcessInfo> =
            am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }

    /**
     * 用系统进行，硬件信息，手机特征吗等信息 生成APP 的UUID 不需要申请权限
     *
     * @return
     */
    fun getUUID(context: Context): String{
        // A null or empty stored value triggers a new build, which is persisted so the same string
        // returns on later calls as long as the stored value remains.
        var app_uuid = MKDataUtil.getAppUUIDValue() ?: ""
        if (TextUtils.isEmpty(app_uuid)) {

            app_uuid = buildDeviceUUID(context)
            MKDataUtil.putAppUUIDValue(app_uuid)
        }

        return app_uuid
    }

    /**
     * 获取meta-data值
     *
     * @param context
     * @param metaName
     * @return
     */
    fun getAppSource(context: Context, metaName: String?): String? {
        try {
            // Returns the manifest meta-data string for metaName, or null when there is no
            // meta-data bundle, the key is absent, or the package lookup fails.
            val info = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            if (info.metaData != null) {
                return info.metaData.getString(metaName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ViseLog.e(e)
        }
        return null
    }

    /**
     * 获取AndroidID
     *
     * @return
     */
    fun getAndroidId(context: Context): String {
        var androidId: String = ""
        try {
            androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception, an empty result or one of the listed constant values is replaced by a
            // fresh random UUID string, so the result then differs from call to call.
            androidId = ""
        }
        ViseLog.i("androidId = $androidId")
        return if (TextUtils.isEmpty(androidId)
            || "000000000000000" == androidId || "00000000000000" == androidId || "9774d56d682e549c" == androidId
        ) {
            UUID.randomUUID().toString()
        } else androidId
    }

    /**
     * 获取DeviceUUID
     *
     * @return
     */
    private fun getDeviceUUID(): UUID {
        // The Build fields are joined with "|" and hashed for the low 64 bits, while Build.ID's
        // hash fills the high bits.
        val devIDShort = StringBuffer().append(Build.BOARD)
            .append("|").append(Build.BRAND)
            .append("|").append(Build.PRODUCT)
            .append("|").append(Build.DEVICE)
            .append("|").append(Build.HARDWARE)
            .append("|").append(Build.MODEL)
            .append("|").append(Build.VERSION.INCREMENTAL)
            .toString()
        val bid: String? = Build.ID
        ViseLog.i("Build.ID = $bid")
        try {
            val id = bid!!.hashCode()
            val sid = id.toLong()
            // The "-" is stripped before toLong, so a negative hash becomes positive, for example
            // -123 becomes 123.
            return UUID(sid, devIDShort.hashCode().toString().replace("-", "").toLong())
        } catch (e: Exception) {
            // 取不到 Build.ID 时改用随机值
        }
        // Reached when Build.ID is null and the !! throws; the high half then comes from a random
        // UUID's hash, so the result varies per call.
        return UUID(
            UUID.randomUUID().toString().hashCode().toLong(),
            devIDShort.hashCode().toString().replace("-", "").toLong()
        )
    }

    /**
     * 构建设备唯一uuid
     *
     * @return
     */
    private fun buildDeviceUUID(context: Context): String {
        val androidId = getAndroidId(context)
        val devUUID = getDeviceUUID().toString()
        // Each part's string hash is sign-extended to a Long; the UUID is returned as 32 hex
        // digits with the dashes removed.
        val uuid: UUID = UUID(androidId.hashCode().toLong(), devUUID.hashCode().toLong())
        return uuid.toString().replace("-", "")
    }

    /**
     * 获取厂商信息
     *
     * @return
     */
    fun getManufacturerName(): String {
        return Build.MANUFACTURER
    }


    /**
     * 获取型号信息
     *
     * @return
     */
    fun getModelName(): String {
        return Build.MODEL
    }

    /**
     * 获取产品名
     */
    fun getProductName(): String {
        return Build.PRODUCT
    }

    /**
     * 获取品牌名
     */
    fun getBrandName(): String {
        return Build.BRAND
    }

    /**
     * 获取android版本
     *
     * @return
     */
    fun getOSVersionCode(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * 获取android name版本
     */
    fun getOSVersionName(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取系统版本号 display名
     *
     * @return
     */
    fun getOSVersionDisplayName(): String {
        return Build.DISPLAY
    }

    /**
     * 获取主机host
     *
     * @return
     */
    fun getHost(): String {
        return Build.HOST
    }


    /**
     * 检查蓝牙权限
     */
    @JvmStatic
    fun checkBlePermission(context: Context): Boolean {
        // Only the location grant is reported: ACCESS_FINE_LOCATION from API 29 (Q) up, and
        // ACCESS_COARSE_LOCATION below.
        val hasLocationPermission: Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }
        return hasLocationPermission
    }

    /**
     * 判断定位是否开启（决定于用户是否开启定位服务）
     *
     * @param context
     * @return true 表示开启
     */
    fun isLocationEnable(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True if either the network or the GPS provider is enabled, which reflects the system
        // location setting rather than this app's permission.
        val isOpen =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        return isOpen
    }
}
