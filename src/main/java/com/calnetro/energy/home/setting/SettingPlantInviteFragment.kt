/*
 * Builds the screen for inviting someone to a station by email. The address is checked as it is
 * typed and confirmed in a dialog, then sent through the activity-scoped SettingViewModel. When
 * the result succeeds, the address goes to the front of a stored history list and the screen
 * navigates back. The history appears in a drop-down PopupWindow, where picking an entry fills the
 * field and deleting one updates storage at once. initPopDownItem must run before observe, because
 * the observer callback reads mInviteDataList, which is a lateinit field.
 */
package com.calnetro.energy.home.setting

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.home.R
import com.calnetro.energy.home.adapter.StationInviteAdapter
import com.calnetro.energy.home.databinding.FragmentSettingPlantInviteBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.data.success

class SettingPlantInviteFragment :
    BaseBindingFragment<FragmentSettingPlantInviteBinding>(),
    BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * mStationModel, which supplies the station id for the invite.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSettingFactory()
        ).get(
            SettingViewModel::class.java
        )
    }
    private lateinit var mPopWindow: PopupWindow
    private lateinit var mInviteDownAdapter: StationInviteAdapter
    /**
     * The same list instance is handed to the adapter in initPopDownItem, so removals in
     * onItemClick appear in the popup once the adapter is notified.
     */
    private lateinit var mInviteDataList: MutableList<String>

    override fun layoutId(): Int {
        return R.layout.fragment_setting_plant_invite
    }

    /**
     * The calls are ordered so that the popup and the history list exist before the text watchers
     * and the result observer can touch them.
     */
    override fun initData() {
        initView()
        hidSoftInput(binding.llFamilyInvite)
        handleClick()
        initPopDownItem()
        handleEditTextChange()
        observe()
    }


    private fun initView() {
        binding.cetInviteEmail.editText.hint =
            getString(com.calnetro.energy.home.R.string.hn_common_text_email)
        // Clearing focus fires the focus listener set in handleEditTextChange, which shows the
        // format error when the current text is not a valid email.
        binding.viewAlpha.setOnClickListener {
            binding.cetInviteEmail.editText.clearFocus()
        }

    }

    private fun observe() {
        mViewModel.mInvitePlantMD.observe(viewLifecycleOwner) { result ->
            if (result.success) {
                // Move the invited address to the top of the history, keeping at most 5 entries
                mInviteDataList = mInviteDataList.filter { it != binding.cetInviteEmail.text }.toMutableList()
                // Worked example: with [a,b,c,d,e], inviting c gives [a,b,d,e] after the filter
                // and [c,a,b,d,e] after this insert, so nothing is removed. Inviting f instead
                // gives six entries, and removeAt(5) drops e. The field's current text is used,
                // not the trimmed email captured at click time.
                mInviteDataList.add(0, binding.cetInviteEmail.text)
                if (mInviteDataList.size>5){
                    mInviteDataList.removeAt(5)
                }
                MKDataUtil.putHistoryInviteList(mInviteDataList)
                findNavController().navigateUp()
            } else {
                // When the invite fails, the user stays on this screen and sees the server
                // message.
                ToastUtils.showToast(result.msg)
            }
        }
    }


    private fun handleEditTextChange() {
        binding.cetInviteEmail.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only when the trimmed text passes isEmail. viewAlpha is
                // visible exactly when the button is disabled.
                binding.btnInvite.isEnabled =
                    FormatUtils.isEmail(binding.cetInviteEmail.text.trim().toString())
                if (binding.btnInvite.isEnabled) {
                    binding.viewAlpha.visibility = View.GONE
                } else {
                    binding.viewAlpha.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // When focus is lost, the check runs again and the error appears. When focus is gained,
        // the hint is cleared so no error shows while the user types.
        binding.cetInviteEmail.editText.setOnFocusChangeListener { _, b ->
            if (!b) {
                binding.btnInvite.isEnabled =
                    FormatUtils.isEmail(binding.cetInviteEmail.text.trim().toString())
                if (FormatUtils.isEmail(binding.cetInviteEmail.text.trim().toString())) {
                    binding.tvErrorHint.text = ""
                } else {
                    binding.tvErrorHint.text =
                        getString(com.calnetro.energy.home.R.string.hn_common_email_format_error)
                }
            } else {
                binding.tvErrorHint.text = ""
            }
        }
    }

    private fun handleClick() {
        binding.btnInvite?.let { btnInvite ->
            btnInvite.setSafeOnClickListener {
                // The checks run in order: empty, then format, then length, where isEmailLength
                // returning true means rejection. Each failure shows a hint, disables the button
                // and returns. Only the text watcher or a focus loss enables the button again.
                binding.tvErrorHint.text = ""
                val email = binding.cetInviteEmail.text.trim().toString()

                if (TextUtils.isEmpty(email)) {
                    binding.tvErrorHint.text =
                        getString(com.calnetro.energy.home.R.string.hn_common_email_void_tips)
                    binding.btnInvite.isEnabled = false
                    return@setSafeOnClickListener
                }
                if (!FormatUtils.isEmail(email)) {
                    ViseLog.i("email = $email")
                    binding.tvErrorHint.text =
                        getString(com.calnetro.energy.home.R.string.hn_common_email_format_error)
                    binding.btnInvite.isEnabled = false
                    return@setSafeOnClickListener
                }
                if (FormatUtils.isEmailLength(email)) {
                    binding.tvErrorHint.text =
                        getString(com.calnetro.energy.home.R.string.hn_common_email_format_error)
                    binding.btnInvite.isEnabled = false
                    return@setSafeOnClickListener
                }

                // Only okClick sends the request. Its outcome arrives asynchronously through
                // mInvitePlantMD in observe.
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(com.calnetro.energy.home.R.string.hn_family_invite_member_hint, email),
                    getString(com.calnetro.energy.home.R.string.hn_common_no),
                    getString(com.calnetro.energy.home.R.string.hn_common_yes), object :
                        OnDialogOkCancelListener {
                        override fun cancelClick() {
                            ViseLog.i("cancel")
                        }

                        override fun okClick() {
                            ViseLog.i("ok")
                            // A null mStationModel sends an empty station id instead of failing
                            // here.
                            mViewModel.invitePlant((mViewModel.mStationModel?.id ?: "").toString(), email)
                        }
                    }, com.calnetro.energy.home.R.drawable.icon_pic_invite)

            }
        }
        binding.ivInviteEmailChange.setSafeOnClickListener {
            // The keyboard is hidden and focus cleared before the popup opens, so the focus
            // listener runs its check first.
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.cetInviteEmail.windowToken,0)
            binding.cetInviteEmail.editText.clearFocus()
            binding.ivInviteEmailChange.setImageResource(com.calnetro.energy.home.R.drawable.icon_login_more_account)
            val animation: Animation = AnimationUtils.loadAnimation(
                activity, com.calnetro.energy.home.R.anim.rotate_select_click
            )
            binding.ivInviteEmailChange.startAnimation(animation)
            mPopWindow.showAsDropDown(binding.tlEmailLayout)
            // The invite button stays hidden while the popup is open; the dismiss listener in
            // initPopDownItem shows it again.
            binding.btnInvite.visibility=View.GONE
        }

    }

    private fun initPopDownItem() {
        // The view is inflated with a null parent because it becomes the popup's content rather
        // than a child of this layout.
        val itemView: View = LayoutInflater.from(activity).inflate(R.layout.layout_pop_invite_item, null)
        mPopWindow = PopupWindow(
            itemView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        mInviteDownAdapter=StationInviteAdapter(ArrayList(),this)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        itemView.findViewById<RecyclerView>(R.id.rvInviteItems).apply{
            setHasFixedSize(true)
            layoutManager=linearLayoutManager
            adapter=mInviteDownAdapter
        }
        // 设置好参数之后再show
        mPopWindow.isClippingEnabled = false

        mInviteDataList = ArrayList()
        // Stored history is read as an array; a null result leaves the list empty.
        val historyInviteList = MKDataUtil.getHistoryInviteList(Array<String>::class.java)
        historyInviteList?.let {
            for (item in it) {
                mInviteDataList.add(item)
            }
        }
        mInviteDownAdapter.setList(mInviteDataList)

        // The toggle arrow is hidden when there is no history, so an empty popup cannot be opened.
        if (mInviteDataList.size<=0){
            binding.ivInviteEmailChange.visibility=View.GONE
        }
        // The arrow icon is restored and rotated back only while entries remain; the invite button
        // is always shown again.
        mPopWindow.setOnDismissListener {
            if (mInviteDataList.size>0){
                binding.ivInviteEmailChange.setImageResource(com.calnetro.energy.home.R.drawable.icon_login_less_account)
                val animation: Animation = AnimationUtils.loadAnimation(
                    activity, com.calnetro.energy.home.R.anim.rotate_select_dismiss
                )
                binding.ivInviteEmailChange.startAnimation(animation)
            }
            binding.btnInvite.visibility=View.VISIBLE
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // With one entry left, the popup closes before the click is handled. A delete then runs
        // the dismiss listener while the size is still 1, which starts an animation; the
        // clearAnimation call below stops it after the removal.
        if (mInviteDataList.size == 1) {
            mPopWindow.dismiss()
        }

        if (view?.id == com.calnetro.energy.home.R.id.tvInviteEmail
        ) {
            ViseLog.i("position = $position")
            // setText triggers the text watcher, so the button state follows the chosen address.
            // The selection puts the cursor at the end.
            binding.cetInviteEmail.setText(mInviteDataList[position])
            binding.cetInviteEmail.editText.setSelection(mInviteDataList[position].length)
            mPopWindow.dismiss()
        }

        if (view?.id == com.calnetro.energy.home.R.id.ivDelete
        ) {
            // remove by value drops the first equal element at this position.
            // notifyItemRangeChanged rebinds the remaining rows so their positions match the
            // shortened list.
            mInviteDataList.remove(mInviteDataList[position])
            mInviteDownAdapter.notifyItemRemoved(position)
            mInviteDownAdapter.notifyItemRangeChanged(
                0,
                mInviteDataList.size
            )
            // Saved immediately, so a deletion persists even if no invite is sent afterwards.
            MKDataUtil.putHistoryInviteList(mInviteDataList)
            if (mInviteDataList.size==0){
                binding.ivInviteEmailChange.clearAnimation()
                binding.ivInviteEmailChange.visibility=View.GONE
            }
        }

    }
}
