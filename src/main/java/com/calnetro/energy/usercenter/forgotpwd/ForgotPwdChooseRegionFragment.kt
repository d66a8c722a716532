/*
 * Lets the user pick a region from a list loaded through the view model, filter it with a search
 * box and confirm the choice in a dialog before navigating back. initData builds two adapters, one
 * over the full list and one over the search matches, then requests the data and starts observing
 * it. The list view switches between these adapters depending on whether the search text is blank.
 * A confirmed choice is stored in the view model's mRegionInfo, which is scoped to the activity
 * and so shared by fragments hosted in that activity. A network error shows a no-data panel whose
 * retry button repeats the request.
 */
package com.calnetro.energy.usercenter.forgotpwd

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentForgotPwdChooseRegionBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.usercenter.signup.adapter.CountryItemAdapter
import com.calnetro.energy.usercenter.signup.adapter.CountryItemListener
import com.calnetro.net.data.success
import com.calnetro.network.data.RegionModel

class ForgotPwdChooseRegionFragment : BaseBindingFragment<FragmentForgotPwdChooseRegionBinding>(),
    CountryItemListener {

    override fun layoutId(): Int {
        return R.layout.fragment_forgot_pwd_choose_region
    }

    /**
     * Scoped to the activity rather than this fragment, so the selected region outlives this
     * screen after navigateUp.
     */
    private val mViewModel: ForgotPwdViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner, InjectorUtil.getForgotPwdFactory()).get(
            ForgotPwdViewModel::class.java
        )
    }

    /**
     * Holds the matches for the current search text; it is cleared and refilled on each search, so
     * mSearchAdapter keeps pointing at the same list instance.
     */
    private var mSearchList: MutableList<RegionModel>? = null
    private var mSearchAdapter: CountryItemAdapter? = null

    /**
     * Full region list, replaced by the loaded data when it arrives; searches filter this list.
     */
    private var mDataList: MutableList<RegionModel> = mutableListOf()
    private var mAdapter: CountryItemAdapter? = null


    override fun initData() {
        // Hands the view model to the base fragment before any request is made.
        mBaseViewModel = mViewModel

        mSearchList = mutableListOf()
        mSearchAdapter = CountryItemAdapter(activity, mSearchList, this)

        mDataList = mutableListOf()
        mAdapter = CountryItemAdapter(activity, mDataList, this)

        // Starts on the full-list adapter; searchCountry swaps in mSearchAdapter only while there
        // is search text.
        binding.lvSelectRegion.adapter = mAdapter

        initRegionListData()
        addSearchTextChangedListener()
        hidSoftInput(binding.llSelectRegion)
        observe()

        // Retry repeats the same request; the observers set up in observe() handle the new result.
        binding.btnTryAgain.setSafeOnClickListener { initRegionListData() }
    }

    private fun addSearchTextChangedListener() {
        binding.cesSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs a search after every edit, including the setText done when a region is
            // confirmed.
            override fun afterTextChanged(editable: Editable?) {
                searchCountry()
            }
        })

    }

    private fun initRegionListData() {
        mViewModel.getCountryInfo()
    }

    private fun searchCountry() {
        val searchText = binding.cesSearch.editText.text?.toString()?.trim()
        ViseLog.i("searchText = $searchText")
        // isEmpty is also true for null, so a cleared box or one holding only spaces restores the
        // full list and hides the no-match text.
        if (TextUtils.isEmpty(searchText)) {
            binding.lvSelectRegion.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()
            binding.tvNoSearchData.visibility = View.GONE
            binding.lvSelectRegion.visibility = View.VISIBLE
        } else {
            mSearchList?.clear()
            // Matching is a case-insensitive substring test, so "an" matches both "Japan" and
            // "ANGOLA"; regions without a name never match.
            for (countryName in mDataList) {
                if (countryName.name?.contains(
                        searchText ?: "", ignoreCase = true
                    ) == true
                )
                    mSearchList?.add(countryName)
            }

            ViseLog.i("mSearchList size = ${mSearchList?.size}")
            // With no matches the list view is hidden and the no-match text shown, while the
            // adapter is left unchanged.
            if ((mSearchList?.size ?: 0) <= 0) {
                binding.tvNoSearchData.visibility = View.VISIBLE
                binding.lvSelectRegion.visibility = View.GONE
            } else {
                binding.tvNoSearchData.visibility = View.GONE
                binding.lvSelectRegion.visibility = View.VISIBLE
                // Entries without a name compare as equal
                mSearchList?.sortWith { c1, c2 ->
                    c1.name?.compareTo(c2.name ?: "") ?: 0
                }
                binding.lvSelectRegion.adapter = mSearchAdapter
                mSearchAdapter?.setList(mSearchList)
                mSearchAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun observe() {
        // Only a true value changes the UI: it stops the loading indicator and leaves only the
        // no-data panel visible.
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            if (it) {
                closeProgressLoading()
                binding.llNoData.visibility = View.VISIBLE
                binding.lvSelectRegion.visibility = View.GONE
                binding.tvNoSearchData.visibility = View.GONE
            }
        }
        getCountryListDataObserve()
    }

    private fun getCountryListDataObserve() {
        mViewModel.mGetCountryInfoMD.observe(viewLifecycleOwner) {
            if (it.success) {
                ViseLog.i(it)
                binding.llNoData.visibility = View.GONE
                binding.lvSelectRegion.visibility = View.VISIBLE
                // Replaces the list that searches read from, and mAdapter receives the same data,
                // so both refer to the loaded regions.
                mDataList = it.data as MutableList<RegionModel>
                mAdapter?.setList(it.data)
            } else {
                // A failed result is only logged; the list keeps whatever it showed before.
                ViseLog.i(it.msg)
            }
        }
    }

    /**
     * Called by the adapters when a row is tapped, whichever list is showing.
     */
    override fun click(regionInfo: RegionModel?) {
        val regionArea = regionInfo?.name
        val msgPromptWhenFirst = getString(R.string.hn_login_text_choose_area, regionArea)
        val msgPromptWhenSelectOther =
            getString(R.string.hn_login_text_re_choose_area, regionArea)

        // A region without a name is ignored: no dialog opens and nothing is stored.
        if (regionArea != null) {
            // These indexes mark where the name appears in each message and are passed to the
            // dialog. For example, a name of length 5 found at index 10 gives 10 and 15. If the
            // name is not found, the start is -1.
            val firstColon = msgPromptWhenFirst.indexOf(regionArea)
            val lastColon = firstColon + regionArea.length
            val firstColon1 = msgPromptWhenSelectOther.indexOf(regionArea)
            val lastColon1 = firstColon1 + regionArea.length

            //如果当前是有选择区域的
            if (mViewModel.mRegionInfo != null) {
                //判断是否和已选则的区域相同，相同则直接返回
                if (mViewModel.mRegionInfo?.name == regionArea) {
                    // Tapping the region that is already selected returns at once, with no dialog
                    // and no change.
                    findNavController().navigateUp()
                } else {
                    val confirmTxt = getString(R.string.hn_common_btn_re_choose)
                    val cancelTxt = getString(R.string.hn_common_confirm)
                    DialogUtils.showRegionDialog(
                        requireActivity(),
                        msgPromptWhenSelectOther,
                        confirmTxt,
                        cancelTxt,
                        object : OnDialogOkCancelListener {
                            override fun cancelClick() {
                                ViseLog.i("cancel")
                            }

                            // Stores the new region, writes its name into the search box, which
                            // reruns the search, and then goes back.
                            override fun okClick() {
                                ViseLog.i("ok")
                                ViseLog.i("regionInfo = $regionInfo")
                                mViewModel.mRegionInfo = regionInfo
                                binding.cesSearch.editText.setText(regionInfo?.name)
                                findNavController().navigateUp()
                            }
                        },
                        R.drawable.icon_dlg_pic_awarn,
                        firstColon1,
                        lastColon1
                    )
                }
            } else {

                // First choice: this dialog uses the cancel/select labels and the choose-area
                // icon, while a change of region uses the warning icon.
                val confirmTxt = getString(R.string.hn_common_cancel)
                val cancelTxt = getString(R.string.hn_common_select)
                DialogUtils.showRegionDialog(
                    requireActivity(),
                    msgPromptWhenFirst,
                    confirmTxt,
                    cancelTxt,
                    object : OnDialogOkCancelListener {
                        override fun cancelClick() {
                            ViseLog.i("cancel")
                        }

                        override fun okClick() {
                            ViseLog.i("ok")
                            ViseLog.i("regionInfo = $regionInfo")
                            mViewModel.mRegionInfo = regionInfo
                            binding.cesSearch.editText.setText(regionInfo?.name)
                            findNavController().navigateUp()
                        }
                    },
                    R.drawable.icon_dlg_choose_area,
                    firstColon,
                    lastColon
                )
            }

        }

    }
}
