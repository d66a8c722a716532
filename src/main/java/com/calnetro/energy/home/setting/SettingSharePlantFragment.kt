/*
 * Lists the members of the selected plant, held in the activity-scoped SettingViewModel, and shows
 * an empty-state layout when there are none. initData clears the shared member list, wires the
 * share button and the LiveData observers, binds the RecyclerView to that list, then requests the
 * members. A tap stores the chosen entry in the view model and opens the member detail screen. For
 * owners only, a long press offers deletion: it revokes a pending invitation or removes a member,
 * and drops the row locally before the server answers.
 */
package com.calnetro.energy.home.setting

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.PopupWindowUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.home.R
import com.calnetro.energy.home.adapter.PlantMemberAdapter
import com.calnetro.energy.home.databinding.FragmentSettingSharePlantBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.net.data.success

class SettingSharePlantFragment : BaseBindingFragment<FragmentSettingSharePlantBinding>() {

    /**
     * Scoped to the activity, so the station, the member list and the selected member are shared
     * with any other fragment of that activity.
     */
    internal val mViewModel: SettingViewModel by lazy {
        ViewModelProvider(requireActivity(),
            InjectorUtil.getSettingFactory()
        )[SettingViewModel::class.java]
    }

    internal lateinit var mMemberManagerAdapter: PlantMemberAdapter

    private var mPlantMemberLayoutManager: LinearLayoutManager? = null

    /**
     * The list is cleared first so rows left from an earlier visit are not shown before the new
     * request returns; with no station set, the request is made with an empty id.
     */
    override fun initData() {
        //管理成员列表数据
        mViewModel.mMemberManageList.clear()
        handleClick()
        observe()
        initView()
        initPlantMemberRv()

        //请求成员列表
        mViewModel.getInviteMemberList((mViewModel.mStationModel?.id ?: "").toString(), "0")
    }

    private fun handleClick() {
        //邀请成员
        binding.btnShare.setSafeOnClickListener {
            findNavController().navigate(SettingSharePlantFragmentDirections.actionSettingSharePlantFragmentToSettingPlantInviteFragment())
        }
    }

    private fun observe() {
        //成员列表返回监听
        mViewModel.mMemberManageListMD.observe(viewLifecycleOwner) {
            // A null or empty result swaps the RecyclerView for the no-data layout.
            if (!it.isNullOrEmpty()) {
                //无数据空布局隐藏
                binding.llNoData.visibility = View.GONE
                binding.rvPlantMember.visibility = View.VISIBLE
                mMemberManagerAdapter.setData(it)
            } else {
                //无数据空布局显示
                binding.llNoData.visibility = View.VISIBLE
                binding.rvPlantMember.visibility = View.GONE
            }
        }

        //删除成员返回数据
        mViewModel.mDeletePlantMemberMD.observe(viewLifecycleOwner) {
            if (it.success) {
                // The row was already removed from the list in the long-press handler, so size 0
                // here means the last entry is gone. On failure the row stays removed locally and
                // only the message is shown.
                if (mViewModel.mMemberManageList.size == 0) {
                    binding.llNoData.visibility = View.VISIBLE
                    binding.rvPlantMember.visibility = View.GONE
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        }

        //撤销邀请返回数据
        mViewModel.mRevokeInviteMD.observe(viewLifecycleOwner) {
            if (it.success) {
                if (mViewModel.mMemberManageList.size == 0) {
                    //无数据空布局显示
                    binding.llNoData.visibility = View.VISIBLE
                    binding.rvPlantMember.visibility = View.GONE
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        }

    }

    private fun initPlantMemberRv() {
        mMemberManagerAdapter = PlantMemberAdapter()
        mPlantMemberLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPlantMember.layoutManager = mPlantMemberLayoutManager
        binding.rvPlantMember?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                0,
                0,
                true
            )
        )
        binding.rvPlantMember.adapter = mMemberManagerAdapter
        // The adapter is given the view model's list, which initData has just emptied.
        mMemberManagerAdapter.setData(mViewModel.mMemberManageList)

        //列表点击监听
        mMemberManagerAdapter.setOnItemClickListener { v, position ->
            mViewModel.mMemberInfoModel = mViewModel.mMemberManageList[position]
            findNavController().navigate(SettingSharePlantFragmentDirections.actionSettingSharePlantFragmentToSettingMemberInfoFragment())
        }

        // Long press is enabled only when owner is true; a null station or flag counts as not
        // owner.
        if (mViewModel.mStationModel?.owner == true) {
            //列表长按监听
            mMemberManagerAdapter.setOnItemLongClickListener { v, position ->
                ViseLog.i("position = $position")
                PopupWindowUtils.showDeletePopupWindow(requireContext(), v, object :
                    OnDialogOkListener {
                    override fun okClick() {
                        // Only true marks a pending invitation, revoked by its record id; false or
                        // null is treated as a joined member, deleted by plant and member id, with
                        // empty strings passed for null ids.
                        if (mViewModel.mMemberManageList[position].isShareRecord == true) {
                            //撤销邀请
                            ViseLog.i("撤销邀请")
                            mViewModel.revokeInvite(mViewModel.mMemberManageList[position].id ?: "")
                            // The list and the adapter drop the same position, which keeps later
                            // taps and long presses indexing the right entry.
                            mViewModel.mMemberManageList.removeAt(position)
                            mMemberManagerAdapter.delData(position)
                        } else {
                            //删除成员
                            ViseLog.i("删除成员")
                            mViewModel.deletePlantMember(
                                mViewModel.mMemberManageList[position].plantId ?: "",
                                mViewModel.mMemberManageList[position].memberId ?: ""
                            )
                            mViewModel.mMemberManageList.removeAt(position)
                            mMemberManagerAdapter.delData(position)
                        }
                    }
                })
            }
        }

    }

    private fun initView() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_setting_share_plant
    }

}
