/*
 * Shows a dialog pinned to the bottom of the screen that lists text rows in a vertical
 * RecyclerView. The constructor inflates the layout, connects the nested adapter to the given
 * list, and sets a transparent background and bottom gravity on the window. show() then stretches
 * the window to full width. Each row's colour, dividers, background and tap action come from its
 * SelectItem.
 */
package com.calnetro.energy.customview.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.basicFrame.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class CustomSelectListDialog : Dialog {

    private var mContext: Context? = null
    private lateinit var adapter: SelectItemListAdapter
    private var isTouchOutSide = false

    constructor(context: Context, itemList: ArrayList<SelectItem>) : super(context) {
        init(context, itemList)
    }

    /**
     * Called from the constructor. requestWindowFeature must run before setContentView, because a
     * window feature cannot be requested once content is set.
     */
    private fun init(context: Context, itemList: ArrayList<SelectItem>) {
        mContext = context

        // 设置没有标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.layout_common_select_list_dialog)

        //初始化控件
        val recyclerView = findViewById<RecyclerView>(R.id.rvSelectListDialog)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // The adapter holds the passed list itself, so later changes to that list appear only
        // after a notify call such as setItemList.
        adapter = SelectItemListAdapter(context, itemList)
        recyclerView.adapter = adapter

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.BOTTOM)
    }

    /**
     * Width and height are applied after super.show(), and the changed attributes are written back
     * to the window.
     */
    override fun show() {
        super.show()
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

    fun setTouchOutSide(flag: Boolean) {
        isTouchOutSide = flag;
        setCanceledOnTouchOutside(isTouchOutSide)
    }

    /**
     * Swaps in a new list and calls notifyDataSetChanged, so every visible row is bound again.
     */
    fun setItemList(itemList: ArrayList<SelectItem>) {
        adapter.itemList = itemList
        adapter.notifyDataSetChanged()
    }

    /**
     * isHighLight picks the text colour, and the two divider flags each toggle a separate view. A
     * null listener gives the row no action on tap.
     */
    data class SelectItem(
        var name: String,
        var isHighLight: Boolean,
        var isShowDivider: Boolean,
        var isShowDividerLine: Boolean,
        var selectItemListener: SelectItemListener?
    )

    internal class SelectItemListAdapter(val context: Context, var itemList: List<SelectItem>) :
        RecyclerView.Adapter<SelectItemListAdapter.SelectItemListViewHolder>() {

        fun setItemList(itemList: ArrayList<SelectItem>) {
            this.itemList = itemList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemListViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_common_select_list_item, parent, false)
            return SelectItemListViewHolder(view)
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        /**
         * Every branch sets its state explicitly because holders are recycled. A holder reused
         * from a highlighted row would otherwise keep that colour.
         */
        override fun onBindViewHolder(holder: SelectItemListViewHolder, position: Int) {
            val selectItem = itemList[position]
            holder.tvName.text = selectItem.name
            if (selectItem.isHighLight) {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.tv_reminder_text))
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_main_body_color))
            }
            if (selectItem.isShowDivider) {
                holder.viewDivider.visibility = View.VISIBLE
            } else {
                holder.viewDivider.visibility = View.GONE
            }
            if (selectItem.isShowDividerLine) {
                holder.viewLine.visibility = View.VISIBLE
            } else {
                holder.viewLine.visibility = View.GONE
            }
            // With three items, row 0 gets the rounded-corner drawable and rows 1 and 2 get the
            // plain pop-up colour.
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_dlg_rounded_corners_bottom)
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.pop_up_background_color))
            }
            // Each bind replaces the click handler and captures this position's SelectItem, so a
            // recycled view calls the listener of the item it now shows.
            holder.itemView.onClick {
                selectItem.selectItemListener?.onClick()
            }
        }

        class SelectItemListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val viewLine: View = itemView.findViewById(R.id.lineSelectItemDivider)
            val viewDivider: View = itemView.findViewById(R.id.viewSelectItemDivider)
            val tvName: TextView = itemView.findViewById(R.id.tvSelectItemName)
        }
    }

    /**
     * A row tap only calls this listener. The dialog stays open unless the implementation
     * dismisses it.
     */
    interface SelectItemListener {

        fun onClick()
    }
}
