/*
 * Reads facts about the running app from PackageManager: package name, a channel tag from manifest
 * meta-data, the SHA-1 fingerprint of the signing certificate, and version code and name. The
 * version helpers use BaseApplication.mAppContext instead of taking a Context. isFirstStartUp
 * compares the installed version code with one read from MKDataUtil. Caught lookup failures are
 * logged and returned as null, an empty string or 0.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object PackageUtil {

    private const val GOOGLEPLAY = "googleplay"

    fun getPackageName(context: Context): String? {
        try {
            // Any exception is caught here, not only a failed lookup, and the method then returns
            // null.
            return context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the PACKAGE_CHANNEL meta-data string, or an empty string when the package lookup
     * throws NameNotFoundException.
     */
    private fun getChannel(context: Context): String? {
        return try {
            val info: ApplicationInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val packageChannel = info.metaData.getString("PACKAGE_CHANNEL")
            packageChannel
        } catch (e: PackageManager.NameNotFoundException) {
            ViseLog.i(e)
            ""
        }
    }

    fun isGoogleChannel(context: Context): Boolean {
        val channel = getChannel(context)
        ViseLog.i("package channel: $channel")
        // Exact, case-sensitive match, so a null channel or the empty string from a failed lookup
        // gives false.
        return GOOGLEPLAY == channel
    }

    fun sHA1(context: Context): String? {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val cert = info.signatures?.get(0)?.toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            for (byte in publicKey) {
                // Masking with 0xFF maps a negative byte to 0..255, e.g. byte -1 becomes 255 and
                // prints as FF.
                val appendString = Integer.toHexString(0xFF and byte.toInt())
                    .uppercase(Locale.US)
                // Pads single digits so each byte takes two characters, e.g. 10 prints as 0A.
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                hexString.append(":")
            }
            val result = hexString.toString()
            // Drops the colon after the last byte, so bytes 10 and 255 give 0A:FF.
            return result.substring(0, result.length - 1)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    fun getVersionInt(): Int {
        val packageManager = BaseApplication.mAppContext.packageManager
        var versionCode = 0
        try {
            versionCode = packageManager.getPackageInfo(BaseApplication.mAppContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun getVersionName(): String? {
        val packageManager = BaseApplication.mAppContext.packageManager
        return try {
            packageManager.getPackageInfo(BaseApplication.mAppContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * True only when the installed version code is higher than the stored one, e.g. 12 against 11;
     * an equal value gives false.
     */
    fun isFirstStartUp(): Boolean {
        return getVersionInt() > MKDataUtil.getAppVersionCode()
    }
}
