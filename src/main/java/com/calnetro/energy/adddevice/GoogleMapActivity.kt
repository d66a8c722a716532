/*
 * Runs the address picker. onCreate reads the starting point from the intent and builds the map,
 * initData wires up the search field and the result list, and onMapReady wires up taps on the map.
 * Both routes end in returnAddress, which sets RESULT_OK and finishes. mLatitude, mLongitude and
 * mAddress hold the current pick, updated by placeMarker and the reverse lookup, while
 * showSearchResult replaces the list rows and mSearchLatLngList together so a row index finds its
 * coordinates. Network lookups run on Dispatchers.IO.
 */
package com.calnetro.energy.adddevice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.adddevice.adapter.SearchAddressAdapter
import com.calnetro.energy.adddevice.databinding.ActivityGoogleMapBinding
import com.calnetro.energy.adddevice.databinding.LayoutGoogleMapCustomInfowindowBinding
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.common.IntentKey
import com.calnetro.energy.utils.LanguageUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Picks the plant's address for the create/edit form (AddPlantFragment), opened with the current
 * ACTION_MAP_LATITUDE / ACTION_MAP_LONGITUDE / ACTION_MAP_ADDRESS and finishing with RESULT_OK and
 * the picked three. An address is picked either from the search list (the Geocoding service looks
 * the typed text up) or on the map: a tap drops the marker, its address is looked up
 * (LocationUtil.getAddress) and a tap on the marker's info window returns it. Where the map cannot
 * be drawn (no Google Play services) the search and its pick still work.
 */
class GoogleMapActivity : BaseBindingActivity<ActivityGoogleMapBinding>() {

    /**
     * 0.0 for both means no point yet, and onMapReady then places no marker and leaves the camera
     * alone.
     */
    private var mLatitude = 0.0
    private var mLongitude = 0.0
    private var mAddress = ""

    /**
     * Stays null when the map could not be built, and every lifecycle forward below allows for
     * that.
     */
    private var mMapView: MapView? = null
    private var mGoogleMap: GoogleMap? = null
    private var mMarker: Marker? = null

    private val mSearchAddressAdapter = SearchAddressAdapter()

