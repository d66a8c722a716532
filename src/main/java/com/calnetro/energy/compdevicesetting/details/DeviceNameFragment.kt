/*
 * Edits a device's name. The field is filled from the activity-scoped view model, and a text
 * watcher keeps the clear icon, error hint and save button in step with the trimmed length. Save
 * sends the name with the model's device id. The result arrives through mEditDeviceInfoMD, which
 * goes back on success or shows its message under the field.
 */
package com.calnetro.energy.compdevicesetting.details

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentDeviceNameBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.net.data.success

/**
 * @Description 设备名称
 **/
class DeviceNameFragment : BaseBindingFragment<FragmentDeviceNameBinding>() {

    /**
     * Scoped to the activity, so mDeviceName and mInvDevModel are shared with the other screens of
     * that activity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getDeviceDetailsFactory()
        )[DeviceDetailsViewModel::class.java]
    }

    override fun layoutId(): Int = R.layout.fragment_device_name

    override fun initData() {
        initView()
        observe()
        binding.llDeviceName.hidSoftInput()
        handleClick()
    }

    private fun initView() {
        // The name is filled in before the watcher is added at the end of this method, so the
        // prefilled text does not run the watcher.
        mViewModel.mDeviceName?.let {
            binding.etDeviceName.setText(it)
        }
        // 设置输入框规则
        val corners = resources.getDimensionPixelSize(R.dimen.dp_10)
        val gradientDrawable: GradientDrawable = GradientDrawable().also {
            it.cornerRadius = corners.toFloat()
            it.setColor(ContextCompat.getColor(requireActivity(), R.color.bg_input_box))
        }
        binding.etDeviceName.background = gradientDrawable
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Clears the hint on each edit, including a failure message shown by observe.
                binding.tvErrorHint.text = ""
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Checks the untrimmed text, so whitespace alone still shows the clear icon.
                if (binding.etDeviceName.text.toString() != "") {
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                val name = binding.etDeviceName.text.toString().trim()
                val nameLen: Int = name.length
                // Length counts after trimming. "  ab " gives 2 and enables save, 41 characters
                // show the limit hint, and empty or blank text disables save with no hint.
                when {
                    nameLen in 1..40 -> {
                        binding.tvErrorHint.text = ""
                        binding.btnSave.isEnabled = true
                    }
                    nameLen > 40 -> {
                        binding.tvErrorHint.text = getString(R.string.hn_plant_dialog_input_max_hint)
                        binding.btnSave.isEnabled = false
                    }
                    else -> {
                        binding.tvErrorHint.text = ""
                        binding.btnSave.isEnabled = false
                    }
                }
            }
        }
        binding.etDeviceName.addTextChangedListener(textWatcher)
        binding.etDeviceName.requestFocus()
        // Puts the cursor after any prefilled name.
        binding.etDeviceName.setSelection(binding.etDeviceName.text.length)
        binding.ivClear.setSafeOnClickListener {
            // Setting empty text runs the watcher, which hides the icon and disables save.
            binding.etDeviceName.setText("")
        }
    }

    private fun observe() {
        mViewModel.mEditDeviceInfoMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            // On success the page closes. Otherwise the response message stays in the hint line
            // until the next edit clears it.
            if (it.success) {
                findNavController().navigateUp()
            } else {
                binding.tvErrorHint.text = it.msg
            }
        }
    }

    private fun handleClick () {
        binding.btnSave.setSafeOnClickListener {
            val deviceName = binding.etDeviceName.text.toString().trim()
            // The name is stored before the request, so the view model holds it even if the edit
            // fails.
            mViewModel.mDeviceName = deviceName
            // The device id is 0 when there is no device model.
            mViewModel.editDeviceInfo(deviceName = deviceName, deviceId = mViewModel.mInvDevModel?.id ?: 0)
        }
    }


}
