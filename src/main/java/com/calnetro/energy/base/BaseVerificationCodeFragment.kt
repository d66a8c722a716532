/*
 * Base fragment for a verification-code screen whose subclasses supply the title, highlighted text
 * and button type, and do the actual requesting, checking and "activate later" work. initData
 * binds the views, styles the title and main button from the initParameter callback, starts a
 * resend countdown and wires the input, resend, submit and later clicks. The entered code is kept
 * in mCode, updated on each input and handed to checkVerificationCode either when the input view
 * completes or when the button is tapped. endCount gates the countdown's view updates and is set
 * true in onDestroy.
 */
package com.calnetro.energy.base

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.basicFrame.databinding.FragmentVerificationCodeBinding
import com.calnetro.energy.customview.captcha.VerificationCodeInputView
import com.calnetro.energy.utils.WebUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseVerificationCodeFragment: BaseBindingFragment<FragmentVerificationCodeBinding>() {

    /**
     * Values expected as the buttonType callback argument; any other string matches no branch in
     * initData and leaves the button unchanged.
     */
    companion object{
        const val ACTIVATE_BUTTON_TYPE = "activate"
        const val DELETE_BUTTON_TYPE = "delete"
        const val VERIFY_BUTTON_TYPE = "verify"
    }

    /**
     * Latest code reported by the input listener; null until the first input, and passed as-is
     * when the button is tapped.
     */
    private var mCode: String? = null
    var btnActivate: Button? = null
    /**
     * While true, countdown ticks skip view updates; countDownTimer sets it false and onDestroy
     * sets it true.
     */
    var endCount: Boolean = true

    /**
     * 初始化界面参数，通过回调带出标题、高亮文本和按钮类型
     */
    abstract fun initParameter(resetPwdUIParametersBlock: (titleString: String, editedString: String?, buttonType: String) -> Unit)

    /**
     * 获取验证码
     */
    abstract fun getVerificationCode()

    /**
     * 验证验证码
     */
    abstract fun checkVerificationCode(code: String?)

    abstract fun activateLater()

    override fun layoutId(): Int = R.layout.fragment_verification_code

    /**
     * 显示错误提示
     */
    fun showErrorHint(msg: String?) {
        // Text is set before the view is shown; onInput later hides it with isInvisible, so its
        // layout space is kept.
        mBaseBinding?.root?.findViewById<TextView>(R.id.tvErrorHint)?.text = msg
        mBaseBinding?.root?.findViewById<TextView>(R.id.tvErrorHint)?.visibility = View.VISIBLE
    }

    override fun initData() {
        btnActivate = mBaseBinding?.root?.findViewById(R.id.btnActivate)
        // 设置传递的值
        initParameter { title, string, buttonType ->
            val builder = SpannableStringBuilder().apply {
                // An empty or null highlight string gives the plain title. Otherwise the span
                // covers the string's first match, e.g. title "Sent to 1234" with "1234" spans 8
                // to 12.
                if(TextUtils.isEmpty(string)) {
                    append(title)
                }else{
                    ((title as? CharSequence)?.let { append(it) })
                    // 高亮标题中的指定文本
                    val startIndex = title.indexOf(string ?: "")
                    val spanColor = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.tv_reminder_text))
                    setSpan(spanColor, startIndex, startIndex + (string?.length ?: 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            mBaseBinding?.root?.findViewById<TextView>(R.id.titleTextView)?.text = builder
            // Only the activate type also shows the "activate later" link; all three types use the
            // same background.
            when (buttonType) {
                ACTIVATE_BUTTON_TYPE -> {
                    btnActivate?.apply {
                        setBackgroundResource(R.drawable.sel_btn_bg)
                        text = getString(R.string.hn_common_next)
                    }
                    mBaseBinding?.root?.findViewById<TextView>(R.id.tvActivateLater)?.isVisible = true
                }
                DELETE_BUTTON_TYPE -> {
                    btnActivate?.apply {
                        setBackgroundResource(R.drawable.sel_btn_bg)
                        text = getString(R.string.hn_common_delete)
                    }
                }
                VERIFY_BUTTON_TYPE -> {
                    btnActivate?.apply {
                        setBackgroundResource(R.drawable.sel_btn_bg)
                        text = getString(R.string.hn_common_next)
                    }
                }
            }
        }

        // The !! throws a NullPointerException if the binding is null or the layout lacks this
        // view.
        mBaseBinding?.root?.findViewById<View>(R.id.clVerificationCode)!!.hidSoftInput()

        // The countdown starts as soon as the screen is set up, so the resend link stays disabled
        // until it runs out.
        countDownTimer()

        mBaseBinding?.root?.findViewById<VerificationCodeInputView>(R.id.verificationCode)?.setOnInputListener(object : VerificationCodeInputView.OnInputListener{
            // A completed input submits immediately, without waiting for a button tap.
            override fun onComplete(code: String) {
                ViseLog.i("code = $code")
                mCode = code
                checkVerificationCode(mCode)
            }

            override fun onInput(code: String) { // 输入时隐藏错误提示
                ViseLog.i("onInput code = $code")
                mBaseBinding?.root?.findViewById<View>(R.id.tvErrorHint)?.isInvisible = true
                mCode = code
            }

        })
        // The countdown restarts before the new code is requested, which disables the link again
        // at the next tick.
        mBaseBinding?.root?.findViewById<View>(R.id.tvCountdown)?.setSafeOnClickListener {
                countDownTimer()
            getVerificationCode()
        }
        btnActivate?.setSafeOnClickListener {
                checkVerificationCode(mCode)
        }
        mBaseBinding?.root?.findViewById<View>(R.id.tvActivateLater)?.setSafeOnClickListener {
                // The subclass callback runs first, and then the help web page opens.
                activateLater()
            WebUtil.jumpWebPage(requireContext(), "7", null,
                "EmailHelp", getString(R.string.hn_common_text_cannot_received), null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        endCount = true
    }

    private fun countDownTimer() {
        endCount = false
        launch{
            // 121 ticks, each one second apart: the first shows 120, and at i = 1, the 120th tick,
            // the link turns clickable.
            for (i in 120 downTo 0) {
                delay(1000L)
                if (!endCount){
                    updateCountDownView(i)
                }
            }
        }
    }

    /**
     * 更新倒计时视图文本内容
     * @param number 剩余秒数
     */
    private fun updateCountDownView(number: Int) {
        val view = mBaseBinding?.root?.findViewById<TextView>(R.id.tvCountdown)
        view?.apply {
            // Values above 1 show the remaining seconds in grey and block clicks. 1 and 0 show the
            // resend text in the highlight colour and allow clicks.
            if (number > 1) {
                isClickable = false
                text = getString(R.string.hn_common_tip_send, number.toString())
                setTextColor(this@BaseVerificationCodeFragment.resources.getColor(R.color.tv_hint_light_grey))
            } else {
                isClickable = true
                text = getString(R.string.hn_reset_pwd_text_resend)
                setTextColor(this@BaseVerificationCodeFragment.resources.getColor(R.color.text_special_color))
            }
        }
    }

    /**
     * Clears only the digits in the input view. mCode changes only through the input listener.
     */
    fun clearCode(){
        mBaseBinding?.root?.findViewById<VerificationCodeInputView>(R.id.verificationCode)?.clearCode()
    }
}
