/*
 * Wires the add-device screens to one activity-scoped AddDeviceViewModel and the bound BLE
 * service. onCreate injects the route extras, copies them into the view model, then sets the
 * layout. initData finds the nav controller, sets up the toolbar and observes connect requests.
 * onResume asks for a position while none is known, and onPause stops updates.
 */
package com.calnetro.energy.adddevice.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.adddevice.LocationUtil
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.ActivityAddDeviceBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBleBindingActivity

/**
 * Host of "/addDevice/activity": the add_device_nav graph (insert collector, QR scan or BLE search,
 * connect, plant choice, Wi-Fi, cloud binding, result), whose fragments share this activity's
 * AddDeviceViewModel. The BLE link goes through BleService, which BaseBleBindingActivity starts
 * and binds: the view model's parser and broadcast registrations are made here, and every MAC it
 * posts on mStartConnectDeviceMD is handed to the service's connect. The phone's position, sent
 * with the device session, is taken here too.
 */
class AddDeviceActivity : BaseBleBindingActivity<ActivityAddDeviceBinding>() {

    /**
     * Filled from the route by AddDeviceActivity$$ARouter$$Autowired during inject in onCreate;
     * stays false when no such extra arrives.
     */
    @JvmField
    var isHavePlant: Boolean = false

    @JvmField
    var currPlantName: String? = null

    /**
     * Replaced whole, not merged, when the route sends a list; otherwise it stays empty.
     */
    @JvmField
    var userAllPlantName = arrayListOf<String>()

    /**
     * Assigned in initData; reading it earlier throws, as for any lateinit property.
     */
    private lateinit var mNavController: NavController
    /**
     * Null until the first locatePhone; at most one helper is live, since the old one is removed
     * before a new one is made.
     */
    private var mLocationUtil: LocationUtil? = null

    internal val mViewModel by lazy {
        // Scoped to this activity, so InsertCollectorFragment's provider on requireActivity()
        // returns this same instance.
        ViewModelProvider(this, InjectorUtil.getAddDeviceFactory())[AddDeviceViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the copies below, or they would copy the defaults.
        ARouter.getInstance().inject(this)
        // Set before the layout inflates the nav host, so the first fragment already sees them.
        mViewModel.isHavePlant = isHavePlant
        mViewModel.currPlantName = currPlantName
        mViewModel.userAllPlantName = userAllPlantName
        setMyContentView(R.layout.activity_add_device)
    }

    override fun initData() {
        mNavController = findNavController(R.id.addDeviceNavHost)
        commonToolbar?.let {
            initToolBar(it)
        }
        toolbarTitle?.text = getString(R.string.hn_add_device_title)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        // Going through the dispatcher lets a fragment's back callback handle the arrow before the
        // activity's own back behaviour.
        commonToolbar?.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The connecting and connect screens carry their own back/close button.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = when (destination.id) {
                R.id.deviceConnectingFragment, R.id.connectDeviceFragment -> View.GONE
                else -> View.VISIBLE
            }
        }
        mViewModel.initializeRegister()
        mViewModel.mStartConnectDeviceMD.observe(this) { mac ->
            connectDevice(mac, CONNECT_ATTEMPTS)
        }
    }

    override fun onResume() {
        super.onResume()
        // Location permission is asked on the Wi-Fi screen, so the position is taken as soon as a
        // resume finds it granted and none is known yet.
        if (mViewModel.mLatitude == 0.0 && mViewModel.mLongitude == 0.0) {
            // Both coordinates exactly 0.0 count as unknown, so a fix at that point would be asked
            // for again on every resume.
            locatePhone()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while in the background; if no position is known yet, the next resume
        // starts a new helper.
        mLocationUtil?.remove()
    }

    /**
     * The service binds 150 ms after creation; a MAC posted before the binder exists is retried
     * every 200 ms while attempts are left.
     */
    private fun connectDevice(mac: String, attemptsLeft: Int) {
        // Read once into a local, so the null check and the connect call see the same binder.
        val binder = mServiceBinder
        if (binder != null) {
            ViseLog.i("connect $mac")
            binder.connect(mac)
        } else if (attemptsLeft > 0) {
            HandlerUtil.runOnUiThreadDelay({ connectDevice(mac, attemptsLeft - 1) }, 200)
        } else {
            ViseLog.e("BLE service not bound, cannot connect $mac")
            mViewModel.onConnectError(IllegalStateException("BLE service not bound"))
        }
    }

    private fun locatePhone() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Returns without asking for the permission; the next resume tries again.
            return
        }
        mLocationUtil?.remove()
        mLocationUtil = LocationUtil().apply {
            context = this@AddDeviceActivity
            setUpLocation {
                // Every update overwrites both coordinates in the view model.
                mViewModel.mLatitude = it.latitude
                mViewModel.mLongitude = it.longitude
            }
        }
    }

    companion object {
        /**
         * 25 retries at 200 ms give the service up to 5000 ms to bind; connectDevice runs at most
         * 26 times before onConnectError.
         */
        private const val CONNECT_ATTEMPTS = 25
    }
}
