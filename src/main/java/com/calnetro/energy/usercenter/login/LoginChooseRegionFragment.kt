/*
 * Lets the user pick a login region from a list fetched through the activity-scoped
 * LoginViewModel, with a live filter by name. initData builds two adapters, one over the full list
 * and one over a filtered copy, then requests the countries and subscribes to the view model. The
 * result observer fills the full list, or on a server failure raises the network-error flag, which
 * shows the retry panel. Typing swaps the ListView between the two adapters. Tapping an entry asks
 * for confirmation in a dialog, stores the choice in the view model and navigates back.
 */
package com.calnetro.energy.usercenter.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ListAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentLoginChooseRegionBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.usercenter.signup.adapter.CountryItemAdapter
import com.calnetro.energy.usercenter.signup.adapter.CountryItemListener
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.RegionModel

class LoginChooseRegionFragment : BaseBindingFragment<FragmentLoginChooseRegionBinding>(),
    CountryItemListener {

    private var mAdapter: CountryItemAdapter? = null
    private var mSearchAdapter: CountryItemAdapter? = null
    /**
     * Holds the filtered results; each search with text clears and refills it.
     */
    private var mSearchList: MutableList<RegionModel>? = null
    /**
     * Holds the full list; the result observer replaces it with the server data, and later
     * searches read that data.
     */
    private var mDataList = mutableListOf<RegionModel>()
    /**
     * The ViewModel is scoped to the activity, so mRegionInfo and mAutoCountryCode written here
     * stay in the view model that other screens of the same activity get the same way.
     */
    private val mViewModel: LoginViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getLoginModelFactory()
        )[LoginViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.fragment_login_choose_region
    }

    /**
     * The adapters are built before the request because the result observer calls
     * mAdapter.setList. observe() runs after getCountryInfo, and LiveData still delivers a value
     * set in between once the observer is active.
     */
    override fun initData() {
        mSearchList = mutableListOf()
        mSearchAdapter = CountryItemAdapter(activity, mSearchList, this)
        mDataList = mutableListOf()
        mAdapter = CountryItemAdapter(activity, mDataList, this)
        binding.lvSelectRegion.adapter = mAdapter

        handleClick()
        initRegionListData()
        addSearchTextChangedListener()
        this.hidSoftInput(binding.llSelectRegion)
        observe()
    }

    fun handleClick() {
        binding.ivBack.setSafeOnClickListener {
            findNavController().navigateUp()
        }

        // Retry shows progress and sends the request again. llNoData stays visible until a
        // successful result hides it.
        binding.btnTryAgain.setSafeOnClickListener {
            initRegionListData()
        }
    }

    private fun addSearchTextChangedListener() {
        binding.cesrSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchCountry()
            }
        })
    }

    private fun initRegionListData() {
        showProgressLoading()
        mViewModel.getCountryInfo()
    }

    /**
     * Example: with "ch" typed and the names China, Chile and France, the matches are Chile and
     * China. Chile comes first because 'l' sorts before 'n'.
     */
    private fun searchCountry() {
        val searchText = binding.cesrSearch.editText.text?.toString()?.trim()
        ViseLog.i("searchText = $searchText")

        // Text that is empty or only spaces after trimming restores the full list.
        if (TextUtils.isEmpty(searchText)) { // 没搜索
            binding.lvSelectRegion.adapter = mAdapter
            mAdapter?.notifyDataSetChanged()
            binding.tvNoSearchData.visibility = View.GONE
            binding.lvSelectRegion.visibility = View.VISIBLE
        } else { // 按名称搜索，忽略大小写
            mSearchList?.clear()
            for (info in mDataList) {
                val name = info.name
                // The last argument makes the match ignore case. Entries with a null name never
                // match.
                if (name != null && name.contains(searchText ?: "", true)) {
                    mSearchList?.add(info)
                }
            }

            ViseLog.i("mSearchList size = ${mSearchList?.size}")
            // When nothing matches, only the empty-result text is shown, and the adapter is left
            // as it was.
            if ((mSearchList?.size ?: 0) <= 0) {
                binding.tvNoSearchData.visibility = View.VISIBLE
                binding.lvSelectRegion.visibility = View.GONE
            } else {
                binding.tvNoSearchData.visibility = View.GONE
                binding.lvSelectRegion.visibility = View.VISIBLE
                // The sort uses plain String.compareTo, so it is case-sensitive even though the
                // match is not.
                mSearchList?.sortWith { lhs, rhs -> lhs.name?.compareTo(rhs.name ?: "") ?: 0 }
                // 实现刷新整个列表数据
                binding.lvSelectRegion.adapter = mSearchAdapter
                mSearchAdapter?.setList(mSearchList)
                mSearchAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun observe() {
        // Only a true value changes the views: it hides the list and the search message and shows
        // the retry panel.
        mViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            Log.e("liu", "isne$it");
            if (it) {
                Log.e("liu", "isne$it");
                closeProgressLoading()
                binding.llNoData.visibility = View.VISIBLE
                binding.lvSelectRegion.visibility = View.GONE
                binding.tvNoSearchData.visibility = View.GONE
            }
        })

        getCountryListDataObserve()
    }

    private fun getCountryListDataObserve() {
        mViewModel.mGetCountryInfoMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it.success) {
                ViseLog.i(it)
                binding.llNoData.visibility = View.GONE
                binding.lvSelectRegion.visibility = View.VISIBLE
                // The cast makes mDataList refer to the server list itself, so searches filter the
                // latest result.
                mDataList = it.data as MutableList<RegionModel>
                WriterLogUtil.log("获取了国家列表" + mDataList.toString())
                mAdapter?.setList(it.data)
            } else {
                WriterLogUtil.log("获取了国家列表，接口调用成功。但是服务器返回是失败 服务器返回的消息" + it.msg)
                ViseLog.i(it.msg)
                // The failure path does not change the views itself. After 200 ms it sets the
                // error flag, and the observer in observe() switches to the retry panel.
                HandlerUtil.runOnUiThreadDelay({
                    mViewModel.isNetworkError.value = true
                },200)

            }
        })
    }

    /**
     * Nothing happens when the tapped region has no name.
     */
    override fun click(regionInfo: RegionModel?) {
        val textMsg = regionInfo?.name
        val textMsg1 = getString(R.string.hn_login_text_choose_area, textMsg)
        val re_textMsg = getString(R.string.hn_login_text_re_choose_area, textMsg)
        if (textMsg != null) {
            // The start and end index mark the name inside each formatted message and are passed
            // to the dialog. If the text were "Select China?", the range would be 7 to 12.
            val startIndex = textMsg1.indexOf(textMsg)
            val endIndex = startIndex + textMsg.length
            val startIndex1 = re_textMsg.indexOf(textMsg)
            val endIndex1 = startIndex1 + textMsg.length
            // If a region is already chosen, tapping the same name just goes back. A different
            // name opens the re-choose dialog.
            if (mViewModel.mRegionInfo != null) {
                val info = mViewModel.mRegionInfo
                val name = info?.name
                if (name == textMsg) {
                    findNavController().navigateUp()
                } else {
                    DialogUtils.showRegionDialog(
                            requireActivity(),
                        re_textMsg,
                            getString(R.string.hn_common_btn_re_choose),
                            getString(R.string.hn_common_confirm),
                            object : OnDialogOkCancelListener {
                                override fun cancelClick() {
                                    ViseLog.i("cancel")
                                }

                                override fun okClick() {
                                    ViseLog.i("regionInfo = $regionInfo")
                                    mViewModel.mRegionInfo = regionInfo
                                    // Setting this text fires the search watcher, so the list is
                                    // filtered to the chosen name.
                                    binding.cesrSearch.editText.setText(regionInfo?.name)
                                    // The auto-detected country code is cleared only when a region
                                    // replaces an earlier one.
                                    mViewModel.mAutoCountryCode = null
                                    findNavController().navigateUp()
                                }
                            }, R.drawable.icon_dlg_pic_awarn, startIndex1, endIndex1)
                }
            } else {
                // On a first choice, the dialog uses the yes/no labels and the choose-area icon.
                DialogUtils.showRegionDialog(requireActivity(), textMsg1, getString(R.string.hn_common_no), getString(R.string.hn_common_yes), object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        ViseLog.i("cancel")
                    }

                    override fun okClick() {
                        ViseLog.i("regionInfo = $regionInfo")
                        mViewModel.mRegionInfo = regionInfo
                        binding.cesrSearch.editText.setText(regionInfo?.name)
                        findNavController().navigateUp()
                    }
                }, R.drawable.icon_dlg_choose_area, startIndex, endIndex)
            }
        }
    }
}
