// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): maps chart values to pixels of the content rectangle and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin = 0f;
    private float mXRange = 1f;
    private float mYMin = 0f;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Takes the visible value ranges; a zero range is treated as one unit. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        // A zero range counts as one unit here, while MPAndroidChart sets the scale to 0 when its
        // division gives infinity, which puts every point on the content's left or bottom edge.
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    /** Transforms x,y value pairs in place into pixel pairs. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft()
                    + (pts[i] - mXMin) / mXRange * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom()
                    - (pts[i + 1] - mYMin) / mYRange * mViewPortHandler.contentHeight();
        }
    }

    /** Transforms x,y pixel pairs in place into value pairs. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            float width = mViewPortHandler.contentWidth();
            float height = mViewPortHandler.contentHeight();
            pixels[i] = mXMin + (width == 0f ? 0f : (pixels[i] - mViewPortHandler.contentLeft()) / width * mXRange);
            pixels[i + 1] = mYMin + (height == 0f ? 0f : (mViewPortHandler.contentBottom() - pixels[i + 1]) / height * mYRange);
        }
    }
}
