// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a chart with x and y axes: ranges from the data, grid, labels, and selection by touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws the y axes, grid, x axis and data, and on every draw recomputes the ranges, label entries
 * and offsets before painting. A touch only moves the selection. Unlike the library, this stub has
 * no zoom or panning, and it maps every set and the selection through the left-axis transformer,
 * whichever axis the set depends on.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected Paint mGridBackgroundPaint;
    protected Paint mYLabelPaint;
    protected Paint mYGridPaint;
    protected Paint mYAxisLinePaint;
    private boolean mDrawGridBackground = false;
    /**
     * The drag, scale, double-tap and pinch flags are only stored in this stub and change nothing,
     * unlike the library, where they govern the zoom and drag gestures.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private float mVisibleXRangeMinimum = 0f;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(0xfff0f0f0);
        mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mYGridPaint = new Paint();
        mYGridPaint.setColor(0xffd0d0d0);
        mYGridPaint.setStrokeWidth(1f);
        mYGridPaint.setStyle(Paint.Style.STROKE);
        mYAxisLinePaint = new Paint();
        mYAxisLinePaint.setColor(0xff808080);
        mYAxisLinePaint.setStrokeWidth(1f);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** The x range shown is at least this wide; a narrower data range is widened to the right. */
    public void setVisibleXRangeMinimum(float minXRange) {
        // This stub widens the x axis range instead, while the library uses this minimum to limit
        // how far the user can zoom in.
        mVisibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        // Stored but never read in this stub, unlike the library, which limits the visible range
        // by zooming the viewport.
        mVisibleXRangeMaximum = maxXRange;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        invalidate();
    }

    /** Lowest and highest x to show; bar charts widen this by half a bar. */
    protected float[] getXChartRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    protected void calcMinMax() {
        mData.calcMinMax();
        float[] xRange = getXChartRange();
        if (xRange[0] > xRange[1]) {
            xRange[0] = 0f;
            xRange[1] = 0f;
        }
        if (xRange[1] - xRange[0] < mVisibleXRangeMinimum) {
            xRange[1] = xRange[0] + mVisibleXRangeMinimum;
        }
        mXAxis.calculate(xRange[0], xRange[1]);
        // Both y axes take the bounds of all sets here, unlike the library, which gives each axis
        // only the sets that depend on it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    private float maxLabelWidth(YAxis axis) {
        mYLabelPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, mYLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    /**
     * These offsets leave no room for a legend or description, unlike the library, which reserves
     * space for them when they are enabled.
     */
    protected void calculateOffsets() {
        float pad = Utils.convertDpToPixel(8f);
        float offsetLeft = mAxisLeft.isEnabled() ? maxLabelWidth(mAxisLeft) + pad : 0f;
        float offsetRight = mAxisRight.isEnabled() ? maxLabelWidth(mAxisRight) + pad : 0f;
        float offsetTop = 0f;
        float offsetBottom = 0f;
        if (mXAxis.isEnabled()) {
            float labelHeight = mXAxisRenderer.getLabelHeight() + pad;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                offsetTop += labelHeight;
            } else {
                offsetBottom += labelHeight;
            }
        }
        offsetRight += Utils.convertDpToPixel(mExtraRightOffset);
        float minOffset = Utils.convertDpToPixel(15f);
        mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), Math.max(minOffset, offsetTop),
                Math.max(minOffset, offsetRight), Math.max(minOffset, offsetBottom));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        mAxisLeft.computeEntries();
        mAxisRight.computeEntries();
        mXAxis.computeEntries();
        calculateOffsets();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);
        mXAxisRenderer.renderGridLines(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        drawHighlighted(canvas);
        canvas.restoreToCount(save);
        drawMarkers(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] pts = new float[axis.mEntryCount * 2];
        for (int i = 0; i < axis.mEntryCount; i++) {
            pts[i * 2 + 1] = axis.mEntries[i];
        }
        trans.pointValuesToPixel(pts);
        if (axis.isDrawGridLinesEnabled()) {
            float[] dash = axis.getGridDash();
            mYGridPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = pts[i * 2 + 1];
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mYGridPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mYAxisLinePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            mYLabelPaint.setTextSize(axis.getTextSize());
            mYLabelPaint.setColor(axis.getTextColor());
            mYLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float gap = Utils.convertDpToPixel(5f);
            float x = left ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
            Paint.FontMetrics fm = mYLabelPaint.getFontMetrics();
            float centerShift = -(fm.ascent + fm.descent) / 2f;
            for (int i = 0; i < axis.mEntryCount; i++) {
                canvas.drawText(axis.getFormattedLabel(i), x, pts[i * 2 + 1] + centerShift, mYLabelPaint);
            }
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlighted(Canvas canvas);

    @Override
    protected float[] getMarkerPosition(Highlight high, Entry e) {
        float[] pos = new float[]{e.getX(), e.getY() * mPhaseY};
        mLeftAxisTransformer.pointValuesToPixel(pos);
        return pos;
    }

    /** The value nearest to a touch: nearest x first, then nearest y among the data sets. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float[] value = new float[]{x, y};
        mLeftAxisTransformer.pixelsToValue(value);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Entry e = set.getEntryForXValue(value[0], value[1]);
            float[] px = new float[]{e.getX(), e.getY()};
            mLeftAxisTransformer.pointValuesToPixel(px);
            float dx = Math.abs(px[0] - x);
            float dy = Math.abs(px[1] - y);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), i);
                best.setDraw(px[0], px[1]);
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mHighLightPerTapEnabled) {
                    mHighlight = getHighlightByTouchPoint(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
