/*
 * Builds one row of a settings screen: a RelativeLayout that inflates layout_custom_setting_item
 * and reads the CustomSettingItem styled attributes into fields. It then uses those fields to set
 * up the left icon, title and subtitle, the right text, arrow, sub icon and switch, and the
 * required marker. All setup runs once in initView, which each constructor calls, and the child
 * views found there are the ones the public setters and getters later change or read. The item
 * model chooses between a row with a right arrow or custom icon (0) and a row with a switch (1).
 */
package com.calnetro.energy.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetro.energy.basicFrame.R

import org.jetbrains.anko.textColor

/**
 * 自定义设置项
 * 支持直接设置的item和带开关按钮的item
 *
 */
class CustomSettingItem : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    /**
     * Inflated row content. It carries the item background rather than this layout, so
     * setItemBgDrawable replaces the background on it.
     */
    private var childView: View? = null
    /**
     * 0 for an arrow/icon row, 1 for a switch row, read from attributes in initView; any other
     * value leaves the right-side views as the layout declares them.
     */
    private var mItemModel = 0 // 默认
    /**
     * 0 shows the required marker. initView reads the attribute with a fallback of REQUIRE_ITEM +
     * 1, so the marker stays hidden unless the attribute asks for it.
     */
    private var mIsRequireItem = REQUIRE_ITEM // 必须传的item 默认 不是
    /**
     * Used only when no right drawable is given: SHOW_RIGHT_ARROW keeps the layout's arrow image
     * visible, and any other value hides it.
     */
    private var mRightArrowMode: Int = SHOW_RIGHT_ARROW

    /**
     * 左侧相关
     */
    private var mLeftIv: ImageView? = null
    private var mLeftTv: TextView? = null
    private var mLeftSubTv: TextView? = null
    private var mLeftLayout: LinearLayout? = null

    /**
     * 右侧相关
     */
    private var mRightArrowIv: ImageView? = null
    private var mRightSubIv: ImageView? = null
    private var mRightTv: TextView? = null
    private var mSwitchBtn: SwitchButton? = null

    private var mLLRightText: LinearLayout? = null


    /**
     * 外部资源
     */
    private var mLeftIvDrawable: Drawable? = null

    private var mItemBgDrawable: Drawable? = null

    private var mRightDrawable: Drawable? = null

    private var mRightSubDrawable: Drawable? = null

    /**
     * Pixel values from dimension resources; the text size setters in initView later divide them
     * by density.
     */
    private val mItemDefaultHeight = resources.getDimension(R.dimen.dp_60)

    private val mDefaultPadding = resources.getDimension(R.dimen.dp_0)

    private var mLeftTextStr: String? = null
    private var mLeftSubTextStr: String? = null

    private var mRightText: String? = null

    private var mItemHeight: Float = mItemDefaultHeight
    private var mRightTvPaddingRight: Float = mDefaultPadding
    private val mDefaultTextSize = resources.getDimension(R.dimen.dp_14)
    private var mLeftTextSize: Float = mDefaultTextSize
    private var mLeftTextColor: Int = Color.GRAY
    private var mLeftSubTextColor: Int = Color.GRAY
    private var mRightTextSize: Float = mDefaultTextSize
    private var mLeftTextSubSize: Float = mDefaultTextSize
    private var mRightTextColor: Int = Color.GRAY

    companion object {
        const val SWITCH_MODEL = 1
        const val DEFAULT_MODEL = 0
        const val REQUIRE_ITEM = 0 // 必须
        const val SHOW_RIGHT_ARROW = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Every attribute is read here; the one-argument constructor passes null attrs, so the
        // fallback values below are used.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomSettingItem)

        // Turns pixel sizes back into the units TextView.textSize expects: a 14dp dimension at
        // density 3 is 42 px, and 42 / 3 sets 14sp.
        val scale = this.resources.displayMetrics.density

        mItemModel = array.getInt(R.styleable.CustomSettingItem_customSettingItemModel, DEFAULT_MODEL)
        mRightArrowMode = array.getInt(R.styleable.CustomSettingItem_customSettingRightArrowIV, SHOW_RIGHT_ARROW)
        mIsRequireItem = array.getInt(R.styleable.CustomSettingItem_customSettingIsRequireItem, REQUIRE_ITEM + 1)
        mItemHeight = array.getDimension(R.styleable.CustomSettingItem_customSettingItemHeight, mItemDefaultHeight)
        mItemBgDrawable = array.getDrawable(R.styleable.CustomSettingItem_customSettingItemBackgroud)
        mLeftIvDrawable = array.getDrawable(R.styleable.CustomSettingItem_customSettingLeftImageView)
        mRightDrawable = array.getDrawable(R.styleable.CustomSettingItem_customSettingRightImageView)
        mRightSubDrawable = array.getDrawable(R.styleable.CustomSettingItem_customSettingRightSubImageView)
        mRightTvPaddingRight = array.getDimension(R.styleable.CustomSettingItem_customRightTextPaddingRight, mDefaultPadding)
        mLeftTextStr = array.getString(R.styleable.CustomSettingItem_customSettingLeftText)
        mLeftSubTextStr = array.getString(R.styleable.CustomSettingItem_customSettingLeftTextSub)
        mRightText = array.getString(R.styleable.CustomSettingItem_customSettingRightText)
        mLeftTextSize = array.getDimension(R.styleable.CustomSettingItem_customSettingLeftTextSize, mDefaultTextSize)
        // The fallback is 4 px below the default text size, so a subtitle without a size attribute
        // is slightly smaller than the title.
        mLeftTextSubSize = array.getDimension(R.styleable.CustomSettingItem_customSettingLeftTextSize, mDefaultTextSize - 4)
        mLeftTextColor = array.getColor(R.styleable.CustomSettingItem_customSettingLeftTextColor, ContextCompat.getColor(context, R.color.text_main_body_color))
        mLeftSubTextColor = array.getColor(R.styleable.CustomSettingItem_customSettingLeftTextSubColor, ContextCompat.getColor(context, R.color.text_main_body_color))
        mRightTextSize = array.getDimension(R.styleable.CustomSettingItem_customSettingRightTextSize, mDefaultTextSize)
        mRightTextColor = array.getColor(R.styleable.CustomSettingItem_customSettingRightTextColor, ContextCompat.getColor(context, R.color.text_main_body_color))

        // Inflated without attaching so it can be added with explicit params: full width and
        // mItemHeight pixels tall (60dp by default).
        childView = LayoutInflater.from(context).inflate(R.layout.layout_custom_setting_item, this, false)
        if (mItemBgDrawable != null) {
            childView?.background = mItemBgDrawable
        }

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight.toInt())
        addView(childView, layoutParams)

        // The safe casts leave a field null if the layout lacks that id or the view has another
        // type, and every later use goes through a safe call.
        mLeftTv = findViewById<View>(R.id.tvLeft) as? TextView
        mLeftSubTv = findViewById<View>(R.id.tvLeftSub) as? TextView
        mRightTv = findViewById<View>(R.id.tvRight) as? TextView
        mLeftIv = findViewById<View>(R.id.ivLeft) as? ImageView
        mRightArrowIv = findViewById<View>(R.id.ivArrow) as? ImageView
        mRightSubIv = findViewById<View>(R.id.ivRightSubIcon) as? ImageView
        mLeftLayout = findViewById<View>(R.id.llLeft) as? LinearLayout
        mSwitchBtn = findViewById<View>(R.id.UISBRight) as? SwitchButton
        mLLRightText = findViewById<View>(R.id.llCenterLayout) as? LinearLayout

        // 开始初始化
        // 初始化左侧icon
        if (mLeftIvDrawable != null) {
            mLeftIv?.visibility = View.VISIBLE
            mLeftIv?.setImageDrawable(mLeftIvDrawable)
        } else
            mLeftIv?.visibility = View.GONE

        // Only the right padding is set; the other three sides are forced to 0.
        mRightTv?.setPadding(0, 0, mRightTvPaddingRight.toInt(), 0)
        mLeftTv?.text = mLeftTextStr
        mLeftTv?.textColor = mLeftTextColor
        mLeftTv?.textSize = mLeftTextSize / scale
        mLeftTv?.ellipsize = TextUtils.TruncateAt.END

        // The subtitle is shown and styled only when it has text; otherwise it is GONE and takes
        // no space.
        if (TextUtils.isEmpty(mLeftSubTextStr)) {
            mLeftSubTv?.visibility = View.GONE
        } else {
            mLeftSubTv?.visibility = View.VISIBLE
            mLeftSubTv?.text = mLeftSubTextStr
            mLeftSubTv?.textColor = mLeftSubTextColor
            mLeftSubTv?.textSize = mLeftTextSubSize / scale
        }

        // Empty right text hides the whole right text container; only setRightText or
        // setRightTextUpdateTips make it visible again.
        if (TextUtils.isEmpty(mRightText)) {
            mLLRightText?.visibility = View.GONE
        }
        mRightTv?.text = mRightText

        mRightTv?.textColor = mRightTextColor
        mRightTv?.textSize = mRightTextSize / scale
        mRightTv?.ellipsize = TextUtils.TruncateAt.END

        if (mIsRequireItem == 0) {
            findViewById<View>(R.id.ivRequireItem)?.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.ivRequireItem)?.visibility = View.GONE
        }
        // 隐藏右侧布局逻辑关系
        when {
            mItemModel == DEFAULT_MODEL -> {
                // These change the layout params this view already holds; when none are assigned,
                // the safe calls do nothing.
                this.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mSwitchBtn?.visibility = View.GONE
                // 右侧图标
                if (mRightDrawable != null) {
                    mRightArrowIv?.visibility = View.VISIBLE
                    mRightArrowIv?.setImageDrawable(mRightDrawable)

                    mSwitchBtn?.visibility = View.GONE
                } else {
                    if (mRightArrowMode == SHOW_RIGHT_ARROW) {
                        mRightArrowIv?.visibility = View.VISIBLE
                        mSwitchBtn?.visibility = View.GONE
                    } else {
                        mSwitchBtn?.visibility = View.GONE
                        mRightArrowIv?.visibility = View.GONE
                    }
                }

                // 右侧子icon
                if (mRightSubDrawable != null) {
                    mRightSubIv?.visibility = View.VISIBLE
                    mRightSubIv?.setImageDrawable(mRightSubDrawable)
                } else
                    mRightSubIv?.visibility = View.GONE

            }
            // Switch rows show the switch and hide the arrow; the right sub icon keeps the
            // visibility the layout declares.
            mItemModel == SWITCH_MODEL -> {
                mLeftLayout?.layoutParams?.width = 0
                mLeftLayout?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mSwitchBtn?.visibility = View.VISIBLE
                mRightArrowIv?.visibility = View.GONE
            }
        }
    }

    /**
     * 左侧更新
     */
    fun setLeftText(content: String?) {
        // Null or empty input is ignored, so this method cannot clear the left text.
        if (!TextUtils.isEmpty(content)) {
            mLeftTv?.text = content
        }
    }

    /**
     * 设置右侧文字
     */
    fun setRightText(content: String?, isHideIcon: Boolean = false) {
        // Always reveals the right container, even when initView hid it for empty text; empty
        // content then hides only the text view, while the arrow follows isHideIcon.
        mLLRightText?.visibility = View.VISIBLE
        if (isHideIcon) {
            mRightArrowIv?.visibility = View.GONE

        } else
            mRightArrowIv?.visibility = View.VISIBLE


        if (TextUtils.isEmpty(content)) {
            mRightTv?.visibility = View.GONE
        } else {
            mRightTv?.visibility = View.VISIBLE
            mRightTv?.text = content
        }
    }

    /**
     * 设置右侧副图标
     */
    fun setRightSubImg(imgSrc: Int) {
        // Shows the sub icon in either model, whatever initView decided.
        mRightSubIv?.visibility = View.VISIBLE
        mRightSubIv?.setImageResource(imgSrc)
    }

    fun setRightTextColor(color: Int) {
        mRightTv?.setTextColor(color)
    }

    /**
     * 获取右侧文字
     */
    fun getRightText(): String {
        // If the text view is missing, Kotlin's toString on null returns the string "null" rather
        // than an empty string.
        return mRightTv?.text.toString()
    }

    /**
     * 获取左侧内容
     */
    fun getLeftText(): String {
        return mLeftTv?.text.toString()
    }

    /**
     * 仅针对有开关的item获取开关
     */
    fun getSwitchBtn(): SwitchButton? {
        // Null when the layout has no switch view with that id; initView makes the switch visible
        // only in switch model.
        return mSwitchBtn
    }


    fun setRightIcon(resourceId: Int) {
        mRightArrowIv?.visibility = View.VISIBLE
        mRightArrowIv?.setImageResource(resourceId)
    }

    /**
     * 设置右侧文字及提示图标
     */
    fun setRightTextUpdateTips(content: String?, redTipDrawable: Drawable?) {
        // Unlike setRightText, null or empty content is assigned as given and the text view's
        // visibility is left unchanged.
        mLLRightText?.visibility = View.VISIBLE
        mRightTv?.text = content
        // 设置右侧icon
        redTipDrawable?.setBounds(0, 0, resources.getDimension(R.dimen.dp_8).toInt(), resources.getDimension(R.dimen.dp_8).toInt())
        mRightTv?.compoundDrawablePadding = resources.getDimension(R.dimen.dp_8).toInt()
        mRightTv?.setCompoundDrawables(null, null, redTipDrawable, null)
    }

    /**
     * Replaces the background on the inflated row, overriding any customSettingItemBackgroud
     * value.
     */
    fun setItemBgDrawable(redTipDrawable: Drawable) {
        childView?.background = redTipDrawable
    }
}
