// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the base chart view: holds its data, the selected value, the marker and the Y animation phase.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Holds the data, a single selection and the Y animation phase. Until data is set it draws a
 * no-data message; after that it hands drawing to the subclass and finishes with the marker.
 * Unlike the library, this stub never draws its legend or description.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {
    protected T mData = null;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    /** The selected value, or null. */
    protected Highlight mHighlight = null;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected float mExtraRightOffset = 0f;
    /** Fraction (0..1) of each value's height drawn, raised by animateY. */
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimatorY;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mNoDataText = "No chart data available.";

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    /** Replaces the data; the selection is cleared. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the bounds from the current data. */
    public abstract void notifyDataSetChanged();

    /** Selects a value (null clears the selection); a value not in the data selects nothing. */
    public void highlightValue(Highlight high) {
        if (high == null || mData == null || mData.getEntryForHighlight(high) == null) {
            mHighlight = null;
        } else {
            mHighlight = high;
        }
        invalidate();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    /** Extra space right of the content, in dp. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    /** Grows the values from 0 to their height over durationMillis along the easing curve. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
        }
        mAnimatorY = ValueAnimator.ofFloat(0f, 1f);
        mAnimatorY.setDuration(durationMillis);
        mAnimatorY.setInterpolator(easing);
        mAnimatorY.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        mPhaseY = 0f;
        mAnimatorY.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /**
     * Empty in this stub, so child views are never laid out, while the library lays out each child
     * over the chart's bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** Pixel position of the selected value, or null when it is not drawn. */
    protected abstract float[] getMarkerPosition(Highlight high, Entry e);

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mHighlight == null || mData == null) {
            return;
        }
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null) {
            return;
        }
        float[] pos = getMarkerPosition(mHighlight, e);
        if (pos == null || !mViewPortHandler.isInBounds(pos[0], pos[1])) {
            return;
        }
        mHighlight.setDraw(pos[0], pos[1]);
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, pos[0], pos[1]);
    }
}
