/*
 * Reads the target device from routing extras and copies it into an activity-scoped
 * FirmwareUpdateViewModel, then hosts a navigation graph. Back presses and the toolbar arrow both
 * go through checkBackUp, which steps back through the graph and closes the activity at the start
 * page. Between onCreate and onDestroy the activity is registered on EventBus and forwards every
 * OTA event into the view model as LiveData.
 */
package com.calnetro.energy.compdevicesetting.firmwareupdate

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.ActivityFirmwareUpdateBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.network.data.AccessoriesModel
import com.calnetro.network.data.DeviceDetailModel
import com.cymetro.smarthome.eventbus.EbDeviceOtaUpgrade
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Host of the firmware update of one inverter, logger or battery (route "/setting/firmware/update",
 * opened from basic info). It hands the device the extras name to FirmwareUpdateViewModel and
 * passes the OTA progress that BaseApplication posts from MQTT on to mUpdateUpgradeProgress.
 */
class FirmwareUpdateActivity : BaseBindingActivity<ActivityFirmwareUpdateBinding>() {

    @Autowired(name = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_MODEL")
    @JvmField
    var mInverterModel: DeviceDetailModel? = null

    @Autowired(name = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_LOGGER_MODEL")
    @JvmField
    var mLoggerModel: DeviceDetailModel? = null

    @Autowired(name = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTER_MODEL")
    @JvmField
    var mBatteryModel: AccessoriesModel? = null

    @Autowired(name = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_ID")
    @JvmField
    var mInverterId: String? = null

    @Autowired(name = "com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTERY_IS_LAST_VERSION")
    @JvmField
    var mBatteryIsLastVersion: Boolean = false

    private lateinit var mNavController: NavController

    /**
     * The view model is built lazily through the factory from InjectorUtil. Because it is scoped
     * to this activity, the same instance survives rotation.
     */
    private val mViewModel: FirmwareUpdateViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFirmwareUpdateFactory()).get(FirmwareUpdateViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setUpgradeTarget, which reads the injected fields.
        ARouter.getInstance().inject(this)
        // The view model is filled before the layout inflates the nav host, whose first fragment
        // reads the device at once.
        setUpgradeTarget()
        setMyContentView(R.layout.activity_firmware_update)
        // Registration is paired with unregister in onDestroy; EventBus throws if the same
        // instance is registered twice.
        EventBus.getDefault().register(this)
    }

    /**
     * A battery (otaType 3) is upgraded as an accessory of its inverter, so the inverter id goes
     * along; an inverter is type 1 and a logger type 2.
     */
    private fun setUpgradeTarget() {
        val battery = mBatteryModel
        // An inverter model wins over a logger model when both extras are set, and a battery wins
        // over both. With none set, neither branch runs and the view model keeps its defaults.
        val device = mInverterModel ?: mLoggerModel
        if (battery != null) {
            mViewModel.otaType = 3
            mViewModel.mDeviceId = battery.id?.toString()
            mViewModel.serialNumber = battery.serialNumber
            mViewModel.mVersion = battery.firmwareVersion
            // Falls back to the model code when the battery has no name.
            mViewModel.mDeviceName = battery.name ?: battery.modelCode
            mViewModel.mInverterID = mInverterId
            mViewModel.isLastVersion = mBatteryIsLastVersion
        } else if (device != null) {
            // device is the inverter whenever mInverterModel is set, so type 1 goes with an
            // inverter and type 2 with a logger.
            mViewModel.otaType = if (mInverterModel != null) 1 else 2
            mViewModel.mDeviceId = device.id
            mViewModel.serialNumber = device.serialNumber
            mViewModel.mVersion = device.firmwareVersion
            mViewModel.mDeviceName = device.deviceName
        }
    }

    override fun initData() {
        mNavController = findNavController(R.id.firmwareUpdateNavHost)
        commonToolbar?.let { initToolBar(it) }
        toolbarTitle?.text = getString(R.string.hn_device_firmware_update)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * Back from the updating page returns to the version page; from the version page it closes.
     */
    private fun checkBackUp() {
        // For example, on the start page the ids match and the activity finishes; one page deeper
        // they differ and navigateUp returns to the start page.
        if (mNavController.currentDestination?.id == mNavController.graph.startDestinationId) {
            finish()
        } else {
            mNavController.navigateUp()
        }
    }

    /**
     * OTA progress of any device arrives here; the updating page keeps only the steps of its own
     * device.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveOtaUpgrade(ebDeviceOtaUpgrade: EbDeviceOtaUpgrade) {
        // Delivery is never on the main thread in BACKGROUND mode, and setValue would throw there,
        // so postValue is used. If several events arrive before the main thread runs, observers
        // see only the last one.
        mViewModel.mUpdateUpgradeProgress.postValue(ebDeviceOtaUpgrade)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
