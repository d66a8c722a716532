/*
 * Caps a scroll view at half the display height while still letting it shrink to its content:
 * onMeasure rewrites the parent's height spec before the normal ScrollView measuring runs, so
 * short content stays as tall as its rows and taller content scrolls inside the cap.
 */
package com.calnetro.energy.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Scroll view around the plant list of the plant switcher pop-up: it grows with its rows up to half
 * the screen height and scrolls beyond that, so a long list never covers the whole screen.
 */
public class StationScrollView extends ScrollView {
    private static final float MAX_SCREEN_FRACTION = 0.5f;

    public StationScrollView(@NonNull Context context) {
        this(context, null);
    }

    public StationScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StationScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recomputed from the current display height on each measure; the cast truncates, so 1999
        // px gives 999.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_SCREEN_FRACTION);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // A smaller EXACTLY or AT_MOST spec is kept. Example: display 2000 px, parent offers
        // AT_MOST 1800, so the view gets AT_MOST 1000.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
