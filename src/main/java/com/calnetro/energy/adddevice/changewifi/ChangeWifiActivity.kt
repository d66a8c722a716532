/*
 * On creation the activity sets its layout. initData then ties the toolbar to the nav graph,
 * starts the view model's registration and turns every MAC the view model posts into a connect
 * call on the bound service. connectDevice polls for the binder so that a MAC posted early is not
 * lost. When it gives up, it hands the failure back to the same view model.
 */
package com.calnetro.energy.adddevice.changewifi

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.ActivityChangeWifiBinding
import com.calnetro.energy.adddevice.main.AddDeviceViewModel
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBleBindingActivity

/**
 * Host of "/changewifi/activity" (from the device list): the change_wifi_nav graph (insert
 * collector, QR scan or pick a nearby device, connect, new Wi-Fi, result) on an activity-scoped
 * AddDeviceViewModel. As for adding a device, the BLE link goes through BleService, started and
 * bound by BaseBleBindingActivity, and each MAC the view model posts is connected through it.
 */
class ChangeWifiActivity : BaseBleBindingActivity<ActivityChangeWifiBinding>() {

    /**
     * Scoped to this activity, so fragments that ask with requireActivity() and the same factory
     * get this same instance.
     */
    internal val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getAddDeviceFactory())[AddDeviceViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_change_wifi)
    }

    override fun initData() {
        val navController = findNavController(R.id.changeWifiNavHost)
        commonToolbar?.let {
            initToolBar(it)
        }
        toolbarTitle?.text = getString(R.string.hn_add_change_wifi_title)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        commonToolbar?.setNavigationOnClickListener {
            // Routed through the dispatcher so that registered back callbacks run just as they do
            // for the system back key.
            onBackPressedDispatcher.onBackPressed()
        }
        // The connecting screen carries its own back button.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility =
                if (destination.id == R.id.deviceConnectingFragment) View.GONE else View.VISIBLE
        }
        mViewModel.initializeRegister()
        mViewModel.mStartConnectDeviceMD.observe(this) { mac ->
            connectDevice(mac, CONNECT_ATTEMPTS)
        }
    }

    /**
     * The service binds 150 ms after creation; a MAC posted before the binder exists is retried
     * every 200 ms while attempts are left.
     */
    private fun connectDevice(mac: String, attemptsLeft: Int) {
        // Read once, so the null check and the connect call see the same binder.
        val binder = mServiceBinder
        if (binder != null) {
            ViseLog.i("connect $mac")
            binder.connect(mac)
        } else if (attemptsLeft > 0) {
            // With 25 attempts at 200 ms each, the wait is bounded at about 5 s before the error
            // branch runs.
            HandlerUtil.runOnUiThreadDelay({ connectDevice(mac, attemptsLeft - 1) }, 200)
        } else {
            ViseLog.e("BLE service not bound, cannot connect $mac")
            mViewModel.onConnectError(IllegalStateException("BLE service not bound"))
        }
    }

    companion object {
        private const val CONNECT_ATTEMPTS = 25
    }
}
