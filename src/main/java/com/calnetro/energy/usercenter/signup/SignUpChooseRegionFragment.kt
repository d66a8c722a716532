/*
 * Shows a list of regions loaded through a view model shared with the hosting activity, filters it
 * as the user types, and asks for confirmation before storing the picked region. initData builds
 * two adapters, requests the list, installs the search watcher and starts observing. On a
 * successful load the observer replaces the full list; on a network error it swaps the list for a
 * retry panel. Each search switches the list view between the full-list adapter and a filtered,
 * sorted one. Picking the region that is already stored just navigates back without a dialog.
 */
package com.calnetro.energy.usercenter.signup

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentChooseRegionBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.usercenter.signup.adapter.CountryItemAdapter
import com.calnetro.energy.usercenter.signup.adapter.CountryItemListener
import com.calnetro.net.data.success
import com.calnetro.network.data.RegionModel

class SignUpChooseRegionFragment : BaseBindingFragment<FragmentChooseRegionBinding>(),
    CountryItemListener {

    /**
     * Scoped to requireActivity(), so the stored mRegionInfo outlives this fragment and is the
     * same instance other fragments of that activity obtain.
     */
    private val mViewModel by lazy{
        ViewModelProvider(requireActivity(), InjectorUtil.getSignUpModelFactory())[SignUpViewModel::class.java]
    }
    /**
     * Rebuilt on every non-empty search; mSearchAdapter is created over this list.
     */
    private var mSearchList: MutableList<RegionModel>? = null
    private var mSearchAdapter: CountryItemAdapter? = null
    /**
     * Reassigned to the loaded data on each successful response, and searchCountry filters
     * whatever this currently holds.
     */
    private var mDataList: MutableList<RegionModel> = mutableListOf()
    private var mAdapter: CountryItemAdapter? = null

    override fun initData() {
        mBaseViewModel = mViewModel
        mSearchList = mutableListOf()
        mSearchAdapter = CountryItemAdapter(activity, mSearchList, this)
        mDataList = mutableListOf()
        mAdapter = CountryItemAdapter(activity, mDataList, this)
        // The full list is shown first; the search adapter is attached only once a search has
        // matches.
        binding.lvSelectRegion.adapter = mAdapter

        //初始化获取地区列表
        initRegionListData()

        //添加搜索框的监听
        addSearchTextChangedListener()

        binding.llSelectRegion.hidSoftInput()

        observe()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_choose_region
    }

    /**
     * 添加EditText监听以及点击事件
     */
    private fun addSearchTextChangedListener() {
        binding.cesSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Runs on every edit, including the setText in okClick, so storing a choice also
                // filters the list down to its name.
                searchCountry()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }
        })

        //获取地区失败后重新获取地区列表
        binding.btnTryAgain.setSafeOnClickListener {
            // Re-requests the list; llNoData is hidden again only by a successful response.
            initRegionListData()
        }
    }

    /**
     * 获取地区
     */
    private fun initRegionListData() {
        mViewModel.getCountryInfo()
    }

    /**
     * 搜索国家
     */
    private fun searchCountry() {
        val s = binding.cesSearch.editText.text
        val searchText = s?.toString()?.trim()
        ViseLog.i("searchText = $searchText")
        // Trimmed input, so text of only spaces restores the full list like an empty box.
        if (TextUtils.isEmpty(searchText)) {
            binding.lvSelectRegion.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()

            binding.tvNoSearchData.isVisible = false
            binding.lvSelectRegion.isVisible = true
        } else {
            mSearchList?.clear()
            mDataList.forEach {
                // Case-insensitive substring match, e.g. "ger" matches both "Germany" and "Niger";
                // regions with a null name never match.
                if (it.name?.contains(searchText ?: "", true) == true) {
                    mSearchList?.add(it)
                }
            }
            ViseLog.i("mSearchList size = ${mSearchList?.size}")
            // Elvis binds tighter than <=, so this reads (size ?: 0) <= 0 and a null list also
            // counts as no results.
            if (mSearchList?.size?:0 <= 0) {
                binding.tvNoSearchData.isVisible = true
                binding.lvSelectRegion.isVisible = false
            } else {
                binding.tvNoSearchData.isVisible = false
                binding.lvSelectRegion.isVisible = true
                // Case-sensitive sort applied to search results only, so the full list keeps the
                // order it arrived in; a null name on the left compares as equal.
                mSearchList?.sortWith(Comparator { c1, c2 -> c1.name?.compareTo(c2.name ?: "") ?: 0 })
                binding.lvSelectRegion.adapter = mSearchAdapter
                mSearchAdapter?.setList(mSearchList)
                mSearchAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取观察
     */
    private fun observe() {
        // Only true values act: the list and no-results text are hidden and llNoData, holding the
        // retry button, is shown.
        mViewModel.isNetworkError.observe(viewLifecycleOwner, { isNetworkError ->
            if (isNetworkError) {
                closeProgressLoading()
                binding.llNoData.isVisible = true
                binding.lvSelectRegion.isVisible = false
                binding.tvNoSearchData.isVisible = false
            }
        })
        getCountryListDataObserve()
    }

    /**
     * 获取国家
     */
    private fun getCountryListDataObserve() {
        mViewModel.mGetCountryInfoMD.observe(viewLifecycleOwner, { resource ->
            if (resource.success) {
                ViseLog.i(resource)
                binding.llNoData.isVisible = false
                binding.lvSelectRegion.isVisible = true
                // Later searches filter this new list.
                mDataList = resource.data as MutableList<RegionModel>
                mAdapter?.setList(resource.data)
            } else {
                ViseLog.i(resource.msg)
            }
        })
    }

    override fun click(regionInfo: RegionModel?) {
        val name: String? = regionInfo?.name
        val message = getString(R.string.hn_login_text_choose_area, name)
        // A region without a name does nothing; no dialog is shown.
        if (name == null) return
        // The name's position inside the formatted message marks the span the dialog highlights,
        // e.g. "Choose Chile?" with "Chile" gives startLen 7 and endLen 12.
        val startLen = message.indexOf(name)
        val endLen = startLen + name.length

        val szRegion = mViewModel.mRegionInfo
        // Compared by name only; picking the region already stored leaves at once.
        if (szRegion?.name==name){
            findNavController().navigateUp()
            return
        }

        DialogUtils.showRegionDialog(
            requireActivity(),
            message,
            getString(R.string.hn_common_no),
            getString(R.string.hn_common_yes),
            object : OnDialogOkCancelListener {
                override fun okClick() {
                    ViseLog.i("ok")
                    ViseLog.i("regionInfo = $regionInfo")
                    //将点击的国家保存到mRegionInfo,下次进入该页面的时候对比mRegionInfo看是否与所点击的国家是否相同，如
                    // 果相同就不改变之前的选择结果
                    mViewModel.mRegionInfo = regionInfo
                    binding.cesSearch.editText.setText(regionInfo?.name)
                    findNavController().navigateUp()
                }

                // Nothing is stored and the screen stays open.
                override fun cancelClick() {
                    ViseLog.i("cancel")
                }
            },
            R.drawable.icon_dlg_choose_area,
            startLen,
            endLen
        )
    }
}
