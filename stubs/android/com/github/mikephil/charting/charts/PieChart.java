// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a pie (ring) chart drawing its slices as arcs on a Canvas, with centre text; no rotation or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws the single set's slices clockwise from the top, each sweeping its share of the absolute
 * total times the animation phase, then the hole and centred lines of text. Entry labels, rotation
 * and the library's transparent circle are not drawn or used in this stub.
 */
public class PieChart extends Chart<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawEntryLabels = true;
    private boolean mRotationEnabled = true;
    private CharSequence mCenterText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    {
        // runs after the fields above, in every constructor
        mHolePaint.setColor(Color.WHITE);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.calcMinMax();
        }
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (set != null) {
            float total = 0f;
            for (PieEntry e : set.getValues()) {
                total += Math.abs(e.getValue());
            }
            float angle = 270f;
            float gapDegrees = radius > 0 ? (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / radius) : 0f;
            for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseY;
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(box, angle + gapDegrees / 2f, Math.max(0f, sweep - gapDegrees), true, mSlicePaint);
                angle += sweep;
            }
        }
        canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        String[] lines = mCenterText.toString().split("\n");
        float lineHeight = mCenterTextPaint.getFontSpacing();
        float y = cy - lineHeight * (lines.length - 1) / 2f - (mCenterTextPaint.ascent() + mCenterTextPaint.descent()) / 2f;
        for (String line : lines) {
            canvas.drawText(line, cx, y, mCenterTextPaint);
            y += lineHeight;
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight high, Entry e) {
        // Always the view centre here, while the library places the marker on the selected slice.
        return new float[]{getWidth() / 2f, getHeight() / 2f};
    }
}
