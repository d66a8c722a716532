/*
 * Shows one plant member's email, join date or pending status, and avatar, and lets the station
 * owner remove that member or withdraw a pending share. All data comes from the activity-scoped
 * SettingViewModel. initView copies the member's ids into fields, and handleClick passes them to
 * deletePlantMember or revokeInvite. observe reacts to the LiveData results of those calls by
 * showing a toast and navigating back. Avatar URLs are looked up in a map persisted through
 * MKDataUtil before Glide loads them.
 */
package com.calnetro.energy.home.setting

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.FragmentSettingMemberInfoBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.utils.DateUtils
import com.calnetro.net.data.success

class SettingMemberInfoFragment : BaseBindingFragment<FragmentSettingMemberInfoBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_setting_member_info
    }

    /**
     * Scoped to requireActivity(), so one instance serves every fragment of the host activity;
     * initView reads mMemberInfoModel and mStationModel from it, so they must be filled before
     * this view is set up.
     */
    private val mViewModel: SettingViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSettingFactory()).get(SettingViewModel::class.java)
    }

    var mId: String? = null
    var mPlantId: String? = null
    var mMemberId: String? = null


    /**
     * initView runs first so the id fields are set before any click handler can use them.
     */
    override fun initData() {
        initView()
        handleClick()
        observe()
    }

    private fun initView() {
        // Only the station owner gets the delete or cancel action; for anyone else it is hidden.
        if (mViewModel.mStationModel?.owner == true) {
            binding.tvDeleteUser.visibility = View.VISIBLE
        } else {
            binding.tvDeleteUser.visibility = View.GONE
        }
        // For a share record the action text becomes the cancel-share string, which later sends
        // the click down the revoke branch instead of delete.
        if (mViewModel.mMemberInfoModel?.isShareRecord == true) {
            binding.tvDeleteUser.text = getString(R.string.hn_family_cancel_share)
            binding.tvDate.text = getString(R.string.hn_family_waiting_for_agree)
        }
        mId = mViewModel.mMemberInfoModel?.id
        mPlantId = mViewModel.mMemberInfoModel?.plantId
        mMemberId = mViewModel.mMemberInfoModel?.memberId

        binding.tvEmail.text = mViewModel.mMemberInfoModel?.email
        if (mViewModel.mMemberInfoModel?.isShareRecord != true) mViewModel.mMemberInfoModel?.createTime?.toLong().let {
            binding.tvDate.text = DateUtils.getStrTime(it)
        }
        val avatarUrl = mViewModel.mMemberInfoModel?.avatarUrl
        // The cache is keyed by the avatar URL without its query string
        val substringBefore = avatarUrl?.substringBefore('?')
        val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
        val imageCache = MKDataUtil.getImageCache<HashMap<String, String>>(typeToken)
        // Hit example: an avatarUrl of a.png?sig=1 gives the key a.png; if the map holds a.png,
        // its stored value is loaded instead of the current URL.
        if (imageCache != null && substringBefore != null && imageCache.containsKey(substringBefore)) {
            Glide.with(this)
                .load(imageCache[substringBefore])
                .circleCrop()
                .placeholder(R.mipmap.icon_user_profile_default)
                .into(binding.ivHead)
        } else {
            // On a miss, existing entries are copied and the new URL is added under its stripped
            // key before the map is written back; with a null avatarUrl the map is saved unchanged
            // and no image is loaded.
            val newCache = HashMap<String, String>()
            if (imageCache != null) {
                newCache.putAll(imageCache)
            }
            val avatarUrl = mViewModel.mMemberInfoModel?.avatarUrl
            if (avatarUrl != null) {
                // substringBefore is non-null here because it is derived from the same non-null
                // avatarUrl.
                newCache[substringBefore!!] = avatarUrl
                Glide.with(this)
                    .load(mViewModel.mMemberInfoModel?.avatarUrl ?: "")
                    .circleCrop()
                    .placeholder(R.mipmap.icon_user_profile_default)
                    .into(binding.ivHead)
            }
            MKDataUtil.putImageCache(newCache)
        }
    }

    private fun observe() {
        // On a successful delete the server message is shown and the screen pops back; on failure
        // the message is logged and shown, and the user stays here.
        mViewModel.mDeletePlantMemberMD.observe(viewLifecycleOwner) {
            if (it.success) {
                ToastUtils.showToast(it.msg)
                findNavController().navigateUp()
            } else {
                ViseLog.i(it.msg)
                ToastUtils.showToast(it.msg)
            }
        }

        // A successful revoke pops back without a toast.
        mViewModel.mRevokeInviteMD.observe(viewLifecycleOwner) {
            if (it.success) {
                findNavController().navigateUp()
            } else {
                ViseLog.i(it.msg)
                ToastUtils.showToast(it.msg)
            }
        }

    }

    private fun handleClick() {
        binding.tvDeleteUser?.setSafeOnClickListener {
            //点击删除用户
            if (binding.tvDeleteUser.text == getString(R.string.hn_plant_share_delete_user)) {

                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(
                        R.string.hn_plant_share_delete_share,
                        mViewModel.mMemberInfoModel?.email
                    ),
                    getString(R.string.hn_common_cancel),
                    getString(R.string.hn_common_confirm), object : OnDialogOkCancelListener {
                        override fun cancelClick() {
                            ViseLog.i("cancel")
                        }

                        override fun okClick() {
                            ViseLog.i("ok")
                            // Missing ids are sent as empty strings rather than skipping the
                            // request.
                            mViewModel.deletePlantMember(mPlantId ?: "", mMemberId ?: "")
                        }

                    }, R.drawable.icon_dlg_pic_awarn
                )
            }//点击撤销用户
            else {
                // When mId is null the click does nothing.
                mId?.let { mViewModel.revokeInvite(it) }
            }
        }
    }


}
