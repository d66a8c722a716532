/*
 * Builds three popups anchored to a view from layout resources and returns each shown window so
 * the caller can dismiss it later. Each window is inflated without a parent, created focusable and
 * shown before its tap handler is attached. The delete and no-network popups dismiss themselves on
 * tap and then call the optional listener. The loading overlay starts a rotation animation and
 * dismisses itself on tap.
 */
package com.calnetro.energy.base.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow

import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.basicFrame.R

import org.jetbrains.anko.sdk27.coroutines.onClick

object PopupWindowUtils {

    fun showDeletePopupWindow(context: Context, view: View, listener: OnDialogOkListener? = null): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_delete_item, null)
        val popWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindow.isClippingEnabled = false
        // Offsets are measured from the anchor's bottom-left corner. For a 100x40 anchor, the
        // popup moves 50px right and 40px up, so it covers the anchor instead of sitting below it.
        // Clipping is disabled so it can extend past the screen edge.
        popWindow.showAsDropDown(view, view.width / 2, -view.height, Gravity.CENTER)
        contentView.findViewById<ImageView>(R.id.ivDelete).onClick {
            popWindow.dismiss()
            // The popup is dismissed before the listener runs, so the callback sees it already
            // closed.
            listener?.okClick()
        }
        return popWindow
    }

    fun showNoNetPopupWindow(context: Context, view: View, listener: OnDialogOkListener? = null): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_no_net, null)
        val deviceSetWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // This overrides the focusable true passed to the constructor, so the banner does not take
        // input focus from the screen under it.
        deviceSetWindow.isFocusable = false
        deviceSetWindow.isClippingEnabled = true
        // With no offsets, the full-width banner appears directly below the anchor, and clipping
        // keeps it inside the screen.
        deviceSetWindow.showAsDropDown(view)
        contentView.findViewById<View>(R.id.clLocalNetHint).onClick {
            deviceSetWindow.dismiss()
            listener?.okClick()
        }
        return deviceSetWindow
    }

    fun showLoadingWindow(context: Context, view: View, listener: OnDialogOkListener? = null): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_loading_item, null)
        // The overlay fills the parent in both directions, and a tap on R.id.view closes it
        // without calling any listener.
        val popWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popWindow.isClippingEnabled = false
        popWindow.showAsDropDown(view, view.width / 2, -view.height, Gravity.CENTER)
        contentView.findViewById<View>(R.id.view).onClick {
            popWindow.dismiss()
        }
        (contentView.findViewById<View>(R.id.IvLoading)).startAnimation(AnimationUtils.loadAnimation(
            context,
            R.anim.anim_rotate
        ))
        return popWindow
    }

}
