/*
 * Gets the device location and turns coordinates into a readable address. The caller must assign
 * context before calling setUpLocation. setUpLocation checks that location is switched on and
 * permitted, and continues only when getBestProvider finds an enabled match and GPS is enabled. It
 * then calls initAndroidLocation, which reports any cached network fix at once and registers
 * mLocationListener for fresh updates. The listener passes its first fix to the caller and
 * unregisters itself through remove, so mLocationManager and mLocationListener are state shared by
 * these three methods. getAddress in the companion stands apart: it makes a blocking Geocoding
 * request and reports either an address or an error text.
 */
package com.calnetro.energy.adddevice

import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.RemoteException
import android.util.Log
import androidx.core.app.ActivityCompat
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.utils.LanguageUtil
import java.io.IOException
import kotlin.io.use
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class LocationUtil {
    /**
     * setUpLocation always sets this to GPS_PROVIDER, so initAndroidLocation always applies its
     * ACCESS_FINE_LOCATION check.
     */
    private var locationProvider: String? = null
    private var mLocationManager: LocationManager? = null
    private lateinit var mLocationListener: LocationListener
    /**
     * lateinit, so reading it before the caller assigns it throws
     * UninitializedPropertyAccessException; setUpLocation reads it first thing.
     */
    lateinit var context: Context

    fun setUpLocation(rlocation: (Location) -> Unit) {
        if (!AppUtil.isLocationEnable(context)) {
            ViseLog.e("GPS is not enable")
            return
        }
        if (!AppUtil.checkBlePermission(context)) {
            ViseLog.e("位置信息权限没有打开")
            return
        }

        // The listener is rebuilt on each call; any listener from an earlier call is removed first.
        remove()
        // Delivers one fix and then unregisters itself, so requestLocationUpdates below yields a
        // single callback, not a stream.
        mLocationListener = LocationListener {
            ViseLog.i("--onLocationChanged--")
            rlocation(it)
            remove()
        }

        // These criteria only test, through getBestProvider, whether some enabled provider offers
        // fine accuracy without altitude, bearing or cost; the provider it names is never used.
        val criteria = Criteria()
        criteria.setAccuracy(Criteria.ACCURACY_FINE)
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isCostAllowed = false

        mLocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationMange = mLocationManager
        //获取最优的位置提供器
        val bestProvider = locationMange?.getBestProvider(criteria, true)
        locationProvider = LocationManager.GPS_PROVIDER
        // Both the best-provider check and the GPS check must pass; otherwise the method returns
        // without calling rlocation and without registering the listener.
        if (bestProvider != null) {
            val gpsProviderEnabled =
                mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            return if (gpsProviderEnabled) {
                ViseLog.i("检测到最优定位是GPS")
                ViseLog.i("使用Android原生定位服务, 定位器：$locationProvider")
                initAndroidLocation(context, rlocation)
            } else {
                return
            }
        } else {
            return
        }
    }

    /**
     * Does nothing while setUpLocation has not assigned mLocationListener (it returns early when
     * location is off or not permitted).
     */
    fun remove() {
        if (::mLocationListener.isInitialized) mLocationManager?.removeUpdates(mLocationListener)
    }

    private fun initAndroidLocation(context: Context, rlocation: (Location) -> Unit) {
        if (AppUtil.checkBlePermission(context)) {
            //报错原因：没有ACCESS_FINE_LOCATION的权限。
            if (LocationManager.GPS_PROVIDER == locationProvider && ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ViseLog.i("位置权限不允许")
            } else {
                try {
                    var location: Location? = null
                    // Only enabled providers are scanned, and only the network provider's cached
                    // fix is taken; if network is disabled, location stays null.
                    val providers: MutableList<String>? = mLocationManager?.getProviders(true)
                    providers?.forEach {
                        if (LocationManager.NETWORK_PROVIDER == it) {
                            location = mLocationManager?.getLastKnownLocation(it)
                        }
                    }

                    // The cached fix reaches the caller before any update is requested, so
                    // rlocation can run twice: once here and once more from the listener.
                    location?.let {
                        rlocation(it)
                    }

                    // Provider choice: with no cached network fix, updates come from GPS; with
                    // one, they come from the network, e.g. a cached network fix leads to
                    // NETWORK_PROVIDER updates. A minimum time of 0 and distance of 0 let the
                    // first update through immediately.
                    if (mLocationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) == null) {
                        ViseLog.i("使用GPS_PROVIDER方式获取经纬度")
                        mLocationManager?.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            0,
                            0f,
                            mLocationListener
                        )
                    } else {
                        ViseLog.i("使用NETWORK_PROVIDER方式获取经纬度")
                        mLocationManager?.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0,
                            0f,
                            mLocationListener
                        )
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    ViseLog.i("位置权限不允许")
                }
            }
        } else {
            ViseLog.i("位置权限不允许")
        }
    }

    companion object {
        /**
         * execute() blocks the calling thread on network I/O, so this must run off the main
         * thread; any failure, including Android's NetworkOnMainThreadException, ends in the catch
         * below and is passed to error.
         */
        fun getAddress(
            longitude: Double,
            latitude: Double,
            address: (String) -> Unit,
            error: (String) -> Unit
        ) {
            try {
                // latlng takes latitude first even though the parameters list longitude first; the
                // result language follows LanguageUtil.getCurrLanguage().
                val url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" +
                        latitude + "," + longitude + "&key=YOUR_GOOGLE_MAPS_API_KEY&language=" + LanguageUtil.getCurrLanguage()

                val client = OkHttpClient()

                val request = Request.Builder()
                    .url(url)
                    .build()

                // use closes the response on every path; a non-success HTTP code throws
                // IOException, which the catch below turns into an error call.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")

                    val jsonData = response.body?.string()
                    // A null body calls neither address nor error.
                    if (jsonData != null) {
                        val json = JSONObject(jsonData)
                        val status = json["status"].toString()

                        // Any status other than "OK", such as "ZERO_RESULTS", is passed to error
                        // unchanged.
                        if (status == "OK") {
                            val results = json.getJSONArray("results")
                            var streetAddress = ""
                            var rawAddress = ""

                            // Selection order: the first street_address result wins and stops the
                            // loop; otherwise the last route result seen is kept. For example,
                            // [route A, street_address B] gives B, and [route A, route C] gives C.
                            for (i in 0 until results.length()) {
                                val result = results.getJSONObject(i)
                                // contains runs on the text of the types value, so it matches
                                // substrings inside that text.
                                val types = result.getString("types")
                                if (types.contains("street_address")) {
                                    streetAddress = result.getString("formatted_address")
                                    break
                                } else if (types.contains("route")) {
                                    rawAddress = result.getString("formatted_address")
                                }
                            }

                            if (streetAddress.isNotEmpty()) {
                                address(streetAddress)
                            } else if (rawAddress.isNotEmpty()) {
                                address(rawAddress)
                            } else {
                                // With no street or route match, the first result's address is
                                // used; an empty results array calls error with an empty message.
                                if (results.length() > 0) {
                                    val result = results.getJSONObject(0)
                                    address(result.getString("formatted_address"))
                                } else {
                                    error("")
                                }
                            }
                        } else {
                            error(status)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error(e.toString())
                Log.e("LocationUtil", e.toString())
            }
        }
    }
}
