/*
 * A NestedScrollView whose scrolling can be switched off with setScroll(false). While it is off,
 * the view never intercepts touches from its children and swallows any touch sent to it. Scrolling
 * turns itself back on when the base class decides to intercept early in a gesture. The times
 * counter, which is reset on each ACTION_DOWN, decides how early counts.
 */
package com.calnetro.energy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean scroll = true;

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    /**
     * Counts the events since the last ACTION_DOWN that the base class did not intercept.
     */
    int times = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The base class is asked first on every event, so its drag tracking stays current even
        // when false is returned below.
        boolean b = super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            times = 0;
        }
        if (b) {
            // Example: if the DOWN and seven MOVEs are not intercepted, times is 8, so an
            // intercept on the next event still turns scrolling back on. After nine such events,
            // times is 9 and it does not.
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
            // Returning true consumes the event without scrolling.
            return true;
        }
    }
}
