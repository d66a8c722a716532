// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a point in pixels, used for marker offsets and label anchors.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
