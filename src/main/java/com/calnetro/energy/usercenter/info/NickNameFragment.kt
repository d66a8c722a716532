/*
 * Edits the user's nickname. The field is prefilled from the shared view model's mNickName and
 * held to 31 characters by a length filter plus a watcher; the save button stays enabled only
 * while the trimmed text is non-blank. Saving stores the trimmed name in mNickName and calls
 * editNickName. The mEditNickNameMD result either sets isLoadUserInfo and navigates back, or
 * clears mNickName and toasts the server message.
 */
package com.calnetro.energy.usercenter.info

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentNicknameBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.net.data.success

/**
 * description ：个人信息中的修改昵称页面
 */
class NickNameFragment : BaseBindingFragment<FragmentNicknameBinding>() {


    /**
     * Activity-scoped and shared, so mNickName and isLoadUserInfo stay set after this fragment
     * leaves.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getPersonalInfoFactory())
            .get(PersonalInfoViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_nickname

    override fun initData() {
        mBaseViewModel = mViewModel
        handleClick()
        hidSoftInput(binding.llNickName)
        observe()
        // A name kept from an earlier save enables the button at once. The watcher is attached
        // only below, so it does not run for this setText.
        if (mViewModel.mNickName != null) {
            binding.etNickName.setText(mViewModel.mNickName)
            binding.btnSave.isEnabled = true
        }
        // The filter admits at most 32 characters, so the watcher's length-32 branch fires exactly
        // when the cap is reached.
        binding.etNickName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(32))
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnSave.isEnabled = binding.etNickName.text.toString().trim()!="" ;
                if (binding.etNickName.getText().toString().length >= 32) {
                    // Example: typing the 32nd character makes this setText cut the text back to
                    // 31. That re-enters onTextChanged with length 31, which clears the hint, and
                    // the hint is then set again two lines below, so the error stays visible with
                    // the caret at 31.
                    binding.etNickName.setText(binding.etNickName.text?.subSequence(0, 31)?.toString())
                    binding.etNickName.setSelection(31)
                    binding.tvErrorHint.text = getString(R.string.hn_error_tips_location_name_format_error)
                }else{
                    binding.tvErrorHint.text = ""
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun observe() {
        mViewModel.mEditNickNameMD.observe(viewLifecycleOwner,{ response->
            if (response.success) {
                mViewModel.isLoadUserInfo = true
                findNavController().navigateUp()
            } else {
                // Cleared so a rejected name is not prefilled on the next visit.
                mViewModel.mNickName = null
                ViseLog.e(response.msg)
                ToastUtils.showToast(response.msg)
            }

        })
    }


    private fun handleClick() {
    binding.btnSave.setSafeOnClickListener{
        val nickname = binding.etNickName.text.toString().trim()
        ViseLog.i("nickname = $nickname")
        if (TextUtils.isEmpty(nickname)) {
            binding.tvErrorHint.text =
                getString(R.string.hn_common_email_void_tips)
            return@setSafeOnClickListener
        }

        if (nickname.length >31 ) {
            binding.tvErrorHint.text =
                getString(R.string.hn_error_tips_location_name_format_error)
            return@setSafeOnClickListener
        }
        // Stored before the request; observe undoes it if the save fails.
        mViewModel.mNickName = nickname
        mViewModel.editNickName(nickname)
    }
}

}
