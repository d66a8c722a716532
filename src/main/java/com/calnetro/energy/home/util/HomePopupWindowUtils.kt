/*
 * Builds and shows the home screen's popup windows: each method inflates a layout, anchors a
 * PopupWindow to a given view and wires tap targets that dismiss it. Every public method shows its
 * popup before returning it, so callers get a window that is already visible and can keep it to
 * dismiss later. The add and profit popups work with a caller-owned "door" view that is made
 * visible alongside the popup and hidden again when it or a menu item is tapped. The solar popup
 * builds a nested statement popup up front and closes both together, and the station popup dims
 * the activity window while open.
 */
package com.calnetro.energy.home.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.home.R
import com.calnetro.energy.home.adapter.HomePopStationAdapter
import com.calnetro.energy.home.main.HomeMainModel
import com.calnetro.energy.home.view.StationScrollView

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Holds no state between calls, so every popup and its listeners live only in the objects each
 * method creates.
 */
object HomePopupWindowUtils {

    fun showHomeDataPopupWindow(context: Context, view: View): PopupWindow {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_home_pop_home, null, false)

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width popup with content
        // height; isFocusable set in apply replaces the true passed to the constructor.
        val popupView = PopupWindow(contentView, -1, -2, true).apply {
            isFocusable = false
            isClippingEnabled = true
            animationStyle = R.style.popmenu_animation_button_show
        }

        // Shown before the views are looked up, so the refresh animation starts on an already
        // visible popup.
        popupView.showAsDropDown(view)

