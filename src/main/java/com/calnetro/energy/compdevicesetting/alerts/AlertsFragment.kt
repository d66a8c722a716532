/*
 * Shows the alert list for the current plant, loading it in two steps. First it requests every
 * device and keeps the ids of devices whose plantId matches the view model's plant. Then it
 * requests the alerts for those ids. The alerts are sorted newest first, and only complete ones
 * reach the adapter. An empty result shows the no-data layout. The view model is scoped to the
 * activity, so the alert stored in mSelAlert on a tap is still there for the detail screen after
 * navigation.
 */
package com.calnetro.energy.compdevicesetting.alerts

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.adapter.AlertsAdapter
import com.calnetro.energy.compdevicesetting.databinding.FragmentAlertsBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.AlertsModel

class AlertsFragment : BaseBindingFragment<FragmentAlertsBinding>() {

    private val mViewModel: AlertsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAlertsFactory()
        ).get(AlertsViewModel::class.java)
    }

    private lateinit var mAlertsAdapter: AlertsAdapter
    override fun layoutId() = R.layout.fragment_alerts

    /**
     * Holds the filtered rows handed to the adapter. Click positions are used as indexes into it,
     * so it must stay in step with what the adapter shows.
     */
    private val eventList = mutableListOf<AlertsModel>()

    override fun initData() {
        // Must run first, because handleClick and the observers use the lateinit adapter, which
        // would throw if it were not yet assigned.
        initView()
        handleClick()
        observe()
        // The loading indicator stays up across both requests. It is closed by the alerts result,
        // by a failed device result or by a network error.
        showProgressLoading()
        mViewModel.getAllDeviceList()
    }

    private fun handleClick() {
        mAlertsAdapter.setOnItemClickListener { view, position ->
            mViewModel.mSelAlert = eventList[position]
            ViseLog.d("mViewModel.mSelAlert = ${mViewModel.mSelAlert}")
            findNavController().navigate(AlertsFragmentDirections.actionAlertsFragmentToAlertsInfoFragment())
        }
    }

    private fun observe() {
        // Both requests report network trouble through this one flag. The loader is closed
        // whichever request fails, and the toast appears only when the flag is true.
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it) {
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }

        mViewModel.mAlertsListMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it.success) {
                // Cleared before refilling, so repeated emissions do not duplicate rows.
                eventList.clear()
                mViewModel.mAlertsList = it.data as MutableList<AlertsModel>
                if (mViewModel.mAlertsList.size > 0) {
                    // Sorting happens before filtering so the shown rows keep newest-first order,
                    // for example createTime values 5, 9, 7 become 9, 7, 5.
                    mViewModel.mAlertsList.sortByDescending { model ->
                        model.createTime
                    }
                    for (model in mViewModel.mAlertsList) {
                        // An alert missing any of these four fields is dropped. If every alert is
                        // dropped, the no-data layout is shown instead.
                        if (model.name != null && model.deviceName != null && model.serialNumber != null && model.offsetSecond != null) {
                            eventList.add(model)
                        }
                    }
                    if (eventList.size > 0) {
                        mAlertsAdapter.setData(eventList)
                        binding.llNoData.visibility = View.GONE
                    } else {
                        binding.llNoData.visibility = View.VISIBLE
                    }
                } else {
                    binding.llNoData.visibility = View.VISIBLE
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        }

        mViewModel.mAllDeviceListMD.observe(viewLifecycleOwner) {
            // On success the loader is left open on purpose, because the alerts request that
            // follows closes it.
            if (it.success) {
                val deviceList = it.data
                if (deviceList != null) {
                    val newDeviceIDs = mutableListOf<String>()
                    ViseLog.e("data = $deviceList")
                    ViseLog.e("电站id = ${mViewModel.mPlantModel?.id}")
                    for (device in deviceList) {
                        // Devices from other plants are skipped, and the matching ids are sent as
                        // strings. An empty id list is still passed on to the alerts request.
                        if (device.plantId == mViewModel.mPlantModel?.id) {
                            newDeviceIDs.add(device.id.toString())
                        }
                    }
                    mViewModel.getAlertsList(newDeviceIDs)
                }
            } else {
                closeProgressLoading()
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun initView() {
        mAlertsAdapter = AlertsAdapter()
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvAlerts.layoutManager = layoutManager
        binding.rvAlerts.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                0,
                0,
                true
            )
        )
        binding.rvAlerts.adapter = mAlertsAdapter
        (view?.findViewById<RecyclerView>(R.id.rvAlerts)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
