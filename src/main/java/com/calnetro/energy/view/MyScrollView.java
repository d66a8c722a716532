/*
 * A ScrollView that can be frozen with setScroll(false) and unfreezes itself when the base class
 * intercepts early in a gesture. Once no more than eight events since ACTION_DOWN have gone
 * unintercepted, an intercept sets scroll back to true.
 */
package com.calnetro.energy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean scroll = true;

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    int times = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called on every event so the base class keeps tracking the gesture while scrolling is
        // off.
        boolean b = super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            times = 0;
        }
        if (b) {
            if (times <= 8) {
                scroll = true;
            }
        } else {
            times++;
        }
        if (!scroll) {
            return false;
        }

        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (scroll) {
            return super.onTouchEvent(ev);
        } else {
            // Consumes the touch so it is not passed back up while scrolling is off.
            return true;
        }
    }
}
