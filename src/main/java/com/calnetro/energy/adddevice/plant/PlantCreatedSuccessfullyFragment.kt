/*
 * Shows the confirmation after a plant is created, with a hint that names the new plant using the
 * activity-scoped AddPlantViewModel. Its single button finishes the current activity and opens the
 * add-device activity by ARouter path. It passes a flag that a plant exists, the new plant's name
 * and the user's list of plant names, all taken from that same view model.
 */
package com.calnetro.energy.adddevice.plant

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentPlantSuccessfullyBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment

class PlantCreatedSuccessfullyFragment :
    BaseBindingFragment<FragmentPlantSuccessfullyBinding>() {
    private val mViewModel : AddPlantViewModel by lazy {ViewModelProvider(requireActivity(),
        InjectorUtil.getAddPlantFactory())[AddPlantViewModel::class.java]
    }

    override fun layoutId() = R.layout.fragment_plant_successfully

    override fun initData() {
        initView()
    }

    private fun initView() {
        binding.btnAddInverter.setSafeOnClickListener {
            activity?.finish()
            ARouter.getInstance().build("/addDevice/activity")
                .withBoolean("com.calnetro.energy.common.IntentKey.ACTION_IS_HAVE_PLANT",true)
                .withString("com.calnetro.energy.common.IntentKey.ACTION_CURR_PLANT_NAME",mViewModel.plantName)
                .withStringArrayList("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME",mViewModel.userAllPlantName)
                .navigation()
        }
        binding.tvResultTextHint.text = getString(R.string.hn_plant_create_succeed_hint_add_inverter,
            mViewModel.plantName)
    }
}
