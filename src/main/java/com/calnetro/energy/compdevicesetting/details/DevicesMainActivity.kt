/*
 * Shows the devices of one plant in a pull-to-refresh list, with separate panels for no data and
 * no network. onCreate injects the plant model from the intent, sets the layout and registers with
 * EventBus. initData wires the toolbar, list and buttons, makes the first device request and
 * subscribes to the view model. Every request goes through mViewModel.getPlantDevice with the
 * plant id. The observers in observe then decide whether the list, the no-data panel or the
 * no-network panel is visible. An EbFinishActivity event naming this activity closes it.
 */
package com.calnetro.energy.compdevicesetting.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.adapter.DevicesAdapter
import com.calnetro.energy.compdevicesetting.databinding.ActivityDevicesMainBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.eventbus.EbFinishActivity
import com.calnetro.net.data.success
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.StationModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DevicesMainActivity : BaseBindingActivity<ActivityDevicesMainBinding>() {

    override fun initData() {
        val activity = this
        commonToolbar?.let { initToolBar(it) }
        toolbarTitle?.text = getString(R.string.hn_home_devices)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        // Pull-to-refresh requests the devices again. The spinner is also cleared after 3000 ms,
        // so it does not stay on if no result or error arrives in that time.
        binding.sflDeviceList.setOnRefreshListener {
            // A missing plant model falls back to id 0, and the second argument is always an empty
            // string.
            mViewModel.getPlantDevice(mPlantModel?.id ?: 0, "")
            HandlerUtil.runOnUiThreadDelay({
                activity.binding.sflDeviceList.isRefreshing = false
            }, 3000)
        }
        mAdapter = DevicesAdapter(mPlantModel)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvDevices.layoutManager = linearLayoutManager
        binding.rvDevices.addItemDecoration(CommonAdapter.SpacesItemDecoration(0, 0, true))
        binding.rvDevices.adapter = mAdapter
        (findViewById<RecyclerView>(R.id.rvDevices)?.itemAnimator as SimpleItemAnimator).run { supportsChangeAnimations = false }
        // The loading dialog shown here is closed by either observer in observe.
        showProgressLoading()
        mViewModel.getPlantDevice(mPlantModel?.id ?: 0,"")
        commonToolbar?.setNavigationOnClickListener {
            activity.finish()
        }
        handleClick()
        observe()

        // The right toolbar icon opens the "/changewifi/activity" route through ARouter.
        toolbarRightIcon?.visibility = View.VISIBLE
        toolbarRightIcon?.setImageResource(R.drawable.icon_nearly_wifi)
        toolbarRightIcon?.setSafeOnClickListener {
            ARouter.getInstance().build("/changewifi/activity").navigation()
        }
    }

    private fun handleClick() {
        // Retry on the no-network panel shows the loader again and repeats the same request.
        binding.btnTryAgain.setSafeOnClickListener {
            showProgressLoading()
            mViewModel.getPlantDevice(mPlantModel?.id ?: 0, "")
        }
    }

    private fun observe() {
        val activity = this
        // Only a true value changes the UI; false is ignored and leaves the current views as they
        // are.
        mViewModel.isNetworkError.observe(this) {
            if (it) {
                closeProgressLoading()
                binding.rvDevices.visibility = View.GONE
                binding.llNoData.visibility = View.GONE
                binding.clNoNet.visibility = View.VISIBLE
                binding.sflDeviceList.isRefreshing = false
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }
        mViewModel.mGetPlantDeviceMD.observe(this) { result ->
            activity.closeProgressLoading()
            activity.binding.sflDeviceList.isRefreshing = false
            // The list is shown only when at least one device has productType 2, yet every
            // returned device, of any type, goes to the adapter. Example: types [1, 2] show both
            // rows, while types [1, 1], an empty list or a null list show the no-data panel.
            if (result.success) {
                if ((result.data?.filter {
                        it.productType == 2
                    }?.size ?: 0) > 0) {
                    binding.rvDevices.visibility = View.VISIBLE
                    binding.llNoData.visibility = View.GONE
                    binding.clNoNet.visibility = View.GONE
                    // Clearing first keeps a refresh from appending to the previous result and
                    // duplicating rows.
                    mDeviceList.clear()
                    result.data?.let { it1 ->
                        mDeviceList.addAll(it1)
                        mAdapter.setData(mDeviceList)
                    }
                } else {
                    showNoDataUi()
                }
            } else {
                // A failed result shows the no-data panel, not the no-network panel.
                showNoDataUi()
            }
        }
    }

    private fun showNoDataUi() {
        binding.rvDevices.visibility = View.GONE
        binding.clNoNet.visibility = View.GONE
        binding.llNoData.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Unregisters the subscription made in onCreate so the bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Events arrive on a background thread, so finish is posted back to the UI thread. Events
     * naming any other activity are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun mFinishActivity(ebDeviceInviteBean: EbFinishActivity) {
        if (ebDeviceInviteBean.activityName == "DevicesMainActivity") {
            runOnUiThread {
                this.finish()
            }
        }
    }
    /**
     * Filled by ARouter injection in onCreate from the intent extra with this key, and stays null
     * if the extra is absent.
     */
    @Autowired(name = "com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL")
    @JvmField
    var mPlantModel: StationModel? = null

    /**
     * Created on first access, which happens in initData, using the factory from InjectorUtil.
     */
    private val mViewModel: PlantDeviceViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getPlantDeviceFactory())[PlantDeviceViewModel::class.java]
    }
    private lateinit var mAdapter: DevicesAdapter
    private val mDeviceList = mutableListOf<PlantDeviceModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the rest of setup so mPlantModel is filled before anything reads
        // it.
        ARouter.getInstance().inject(this)
        setMyContentView(R.layout.activity_devices_main)
        EventBus.getDefault().register(this)
    }
}
