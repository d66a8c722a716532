/*
 * Shows app-wide OK dialogs for push events. The account-offline dialog is kept in mGlobalDialog
 * so it can be replaced, dismissed or queried. The low-battery warning is not kept.
 */
package com.calnetro.energy.push

import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.basicFrame.R
import com.calnetro.net.config.UrlConfig

object PushGlobalDialogUtil {

    /**
     * The reference is kept after dismissal, so isShowingDialog depends on isShowing and not on
     * null.
     */
    var mGlobalDialog: MaterialDialog? = null
    fun showAccountOfflineDialog(context: Context) {
        // The previous offline dialog is dismissed first, so only the newest one is tracked.
        mGlobalDialog?.dismiss()
        val content = context.getString(R.string.hn_login_account_offline_tips)
        val ok = context.getString(R.string.hn_common_ok)
        mGlobalDialog = DialogUtils.showOkDialog(context, content, ok, object : OnDialogOkListener {
            override fun okClick() {
                val intent = Intent()
                // Tapping OK sends the exit_to_login broadcast action through UrlConfig; the code
                // that receives it handles the navigation.
                intent.action = "com.calnetro.energy.exit_to_login"
                UrlConfig.senBroadCast(intent)
            }
        }, R.drawable.icon_pic_agree_agreement, false)
    }

    fun showLowBatteryWarnDialog(context: Context, msg: String) {
        val ok = context.getString(R.string.hn_common_ok)
        // The returned dialog is discarded, so doDismissDialog and isShowingDialog never see this
        // one.
        DialogUtils.showOkDialog(context, msg, ok, object : OnDialogOkListener {
            override fun okClick() {
            }
        }, R.drawable.icon_dlg_pic_awarn, false)
    }

    fun doDismissDialog() {
        mGlobalDialog?.dismiss()
    }

    fun isShowingDialog(): Boolean {
        // Returns false before any offline dialog has been shown.
        return mGlobalDialog?.isShowing ?: false
    }
}
