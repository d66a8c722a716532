/*
 * setTabData rebuilds one child view per entry, with the icon at index 0 and the title at index 1.
 * updateTabSelection relies on that order and on child i matching entry i. mCurrentTab survives
 * calls to setTabData and is reset to 0 only when it no longer fits.
 */
package com.calnetro.energy.base.wiget.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetro.energy.base.wiget.tablayout.listener.CustomTabEntity
import com.calnetro.energy.base.wiget.tablayout.listener.OnTabSelectListener

/**
 * A row of equal-width tabs, each an icon above a title. The first tab starts selected; tapping
 * another selects it and tells the listener.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var mListener: OnTabSelectListener? = null
    /**
     * Index of the selected tab; it changes only by a tap or by the reset in setTabData.
     */
    private var mCurrentTab = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTabData(tabEntities: ArrayList<CustomTabEntity>) {
        mTabEntities.clear()
        // A copy, so later changes to the caller's list don't change which icons
        // updateTabSelection picks.
        mTabEntities.addAll(tabEntities)
        removeAllViews()
        mTabEntities.forEachIndexed { index, entity ->
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
            }
            // Starts with the unselected icon; updateTabSelection below sets the selected one.
            tab.addView(ImageView(context).apply { setImageResource(entity.getTabUnselectedIcon()) })
            tab.addView(TextView(context).apply {
                text = entity.getTabTitle()
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            })
            tab.setOnClickListener {
                // Tapping the current tab reports a reselect and changes nothing.
                if (mCurrentTab == index) {
                    mListener?.onTabReselect(index)
                } else {
                    mCurrentTab = index
                    updateTabSelection()
                    mListener?.onTabSelect(index)
                }
            }
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // E.g. with tab 3 selected, new data of 2 tabs falls back to tab 0, and the listener isn't
        // told.
        if (mCurrentTab >= mTabEntities.size) {
            mCurrentTab = 0
        }
        updateTabSelection()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        mListener = listener
    }

    private fun updateTabSelection() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as LinearLayout
            val selected = i == mCurrentTab
            val entity = mTabEntities[i]
            (tab.getChildAt(0) as ImageView).setImageResource(
                if (selected) entity.getTabSelectedIcon() else entity.getTabUnselectedIcon()
            )
            (tab.getChildAt(1) as TextView).setTextColor(
                if (selected) Color.WHITE else Color.GRAY
            )
            tab.isSelected = selected
        }
    }
}
