/*
 * Lets the user type or pick a plant name and stores it in the AddPlantViewModel shared across the
 * activity. The text field starts with the view model's plantName. Preset labels overwrite the
 * field. The Next button's look follows whether the trimmed text has 1 to 40 characters. On Next,
 * a new name is written back to the view model; in modify mode the view model also sends the
 * change and an EbModifyPlant event is posted, and then the create-plant action is followed.
 */
package com.calnetro.energy.adddevice.plant

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentPlantNameBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.eventbus.EbModifyPlant
import com.calnetro.network.data.PersonalInfoModel
import org.greenrobot.eventbus.EventBus

class PlantNameFragment : BaseBindingFragment<FragmentPlantNameBinding>() {
    /**
     * Scoped to requireActivity(), so every fragment in the activity that asks for
     * AddPlantViewModel this way shares the same plantName and flags; lazy, so first use must come
     * after attach.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(), InjectorUtil.getAddPlantFactory()
        ).get(AddPlantViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_plant_name
    }

    override fun initData() {
        initView()
        hidSoftInput(binding.flPlantNameLayout)
    }

    private fun initView() {
        binding.cetPlantName.editText.hint =
            getString(R.string.hn_enter_plant_name_placeholder)
        binding.cetPlantName.editText.setText(mViewModel.plantName)
        // Needed because setText above runs before the watcher is attached, so the watcher does
        // not set the initial button look.
        upNextBt(mViewModel.plantName.isNotEmpty())
        binding.cetPlantName.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length is measured after trimming, so "  ab  " counts as 2 and enables the
                // button, while 41 visible characters dim it and show the max-length hint.
                val trim = s.toString().trim()
                upNextBt(trim.length in 1..40)
                if (trim.length > 40) {
                    binding.tvPlantNameErrHint.text =
                        getString(R.string.hn_plant_dialog_input_max_hint)
                } else {
                    binding.tvPlantNameErrHint.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // With no stored user info the nickname label keeps its layout visibility; a null nickname
        // hides it.
        val userInfo = MKDataUtil.getUserInfo(PersonalInfoModel::class.java)
        userInfo?.let {
            val nickName = userInfo.nickName
            if (nickName == null) {
                binding.tvNickNamePlant.visibility = View.GONE
            } else {
                binding.tvNickNamePlant.visibility = View.VISIBLE
                binding.tvNickNamePlant.text =
                    getString(R.string.hn_plant_nick_name_plant, nickName)
            }
        }
        // Presets go through setText, which fires the watcher and so refreshes the button look and
        // error hint.
        binding.tvMyPlant.setOnClickListener {
            binding.cetPlantName.editText.setText(resources.getString(R.string.hn_plant_my_plant))
        }
        binding.tvSmartPlant.setOnClickListener {
            binding.cetPlantName.editText.setText(resources.getString(R.string.hn_plant_smart_plant))
        }
        binding.tvSolarPlant.setOnClickListener {
            binding.cetPlantName.editText.setText(resources.getString(R.string.hn_plant_solar_plant))
        }
        binding.tvGreenEnergyPlant.setOnClickListener {
            binding.cetPlantName.editText.setText(resources.getString(R.string.hn_plant_green_energy_plant))
        }
        binding.tvNickNamePlant.setOnClickListener {
            // User info is read again on click; a null nickname falls back to the plain plant
            // label, and null user info leaves the field unchanged.
            val infoModel = MKDataUtil.getUserInfo(PersonalInfoModel::class.java)
            infoModel?.let {
                val nickName = infoModel.nickName
                if (nickName == null) {
                    binding.cetPlantName.editText.setText(resources.getString(R.string.hn_plant_plant))
                } else {
                    binding.cetPlantName.editText.setText(
                        getString(
                            R.string.hn_plant_nick_name_plant,
                            nickName
                        )
                    )
                }
            }
        }
        binding.tvPlant.setOnClickListener {
            binding.cetPlantName.editText.setText(resources.getString(R.string.hn_plant_plant))
        }
        binding.tvNext.setOnClickListener {
            // The bounds are checked again here because upNextBt only restyles the button and
            // never disables it.
            val trim = binding.cetPlantName.text.toString().trim()
            if (trim.isEmpty()) {
                return@setOnClickListener
            }
            if (trim.length > 40) {
                return@setOnClickListener
            }
            var isRepeat = false
            // Exact, case-sensitive match against the trimmed text, so "Plant" and "plant" are
            // treated as different names.
            for (s in mViewModel.userAllPlantName) {
                if (s == trim) {
                    isRepeat = true
                }
            }
            if (isRepeat) {
                ToastUtils.showToast(getString(com.calnetro.energy.basicFrame.R.string.hn_plant_dialog_input_name_repeat_hint))
                return@setOnClickListener
            }
            // Stored before modifyPlantInfo and the event so both use the new name.
            mViewModel.plantName = trim
            if (mViewModel.isModifyPlant) {
                mViewModel.modifyPlantInfo()
                // Posted straight after modifyPlantInfo is called, without waiting for any result,
                // and carries all four plant fields from the view model.
                EventBus.getDefault().post(EbModifyPlant().apply {
                    plantName = mViewModel.plantName
                    symbol = mViewModel.plantCurrencySymbol
                    timezone = mViewModel.plantTimeZone
                    type = mViewModel.plantType
                })
            }
            findNavController().navigate(PlantNameFragmentDirections.actionPlantNameFragmentToCreatePlantFragment())
        }
    }

    /**
     * Only background and text colour change; clicks still reach the Next listener whichever style
     * is shown.
     */
    fun upNextBt(isOk: Boolean) {
        if (isOk) {
            binding.tvNext.setBackgroundResource(R.drawable.bg_bt_can_sure)
            binding.tvNext.setTextColor(resources.getColor(R.color.text_main_body_color))
        } else {
            binding.tvNext.setBackgroundResource(R.drawable.bg_bt_cont_sure)
            binding.tvNext.setTextColor(resources.getColor(R.color.text_not_click_color))
        }
    }
}
