/*
 * Shows a device's warranty records in a vertical list and switches to a no-data panel when there
 * are none. initData sets up the RecyclerView and adapter before subscribing to the view model.
 * The view model is scoped to the hosting activity and built with the factory from InjectorUtil.
 * Results arrive through two LiveData streams: a non-empty successful list fills the rows, while
 * any other result shows the empty panel.
 */
package com.calnetro.energy.home.warranty

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.FragmentWarrantyInfoBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.net.data.success

class WarrantInfoFragment : BaseBindingFragment<FragmentWarrantyInfoBinding>()  {
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private lateinit var mMsgAdapter: WarrantInfoAdapter

    /**
     * Lazy so that requireActivity is only called after the fragment is attached.
     */
    private val mViewModel: WarrantInfoViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getWarrantInfoRepository()
        )[WarrantInfoViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.fragment_warranty_info
    }

    override fun initData() {
        handleClick()

        // initView must run before observe, because the observers use the lateinit mMsgAdapter and
        // would throw if it were not yet assigned.
        initView()
        observe()
    }

    private fun observe() {
        // Rows are shown only for a successful result with a non-null, non-empty list. A null
        // list, an empty list or a failed result each show the no-data panel.
        mViewModel.mDeviceWarrantInfoListMD.observe(this) { result ->
            if (result.success) {
                result.data?.let { list ->
                    if (list.isNotEmpty()) {
                        binding.llNoData.visibility = View.GONE
                        binding.rvWarrantInfo.visibility = View.VISIBLE
                        mMsgAdapter.setData(list)
                    } else {
                        binding.llNoData.visibility = View.VISIBLE
                        binding.rvWarrantInfo.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    binding.llNoData.visibility = View.VISIBLE
                    binding.rvWarrantInfo.visibility = View.GONE
                }
            } else {
                binding.llNoData.visibility = View.VISIBLE
                binding.rvWarrantInfo.visibility = View.GONE
            }
        }

        // Every emission shows the no-data panel, whatever value it carries.
        mViewModel.getWarrantR.observe(this) {
            binding.llNoData.visibility = View.VISIBLE
            binding.rvWarrantInfo.visibility = View.GONE
        }
    }

    private fun initView() {
        mMsgAdapter = WarrantInfoAdapter()

        binding.rvWarrantInfo.layoutManager = linearLayoutManager
        (binding.rvWarrantInfo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvWarrantInfo.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                0,
                0,
                true
            )
        )
        binding.rvWarrantInfo.adapter = mMsgAdapter

        // Starts with an empty list, so the list shows no rows until the first result arrives.
        mMsgAdapter.setData(mutableListOf())
    }

    private fun handleClick() {
    }
}
