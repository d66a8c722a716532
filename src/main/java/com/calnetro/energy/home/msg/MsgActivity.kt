/*
 * Shows a paged list of messages with pull-to-refresh, load-more on scroll, and deletion either of
 * one message by long-press or of many through an edit mode with a bottom popup bar. Every load
 * goes through queryMsgList to the view model, and the mGetMessageListMD observer fills the
 * adapter and mMsgList. Every delete goes through deleteMessageList, and its observer resets to
 * page 1 and reloads. mCurPageNum, mTotalPage and mQueryTime are shared by the refresh, scroll and
 * delete paths. initMsgRv must run before handleListener and initPopWindowItem, because both use
 * the lateinit adapter.
 */
package com.calnetro.energy.home.msg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.listener.OnRecyclerViewScrollListener
import com.calnetro.energy.base.utils.PopupWindowUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.home.R
import com.calnetro.energy.home.adapter.MsgAdapter
import com.calnetro.energy.home.databinding.ActivityMsgBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.utils.STimeDay
import com.calnetro.net.data.success
import com.calnetro.network.data.MessageModel

class MsgActivity : BaseBindingActivity<ActivityMsgBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_msg)
    }

    private lateinit var mMsgAdapter: MsgAdapter
    private val linearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }
    /**
     * Set on each scroll from findFirstCompletelyVisibleItemPosition, which gives -1 when no row
     * is fully visible, so both 0 and -1 count as being at the top.
     */
    var mFirstVisibleItemPos = 0
    /**
     * Holds the same rows as the adapter, in the same order, so a long-pressed position can be
     * turned into a message id.
     */
    internal var mMsgList: List<MessageModel> = ArrayList()
    private val mPageSize = 10
    /**
     * 1-based page of the request in flight. The list observer reads it to choose between
     * replacing and appending, so it must not change between the request and its response.
     */
    internal var mCurPageNum = 1
    /**
     * Fixed when page 1 is requested and reused for later pages, so all pages of one pass share
     * one query time. For example, page 1 sets T, and pages 2 and 3 also send T.
     */
    private var mQueryTime: Long ?= null
    internal val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getMessageFactory()).get(
            MessageViewModel::class.java
        )
    }

    private lateinit var mDeletePopWindow: PopupWindow
    /**
     * Gates the popup's delete button. It becomes true on select-all or when the adapter reports
     * at least one selected row.
     */
    private var isDelClickable = false
    var mIvDelete: ImageView ?= null
    var mTvShowItems: TextView ?= null


    /**
     * The adapter must exist before handleListener registers callbacks on it, and the popup must
     * exist before the edit button can show it. Messages are marked read once, each time the
     * screen is set up.
     */
    override fun initData() {
        binding.tvTitle.visibility = View.GONE
        startLoading()
        initMsgRv()
        handleListener()
        initPopWindowItem()
        onLoadMoreListener.reset()
        showProgressLoading()
        queryMsgList()
        mViewModel.setAllRead()
        observe()
    }

     /**
      * Swipe-refresh is allowed only at the top. Example: if row 3 is the first fully visible row,
      * the layout is disabled; at row 0 it is enabled and any running spinner is cleared.
      */
     internal fun refreshEnable() {
        val firstPosition = mFirstVisibleItemPos <= 0
        if (firstPosition) {
            binding.sflMsg.isRefreshing = false
        }
        binding.sflMsg.isEnabled = firstPosition
    }

    private fun observe() {
        // On a network error the empty view is shown but rvMsg is left as it was.
        mViewModel.isNetworkError.observe(this) { connect ->
            if (connect) {
                binding.sflMsg.isRefreshing = false
                closeProgressLoading()
                binding.llNoData.visibility = View.VISIBLE
            }
        }

        // A response with success false only clears the loading indicators. mTotalPage falls back
        // to 1 when the data has no page count.
        mViewModel.mGetMessageListMD.observe(this) { listResult ->
            closeProgressLoading()
            binding.llBottomLoad.visibility = View.GONE
            binding.sflMsg.isRefreshing = false
            if (listResult.success) {
                mTotalPage = listResult.data?.totalPage ?: 1
                // An empty list hides the rows and grays out the edit button so edit mode can't be
                // entered.
                if (listResult.data?.list?.isEmpty() == true) {
                    binding.rvMsg.visibility = View.GONE
                    binding.ivRightEdit.isClickable = false
                    binding.ivRightEdit.setImageResource(R.drawable.icon_edit_gray)
                    binding.llNoData.visibility = View.VISIBLE
                } else {
                    binding.rvMsg.visibility = View.VISIBLE
                    binding.llNoData.visibility = View.GONE
                    binding.ivRightEdit.isClickable = true
                    binding.ivRightEdit.setImageResource(R.drawable.icon_edit)
                    listResult.data?.list?.let { data ->
                        // Page 1 replaces the adapter contents and later pages append, in mMsgList
                        // as in the adapter, so a row's position finds its message.
                        mMsgList = if (mCurPageNum == 1) data else mMsgList + data
                        mMsgAdapter.setData(mCurPageNum == 1, data)
                    }
                }
            }
        }

        // After a successful delete the whole list is fetched again from page 1 with a new query
        // time, because removed rows shift the later pages.
        mViewModel.mDeleteMessageListMD.observe(this) { deleteResult ->
            if (deleteResult.success) {
                ToastUtils.showToast(getString(R.string.hn_even_delete_success))
                mCurPageNum = 1
                onLoadMoreListener.reset()
                queryMsgList()
            } else {
                ToastUtils.showToast(getString(R.string.hn_even_delete_fail))
            }
        }
    }

    private fun handleListener() {
        binding.ivLeftArrow.setSafeOnClickListener {
            finish()
        }
        // The confirmed delete sends a one-element list with the id of the message at the pressed
        // position in mMsgList.
        mMsgAdapter.setOnItemLongClickListener { view, position ->
            ViseLog.i("position = $position")
            PopupWindowUtils.showDeletePopupWindow(this, view, object : OnDialogOkListener {
                override fun okClick() {
                    ViseLog.i("点击删除")
                    // A missing id is sent as an empty string.
                    val deleteList = arrayListOf(mMsgList[position].id ?: "")
                    mViewModel.deleteMessageList(deleteList)
                }
            })
        }

        // Enters edit mode with nothing selected. The popup is non-focusable, so the title-bar
        // buttons behind it still take taps while it is shown.
        binding.ivRightEdit.setSafeOnClickListener {
            mMsgAdapter.isEditStatus(true)
            binding.tvLeftCancel.visibility = View.VISIBLE
            binding.tvRightSelectAll.visibility = View.VISIBLE
            binding.ivRightEdit.visibility = View.GONE
            binding.ivLeftArrow.visibility = View.GONE
            mMsgAdapter.unSelectedAllStatus()
            mDeletePopWindow.showAtLocation(binding.tvRightSelectAll, Gravity.BOTTOM, 0, 0)
        }

        binding.tvLeftCancel.setSafeOnClickListener {
            mMsgAdapter.isEditStatus(false)
            binding.ivLeftArrow.visibility = View.VISIBLE
            binding.ivRightEdit.visibility = View.VISIBLE
            binding.tvLeftCancel.visibility = View.GONE
            binding.tvRightSelectAll.visibility = View.GONE
            binding.tvRightDeselectAll.visibility = View.GONE
            mDeletePopWindow.dismiss()
        }

        // Select-all enables delete straight away without waiting for the adapter's count
        // callback.
        binding.tvRightSelectAll.setSafeOnClickListener {
            binding.tvRightDeselectAll.visibility = View.VISIBLE
            binding.tvRightSelectAll.visibility = View.GONE
            mMsgAdapter.selectedAllStatus()
            isDelClickable = true
            mIvDelete?.setBackgroundResource(R.color.tv_reminder_text)
        }

        binding.tvRightDeselectAll.setSafeOnClickListener {
            binding.tvRightDeselectAll.visibility = View.GONE
            binding.tvRightSelectAll.visibility = View.VISIBLE
            mMsgAdapter.unSelectedAllStatus()
            isDelClickable = false
            mIvDelete?.setBackgroundResource(R.color.function_box_color)
        }

        // Called by the adapter with the number of selected rows. It updates the popup's counter
        // and enables delete only when the count is above zero.
        mMsgAdapter.onDeleteNumberCallBack { items ->
            mTvShowItems?.let {
                it.text = getString(R.string.hn_event_text_selected, items.toString())
            }
            if (items > 0) {
                isDelClickable = true
                mIvDelete?.setBackgroundResource(R.color.tv_reminder_text)
            } else {
                isDelClickable = false
                mIvDelete?.setBackgroundResource(R.color.function_box_color)
            }
        }

        // Keeps the select-all and deselect-all buttons in step when the user selects or clears
        // rows one at a time.
        mMsgAdapter.onSelectAllStatus { isSelectAll ->
            if (isSelectAll) {
                binding.tvRightDeselectAll.visibility = View.VISIBLE
                binding.tvRightSelectAll.visibility = View.GONE
            } else {
                binding.tvRightDeselectAll.visibility = View.GONE
                binding.tvRightSelectAll.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The spinner runs the whole time; showing or hiding llBottomLoad decides whether it is seen.
     */
    private fun startLoading() {
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_clock_wise)
        //设置为线性动画
        rotate.interpolator = LinearInterpolator()
        binding.ivBottomLoad.startAnimation(rotate)
    }

    private fun initMsgRv() {
        mMsgAdapter = MsgAdapter()
        binding.rvMsg.layoutManager = linearLayoutManager
        (binding.rvMsg.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvMsg?.addItemDecoration(CommonAdapter.SpacesItemDecoration(0, 0, true))
        binding.rvMsg.adapter = mMsgAdapter
        binding.rvMsg.addOnScrollListener(onLoadMoreListener)
        // Pull-to-refresh starts again from page 1, and the scroll listener's page counter is
        // reset to match.
        binding.sflMsg.setOnRefreshListener {
            mCurPageNum = 1
            onLoadMoreListener.reset()
            queryMsgList()
        }
    }

    private val onLoadMoreListener by lazy {
        object : OnRecyclerViewScrollListener(linearLayoutManager) {
            /**
             * currentPage is the listener's count of pages loaded so far. Example: with mTotalPage
             * 3, currentPage 2 requests page 3, and currentPage 3 shows the no-more-data toast.
             * When there is only one page, nothing is shown.
             */
            override fun onLoadMore(currentPage: Int) {
                ViseLog.i("onLoadMore = $currentPage")
                if (currentPage < mTotalPage) {
                    binding.llBottomLoad.visibility = View.VISIBLE
                    mCurPageNum = currentPage + 1
                    queryMsgList()
                } else {
                    if (currentPage > 1) {
                        ToastUtils.showToast(getString(R.string.hn_event_no_more_data))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll also recomputes whether swipe-refresh may be enabled.
                val manager = binding.rvMsg.layoutManager as? LinearLayoutManager
                mFirstVisibleItemPos = manager?.findFirstCompletelyVisibleItemPosition() ?: 0
                refreshEnable()
            }
        }
    }
    /**
     * Total page count from the last successful list response; onLoadMore compares it with the Int
     * page count.
     */
    private var mTotalPage = 1L
    internal fun queryMsgList() {
        // Only a page-1 request takes a new UTC time, which starts a new paging pass.
        if (mCurPageNum == 1) {
            mQueryTime = STimeDay(System.currentTimeMillis()).getUTCTime()
        }
        mViewModel.getMessageList(pageNum = mCurPageNum, pageSize = mPageSize, queryTime = mQueryTime)
    }

    /**
     * Builds the bottom bar used in edit mode once and keeps its counter and delete button in
     * fields for the callbacks above.
     */
    private fun initPopWindowItem() {
        // 利用layoutInflater获得View
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent, so the root's layout params are not applied; the popup's own
        // size below sets the width and height.
        val view =
            inflater.inflate(R.layout.layout_event_delete_item, null)
        mDeletePopWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )

        mTvShowItems = view.findViewById(R.id.tvNumber)
        mIvDelete = view.findViewById(R.id.ivDeleteItem)
        mTvShowItems?.text = getString(R.string.hn_event_text_selected, "0")
        // Taps are ignored until something is selected. The adapter passes the selected ids to the
        // callback, which sends them to the view model, and the screen then leaves edit mode.
        mIvDelete?.setOnClickListener {
            if (isDelClickable) {
                binding.ivLeftArrow.visibility = View.VISIBLE
                binding.ivRightEdit.visibility = View.VISIBLE
                binding.tvLeftCancel.visibility = View.GONE
                binding.tvRightSelectAll.visibility = View.GONE
                binding.tvRightDeselectAll.visibility = View.GONE
                mMsgAdapter.deleteSelectedEventItem {
                    mViewModel.deleteMessageList(it)
                }
                mMsgAdapter.isEditStatus(false)
                mDeletePopWindow.dismiss()
            }
        }
        // With clipping enabled the popup is kept inside the screen bounds.
        mDeletePopWindow.isClippingEnabled = true
    }
}
