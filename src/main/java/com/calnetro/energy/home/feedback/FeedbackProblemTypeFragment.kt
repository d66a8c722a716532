/*
 * Lets the user pick a feedback problem type from a list fetched through the activity-scoped
 * FeedbackViewModel, and stores the pick back in that same ViewModel. initData requests the list,
 * registers the observer and then creates the adapter. The adapter must exist before the first
 * result is delivered, because the observer writes into it. When the list arrives, the observer
 * copies it into mFeedbackTypeList and highlights the entry matching the earlier choice. A click
 * saves the chosen item as mFeedbackType and returns to the previous screen.
 */
package com.calnetro.energy.home.feedback

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.home.adapter.FeedbackTypeAdapter
import com.calnetro.energy.home.databinding.FragmentFeedbackProblemTypeBinding
import com.calnetro.net.data.success
import com.calnetro.network.data.FeedbackInfoModel

class FeedbackProblemTypeFragment : BaseBindingFragment<FragmentFeedbackProblemTypeBinding>() {

    private lateinit var mFeedbackTypeAdapter: FeedbackTypeAdapter

    /**
     * Scoped to the activity, so the mFeedbackType written here is still there after navigateUp
     * and is read by the other fragments of that activity.
     */
    private val mViewModel: FeedbackViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getFeedbackFactory())[FeedbackViewModel::class.java]
    }

    override fun layoutId(): Int = R.layout.fragment_feedback_problem_type

    override fun initData() {
        mBaseViewModel = mViewModel
        mViewModel.getFeedbackTypeList()
        observe()
        initFeedbackTypeRv()
        handleClick()
    }

    private fun observe() {
        mViewModel.mFeedbackTypeListMD.observe(viewLifecycleOwner) {
            if (it.success) {
                // The ViewModel keeps the same list the adapter shows, so a click position indexes
                // both alike.
                mViewModel.mFeedbackTypeList = it.data as MutableList<FeedbackInfoModel>
                mFeedbackTypeAdapter.setData(it.data as MutableList<FeedbackInfoModel>)
                (view?.findViewById<RecyclerView>(R.id.rvFeedbackType)?.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false
                // Restores the earlier choice by name, e.g. list [A, B, C] with mFeedbackType B
                // calls selectItem(1).
                if (mViewModel.mFeedbackTypeList.isNotEmpty()) {
                    for (index in 0 until mViewModel.mFeedbackTypeList.size) {
                        if (mViewModel.mFeedbackTypeList[index].name == mViewModel.mFeedbackType?.name) {
                            mFeedbackTypeAdapter.selectItem(index)
                        }
                    }
                }
            } else {
                ViseLog.i(it.msg)
            }
        }
    }

    private fun handleClick() {
        // Saves the choice to the shared ViewModel before leaving, so the previous screen reads
        // the new type.
        mFeedbackTypeAdapter.setOnItemClickListener { _, position ->
            mViewModel.mFeedbackType = mViewModel.mFeedbackTypeList[position]
            mFeedbackTypeAdapter.selectItem(position)
            findNavController().navigateUp()
        }
    }

    private fun initFeedbackTypeRv() {
        mFeedbackTypeAdapter = FeedbackTypeAdapter()
        binding.rvFeedbackType.run {
            layoutManager =
                LinearLayoutManager(this@FeedbackProblemTypeFragment.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                CommonAdapter.SpacesItemDecoration(
                    0, 0, true
                )
            )
            adapter = mFeedbackTypeAdapter
        }
    }
}
