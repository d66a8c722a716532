/*
 * Persists app, account, home, device and settings values as key/value entries in several named
 * MMKV stores obtained from ModuleMMKv, and reads them back with fixed defaults. Each method looks
 * up its store by name on every call and passes a constant key to MMkvUtil, so a getter and its
 * setter pair up only by sharing the same store name and key string. Parcelable values go through
 * MMkvUtil's Parcelable calls, while lists and maps are turned into JSON text with a fresh Gson
 * instance and stored as strings. JSON reads catch any exception and yield null, JSON writes catch
 * and log through ViseLog, and clearAll wipes every named store except "nb_ble".
 */
package com.calnetro.base.storage

import android.os.Parcelable
import com.google.gson.Gson
import com.calnetro.base.storage.mmkv.MMkvUtil
import com.calnetro.base.storage.module.ModuleMMKv
import com.calnetro.base.vlog.ViseLog
import java.lang.reflect.Type

object MKDataUtil {

    @JvmStatic
    fun putAppVersionCode(version: Int) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_splash")
        MMkvUtil.getInstance().putInt(mmkv, "key_splash_version_code", version)
    }

    /**
     * Reads the pair written by putAppVersionCode from "hn_splash" and returns 0 when no version
     * code has been stored, for example after clearAll has emptied that store.
     */
    @JvmStatic
    fun getAppVersionCode(): Int {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_splash")
        return MMkvUtil.getInstance().getInt(mmkv, "key_splash_version_code", 0)
    }

    /**
     * Reads the Parcelable saved by putAutoLocationInfo from "hn_app"; tClass tells MMkvUtil which
     * type to rebuild, and defaultValue, null unless given, is passed to MMkvUtil as the fallback.
     */
    @JvmStatic
    fun <T : Parcelable?> getAutoLocationInfo(tClass: Class<T>, defaultValue: T? = null): T? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getParcelable(mmkv, "key_app_auto_location", tClass, defaultValue)
    }

    @JvmStatic
    fun putAutoLocationInfo(value: Parcelable?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putParcelable(mmkv, "key_app_auto_location", value)
    }

    /**
     * This value lives in "hn_user_center", not "hn_app" like the auto location info above, so the
     * two location values are separate entries in different stores even though their keys look
     * alike.
     */
    @JvmStatic
    fun <T : Parcelable?> getAutoLocationAddress(tClass: Class<T>, defaultValue: T? = null): T? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getParcelable(mmkv, "key_auto_location_address", tClass, defaultValue)
    }

    @JvmStatic
    fun putAutoLocationAddress(value: Parcelable?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        MMkvUtil.getInstance().putParcelable(mmkv, "key_auto_location_address", value)
    }

    /**
     * The user info Parcelable shares "hn_user_center" with the tokens and history lists, so
     * clearAll removes them together.
     */
    @JvmStatic
    fun <T : Parcelable?> getUserInfo(tClass: Class<T>, defaultValue: T? = null): T? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getParcelable(mmkv, "key_user_center_user_info", tClass, defaultValue)
    }

    @JvmStatic
    fun putUserInfo(value: Parcelable?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        MMkvUtil.getInstance().putParcelable(mmkv, "key_user_center_user_info", value)
    }

    /**
     * The UUID is stored as plain text in "hn_app"; getAppUUIDValue passes the empty string, not
     * null, as its default.
     */
    @JvmStatic
    fun putAppUUIDValue(uuid: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_uuid_value", uuid)
    }

    @JvmStatic
    fun getAppUUIDValue(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_uuid_value", "")
    }

    /**
     * Decodes the JSON array written by putCountryInfoList into the array class given by clazz,
     * such as Array<String>::class.java. A list and an array share the same JSON array form, so
     * the written list and the array read back stay compatible. A null stored string returns null
     * early, and any store or parse exception is printed and also ends in null.
     */
    @JvmStatic
    fun <T> getCountryInfoList(clazz: Class<Array<T>>): Array<T>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            val historyStr = MMkvUtil.getInstance().getString(mmkv, "key_user_center_country_info_list")
                ?: return null
            val bean = Gson().fromJson(historyStr, clazz)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The BLE MAC lives in the "nb_ble" store, which clearAll does not list, so it survives a full
     * clear. The getter falls back to the empty string.
     */
    @JvmStatic
    fun getBleDeviceMac(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("nb_ble")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_ble_device_mac", "")
    }

    @JvmStatic
    fun putBleDeviceMac(mac: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("nb_ble")
        MMkvUtil.getInstance().putString(mmkv, "key_app_ble_device_mac", mac)
    }

    /**
     * A null list removes the key instead of storing anything. An empty list is still written, as
     * the JSON text "[]", so a later read decodes an empty array rather than finding nothing.
     * Errors are logged through ViseLog and the write is skipped.
     */
    @JvmStatic
    fun <T> putCountryInfoList(countryList: List<T>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            if (countryList == null) {
                MMkvUtil.getInstance().remove(mmkv, "key_user_center_country_info_list")
                return
            }
            val infoStr = Gson().toJson(countryList)
            MMkvUtil.getInstance().putString(mmkv, "key_user_center_country_info_list", infoStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * Removes the same key that putCountryInfoList(null) removes; any exception is logged and
     * swallowed.
     */
    @JvmStatic
    fun clearCountryInfoList() {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            MMkvUtil.getInstance().remove(mmkv, "key_user_center_country_info_list")
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * Follows the same rule as putCountryInfoList: null removes the entry and an empty list is
     * written. Gson serializes elements from their runtime values, so listOf("a", "b") is stored
     * as ["a","b"].
     */
    @JvmStatic
    fun <T> putHistoryEmailList(emailList: List<T>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            if (emailList == null) {
                MMkvUtil.getInstance().remove(mmkv, "key_user_center_history_email_list")
                return
            }
            val infoStr = Gson().toJson(emailList)
            MMkvUtil.getInstance().putString(mmkv, "key_user_center_history_email_list", infoStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * The type argument must describe the whole list, typically built with Gson's TypeToken,
     * because the list's element type is erased at runtime. The result is the decoded list, or
     * null when the string is missing or decoding throws.
     */
    @JvmStatic
    fun getHistoryEmailList(type: Type): List<Any>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            val historyStr = MMkvUtil.getInstance().getString(mmkv, "key_user_center_history_email_list")
                ?: return null
            val bean: List<Any> = Gson().fromJson(historyStr, type)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun clearHistoryEmailList() {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            MMkvUtil.getInstance().remove(mmkv, "key_user_center_history_email_list")
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * Stored as JSON under its own key in "hn_user_center". A null list removes the key and an
     * empty list is stored as "[]". getHistoryInviteList reads the value back as an array.
     */
    @JvmStatic
    fun <T> putHistoryInviteList(inviteList: List<T>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            if (inviteList == null) {
                MMkvUtil.getInstance().remove(mmkv, "key_user_center_history_invite_list")
                return
            }
            val infoStr = Gson().toJson(inviteList)
            MMkvUtil.getInstance().putString(mmkv, "key_user_center_history_invite_list", infoStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * The expiry is stored exactly as given, as text; nothing here parses or checks it.
     * getAccessTokenExpire returns the empty string when the value is absent.
     */
    @JvmStatic
    fun putAccessTokenExpire(expireTime: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().putString(mmkv, "key_user_center_access_token_expire_time", expireTime)
    }

    @JvmStatic
    fun getAccessTokenExpire(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getString(mmkv, "key_user_center_access_token_expire_time", "")
    }

    /**
     * Array counterpart to putHistoryInviteList, with the same early null return and the same
     * exception handling, printed and turned into null, as getCountryInfoList.
     */
    @JvmStatic
    fun <T> getHistoryInviteList(clazz: Class<Array<T>>): Array<T>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            val historyStr = MMkvUtil.getInstance().getString(mmkv, "key_user_center_history_invite_list")
                ?: return null
            val bean = Gson().fromJson(historyStr, clazz)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The push token defaults to null, unlike the access token getter below, which defaults to the
     * empty string, so the two need different checks for absence.
     */
    @JvmStatic
    fun getPushToken(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        return MMkvUtil.getInstance().getString(mmkv, "key_push_token", null)
    }

    @JvmStatic
    fun putPushToken(token: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        MMkvUtil.getInstance().putString(mmkv, "key_push_token", token)
    }

    @JvmStatic
    fun getAccessToken(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getString(mmkv, "key_user_center_access_token", "")
    }

    @JvmStatic
    fun putAccessToken(token: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        MMkvUtil.getInstance().putString(mmkv, "key_user_center_access_token", token)
    }

    @JvmStatic
    fun putMqttUrl(mqttUrl: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_mqtt_url", mqttUrl)
    }

    /**
     * Returns null, not the empty string, when no MQTT URL is stored; getWebUrl below uses the
     * empty string instead.
     */
    @JvmStatic
    fun getMqttUrl(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_mqtt_url", null)
    }

    @JvmStatic
    fun putCountryCode(countryCode: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_country_code", countryCode)
    }

    /**
     * The country code defaults to null when absent.
     */
    @JvmStatic
    fun getCountryCode(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_country_code", null)
    }

    @JvmStatic
    fun putMemberId(memberId: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_memberId", memberId)
    }

    /**
     * The member id and the email below both default to the empty string and share "hn_app".
     */
    @JvmStatic
    fun getMemberId(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_memberId", "")
    }

    @JvmStatic
    fun putEmail(email: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_email", email)
    }

    @JvmStatic
    fun getEmail(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_email", "")
    }

    /**
     * Stores the text passed in under the upgrade dialog time key with no format imposed; the
     * getter returns the empty string when absent.
     */
    @JvmStatic
    fun putUpgradeDialogTime(email: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_upgrade_dialog_time", email)
    }

    @JvmStatic
    fun getUpgradeDialogTime(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_upgrade_dialog_time", "")
    }

    /**
     * The version string itself is the key in "hn_app", so each version has its own flag: after
     * "2.1.0" is skipped it reads true, and any version never written reads false.
     */
    @JvmStatic
    fun isIgnoreWeakUpgrade(version: String): Boolean {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getBoolean(mmkv, version, false)
    }

    /**
     * Writes the per-version flag that isIgnoreWeakUpgrade reads; passing false records the
     * version as not ignored rather than removing the entry.
     */
    @JvmStatic
    fun setWeakUpgradeStatus(version: String, isIgnore: Boolean) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putBoolean(mmkv, version, isIgnore)
    }

    /**
     * Marks this version as one the user chose to skip; isIgnoreWeakUpgrade reads it back.
     */
    @JvmStatic
    fun putIgnoreVersion(version: String?) {
        // A null version is skipped entirely and no entry is written.
        version?.let { setWeakUpgradeStatus(it, true) }
    }

    /**
     * The cancel date for the strong upgrade prompt is stored as text in "hn_app"; the getter
     * returns null when none is saved.
     */
    @JvmStatic
    fun putStrongUpgradeCancelDate(cancelDate: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "MK_KEY_HOME_STRONG_UPGRADE_CANCEL_DATE", cancelDate)
    }

    @JvmStatic
    fun getStrongUpgradeCancelDate(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "MK_KEY_HOME_STRONG_UPGRADE_CANCEL_DATE", null)
    }

    /**
     * The web URL is stored as text in "hn_app"; getWebUrl defaults to the empty string.
     */
    @JvmStatic
    fun putWebUrl(mqttUrl: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_web_url", mqttUrl)
    }

    @JvmStatic
    fun getWebUrl(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_web_url", "")
    }

    /**
     * The product host is stored in "hn_app"; getProductHost returns null when it is unset.
     */
    @JvmStatic
    fun putProductHost(host: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_product_host", host)
    }

    @JvmStatic
    fun getProductHost(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_product_host", null)
    }

    /**
     * The refresh token defaults to null, while the token type below defaults to the empty string.
     * Both share "hn_user_center" with the access token, so clearAll removes them together.
     */
    @JvmStatic
    fun getRefreshToken(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getString(mmkv, "key_user_center_refresh_token", null)
    }

    @JvmStatic
    fun putRefreshToken(token: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        MMkvUtil.getInstance().putString(mmkv, "key_user_center_refresh_token", token)
    }

    @JvmStatic
    fun getTokenType(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getString(mmkv, "key_user_center_token_type", "")
    }

    @JvmStatic
    fun putTokenType(token: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        MMkvUtil.getInstance().putString(mmkv, "key_user_center_token_type", token)
    }

    /**
     * The S3 file auth model is stored as a Parcelable in "hn_user_center" and read back with the
     * class and default passed to getS3FileAuthModel.
     */
    @JvmStatic
    fun putS3FileAuthModel(value: Parcelable?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        MMkvUtil.getInstance().putParcelable(mmkv, "key_user_center_s3_auth_file_expire", value)
    }

    @JvmStatic
    fun <T : Parcelable?> getS3FileAuthModel(tClass: Class<T>, defaultValue: T? = null): T? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getParcelable(mmkv, "key_user_center_s3_auth_file_expire", tClass, defaultValue)
    }

    /**
     * The type argument should describe the whole list, for example a TypeToken of the element
     * list type. T is not checked against it, so the caller must pass matching ones. A missing
     * string or any decoding failure yields null.
     */
    @JvmStatic
    fun <T> getAllDeviceList(type: Type): MutableList<T>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
            val homeStr = MMkvUtil.getInstance().getString(mmkv, "MK_KEY_HOME_ALL_DEVICE") ?: return null
            val bean: MutableList<T> = Gson().fromJson(homeStr, type)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike most list writers here, an empty list also removes the key.
     * putAllDeviceList(emptyList()) deletes the entry, so a later read finds no stored string
     * rather than "[]".
     */
    @JvmStatic
    fun <T> putAllDeviceList(deviceList: List<T>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
            if (deviceList == null || deviceList.isEmpty()) {
                MMkvUtil.getInstance().remove(mmkv, "MK_KEY_HOME_ALL_DEVICE")
                return
            }
            val homeStr = Gson().toJson(deviceList)
            MMkvUtil.getInstance().putString(mmkv, "MK_KEY_HOME_ALL_DEVICE", homeStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * The current language is kept in "hn_home" and the setting language in "hn_app". They are
     * separate entries with their own setters, and both read as the empty string when unset.
     */
    @JvmStatic
    fun getCurrentLanguage(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        return MMkvUtil.getInstance().getString(mmkv, "key_home_current_language", "")
    }

    @JvmStatic
    fun getSettingLanguage(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_app_setting_language", "")
    }

    @JvmStatic
    fun putCurrentLanguage(language: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        MMkvUtil.getInstance().putString(mmkv, "key_home_current_language", language)
    }

    @JvmStatic
    fun putSettingLanguage(language: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_app_setting_language", language)
    }

    /**
     * The notification channel id is stored in "hn_user_center" and reads as the empty string when
     * unset.
     */
    @JvmStatic
    fun putNotificationChannelId(channelID: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        MMkvUtil.getInstance().putString(mmkv, "key_notification_channel_id", channelID)
    }

    @JvmStatic
    fun getNotificationChannelId(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
        return MMkvUtil.getInstance().getString(mmkv, "key_notification_channel_id", "")
    }

    fun getWifiPwd(key: String): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_add_device")
        return MMkvUtil.getInstance().getString(mmkv, "MK_KEY_ADD_DEVICE_WIFI_PWD_" + key, "")
    }

    /**
     * A null key is concatenated as the text "null", so all writes with a null key share one
     * entry; pwd is stored as given.
     */
    fun putWifiPwd(key: String?, pwd: String) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_add_device")
        MMkvUtil.getInstance().putString(mmkv, "MK_KEY_ADD_DEVICE_WIFI_PWD_" + key, pwd)
    }

    /**
     * Uses the same decoding path as getCountryInfoList, for the feedback type list key in
     * "hn_user_center".
     */
    @JvmStatic
    fun <T> getFeedbackTypeList(clazz: Class<Array<T>>): Array<T>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            val feedbackTypeStr = MMkvUtil.getInstance().getString(mmkv, "key_user_center_feed_back_type_list")
                ?: return null
            val bean = Gson().fromJson(feedbackTypeStr, clazz)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A null list removes the entry; any other list, including an empty one, is written as JSON.
     */
    @JvmStatic
    fun <T> putFeedbackTypeList(deviceList: List<T>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            if (deviceList == null) {
                MMkvUtil.getInstance().remove(mmkv, "key_user_center_feed_back_type_list")
                return
            }
            val homeStr = Gson().toJson(deviceList)
            MMkvUtil.getInstance().putString(mmkv, "key_user_center_feed_back_type_list", homeStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * The url itself is the key in "hn_home" and holds a save time as a Long; 0 is returned when
     * no time is recorded for that url.
     */
    @JvmStatic
    fun getSnapshotSaveTime(url: String): Long {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        return MMkvUtil.getInstance().getLong(mmkv, url, 0)
    }

    /**
     * time is nullable and is passed to MMkvUtil.putLong unchanged.
     */
    @JvmStatic
    fun putSnapshotSaveTime(url: String, time: Long?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        MMkvUtil.getInstance().putLong(mmkv, url, time)
    }

    /**
     * The device sound record list is kept in "hn_device_setting". A null list removes it, and an
     * empty list is stored as "[]".
     */
    @JvmStatic
    fun <T> putDeviceCloseSoundRecordList(soundRecordList: List<T>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
            if (soundRecordList == null) {
                MMkvUtil.getInstance().remove(mmkv, "key_device_setting_sound_record")
                return
            }
            val homeStr = Gson().toJson(soundRecordList)
            MMkvUtil.getInstance().putString(mmkv, "key_device_setting_sound_record", homeStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * Decodes with the caller's Type into List<Any>; the elements are whatever that type
     * describes, so callers cast them back.
     */
    @JvmStatic
    fun getDeviceCloseSoundRecordList(type: Type): List<Any>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
            val soundRecordStr = MMkvUtil.getInstance().getString(mmkv, "key_device_setting_sound_record")
                ?: return null
            val bean: List<Any> = Gson().fromJson(soundRecordStr, type)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The family id is stored in "hn_home" and reads as the empty string when unset.
     */
    @JvmStatic
    fun putFamilyId(id: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        MMkvUtil.getInstance().putString(mmkv, "key_family_id", id)
    }

    @JvmStatic
    fun getFamilyId(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        return MMkvUtil.getInstance().getString(mmkv, "key_family_id", "")
    }

    /**
     * A null state is passed straight to putBoolean. getGuidePage reads this flag from its own
     * "hn_guide_page" store and returns false when it is absent.
     */
    @JvmStatic
    fun putGuidePage(state: Boolean?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_guide_page")
        MMkvUtil.getInstance().putBoolean(mmkv, "key_guide_page_state", state)
    }

    @JvmStatic
    fun getGuidePage(): Boolean {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_guide_page")
        return MMkvUtil.getInstance().getBoolean(mmkv, "key_guide_page_state", false)
    }

    /**
     * There is one entry per region: the key is "key_contact_number__" plus regionCode, so region
     * "US" uses "key_contact_number__US". getContactNumber turns both an absent value and a null
     * result into the empty string, so it never returns null.
     */
    @JvmStatic
    fun putContactNumber(regionCode: String, phoneNumber: String) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putString(mmkv, "key_contact_number__" + regionCode, phoneNumber)
    }

    @JvmStatic
    fun getContactNumber(regionCode: String): String {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getString(mmkv, "key_contact_number__" + regionCode, "") ?: ""
    }

    /**
     * This flag is stored in "hn_app" and reads as false when absent.
     */
    @JvmStatic
    fun putCellularNotShowFlag(isShow: Boolean?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putBoolean(mmkv, "key_cellular_not_show", isShow)
    }

    @JvmStatic
    fun getCellularNotShowFlag(): Boolean {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getBoolean(mmkv, "key_cellular_not_show", false)
    }

    /**
     * A null map removes the entry, and an empty map is stored as "{}". Otherwise the whole map is
     * written as one JSON object under a single key.
     */
    @JvmStatic
    fun putImageCache(map: Map<*, *>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            if (map == null) {
                MMkvUtil.getInstance().remove(mmkv, "key_user_center_image_cache")
                return
            }
            val infoStr = Gson().toJson(map)
            MMkvUtil.getInstance().putString(mmkv, "key_user_center_image_cache", infoStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * T is whatever the type argument describes, such as a TypeToken of a map type, and it is not
     * checked against T. A missing string or a decoding error gives null.
     */
    @JvmStatic
    fun <T> getImageCache(type: Type): T? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_user_center")
            val historyStr = MMkvUtil.getInstance().getString(mmkv, "key_user_center_image_cache")
                ?: return null
            val bean: T = Gson().fromJson(historyStr, type)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The device name and the transfer location id below both live in "hn_device_setting" and
     * default to the empty string.
     */
    @JvmStatic
    fun putDeviceName(name: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
        MMkvUtil.getInstance().putString(mmkv, "key_device_name", name)
    }

    @JvmStatic
    fun getDeviceName(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
        return MMkvUtil.getInstance().getString(mmkv, "key_device_name", "")
    }

    @JvmStatic
    fun putTransferLocationId(id: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
        MMkvUtil.getInstance().putString(mmkv, "key_transfer_location_id", id)
    }

    @JvmStatic
    fun getTransferLocationId(): String? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
        return MMkvUtil.getInstance().getString(mmkv, "key_transfer_location_id", "")
    }

    /**
     * Trims the caller's own list in place before serializing, so the caller also sees the shorter
     * list afterwards.
     */
    @JvmStatic
    fun putMqttMsgIdList(idList: MutableList<String>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
            if (idList == null) {
                MMkvUtil.getInstance().remove(mmkv, "key_device_setting_mqtt_msg_id")
                return
            } else {
                // keep only the newest 20 ids
                if (idList.size > 20) {
                    // With 25 ids, subList(0, 5) is cleared, which drops indices 0 to 4 and keeps
                    // the last 20. With 20 or fewer ids nothing is removed.
                    idList.subList(0, idList.size - 20).clear()
                }
            }
            val deviceListStr = Gson().toJson(idList)
            MMkvUtil.getInstance().putString(mmkv, "key_device_setting_mqtt_msg_id", deviceListStr)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * The type argument should describe a list of strings; the result is null when the string is
     * missing or decoding fails.
     */
    @JvmStatic
    fun getMqttMsgIdList(type: Type): List<String>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
            val imagePathStr = MMkvUtil.getInstance().getString(mmkv, "key_device_setting_mqtt_msg_id") ?: return null

            return Gson().fromJson(imagePathStr, type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * key is appended directly to the prefix with no separator, so key "abc" gives
     * "key_device_setting_intercom_wayabc", and a null key gives the suffix "null".
     */
    @JvmStatic
    fun putDeviceIntercomWay(key: String?, intercom: Boolean) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
        MMkvUtil.getInstance().putBoolean(mmkv, "key_device_setting_intercom_way" + key, intercom)
    }

    /**
     * Returns true when no flag is stored for that key, unlike the other boolean getters here,
     * which default to false.
     */
    @JvmStatic
    fun getDeviceIntercomWay(key: String?): Boolean {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_device_setting")
        return MMkvUtil.getInstance().getBoolean(mmkv, "key_device_setting_intercom_way" + key, true)
    }

    @JvmStatic
    fun putCurrency(currency: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        MMkvUtil.getInstance().putString(mmkv, "key_plant_currency", currency)
    }

    @JvmStatic
    fun getCurrency(): String {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        // Both a missing value and an empty string end up as "USD". The stored string defaults to
        // "", ifEmpty swaps "" for "USD", and the elvis covers a null from getString.
        return MMkvUtil.getInstance().getString(mmkv, "key_plant_currency", "")?.ifEmpty { "USD" } ?: "USD"
    }

    @JvmStatic
    fun putCurrencySymbol(currency: String?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        MMkvUtil.getInstance().putString(mmkv, "key_plant_currency_symbol", currency)
    }

    @JvmStatic
    fun getCurrencySymbol(): String {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
        // Uses the same fallback pattern with "$": the default passed to getString, ifEmpty and
        // the elvis all map to "$".
        return MMkvUtil.getInstance().getString(mmkv, "key_plant_currency_symbol", "$")?.ifEmpty { "$" } ?: "$"
    }

    /**
     * The current plant model is stored as a Parcelable in "hn_app", separate from the station
     * list in "hn_home".
     */
    @JvmStatic
    fun putCurrPlantModel(value: Parcelable?) {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        MMkvUtil.getInstance().putParcelable(mmkv, "key_app_curr_plant", value)
    }

    @JvmStatic
    fun <T : Parcelable?> getCurrPlantModel(tClass: Class<T>, defaultValue: T? = null): T? {
        val mmkv = ModuleMMKv.getInstance().mmkv("hn_app")
        return MMkvUtil.getInstance().getParcelable(mmkv, "key_app_curr_plant", tClass, defaultValue)
    }

    /**
     * Decodes the station list written by putAllStationList with the caller's Type; a missing
     * string or a failed read gives null.
     */
    @JvmStatic
    fun getAllStationList(type: Type): List<Any>? {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
            val stationJson = MMkvUtil.getInstance().getString(mmkv, "key_app_all_plant") ?: return null
            val bean: List<Any> = Gson().fromJson(stationJson, type)

            return bean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun <T> putAllStationList(stationList: List<T>?) {
        try {
            val mmkv = ModuleMMKv.getInstance().mmkv("hn_home")
            // As in putAllDeviceList, both null and empty lists remove the entry rather than
            // storing "[]".
            if (stationList == null || stationList.isEmpty()) {
                MMkvUtil.getInstance().remove(mmkv, "key_app_all_plant")
                return
            }
            val stationJson = Gson().toJson(stationList)
            MMkvUtil.getInstance().putString(mmkv, "key_app_all_plant", stationJson)
        } catch (e: java.lang.Exception) {
            ViseLog.e(e.toString())
        }
    }

    fun clearAll() {
        ModuleMMKv.getInstance().mmkv("hn_app").clearAll()
        ModuleMMKv.getInstance().mmkv("hn_splash").clearAll()
        ModuleMMKv.getInstance().mmkv("hn_user_center").clearAll()
        ModuleMMKv.getInstance().mmkv("hn_home").clearAll()
        ModuleMMKv.getInstance().mmkv("hn_guide_page").clearAll()
        ModuleMMKv.getInstance().mmkv("hn_device_setting").clearAll()
        ModuleMMKv.getInstance().mmkv("hn_event_center").clearAll()
        ModuleMMKv.getInstance().mmkv("hn_add_device").clearAll()
    }
}
