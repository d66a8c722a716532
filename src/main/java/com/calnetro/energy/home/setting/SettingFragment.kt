/*
 * Runs the settings screen for one plant, where the user can delete the plant, edit its details in
 * another activity, or open the share screen. The view model is scoped to the host activity, so
 * its station model is shared with that activity's other fragments and is replaced when the edit
 * screen returns a result. Deletion asks for confirmation based on ownership and device count,
 * then calls the view model. When the observed result reports success, an event is posted on the
 * default EventBus and the activity finishes.
 */
package com.calnetro.energy.home.setting

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.activityresultapi.navigation
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.eventbus.EbDeletePlant
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.FragmentSettingBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.StationModel
import org.greenrobot.eventbus.EventBus

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>() {
    /**
     * Scoped to requireActivity(), so it can be read only while the fragment is attached; the lazy
     * delegate defers creation until the first use.
     */
    private val mViewModel: SettingViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSettingFactory()).get(
            SettingViewModel::class.java
        )
    }

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires before the
     * fragment starts; on RESULT_OK it overwrites the station, with null if the extra is absent.
     */
    private val modifyPlantLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel.mStationModel =
                result.data?.getParcelableExtra<StationModel>("com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_ADDRESS")
        }
    }

    override fun layoutId() = R.layout.fragment_setting

    override fun initData() {
        // initView reads the station's ownership, so the station must already be set in the shared
        // view model when this runs.
        initView()
        handleClick()
        observe()
    }

    private fun handleClick() {
        binding.btnDelete.setSafeOnClickListener {
            // Nothing happens while the ownership of the plant is unknown
            val owner = mViewModel.mStationModel?.owner
            // An owner may delete only an empty plant; a null device count shows no dialog at all.
            if (owner == true) {
                val deviceCount = mViewModel.mStationModel?.deviceCount
                if (deviceCount != null) {
                    // For example, a deviceCount of 3 takes the else branch and shows an
                    // information dialog that deletes nothing.
                    if (deviceCount.toInt() == 0) {
                        DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.hn_setting_are_you_sure_want_to_delete,mViewModel.mStationModel?.name),
                            getString(R.string.hn_common_cancel),
                            getString(R.string.hn_common_confirm),
                            object : OnDialogOkCancelListener {
                                override fun cancelClick() {
                                    ViseLog.i("cancel")
                                }

                                override fun okClick() {
                                    ViseLog.i("ok")
                                    // The id is converted to Long; if the station or its id is
                                    // null, no request is made.
                                    mViewModel.mStationModel?.id?.let { mViewModel.deleteStation(it.toLong()) }
                                }
                            },
                            R.drawable.icon_dlg_pic_awarn
                        )
                    } else {
                        DialogUtils.showOkDialog(requireContext(), getString(R.string.hn_setting_if_want_delete_plant_under),
                            getString(R.string.hn_common_confirm),
                            object : OnDialogOkListener {
                                override fun okClick() {
                                    ViseLog.i("ok")
                                }
                            },
                            R.drawable.icon_dlg_pic_awarn
                        )
                    }
                }
            } else if (owner == false) {
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.hn_setting_if_want_delete_plant_no_view),
                    getString(R.string.hn_common_cancel),
                    getString(R.string.hn_common_confirm),
                    object : OnDialogOkCancelListener {
                        override fun cancelClick() {
                            ViseLog.i("cancel")
                        }

                        override fun okClick() {
                            ViseLog.i("ok")
                            mViewModel.mStationModel?.id?.let { mViewModel.deleteStation(it.toLong()) }
                        }
                    },
                    R.drawable.icon_dlg_pic_awarn
                )
            }
        }
        // Passes the current station, the modify flag and all plant names to the edit screen; a
        // returned station replaces the current one only when it is non-null.
        binding.clPlantInfo.setSafeOnClickListener {
            ARouter.getInstance()
                .build("/addPlant/activity")
                .withParcelable("com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL",mViewModel.mStationModel)
                .withBoolean("isModifyPlant",true)
                .withStringArrayList("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME",mViewModel.userAllPlantName)
                .navigation(this) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val OnlineInvertNum = result.data?.getParcelableExtra<StationModel>("StationModel")
                    if(OnlineInvertNum!=null){
                        mViewModel.mStationModel =OnlineInvertNum
                    }
                }
            }
        }
        // Moves to the share screen inside the same navigation graph, with no arguments.
        binding.clSharePlant.setSafeOnClickListener {
            val action = SettingFragmentDirections.actionSettingFragmentToSettingSharePlantFragment()
            findNavController().navigate(action)
        }
    }

    private fun observe() {
        // Only a successful result is handled, so a failed deletion leaves the screen unchanged.
        mViewModel.deleteStationMD.observe(this) {
            when {
                it.success -> {
                    val mDeletePlant = EbDeletePlant()
                    // The event is posted before finish(), so subscribers can react to the removed
                    // plant.
                    EventBus.getDefault().post(mDeletePlant)
                    requireActivity().finish()
                }
            }
        }
    }

    private fun initView() {
        // Hides the share row only for a known non-owner, while null ownership keeps it visible.
        // It is checked once, so later station changes do not update the row.
        if (mViewModel.mStationModel?.owner != null&&mViewModel.mStationModel?.owner==false) {
            binding.clSharePlant.visibility = View.GONE
        }
    }
}
