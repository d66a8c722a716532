/*
 * A LineChart that reports each raw touch action code to an optional listener before the chart
 * handles the touch itself, but only while getScaleX() returns exactly 1. Drag events are logged
 * under the "chartlog" tag and passed on unchanged.
 */
package com.calnetro.energy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class MyLineCharView extends LineChart {

    public interface UpAndDownActionLister {
        void actionType(int actionType);
    }

    /**
     * Null until setUpAndDownActionLister is called, and while it is null no callbacks are made.
     */
    public UpAndDownActionLister lister;

    public void setUpAndDownActionLister(UpAndDownActionLister lister) {
        this.lister = lister;
    }

    public MyLineCharView(Context context) {
        super(context);
    }

    public MyLineCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (lister != null) {
            // The action comes from getAction(), not getActionMasked(), so multi-touch pointer
            // events carry the pointer index in their upper bits.
            if (getScaleX() == 1) {
                lister.actionType(event.getAction());
            }

        }

        // The chart still gets every event, whether or not the listener was told about it.
        return super.onTouchEvent(event);

    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        Log.e("chartlog", "DragEvent=" + event.getAction());
        return super.onDragEvent(event);

    }
}
