/*
 * Lists the user's owned plants that can receive the device being added, lets one be picked, and
 * then moves to Wi-Fi selection or to the network-change screen. All state is kept in the
 * activity-scoped AddDeviceViewModel. onResume requests the stations. The station observer filters
 * them against the locally cached device list and the inverter model, chooses a default selection,
 * and writes the chosen plant's id and time zone back to the view model. The adapter's selection
 * listener and the Next button read and update those same fields.
 */
package com.calnetro.energy.adddevice.main

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.adapter.SelectPlantAdapter
import com.calnetro.energy.adddevice.databinding.FragmentSelectPlantBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.net.data.success
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.StationModel
import java.lang.reflect.Type

class SelectPlantFragment : BaseBindingFragment<FragmentSelectPlantBinding>() {

    private var mPlantDataList = mutableListOf<StationModel>()
    //已注册观察者的视图生命周期
    private var mObservedOwner: LifecycleOwner? = null
    private lateinit var mSelectPlantAdapter: SelectPlantAdapter
    /**
     * Scoped to the activity, so the selected position, plant id and Wi-Fi response are shared
     * with the other fragments that use this activity.
     */
    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddDeviceFactory()
        )[AddDeviceViewModel::class.java]
    }

    override fun layoutId(): Int = R.layout.fragment_select_plant

    override fun isReuseView(): Boolean = true

    /**
     * initView must run first, because handleClick registers listeners on the adapter that
     * initView creates.
     */
    override fun initData() {
        initView()
        handleClick()
    }

    override fun onResume() {
        super.onResume()
        // Stations are requested again on every resume, including a return from the add-plant
        // screen.
        mViewModel.getAllStation()
        // Observers are registered once per view lifecycle with viewLifecycleOwner.
        if (mObservedOwner !== viewLifecycleOwner) {
            mObservedOwner = viewLifecycleOwner
            observe()
        }
    }

    private fun observe() {
        // Only a true value acts on the screen: it hides the loading dialog and shows the network
        // error toast.
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (it) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }
        mViewModel.mStationInfos.observe(viewLifecycleOwner) {
            if (it.success) {
                mPlantDataList.clear()
                val currPlantModel: StationModel? = MKDataUtil.getCurrPlantModel(StationModel::class.java)
                // The TypeToken keeps the generic element type, so Gson can deserialize the cached
                // devices as PlantDeviceModel objects.
                val type: Type = object : TypeToken<List<PlantDeviceModel>>() {}.type
                val plantDeviceModelList: MutableList<PlantDeviceModel>? =
                    MKDataUtil.getAllDeviceList(type)
                // If no plant name matches, pos stays 0 and the first plant is preselected.
                var pos = 0
                // This is the offline flag of the inverter being added, which is compared against
                // the inverter already in each plant.
                val offLineDevice = DeviceTypeUtil.isOffLineDevice(mViewModel.mBurnInfoResp?.invModelCode)

                val tempList = mutableListOf<StationModel>()
                // With a known inverter model, keep owned plants that are empty or hold an inverter of the same offline type
                if (!mViewModel.mBurnInfoResp?.invModelCode.isNullOrEmpty()) {
                    for (stationModel: StationModel in it.data as MutableList<StationModel>) {
                        if (stationModel.owner == true) {
                            // A null deviceCount counts as 0, so such a plant is treated as empty
                            // and accepted directly.
                            if ((stationModel.deviceCount ?: 0) > 0) {
                                if (plantDeviceModelList != null) {
                                    for (plantDeviceModel in plantDeviceModelList) {
                                        // A plant is kept at the first cached device of
                                        // productType 2 in that plant whose offline flag matches;
                                        // the break stops it from being added twice. A plant with
                                        // devices is dropped when the cache is null or has no
                                        // match.
                                        if (plantDeviceModel.productType == 2
                                            && stationModel.id == plantDeviceModel.plantId) {
                                            val isSameOffLine = DeviceTypeUtil.isOffLineDevice(plantDeviceModel.modelCode)
                                            if (isSameOffLine == offLineDevice) {
                                                tempList.add(stationModel)
                                                break
                                            }
                                        }
                                    }
                                }
                            } else {
                                tempList.add(stationModel)
                            }
                        }
                    }
                } else {
                    // Without an inverter model every station passes here, and the owner check
                    // below does the only filtering.
                    tempList.addAll(it.data as MutableList<StationModel>)
                }

                // When several plants share the matching name, pos ends at the last one.
                for (stationModel: StationModel in tempList) {
                    if (stationModel.owner == true) {
                        mPlantDataList.add(stationModel)
                        // A non-empty currPlantName from the view model takes precedence over the
                        // stored current plant.
                        if (TextUtils.isEmpty(mViewModel.currPlantName)) {
                            if (currPlantModel != null && currPlantModel.name == stationModel.name) {
                                pos = mPlantDataList.size - 1
                            }
                        } else {
                            if (mViewModel.currPlantName == stationModel.name) {
                                pos = mPlantDataList.size - 1
                            }
                        }
                    }
                }

                // An existing selection survives refreshes, and only an unset (negative) one takes
                // pos. Example: a previous selection of 3 with a new list of size 2 is clamped to
                // 1. An empty list yields -1.
                if (mViewModel.mSelPlantPos < 0) {
                    mViewModel.mSelPlantPos = pos
                }
                if (mViewModel.mSelPlantPos >= mPlantDataList.size) {
                    mViewModel.mSelPlantPos = mPlantDataList.size - 1
                }

                // This guard is needed because an empty list leaves the selection at -1.
                if (mPlantDataList.isNotEmpty()) {
                    mViewModel.mPlantId = mPlantDataList[mViewModel.mSelPlantPos].id
                    mViewModel.mPlantTimeZone = mPlantDataList[mViewModel.mSelPlantPos].timeZone
                }
                mSelectPlantAdapter.setData(mPlantDataList, mViewModel.mSelPlantPos)
            } else {
                ViseLog.i(it.msg)
            }
        }
    }

    private fun initView() {
        mSelectPlantAdapter = SelectPlantAdapter()
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvHome.layoutManager = linearLayoutManager
        binding.rvHome.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                0,
                0,
                true
            )
        )
        binding.rvHome.adapter = mSelectPlantAdapter
        (view?.findViewById<RecyclerView>(R.id.rvHome)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }


    private fun handleClick() {
        // An item click only logs; selection changes arrive through setSelPosListener.
        mSelectPlantAdapter.setOnItemClickListener { view, position ->
            ViseLog.i("mManageHomeList[position].id = ${mPlantDataList[position].id}")
        }

        // The position, id and time zone are updated together, so the plant id and time zone
        // always belong to mSelPlantPos.
        mSelectPlantAdapter.setSelPosListener {
            ViseLog.i("it = $it")
            mViewModel.mSelPlantPos = it
            mViewModel.mPlantId = mPlantDataList[it].id
            mViewModel.mPlantTimeZone = mPlantDataList[it].timeZone
        }

        binding.flAddPlant.setSafeOnClickListener {
            // Opens the add-plant screen with the user's existing plant names and isInputAddDev
            // set to true.
            ARouter.getInstance().build("/addPlant/activity")
                .withStringArrayList("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME", mViewModel.userAllPlantName)
                .withBoolean("isInputAddDev", true)
                .navigation()

        }

        binding.btnNext.setOnClickListener {
            // A value of -1 means nothing is selected, as after an empty station list.
            if (mViewModel.mSelPlantPos == -1) {
                return@setOnClickListener
            }

            // Plants holding more than 20 devices are refused: a count of 21 shows the toast,
            // while 20 passes.
            if ((mPlantDataList[mViewModel.mSelPlantPos].deviceCount ?: 0) > 20) {
                ToastUtils.showToast(getString(R.string.hn_add_exceed_tip))
                return@setOnClickListener
            }

            // When both a saved SSID and a saved password exist, the replace-network flag is set
            // before navigating to the network-change screen; otherwise the flow continues to
            // Wi-Fi selection.
            if (mViewModel.mGetWifiResp != null) {
                if (!mViewModel.mGetWifiResp?.ssid.isNullOrEmpty()
                    && !mViewModel.mGetWifiResp?.pwd.isNullOrEmpty()
                ) {
                    mViewModel.mIsReplaceNetProcess = true
                    findNavController().navigate(R.id.changeNetworkFragment)
                    return@setOnClickListener
                }
            }
            findNavController().navigate(SelectPlantFragmentDirections.actionSelectPlantFragmentToChooseWifiFragment())
        }
    }



}