        val refreshIcon = contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
        refreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))

        // Both the backdrop view and the close icon dismiss the same popup.
        contentView.findViewById<View>(R.id.vDismiss).onClick {
            popupView.dismiss()
        }

        contentView.findViewById<View>(R.id.ivDismiss).onClick {
            popupView.dismiss()
        }

        return popupView
    }

    /**
     * Same layout pattern as the home popup, plus an info icon that opens a second, smaller popup
     * over this one.
     */
    fun showSolarDataPopupWindow(context: Context, view: View): PopupWindow {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_home_pop_solar, null, false)

        val popupView = PopupWindow(contentView, -1, -2, true).apply {
            isFocusable = false
            isClippingEnabled = true
            animationStyle = R.style.popmenu_animation_button_show
        }

        popupView.showAsDropDown(view)

        val refreshIcon = contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
        refreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))

        val ivPowerNormalStatement =
            contentView.findViewById<ImageView>(R.id.ivPowerNormalStatement)

        val vDismiss = contentView.findViewById<View>(R.id.vDismiss)

        // Created once but not shown yet; passing contentView as its door means a tap on this
        // popup's content closes the nested popup.
        val powerPop = showCapStatementPopupWindow(context, contentView)

        // Closes the nested popup first, so it is not left open after its parent goes away.
        vDismiss.onClick {
            powerPop.dismiss()
            popupView.dismiss()
        }

        ivPowerNormalStatement.onClick {
            // The negative x offset shifts the nested popup left by the dp_6 dimension in pixels.
            powerPop.showAsDropDown(ivPowerNormalStatement, -context.resources.getDimensionPixelSize(R.dimen.dp_6), 0)
        }

        contentView.findViewById<View>(R.id.ivDismiss).onClick {
            powerPop.dismiss()
            popupView.dismiss()
        }

        return popupView

    }

    /**
     * Same structure as the home popup with a different layout.
     */
    fun showCalnetroDataPopupWindow(context: Context, view: View): PopupWindow {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_home_pop_calnetro, null, false)

        val popupView = PopupWindow(contentView, -1, -2, true).apply {
            isFocusable = false
            isClippingEnabled = true
            animationStyle = R.style.popmenu_animation_button_show
        }

        popupView.showAsDropDown(view)

        val refreshIcon = contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
        refreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))

        contentView.findViewById<View>(R.id.vDismiss).onClick {
            popupView.dismiss()
        }

        contentView.findViewById<View>(R.id.ivDismiss).onClick {
            popupView.dismiss()
        }

        return popupView
    }

    /**
     * Same structure as the home popup with a different layout.
     */
    fun showGridDataPopupWindow(context: Context, view: View): PopupWindow {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_home_pop_grid, null, false)

        val popupView = PopupWindow(contentView, -1, -2, true).apply {
            isFocusable = false
            isClippingEnabled = true
            animationStyle = R.style.popmenu_animation_button_show
        }

        popupView.showAsDropDown(view)

        val refreshIcon = contentView.findViewById<ImageView>(R.id.ivRefreshIcon)
        refreshIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_rotate))

        contentView.findViewById<View>(R.id.vDismiss).onClick {
            popupView.dismiss()
        }

        contentView.findViewById<View>(R.id.ivDismiss).onClick {
            popupView.dismiss()
        }
        return popupView
    }

    /**
     * Unlike the data popups, no animation style is set, and doorView acts as an outside overlay
     * that the caller must supply.
     */
    fun showAddPopupWindow(
        context: Context,
        view: View,
        doorView: View,
        model: HomeMainModel
    ): PopupWindow {
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_pop_add_plant_or_inveter, null, false)

        val popupView = PopupWindow(contentView, -1, -2, true).apply {
            isFocusable = false
            isClippingEnabled = true
        }

        popupView.showAsDropDown(view)
        val addInverter = contentView.findViewById<View>(R.id.llAddInverter)
        val rlRootView = contentView.findViewById<View>(R.id.rlRootView)
        rlRootView.setOnClickListener {
            popupView.dismiss()
        }

        // Each door-based exit below hides the door again after dismissing the popup.
        doorView.visibility = View.VISIBLE

        doorView.setOnClickListener {
            popupView.dismiss()
            doorView.visibility = View.GONE
        }

        addInverter.onClick {
            popupView.dismiss()
            doorView.visibility = View.GONE
            // Passes the user's plant names as a string list extra under the given key to the
            // add-device screen.
            ARouter.getInstance().build(
                "/addDevice/activity"
            ).withStringArrayList(
                "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME", model.getUserPlantName()
            ).navigation()
        }
        val addPlant = contentView.findViewById<View>(R.id.llAddPlant)
        addPlant.onClick {
            popupView.dismiss()
            doorView.visibility = View.GONE
            // Caps plants at 10: with 9 the add-plant screen opens, with 10 or more only the hint
            // toast appears.
            if (model.getUserPlantNumber() >= 10) {
                ToastUtils.showToast(context.getString(R.string.hn_home_add_plant_hint))
            } else {
                ARouter.getInstance().build(
                    "/addPlant/activity"
                ).withStringArrayList(
                    "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME", model.getUserPlantName()
                ).navigation()
            }
        }
        return popupView
    }

    /**
     * Shows a station list using the caller's adapter, marks position as selected, scrolls to it
     * and dims the activity until dismissed.
     */
    fun showFamilyPopupWindow(
        activity: Activity,
        context: Context,
        view: View,
        position: Int,
        mHomeDownAdapter: HomePopStationAdapter
    ): PopupWindow {

        val layoutInflater =
            LayoutInflater.from(context).inflate(R.layout.layout_pop_station_item, null, false)
        // Null when the window is absent; the ?.let blocks then skip both dimming and restoring.
        val params = activity.window?.attributes

        val popupView = PopupWindow(layoutInflater, -1, -2, true).apply {
            isClippingEnabled = false
            animationStyle = R.style.popmenu_animation
        }
        // Placed at the top of the anchor's window, 20 pixels up.
        popupView.showAtLocation(view, Gravity.TOP, 0, -20)
        val recycleView = layoutInflater.findViewById<RecyclerView>(R.id.rvHomePupFamilyItems)
        val nsFamilyItems = layoutInflater.findViewById<StationScrollView>(R.id.nsFamilyItems)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = manager
        recycleView.adapter = mHomeDownAdapter
        params?.let {
            // Dims the whole activity behind the popup; the dismiss listener below sets alpha back
            // to 1.
            it.alpha = 0.5f
            activity.window.attributes = it
        }
        popupView.setOnDismissListener {
            params?.let {
                it.alpha = 1f
                activity.window.attributes = it
            }
        }
        mHomeDownAdapter.setSelected(position)
        // Posted so it runs after layout, when the list's height and children are known.
        nsFamilyItems.post {
            // Guards the division against an empty list; the offset uses the average row height,
            // so height 600 with 10 rows and position 3 scrolls to 3 × 60 = 180.
            if (recycleView.childCount > 0) {
                nsFamilyItems.scrollTo(
                    0,
                    position * (recycleView.height / recycleView.childCount)
                )
            }
        }
        return popupView
    }

    /**
     * Like the add popup but without menu items: the root view and the door both dismiss it.
     */
    fun showProfitStatementPopupWindow(
        context: Context,
        doorView: View,
        view: View
    ): PopupWindow {
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_pop_profit_statement, null, false)

        val popupView = PopupWindow(contentView, -1, -2, true).apply {
            isFocusable = false
            isClippingEnabled = true
        }

        popupView.showAsDropDown(view)
        val rlRootView = contentView.findViewById<View>(R.id.rlRootView)
        rlRootView.setOnClickListener {
            popupView.dismiss()
        }

        doorView.visibility = View.VISIBLE

        doorView.setOnClickListener {
            popupView.dismiss()
            doorView.visibility = View.GONE
        }
        // The root-view listener only dismisses the popup; only a door tap hides the door.
        return popupView
    }

    /**
     * Builds but does not show the popup; the caller decides when and where with showAsDropDown.
     */
    private fun showCapStatementPopupWindow(
        context: Context,
        doorView: View
    ): PopupWindow {
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_pop_power, null, false)

        // Wraps content in both dimensions, so the popup is only as large as its layout.
        val popupView = PopupWindow(contentView, -2, -2, true).apply {
            isFocusable = false
            isClippingEnabled = true
        }

        val rlRootView = contentView.findViewById<View>(R.id.rlRootView)
        rlRootView.setOnClickListener {
            popupView.dismiss()
        }

        // Replaces any click listener already set on doorView, so the caller's view loses its
        // earlier click handling.
        doorView.setOnClickListener {
            popupView.dismiss()
        }
        return popupView
    }



}
