/*
 * Builds and shows the app's modal dialogs: confirmations, notices, an upgrade prompt, a countdown
 * prompt and several text-input prompts. Each function creates a MaterialDialog around one custom
 * layout, shows it, then looks up the layout's child views by id to fill in text and attach click
 * handlers. The handlers usually dismiss the dialog and then call the listener that was passed in.
 * Input dialogs also add a TextWatcher that recolours or enables the OK view and shows or hides an
 * error line as the user types. Every function returns the dialog that is already on screen.
 */
package com.calnetro.energy.base.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.listener.OnDialogCountdownListener
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.customview.CustomEditTextWithClear
import com.calnetro.energy.utils.TimeUtils
import com.calnetro.net.config.UrlConfig
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Keeps no state of its own: each call creates and returns a separate dialog. All calls touch
 * views directly, so they have to run on the main thread.
 */
object DialogUtils {
    /**
     * Shows an icon, a message and two buttons. Each button closes the dialog and then calls
     * cancelClick or okClick on the optional listener. With a null listener the buttons only close
     * the dialog.
     */
    fun showOkCancelDialog(
        context: Context,
        message: String,
        cancelLabel: String,
        okLabel: String,
        listener: OnDialogOkCancelListener? = null,
        imgRes: Int = R.drawable.icon_dlg_pic_awarn,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        // show() runs inside the same apply block, so the dialog is already visible when the views
        // below are looked up and filled in.
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_ok_cancel,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            // Tapping outside never closes the dialog; the back key closes it only when cancelable
            // is true, and that route calls no listener method.
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            // With no argument, the dialog is bound to the lifecycle of its context, so it is
            // dismissed when that owner is destroyed.
            lifecycleOwner()
            show()
            // Replaces the background of the dialog's root view with the shared dialog drawable;
            // some other functions here round the corners with cornerRadius instead.
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }
        // The views are assigned to non-null types, so a layout that lacks one of these ids fails
        // here with a NullPointerException instead of returning a half-filled dialog.
        val customerView = dialog.getCustomView()
        val tv_content_dialog: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tv_cancel_dialog: TextView = customerView.findViewById(R.id.tvCancel)
        val tv_ok_dialog: TextView = customerView.findViewById(R.id.tvOk)
        val imageView = customerView.findViewById<ImageView>(R.id.ivDialogIcon)
        tv_content_dialog.text = message
        tv_content_dialog.gravity = gravity
        tv_cancel_dialog.text = cancelLabel
        tv_ok_dialog.text = okLabel
        imageView.setImageResource(imgRes)
        // Anko's onClick runs the block as a coroutine on the main thread; the dialog is dismissed
        // before the listener is told, so the callback runs with the dialog already closing.
        tv_cancel_dialog.onClick {
            dialog.dismiss()
            listener?.cancelClick()
        }
        tv_ok_dialog.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        // The returned dialog is already showing; callers can keep it to dismiss it later or to
        // add their own callbacks.
        return dialog
    }

    /**
     * Same two-button flow as showOkCancelDialog, but uses a layout with a title line and no icon
     * argument.
     */
    fun showOkCancelWithTitleDialog(
        context: Context,
        title: String,
        message: String,
        cancelLabel: String,
        okLabel: String,
        listener: OnDialogOkCancelListener? = null,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_with_title,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }
        val customerView = dialog.getCustomView()
        val tvTitle = customerView.findViewById<TextView>(R.id.tvDialogTitle)
        val tvContent = customerView.findViewById<TextView>(R.id.tvDialogContent)
        val tvCancel = customerView.findViewById<TextView>(R.id.tvCancel)
        val tvOk = customerView.findViewById<TextView>(R.id.tvOk)

        tvTitle.text = title
        tvContent.text = message
        tvContent.gravity = gravity
        tvCancel.text = cancelLabel
        tvOk.text = okLabel

        tvCancel.onClick {
            dialog.dismiss()
            listener?.cancelClick()
        }
        tvOk.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        return dialog
    }

    /**
     * Same layout as showOkCancelDialog, with a countdown appended to the cancel label. Cancel, OK
     * and timeout are reported through separate listener methods, and at most one of them is
     * reported for a given dialog.
     */
    fun showCountdownDialog(
        context: Context,
        time: Int,
        message: String,
        cancelLabel: String,
        okLabel: String,
        listener: OnDialogCountdownListener? = null,
        imgRes: Int = R.drawable.icon_dlg_pic_awarn,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_ok_cancel,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )

            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            // Rounds the dialog corners using the common_radius dimension instead of swapping the
            // background drawable.
            cornerRadius(0f, R.dimen.common_radius)
        }

        val customerView = dialog.getCustomView()
        val tv_content_dialog: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tv_cancel_dialog: TextView = customerView.findViewById(R.id.tvCancel)
        val tv_ok_dialog: TextView = customerView.findViewById(R.id.tvOk)
        val imageView = customerView.findViewById<ImageView>(R.id.ivDialogIcon)

        tv_content_dialog.text = message
        tv_content_dialog.gravity = gravity
        // Shows the full count before the coroutine starts, e.g. time = 5 with label "Cancel"
        // gives "Cancel(5s)".
        tv_cancel_dialog.text = "$cancelLabel(${time}s)"
        tv_ok_dialog.text = okLabel
        imageView.setImageResource(imgRes)
        // Runs on the main dispatcher because the loop writes to a view. It is cancelled when the
        // dialog is dismissed in any way, and also from both buttons.
        val job = CoroutineScope(Dispatchers.Main).launch {
            // count down on the cancel button, then close the dialog and report the timeout
            for (remaining in time downTo 1) {
                // With time = 3 the label reads 3s, 2s and 1s for about a second each, so the
                // timeout fires after about three seconds; time of 0 or less skips the loop and
                // times out at once.
                tv_cancel_dialog.text = "$cancelLabel(${remaining}s)"
                delay(1000)
            }
            // Reaching this line means no button was pressed, so the timeout is reported.
            dialog.dismiss()
            // dismiss() above fires the onDismiss handler, which cancels this same job, but
            // onTimeOut still runs because no suspension point comes before it.
            listener?.onTimeOut()
        }
        // Covers every other way the dialog closes, including the back key when cancelable is true
        // and the lifecycle owner being destroyed, so no timeout is reported for those.
        dialog.onDismiss { job.cancel() }

        // The job is cancelled before the dialog is dismissed, so the countdown cannot reach its
        // own dismiss-and-timeout step after cancel has been reported.
        tv_cancel_dialog.onClick {
            job.cancel()
            dialog.dismiss()
            listener?.cancelClick()
        }

        tv_ok_dialog.onClick {
            // Stops the countdown so a timeout cannot also be reported after OK has been
            // reported.
            job.cancel()
            dialog.dismiss()
            listener?.okClick()
        }
        return dialog
    }

    /**
     * A two-button prompt with a do-not-show-again checkbox. The checkbox state is written as soon
     * as it changes, whichever button is pressed afterwards.
     */
    fun showCellularAlertDialog(
        context: Context,
        message: String,
        cancelLabel: String,
        okLabel: String,
        listener: OnDialogOkCancelListener? = null,
        imgRes: Int = R.drawable.icon_dlg_pic_awarn,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_cellular_alert,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            cornerRadius(0f, R.dimen.common_radius)
        }
        val customerView = dialog.getCustomView()
        val tvContent: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tvCancel: TextView = customerView.findViewById(R.id.tvCancel)
        val tvOk: TextView = customerView.findViewById(R.id.tvOk)
        val icon = customerView.findViewById<ImageView>(R.id.ivDialogIcon)
        val doNotShowHint = customerView.findViewById<CheckBox>(R.id.cbDoNotShowHint)

        tvContent.text = message
        tvContent.gravity = gravity
        tvCancel.text = cancelLabel
        tvOk.text = okLabel
        icon.setImageResource(imgRes)
        tvCancel.onClick {
            dialog.dismiss()
            listener?.cancelClick()
        }
        tvOk.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        // Every toggle is written straight through to MKDataUtil, so unchecking the box again
        // stores false; dismissing the dialog does not undo a stored value.
        doNotShowHint.setOnCheckedChangeListener { _, isChecked ->

            MKDataUtil.putCellularNotShowFlag(isChecked)

        }
        return dialog
    }

    /**
     * A single-button notice whose default icon differs from the warning icon used by the other
     * dialogs.
     */
    fun showOkDialog(
        context: Context,
        message: String,
        okLabel: String,
        listener: OnDialogOkListener? = null,
        imgRes: Int = R.drawable.icon_pic_agree_agreement,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_ok,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }
        val customerView = dialog.getCustomView()
        val tv_content_dialog: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tv_cancel_dialog: TextView = customerView.findViewById(R.id.tvCancelDialog)
        val imageView: ImageView = customerView.findViewById(R.id.ivDialogIcon)
        tv_content_dialog.text = message
        tv_content_dialog.gravity = gravity
        // The layout's only button has the id tvCancelDialog, but it carries okLabel and reports
        // okClick.
        tv_cancel_dialog.text = okLabel
        imageView.setImageResource(imgRes)
        tv_cancel_dialog.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        return dialog
    }

    /**
     * Reuses the ok/cancel layout as a text-only dialog with a title instead of an icon.
     */
    fun showTextOkCancelDialog(
        context: Context,
        title: String,
        message: String,
        cancelLabel: String,
        okLabel: String,
        listener: OnDialogOkCancelListener? = null,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_ok_cancel,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            // Rounds the corners with the dp_8 dimension instead of the common_radius used by the
            // other cornerRadius dialogs.
            cornerRadius(0f, R.dimen.dp_8)
        }

        val customerView = dialog.getCustomView()
        val tv_content_dialog: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tv_cancel_dialog: TextView = customerView.findViewById(R.id.tvCancel)
        val tv_ok_dialog: TextView = customerView.findViewById(R.id.tvOk)
        val imageView = customerView.findViewById<ImageView>(R.id.ivDialogIcon)
        val tvTitle = customerView.findViewById<TextView>(R.id.tvDialogTitle)

        tv_content_dialog.text = message
        tv_content_dialog.gravity = gravity
        tv_cancel_dialog.text = cancelLabel
        tv_ok_dialog.text = okLabel
        tv_cancel_dialog.onClick {
            dialog.dismiss()
            listener?.cancelClick()
        }
        tv_ok_dialog.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        // The icon is set to GONE, so it takes no space, and the title view is made visible and
        // filled. No image is ever set on the icon.
        imageView.visibility = View.GONE
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = title
        return dialog
    }
    /**
     * Like showOkCancelDialog, but colours one part of the message. The part runs from startIndex
     * up to, but not including, endIndex, and both must lie within the message.
     */
    fun showRegionDialog(
        context: Activity,
        message: String,
        leftLabel: String,
        rightLabel: String,
        listener: OnDialogOkCancelListener? = null,
        imgRes: Int = R.drawable.icon_dlg_pic_awarn,
        startIndex: Int = 0,
        endIndex: Int = 0,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_ok_cancel,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }
        val customerView = dialog.getCustomView()
        val tv_content_dialog: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tv_cancel_dialog: TextView = customerView.findViewById(R.id.tvCancel)
        val tv_ok_dialog: TextView = customerView.findViewById(R.id.tvOk)
        val imageView = customerView.findViewById<ImageView>(R.id.ivDialogIcon)
        // This looks up the same id as tv_content_dialog, so it is the same TextView; the plain
        // message set just below is replaced by the coloured copy at the end.
        val spanText: TextView = customerView.findViewById(R.id.tvDialogContent)
        tv_content_dialog.text = message
        tv_content_dialog.gravity = gravity
        tv_cancel_dialog.text = leftLabel
        tv_ok_dialog.text = rightLabel
        imageView.setImageResource(imgRes)
        tv_cancel_dialog.onClick {
            dialog.dismiss()
            listener?.cancelClick()
        }
        tv_ok_dialog.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        // For message "Region: EU" with startIndex 8 and endIndex 10, only "EU" gets the reminder
        // colour. The default 0 and 0 make an empty span, so nothing is coloured. Indices outside
        // the message make setSpan throw.
        val builder = SpannableStringBuilder()
        builder.apply {
            append(message)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.tv_reminder_text)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Lets any clickable spans in the text respond to taps.
        spanText.movementMethod = LinkMovementMethod.getInstance()
        spanText.text = builder
        return dialog
    }

    /**
     * Takes a ready-made spannable message, so the caller supplies any styled or clickable parts
     * of the text.
     */
    fun showAgreementDialog(
        context: Context,
        message: SpannableStringBuilder,
        cancelLabel: String,
        okLabel: String,
        listener: OnDialogOkCancelListener? = null,
        imgRes: Int = R.drawable.icon_dlg_pic_awarn,
        cancelable: Boolean = true,
        gravity: Int = Gravity.CENTER
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_ok_cancel,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }
        val customerView = dialog.getCustomView()
        val tv_content_dialog: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tv_cancel_dialog: TextView = customerView.findViewById(R.id.tvCancel)
        val tv_ok_dialog: TextView = customerView.findViewById(R.id.tvOk)
        val imageView = customerView.findViewById<ImageView>(R.id.ivDialogIcon)
        // The link movement method is what lets clickable spans inside the caller's message react
        // to taps; without it, they would display but do nothing.
        tv_content_dialog.movementMethod = LinkMovementMethod.getInstance()
        tv_content_dialog.text = message
        tv_content_dialog.gravity = gravity
        tv_cancel_dialog.text = cancelLabel
        tv_ok_dialog.text = okLabel
        imageView.setImageResource(imgRes)
        tv_cancel_dialog.onClick {
            dialog.dismiss()
            listener?.cancelClick()
        }
        tv_ok_dialog.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        return dialog
    }

    /**
     * Edits the client id, the secret and the server IP that UrlConfig holds. OK writes the values
     * back to UrlConfig; cancel closes the dialog and leaves UrlConfig unchanged.
     */
    fun showChangeIdDialog(
        context: Context,
        cancelable: Boolean = true
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_change_id,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(cancelable)
            lifecycleOwner()
            show()
            cornerRadius(0f, R.dimen.common_radius)
        }
        val customerView = dialog.getCustomView()
        val cancel: TextView = customerView.findViewById(R.id.btnIdCancel)
        val ok: TextView = customerView.findViewById(R.id.btnIdOk)
        val editId = customerView.findViewById<EditText>(R.id.etId)
        val editSecret = customerView.findViewById<EditText>(R.id.etSecret)
        val editIp = customerView.findViewById<EditText>(R.id.etIp)
        cancel.onClick {
            dialog.dismiss()
        }

        // The fields start from the current UrlConfig values; the IP field instead starts from a
        // fixed literal, whatever address is in use.
        editId?.setText(UrlConfig.HEADER_CLIENT_ID)
        editSecret?.setText(UrlConfig.HEADER_SECRET)
        editIp?.setText("203.0.113.10")

        ok.onClick {
            // Id and secret are trimmed before they are stored, while the IP text is used as typed
            // for both HEADER and REQUEST_URL.
            UrlConfig.HEADER_CLIENT_ID = editId?.text.toString().trim()
            UrlConfig.HEADER_SECRET = editSecret?.text.toString().trim()
            UrlConfig.HEADER = editIp?.text.toString()

            // REQUEST_URL is rebuilt as a plain http base address around the typed IP; only code
            // that reads UrlConfig after this click sees the new values.
            UrlConfig.REQUEST_URL = "http://${editIp?.text.toString()}/hino-srm/base/"
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Upgrade prompt whose cancel button depends on updateType. It is always non-cancelable, so
     * the back key cannot close it, and it closes only through one of its buttons.
     */
    fun showAppUpdateDialog(
        context: Context,
        updateType: Int,
        upgradeCopy: String,
        versionName: String?,
        listener: OnDialogOkCancelListener? = null
    ): MaterialDialog {
        val dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_dialog_app_update,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(false)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }
        val customerView = dialog.getCustomView()
        val tv_content_dialog: TextView = customerView.findViewById(R.id.tvDialogContent)
        val tv_cancel_dialog: TextView = customerView.findViewById(R.id.tvCancel)
        val tv_upgrade_dialog: TextView = customerView.findViewById(R.id.tvUpgrade)

        tv_content_dialog.text = upgradeCopy
        tv_cancel_dialog.visibility = View.VISIBLE
        // 1 labels the cancel button "ignore", 2 labels it "cancel", and 3 hides it, leaving only
        // the upgrade button; any other value keeps the button visible with the layout's own text.
        when (updateType) {
            1 -> {
                tv_cancel_dialog.text = context.getString(R.string.hn_common_ignore)
            }
            2 -> {
                tv_cancel_dialog.text = context.getString(R.string.hn_common_cancel)
            }

            3 -> {
                tv_cancel_dialog.visibility = View.GONE
            }
        }

        tv_cancel_dialog.onClick {
            // type 2 keeps the cancel time for the forced-upgrade prompt, type 1 ignores this version
            if (updateType == 2) {
                MKDataUtil.putStrongUpgradeCancelDate(TimeUtils.getAppUpgradeCancelTime())
            } else if (updateType == 1) {
                versionName?.let { MKDataUtil.setWeakUpgradeStatus(it, true) }
            }
            // The values are stored before the dialog closes and before cancelClick runs, so the
            // listener can already read them.
            dialog.dismiss()
            listener?.cancelClick()
        }
        // The upgrade button only closes the dialog and calls okClick; any upgrade work is left to
        // the listener.
        tv_upgrade_dialog.onClick {
            dialog.dismiss()
            listener?.okClick()
        }
        return dialog
    }

    /**
     * Text prompt with length limits. Typing updates the OK colour and the too-long error;
     * pressing OK runs the full checks and only passes the trimmed text on when every check
     * succeeds. Cancel closes the dialog silently.
     */
    fun showCreatePlantInputDialog(
        context: Context,
        title: String,
        twText: String,
        twHint: String,
        errorMinHint: String,
        errorMaxHint: String,
        stringMinL: Int,
        stringMaxL: Int,
        okListener: OnDialogInputOkListener
    ): MaterialDialog {

        val dialog = MaterialDialog(context, ModalDialog).apply {
            customView(
                R.layout.layout_dialog_plant_input,
                null,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(this.cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }

        val customerView = dialog.getCustomView()
        val btnCancel: TextView = customerView.findViewById(R.id.tvCancel)
        val btnOk: TextView = customerView.findViewById(R.id.tvOk)
        val tvErrorHint: TextView = customerView.findViewById(R.id.tvErrorHint)
        val tvDialogTitle: TextView = customerView.findViewById(R.id.tvDialogTitle)
        val twContent: CustomEditTextWithClear =
            customerView.findViewById(R.id.twDialogContent)


        // The watcher is attached only after setText below, so this check alone sets the starting
        // OK colour. For example, stringMinL = 1 with an empty twText starts in the weak colour.
        if (twText.length < stringMinL) {
            btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
        } else {
            btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
        }
        tvDialogTitle.text = title

        twContent.editText.hint = twHint
        twContent.setText(twText)

        twContent.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This counts the raw length including spaces, while the OK check counts the
                // trimmed text, so "  a" is 3 here but 1 on OK.
                val length = s?.length ?: 0
                if (length < stringMinL) {
                    btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
                } else {
                    btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                }
                // While typing, only the too-long error is shown; the too-short case only changes
                // the OK colour and shows no message until OK is pressed.
                if (length > stringMaxL) {
                    tvErrorHint.text = errorMaxHint
                    tvErrorHint.visibility = View.VISIBLE
                } else {
                    tvErrorHint.visibility = View.GONE
                }
            }
        })
        //        取消按钮
        btnCancel.onClick {
            dialog.dismiss()
        }
        //        确定
        btnOk.onClick {
            // Trimming here means leading or trailing spaces never reach the listener and do not
            // count toward the limits.
            val inputString = twContent.text.trim()
            // The branches are tried in order, and the dialog stays open on every branch except
            // the last one.
            if (inputString.isTextDigit() &&
                inputString.length < stringMinL
            ) {
                tvErrorHint.apply {
                    text = errorMinHint
                    visibility = View.VISIBLE
                    twContent.requestFocus()
                }
            } else if (inputString.isTextDigit().not() ||
                inputString.isEmpty() ||
                inputString.length > stringMaxL
            ) {
                // When the text is not empty, the hint is shown with whatever text it already
                // holds, such as errorMaxHint left by the watcher, rather than a new message.
                tvErrorHint.apply {
                    if (inputString.isEmpty() && errorMinHint.isNotEmpty()) {
                        //非空判断
                        text = errorMinHint
                    }
                    visibility = View.VISIBLE

                    twContent.requestFocus()
                }
            } else {

                // Reached only when none of the error branches apply; the listener gets the
                // trimmed text after the dialog is dismissed.
                dialog.dismiss()
                okListener.okClick(inputString)
            }
        }
        return dialog
    }

    /**
     * Same prompt as the overload above, plus a duplicate check against allNames. While typing it
     * also shows the too-short error, and any error turns OK weak.
     */
    fun showCreatePlantInputDialog(
        context: Context,
        title: String,
        twText: String,
        twHint: String,
        allNames: ArrayList<String>,
        errorMinHint: String,
        errorMaxHint: String,
        stringMinL: Int,
        stringMaxL: Int,
        okListener: OnDialogInputOkListener
    ): MaterialDialog {

        val dialog = MaterialDialog(context, ModalDialog).apply {
            customView(
                R.layout.layout_dialog_plant_input,
                null,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(this.cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }

        val customerView = dialog.getCustomView()
        val btnCancel: TextView = customerView.findViewById(R.id.tvCancel)
        val btnOk: TextView = customerView.findViewById(R.id.tvOk)
        val tvErrorHint: TextView = customerView.findViewById(R.id.tvErrorHint)
        val tvDialogTitle: TextView = customerView.findViewById(R.id.tvDialogTitle)
        val twContent: CustomEditTextWithClear =
            customerView.findViewById(R.id.twDialogContent)


        if (twText.length < stringMinL) {
            btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
        } else {
            btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
        }
        tvDialogTitle.text = title

        twContent.editText.hint = twHint
        twContent.setText(twText)


        if (twText.isEmpty() || twText.length < stringMinL) {
            btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
        }
        twContent.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // For stringMinL = 2 and stringMaxL = 10, "a" shows errorMinHint, twelve
                // characters show errorMaxHint, and five characters hide the error and restore the
                // normal OK colour.
                if (length < stringMinL) {
                    tvErrorHint.text = errorMinHint
                    tvErrorHint.visibility = View.VISIBLE
                    btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
                } else if (length > stringMaxL) {
                    tvErrorHint.text = errorMaxHint
                    tvErrorHint.visibility = View.VISIBLE
                    btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
                } else {
                    tvErrorHint.visibility = View.GONE
                    btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                }
            }
        })
        //        取消按钮
        btnCancel.onClick {
            dialog.dismiss()
        }
        //        确定
        btnOk.onClick {
            // Same ordered checks as the first overload, with the name check as the last error
            // branch.
            val inputString = twContent.text.trim()
            if (inputString.isTextDigit() &&
                inputString.length < stringMinL
            ) {
                tvErrorHint.apply {
                    text = errorMinHint
                    visibility = View.VISIBLE
                    twContent.requestFocus()
                }
            } else if (inputString.isTextDigit().not() ||
                inputString.isEmpty() ||
                inputString.length > stringMaxL
            ) {
                tvErrorHint.apply {
                    if (inputString.isEmpty() && errorMinHint.isNotEmpty()) {
                        //非空判断
                        text = errorMinHint
                    }
                    visibility = View.VISIBLE

                    twContent.requestFocus()
                }

            } else if (allNames.contains(inputString.trim())) {
                // Reached only after the format and length checks pass. The match is an exact,
                // case-sensitive comparison of the trimmed text against each entry, and the dialog
                // stays open.
                tvErrorHint.apply {
                    text = context.getString(R.string.existing_plant_name)
                    visibility = View.VISIBLE
                }
            } else {

                // The trimmed text is new to allNames and within the length limits here, and the
                // listener receives it after the dialog is dismissed.
                dialog.dismiss()
                okListener.okClick(inputString)
            }


        }
        return dialog
    }

    /**
     * Numeric prompt checked against a regular expression supplied by the caller. An empty entry
     * counts as an error only when nullStringHint is not empty.
     */
    fun showCreatePlantNumberInputDialog(
        context: Context,
        title: String,
        twText: String,
        pattern: String,
        nullStringHint: String,
        errorHint: String,
        defValue: Int,
        okListener: OnDialogInputOkListener
    ): MaterialDialog {

        val dialog = MaterialDialog(context, ModalDialog).apply {
            customView(
                R.layout.layout_dialog_plant_input,
                null,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(this.cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }

        val customerView = dialog.getCustomView()
        val btnCancel: TextView = customerView.findViewById(R.id.tvCancel)
        val btnOk: TextView = customerView.findViewById(R.id.tvOk)
        val tvErrorHint: TextView = customerView.findViewById(R.id.tvErrorHint)
        val tvDialogTitle: TextView = customerView.findViewById(R.id.tvDialogTitle)
        val twContent: CustomEditTextWithClear =
            customerView.findViewById(R.id.twDialogContent)

        tvDialogTitle.text = title
        twContent.editText.hint = ""
        twContent.editText.apply {
            // Digits with a decimal point; no sign flag is set, so the keyboard offers no minus
            // key.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        twContent.setText(twText)
        // An empty pre-fill starts OK in the weak colour only when empty input counts as an error;
        // no error text is shown until the user edits.
        if (twText.isEmpty()) {
            if (nullStringHint.isNotEmpty())
                btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
        }
        // The pattern is compiled once and reused by both the watcher and the OK click. matches()
        // requires the whole input to fit, so with "\\d{1,3}" the input "123" passes and "12.5"
        // fails.
        val compile = Pattern.compile(pattern)
        twContent.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before it is checked, so surrounding spaces never cause a
                // pattern failure.
                val input = s?.toString()?.trim().orEmpty()
                if (input.isEmpty() && nullStringHint.isNotEmpty()) {
                    btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
                    tvErrorHint.text = nullStringHint
                    tvErrorHint.visibility = View.VISIBLE
                } else if (input.isNotEmpty() && compile.matcher(input).matches().not()) {
                    // Reached only for non-empty input that does not fit the pattern; empty input
                    // with an empty nullStringHint falls through to the accepted branch.
                    btnOk.setTextColor(context.resources.getColor(R.color.text_weak_special_color))
                    tvErrorHint.text = errorHint
                    tvErrorHint.visibility = View.VISIBLE
                } else {
                    btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                    tvErrorHint.visibility = View.GONE
                }
            }
        })
        //        取消按钮
        btnCancel.onClick {
            dialog.dismiss()
        }
        //        确定
        btnOk.onClick {
            // The trimmed text is checked again on OK, because the watcher only recolours the
            // button and does not stop it from being pressed.
            val inputString = twContent.text.trim()


                // Empty input is refused only when nullStringHint has text; otherwise the next
                // branch handles it.
                if (inputString.isEmpty() && nullStringHint.isNotEmpty()) {
                    tvErrorHint.apply {
                        text = nullStringHint
                        visibility = View.VISIBLE
                        twContent.requestFocus()
                    }
                } else if (nullStringHint.isEmpty() || inputString.isNotEmpty()) {

                    // A pattern mismatch only reveals the hint, which by then holds errorHint set
                    // by the watcher, and keeps the dialog open.
                    if ( inputString.isNotEmpty() &&compile.matcher(inputString.trim()).matches().not()) {
                        tvErrorHint.apply {
                            visibility = View.VISIBLE
                            twContent.requestFocus()
                        }
                    } else {
                        // This also accepts empty input when nullStringHint is empty, passing an
                        // empty string to the listener.
                        dialog.dismiss()
                        okListener.okClick(inputString)
                    }

                    return@onClick
                }

        }
        return dialog
    }

    /**
     * Integer prompt whose value must fall into one of two inclusive ranges. OK is disabled until
     * the text passes both the length check and the range check, and pressing it reports the
     * trimmed text without checking again.
     */
    fun showAdvanceSettingInputDialog(
        context: Context,
        title: String,
        twText: String,
        twHint: String,
        stringMinL: Int,
        stringMaxL: Int,
        min1: Number,
        max1: Number,
        min2: Number,
        max2: Number,
        okListener: OnDialogInputOkListener
    ): MaterialDialog {

        val dialog = MaterialDialog(context, ModalDialog).apply {
            customView(
                R.layout.layout_dialog_plant_input,
                null,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(this.cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }

        val customerView = dialog.getCustomView()
        val btnCancel: TextView = customerView.findViewById(R.id.tvCancel)
        val btnOk: TextView = customerView.findViewById(R.id.tvOk)
        val tvErrorHint: TextView = customerView.findViewById(R.id.tvErrorHint)
        val tvDialogTitle: TextView = customerView.findViewById(R.id.tvDialogTitle)
        val twContent: CustomEditTextWithClear = customerView.findViewById(R.id.twDialogContent)

        tvDialogTitle.text = title
        twContent.editText.hint = twHint
        twContent.setMaxLen(stringMaxL)
        // TYPE_CLASS_NUMBER alone gives a digit keyboard with no decimal point or minus sign.
        twContent.editText.inputType = InputType.TYPE_CLASS_NUMBER
        twContent.setText(twText)

        // The watcher is added only after setText, so the starting state comes from length alone;
        // a pre-fill that is long enough but out of range still enables OK until the first edit. A
        // disabled view gets no click callbacks.
        if (twText.length < stringMinL) {
            btnOk.isEnabled = false
            btnOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
        } else {
            btnOk.isEnabled = true
            btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
        }
        twContent.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString()?.trim().orEmpty()
                // Text that does not parse as a number gives null, which counts as out of range.
                val value = input.toDoubleOrNull()
                // accepted when the value lies in either of the two ranges
                val inRange = value != null &&
                    ((value >= min1.toDouble() && value <= max1.toDouble()) ||
                        (value >= min2.toDouble() && value <= max2.toDouble()))
                // With min1 = 0, max1 = 10, min2 = 100 and max2 = 200, "50" disables OK and shows
                // twHint as the error, while "150" enables it.
                if (input.length < stringMinL || !inRange) {
                    btnOk.isEnabled = false
                    btnOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
                    tvErrorHint.text = twHint
                    tvErrorHint.visibility = View.VISIBLE
                } else {
                    btnOk.isEnabled = true
                    btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                    tvErrorHint.visibility = View.GONE
                }
            }
        })
        //        取消按钮
        btnCancel.onClick {
            dialog.dismiss()
        }
        //        确定
        btnOk.onClick {
            // No check is repeated here; this relies on OK being enabled only after the watcher
            // has passed the text. The listener is called before the dialog is dismissed.
            val inputString = twContent.text.trim()
            okListener.okClick(inputString)
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Extends the overload above with a decimal-place limit, a switch that ignores the second
     * range and a switch that requires a multiple of 20. Each rule is checked as the user types.
     */
    fun showAdvanceSettingInputDialog(
        context: Context,
        title: String,
        twText: String,
        twHint: String,
        stringMinL: Int,
        stringMaxL: Int,
        min1: Number,
        max1: Number,
        min2: Number,
        max2: Number,
        pointNumber: Int,
        okListener: OnDialogInputOkListener,
        isSingleRange: Boolean,
        is20Multiple: Boolean,
    ): MaterialDialog {

        val dialog = MaterialDialog(context, ModalDialog).apply {
            customView(
                R.layout.layout_dialog_plant_input,
                null,
                scrollable = false,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = false
            )
            cancelOnTouchOutside(false)
            cancelable(this.cancelable)
            lifecycleOwner()
            show()
            view.setBackgroundResource(R.drawable.bg_com_dialog)
        }

        val customerView = dialog.getCustomView()
        val btnCancel: TextView = customerView.findViewById(R.id.tvCancel)
        val btnOk: TextView = customerView.findViewById(R.id.tvOk)
        val tvErrorHint: TextView = customerView.findViewById(R.id.tvErrorHint)
        val tvDialogTitle: TextView = customerView.findViewById(R.id.tvDialogTitle)
        val twContent: CustomEditTextWithClear =
            customerView.findViewById(R.id.twDialogContent)
        twContent.setMaxLen(stringMaxL)
        // A pointNumber of 0 allows whole numbers only; any other value adds the decimal point to
        // the keyboard.
        if (pointNumber == 0) {
            twContent.editText.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        } else {
            twContent.editText.apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }

        // Because setText and the watcher come after this, only the length of twText decides the
        // starting enabled state.
        if (twText.length < stringMinL) {
            btnOk.isEnabled = false
            btnOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
        } else {
            btnOk.isEnabled = true
            btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
        }
        tvDialogTitle.text = title

        twContent.editText.hint = twHint
        twContent.setText(twText)
        twContent.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s?.toString()?.trim().orEmpty()
                val value = input.toDoubleOrNull()
                // Counts the characters after the first dot, e.g. "12.345" gives 3 and is rejected
                // when pointNumber is 2; input with no dot gives 0.
                val decimals = input.substringAfter('.', "").length
                val inFirstRange = value != null &&
                    value >= min1.toDouble() && value <= max1.toDouble()
                // the second range only counts when two ranges are allowed
                val inSecondRange = !isSingleRange && value != null &&
                    value >= min2.toDouble() && value <= max2.toDouble()
                // With is20Multiple set, 60 passes and 70 fails; 0 also passes, since 0 % 20 is
                // 0.0.
                val multipleOk = !is20Multiple || (value != null && value % 20 == 0.0)
                // Any one failure disables OK and shows twHint as the error. For example, with
                // min1 = 0, max1 = 100, isSingleRange true and is20Multiple true, "40" is accepted
                // and "150" is rejected even if it lies inside min2 to max2.
                if (input.length < stringMinL || decimals > pointNumber ||
                    !(inFirstRange || inSecondRange) || !multipleOk
                ) {
                    btnOk.isEnabled = false
                    btnOk.setTextColor(context.resources.getColor(R.color.text_special_color_no_enable))
                    tvErrorHint.text = twHint
                    tvErrorHint.visibility = View.VISIBLE
                } else {
                    btnOk.isEnabled = true
                    btnOk.setTextColor(context.resources.getColor(R.color.text_special_color))
                    tvErrorHint.visibility = View.GONE
                }
            }
        })
        //        取消按钮
        btnCancel.onClick {
            dialog.dismiss()
        }
        //        确定
        btnOk.onClick {
            // As in the overload above, the trimmed text goes to the listener without another
            // check, and the dialog closes afterwards.
            val inputString = twContent.text.trim()
            okListener.okClick(inputString)
            dialog.dismiss()

        }
        return dialog
    }
}
