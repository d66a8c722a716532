/*
 * A compound view that inflates a title line and four description lines into itself, fills them
 * from XML attributes, and lets code replace any of them later. During XML construction, each line
 * whose attribute is missing or empty is hidden with GONE. Each setter looks its line up again by
 * id, makes it visible and sets its text, so a line hidden at inflation reappears once code gives
 * it text.
 */
package com.calnetro.energy.base.wiget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calnetro.energy.basicFrame.R

/**
 * 用于显示带标题的描述信息
 */
class TitleTextView : FrameLayout {

    constructor(context: Context) : super(context)

    /**
     * Only this constructor inflates the layout and applies the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context,attributeSet: AttributeSet) {
        // Attaching to this frame makes the child TextViews findable by id in the steps below.
        LayoutInflater.from(context)
            .inflate(
                R.layout.layout_title_textview,
                this,
                true
            )
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TitleTextView)
        val titleText = obtainStyledAttributes.getString(R.styleable.TitleTextView_titleText)
        val descText01 = obtainStyledAttributes.getString(R.styleable.TitleTextView_descText01)
        val descText02 = obtainStyledAttributes.getString(R.styleable.TitleTextView_descText02)
        val descText03 = obtainStyledAttributes.getString(R.styleable.TitleTextView_descText03)
        val tvTitle = findViewById<TextView>(R.id.tvTitleTextTitle)
        val tvDes01 = findViewById<TextView>(R.id.tvTitleTextDesc01)
        val tvDes04 = findViewById<TextView>(R.id.tvTitleTextDesc04)
        val tvDes02 = findViewById<TextView>(R.id.tvTitleTextDesc02)
        val tvDes03 = findViewById<TextView>(R.id.tvTitleTextDesc03)
        val descText04 = obtainStyledAttributes.getString(R.styleable.TitleTextView_descText04)
        // For example, titleText="Power" shows that text, while an unset descText02 leaves
        // tvTitleTextDesc02 GONE so it takes no space.
        if (titleText.isNullOrEmpty()) tvTitle.visibility = View.GONE else tvTitle.text = titleText

        if (descText01.isNullOrEmpty()) tvDes01.visibility = View.GONE else tvDes01.text = descText01

        if (descText02.isNullOrEmpty()) tvDes02.visibility = View.GONE else tvDes02.text = descText02
        if (descText03.isNullOrEmpty()) tvDes03.visibility = View.GONE else tvDes03.text = descText03
        if (descText04.isNullOrEmpty()) tvDes04.visibility = View.GONE else tvDes04.text = descText04

        // The TypedArray is recycled only after every attribute has been read, since it may not be
        // used after this call.
        obtainStyledAttributes.recycle()

    }

    /**
     * Null is accepted and leaves the title visible with no text.
     */
    fun setTitleText(msg: String?) {
        val tvTitle = findViewById<TextView>(R.id.tvTitleTextTitle)
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = msg
    }
    fun setTitleEllipsize() {
        val tvTitle = findViewById<TextView>(R.id.tvTitleTextTitle)
        // This forces the title onto a single line with a trailing ellipsis, and the setting stays
        // until something changes it again.
        tvTitle.isSingleLine=true
        tvTitle.ellipsize= TextUtils.TruncateAt.END
    }

    fun setDescText01(msg: String) {
        val tvDes01 = findViewById<TextView>(R.id.tvTitleTextDesc01)
        tvDes01.visibility = View.VISIBLE
        tvDes01.text = msg
    }

    /**
     * This takes a CharSequence so styled text with spans can be shown, unlike setDescText01,
     * which takes only a String.
     */
    fun setDesc01(msg: CharSequence) {
        val tvDes01 = findViewById<TextView>(R.id.tvTitleTextDesc01)
        tvDes01.visibility = View.VISIBLE
        tvDes01.text = msg
    }

    fun setDesc02(msg: String ) {
        val tvDes02 = findViewById<TextView>(R.id.tvTitleTextDesc02)
        tvDes02.visibility = View.VISIBLE
        tvDes02.text = msg
    }

    fun setDesc03(msg: String ) {
        val tvDes03 = findViewById<TextView>(R.id.tvTitleTextDesc03)
        tvDes03.visibility = View.VISIBLE
        tvDes03.text = msg
    }
    fun setDesc04(msg: String ) {
        val tvDes04 = findViewById<TextView>(R.id.tvTitleTextDesc04)
        tvDes04.visibility = View.VISIBLE
        tvDes04.text = msg
    }
    /**
     * Expects a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setDesc01Visibility(visibility:Int){
        findViewById<TextView>(R.id.tvTitleTextDesc01).visibility=visibility
    }
}
