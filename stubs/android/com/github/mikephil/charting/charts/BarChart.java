// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a bar chart drawing each visible set's bars, centred on their x, on a Canvas; no zoom or panning.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBarEnabled = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected float[] getXChartRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    private RectF barRect(BarEntry e, float barWidth) {
        float y = e.getY() * mPhaseY;
        float[] pts = new float[]{e.getX() - barWidth / 2f, Math.max(y, 0f), e.getX() + barWidth / 2f, Math.min(y, 0f)};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return new RectF(pts[0], pts[1], pts[2], pts[3]);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        // A fixed grey is used, while the real chart draws shadows in each set's bar shadow
        // colour.
        mShadowPaint.setColor(0x40ababab);
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            mBarPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF rect = barRect(e, barWidth);
                if (mDrawBarShadow) {
                    canvas.drawRect(rect.left, mViewPortHandler.contentTop(), rect.right, mViewPortHandler.contentBottom(), mShadowPaint);
                }
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(rect, mBarPaint);
            }
        }
    }

    /** The selected bar in its set's highlight colour, or the full group width when full-bar highlight is on. */
    @Override
    protected void drawHighlighted(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        BarDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (set == null || !(e instanceof BarEntry)) {
            return;
        }
        // Full-bar highlight here widens the box to at least one x unit, while in the real chart
        // it marks a whole stacked bar rather than one stack entry.
        float width = mHighlightFullBarEnabled ? Math.max(1f, mData.getBarWidth()) : mData.getBarWidth();
        RectF rect = barRect((BarEntry) e, width);
        mBarPaint.setColor(set.getHighLightColor());
        // Alpha is fixed at 120, while the real chart takes it from the set's highlight alpha.
        mBarPaint.setAlpha(120);
        canvas.drawRect(rect, mBarPaint);
        mBarPaint.setAlpha(255);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high, Entry e) {
        float[] pos = new float[]{e.getX(), Math.max(e.getY(), 0f) * mPhaseY};
        mLeftAxisTransformer.pointValuesToPixel(pos);
        return pos;
    }
}
