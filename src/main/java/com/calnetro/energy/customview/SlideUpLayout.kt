/*
 * A two-child panel that a drag can shift down to hide its second child: the first child is laid
 * out as a bar at the top, with the second directly under it. Touch moves keep scrollY between 0
 * and minus the content height. On release it snaps to one end and reports the state through the
 * slide listener, and menuUpDown performs the same snap from code.
 */
package com.calnetro.energy.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Scroller

/**
 * Describe:上下滑动展开/收起内容区域的布局
 */
class SlideUpLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var scroller: Scroller? = null

    private var bar: View? = null

    private var content: View? = null

    private var downY: Int = 0

    private var mSlideBlock: ((Boolean) -> Unit)? = null

    /**
     * Re-reads the two children and creates a new Scroller on every measure pass, so bar and
     * content stay null until the first measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scroller = Scroller(context)
        bar = getChildAt(0)
        content = getChildAt(1)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        bar?.apply {
            layout(0, 0, this@SlideUpLayout.measuredWidth, measuredHeight)
        }

        // Placed directly below the bar, and like the bar stretched to this layout's width.
        content?.apply {
            layout(0, bar?.measuredHeight ?: 0, this@SlideUpLayout.measuredWidth, (bar?.measuredHeight
                    ?: 0) + measuredHeight)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // downY is reset after each move, so dy is the step since the last event: with
                // content 300 px tall, scrollY -100 and a 50 px downward drag, the target is -150,
                // clamped to the range [-300, 0].
                val dy = event.y.toInt() - downY
                var desScrollY = scrollY - dy
                when {
                    desScrollY < -(content?.measuredHeight ?: 0) -> desScrollY = -(content?.measuredHeight
                            ?: 0)
                    desScrollY > 0 -> desScrollY = 0
                }
                scrollTo(0, desScrollY)
                downY = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                val dy = scrollY
                // Any position short of fully down snaps back to 0 and reports true; only exactly
                // minus the content height reports false.
                if (dy > -(content?.measuredHeight ?: 0)) {
                    mSlideBlock?.invoke(true)
                    scrollTo(0, 0)
                } else {
                    mSlideBlock?.invoke(false)
                    scrollTo(0, -(content?.measuredHeight ?: 0))
                }
                invalidate()
            }
        }
        // Returning true keeps MOVE and UP events arriving after DOWN.
        return true
    }

    fun setSlideListener(block: (Boolean) -> Unit) {
        mSlideBlock = block
    }

    /**
     * isUp true hides the content (scrollY at minus its height) and reports false, matching the
     * release branch.
     */
    fun menuUpDown(isUp: Boolean) {
        if (isUp) {
            mSlideBlock?.invoke(false)
            scrollTo(0, -(content?.measuredHeight ?: 0))

        } else {
            mSlideBlock?.invoke(true)
            scrollTo(0, 0)

        }
        invalidate()
    }


    override fun computeScroll() {
        super.computeScroll()
        if (scroller?.computeScrollOffset() == true) {
            scrollTo(scroller?.currX ?: 0, scroller?.currY ?: 0)
            invalidate()
        }
    }
}
