/*
 * Shows the user's devices in a three-column grid and lets them choose one for feedback. The
 * choice is held in this fragment until OK is pressed. The adapter's selection listener fills the
 * pending fields and toggles the OK button. A progress spinner is shown before getUserDeviceList
 * and closed by whichever observer fires, the network-error one or the list one. On OK, the
 * pending device name, id and product are copied into the activity-scoped FeedbackViewModel, and
 * the fragment navigates up.
 */
package com.calnetro.energy.home.feedback

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.home.R
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.home.adapter.FeedbackDevicesAdapter
import com.calnetro.energy.home.databinding.FragmentFeedbackSelectDeviceBinding
import com.calnetro.net.data.success
import com.calnetro.network.data.PlantDeviceModel

class FeedbackSelectDeviceFragment : BaseBindingFragment<FragmentFeedbackSelectDeviceBinding>() {

    private lateinit var mAdapter: FeedbackDevicesAdapter

    /**
     * Pending selection, kept apart from the ViewModel so that backing out without OK leaves the
     * committed device untouched.
     */
    private var mSelectDevice: String? = null
    private var mSelectId: String? = null
    private var mSelectProduct: String? = null

    private val mViewModel: FeedbackViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getFeedbackFactory())[FeedbackViewModel::class.java]

    }

    override fun layoutId(): Int = R.layout.fragment_feedback_select_device

    override fun initData() {
        initSelectDeviceRv()
        observe()
        handleClick()
        // Receives the selected item or null, and enables OK only while a device name is selected.
        mAdapter.setSelPosListener {
            ViseLog.i("it = $it")
            mSelectDevice = it?.deviceName
            mSelectId = it?.id.toString()
            mSelectProduct = it?.productName
            binding.btnOk.isEnabled = mSelectDevice != null
        }

        // Closed by either observer, so a network error or a list result both end the loading
        // state.
        showProgressLoading()

        mViewModel.getUserDeviceList()
        (view?.findViewById<RecyclerView>(R.id.rvFeedbackDevices)?.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
    }

    private fun observe() {
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it) {
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }

        mViewModel.mGetUserDeviceListMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it.success) {
                it.data?.run {
                    if (this.isNotEmpty()) {
                        binding.llNoDevices.visibility = View.GONE
                    } else {
                        binding.llNoDevices.visibility = View.VISIBLE
                    }
                    // The list is handed to the adapter along with the device name already
                    // committed in the ViewModel.
                    mAdapter.setData(this as MutableList<PlantDeviceModel>, mViewModel.mDeviceType)
                    // OK starts enabled only if a device was committed earlier; an empty list
                    // always enables it, so the user can still leave the screen.
                    binding.btnOk.isEnabled = mViewModel.mDeviceType != null
                    if (this.isEmpty()) {
                        binding.btnOk.isEnabled = true
                    }
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun handleClick() {
        binding.btnOk.setSafeOnClickListener {
            // With no devices the ViewModel is not written, e.g. an empty list plus OK just
            // navigates up and keeps the earlier values.
            if (mAdapter.itemCount > 0) {
                mViewModel.mDeviceType = mSelectDevice
                mViewModel.mDeviceId = mSelectId
                mViewModel.mProductName = mSelectProduct
            }
            findNavController().navigateUp()
        }
    }

    private fun initSelectDeviceRv() {
        mAdapter = FeedbackDevicesAdapter()

        val gridLayoutManager =
            GridLayoutManager(context, 3)
        binding.rvFeedbackDevices.layoutManager = gridLayoutManager

        binding.rvFeedbackDevices?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                resources.getDimension(R.dimen.dp_18)
                    .toInt(),
                resources.getDimension(R.dimen.dp_18)
                    .toInt(), true
            )
        )
        binding.rvFeedbackDevices.adapter = mAdapter

    }

}