    /**
     * Coordinates of the rows of mSearchAddressAdapter, in the same order.
     */
    private val mSearchLatLngList = mutableListOf<LatLng>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLatitude = intent.getDoubleExtra(IntentKey.ACTION_MAP_LATITUDE, 0.0)
        mLongitude = intent.getDoubleExtra(IntentKey.ACTION_MAP_LONGITUDE, 0.0)
        mAddress = intent.getStringExtra(IntentKey.ACTION_MAP_ADDRESS) ?: ""
        setMyContentView(R.layout.activity_google_map)
        // MapView.onCreate gets the same savedInstanceState, so the map can restore what
        // onSaveInstanceState stored.
        initMap(savedInstanceState)
    }

    override fun initData() {
        commonToolbar?.let {
            initToolBar(it)
        }
        toolbarTitle?.text = getString(R.string.hn_plant_address)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        commonToolbar?.setNavigationOnClickListener {
            finish()
        }
        // The hint row shows only while fine location permission is missing.
        binding.llDontHadLocationP.visibility =
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) View.GONE else View.VISIBLE

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mSearchAddressAdapter
        // pos indexes both the adapter's list and mSearchLatLngList, which relies on
        // showSearchResult filling them from the same result in the same order.
        mSearchAddressAdapter.setSelPosListener { pos ->
            val prediction = mSearchAddressAdapter.mAddress[pos]
            val latLng = mSearchLatLngList[pos]
            // getFullText(null) gives the plain formatted_address, which geocode set as the full
            // text.
            returnAddress(prediction.getFullText(null).toString(), latLng.latitude, latLng.longitude)
        }

        // The watcher is added after this setText, so prefilling the field does not trigger the
        // list clearing below.
        binding.etLocation.setText(mAddress)
        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivDeleteText.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Emptying the field, by typing or with the delete icon, clears the list; other
                // edits keep the old results until the next search.
                if (s.isNullOrBlank()) {
                    showSearchResult(emptyList(), emptyList())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // A search runs only on the keyboard's search action or a tap on the search icon, never on
        // each keystroke.
        binding.etLocation.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAddress(binding.etLocation.text.toString().trim())
                true
            } else {
                false
            }
        }
        binding.ivSearchIcon.setSafeOnClickListener {
            searchAddress(binding.etLocation.text.toString().trim())
        }
        binding.ivDeleteText.setSafeOnClickListener {
            binding.etLocation.setText("")
        }
        binding.ivMoveToMarker.setSafeOnClickListener {
            // Moves to the last point placeMarker stored, or to (0,0) if nothing was placed;
            // before the map is ready this does nothing.
            mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mLatitude, mLongitude), MAP_ZOOM))
        }
    }

    /**
     * The map view is added to llMap; on a host without Google Play services it shows the
     * services' own message and never becomes ready, so only the search is left.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        // Any exception while building the map leaves mMapView null, so the lifecycle forwards
        // skip it and search keeps working.
        try {
            val mapView = MapView(this)
            binding.llMap.addView(
                mapView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            mapView.onCreate(savedInstanceState)
            // onMapReady runs later, once, on the main thread.
            mapView.getMapAsync { map -> onMapReady(map) }
            // Assigned only after the view has been added and created, so the lifecycle forwards
            // never reach a half-built view.
            mMapView = mapView
        } catch (e: Exception) {
            ViseLog.e("map unavailable: $e")
        }
    }

    private fun onMapReady(map: GoogleMap) {
        mGoogleMap = map
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Returning a whole view from getInfoWindow replaces the default window frame, so
            // getInfoContents is not consulted.
            override fun getInfoWindow(marker: Marker): View {
                val infoBinding = LayoutGoogleMapCustomInfowindowBinding.inflate(layoutInflater)
                infoBinding.tvTitle.text = marker.title
                return infoBinding.root
            }

            override fun getInfoContents(marker: Marker): View? = null
        })
        map.setOnMapClickListener { latLng ->
            placeMarker(latLng, "")
            lookUpAddress(latLng)
        }
        map.setOnInfoWindowClickListener { marker ->
            returnAddress(marker.title ?: "", marker.position.latitude, marker.position.longitude)
        }
        // Example: (0.0, 0.0) places no marker and keeps the default camera, while (31.2, 0.0)
        // places one and zooms there to MAP_ZOOM.
        if (mLatitude != 0.0 || mLongitude != 0.0) {
            val latLng = LatLng(mLatitude, mLongitude)
            placeMarker(latLng, mAddress)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
        }
    }

    private fun placeMarker(latLng: LatLng, title: String) {
        // Before the map is ready nothing is placed and the stored point is left unchanged.
        val map = mGoogleMap ?: return
        mLatitude = latLng.latitude
        mLongitude = latLng.longitude
        // Only one marker exists at a time: the old one is removed before the new one is added.
        mMarker?.remove()
        mMarker = map.addMarker(MarkerOptions().position(latLng).title(title))
        if (title.isNotEmpty()) {
            mMarker?.showInfoWindow()
        }
    }

    /**
     * Reverse geocoding of a tapped point; the marker's title becomes its address.
     */
    private fun lookUpAddress(latLng: LatLng) {
        launch(Dispatchers.IO) {
            LocationUtil.getAddress(latLng.longitude, latLng.latitude, { address ->
                runOnUiThread {
                    // LatLng compares by value, so an answer for a point the user has since tapped
                    // away from no longer matches the newer marker and is dropped.
                    if (mMarker?.position == latLng) {
                        mAddress = address
                        mMarker?.title = address
                        mMarker?.showInfoWindow()
                    }
                }
            }, { error ->
                ViseLog.e("address of $latLng: $error")
            })
        }
    }

    /**
     * Looks the typed text up with the Geocoding service (same host and key as
     * LocationUtil.getAddress) and lists what it found.
     */
    private fun searchAddress(keyword: String) {
        // Blank input never reaches the network, and the trim at the call sites turns
        // whitespace-only text into empty text.
        if (keyword.isEmpty()) return
        hidSoftInput(binding.etLocation)
        launch {
            // geocode blocks on the HTTP call, so it runs on the IO dispatcher; its list, which is
            // empty on any failure, then replaces the shown results.
            val found = withContext(Dispatchers.IO) { geocode(keyword) }
            showSearchResult(found.map { it.first }, found.map { it.second })
        }
    }

    private fun geocode(keyword: String): List<Pair<AutocompletePrediction, LatLng>> {
        val result = mutableListOf<Pair<AutocompletePrediction, LatLng>>()
        try {
            val url = GEOCODE_URL.toHttpUrl().newBuilder()
                .addQueryParameter("address", keyword)
                .addQueryParameter("key", GEOCODE_KEY)
                .addQueryParameter("language", LanguageUtil.getCurrLanguage())
                .build()
            // execute() is synchronous, and use closes the response even on the early returns
            // inside it.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body?.string() ?: return result
                val json = JSONObject(body)
                // Any status other than OK, such as ZERO_RESULTS, leaves the list empty.
                if (json.optString("status") != "OK") {
                    ViseLog.e("address search: ${json.optString("status")}")
                    return result
                }
                val results = json.getJSONArray("results")
                for (i in 0 until results.length()) {
                    val item = results.getJSONObject(i)
                    val fullText = item.optString("formatted_address")
                    // getJSONObject and getDouble throw if geometry, lat or lng is missing; that
                    // ends the loop through the catch and returns the rows parsed so far.
                    val location = item.getJSONObject("geometry").getJSONObject("location")
                    // The place itself is the part before the first comma, the rest says where it is.
                    val comma = fullText.indexOf(',')
                    // Example: "Main St 5, Springfield, USA" gives the primary text "Main St 5"
                    // and the secondary text "Springfield, USA"; text with no comma, or starting
                    // with one, stays whole as the primary text.
                    val prediction = AutocompletePrediction.builder(item.optString("place_id"))
                        .setPrimaryText(if (comma > 0) fullText.substring(0, comma) else fullText)
                        .setSecondaryText(if (comma > 0) fullText.substring(comma + 1).trim() else "")
                        .setFullText(fullText)
                        .build()
                    result.add(prediction to LatLng(location.getDouble("lat"), location.getDouble("lng")))
                }
            }
        } catch (e: Exception) {
            ViseLog.e("address search failed: $e")
        }
        return result
    }

    private fun showSearchResult(predictions: List<AutocompletePrediction>, latLngList: List<LatLng>) {
        // Both lists are replaced together, which keeps row i of the adapter matched with
        // mSearchLatLngList[i].
        mSearchLatLngList.clear()
        mSearchLatLngList.addAll(latLngList)
        mSearchAddressAdapter.setData(predictions.toMutableList())
        // An empty result hides the list, so a search that finds nothing shows no rows.
        binding.recyclerView.visibility = if (predictions.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun returnAddress(address: String, latitude: Double, longitude: Double) {
        val data = Intent()
        data.putExtra(IntentKey.ACTION_MAP_ADDRESS, address)
        data.putExtra(IntentKey.ACTION_MAP_LATITUDE, latitude)
        data.putExtra(IntentKey.ACTION_MAP_LONGITUDE, longitude)
        // The result uses the same three keys the caller passed in, so address, latitude and
        // longitude always come back together.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onStart() {
        super.onStart()
        mMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        // Pause, stop and destroy are forwarded to MapView before the superclass, and start and
        // resume after it, so each MapView call matches the activity's own state.
        mMapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mMapView?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mMapView?.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView writes its state into the same bundle that its onCreate reads later in initMap.
        mMapView?.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Zoom level used both when opening on a given point and when the move-to-marker icon is
         * tapped.
         */
        private const val MAP_ZOOM = 15f
        private const val GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/json"
        private const val GEOCODE_KEY = "YOUR_GOOGLE_MAPS_API_KEY"
    }
}
