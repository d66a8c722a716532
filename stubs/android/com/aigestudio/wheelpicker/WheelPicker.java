// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker), not served: a vertical wheel of items, scrolled by touch or selected in code.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of {@link #getData()} around the current one; dragging moves the wheel by whole items
 * and, when the finger lifts, the item in the middle becomes the current and selected one and the
 * listener is told.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Always five rows, while the real WheelPicker shows seven by default and lets the count be
     * set.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;

    private List mData = new ArrayList();
    private int mSelectedItemPosition;
    private int mCurrentItemPosition;
    private OnItemSelectedListener mOnItemSelectedListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private float mScrollOffsetY;
    private int mDownPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * The attributes go on to View, but none of the wheel's own XML attributes, such as item text
     * size or colours, are read here as the real WheelPicker reads them.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public List getData() {
        return mData;
    }

    /** Replaces the items; the selection is kept when still inside the new list, else it moves to the last item. */
    public void setData(List data) {
        if (data == null) {
            throw new NullPointerException("WheelPicker's data can not be null!");
        }
        mData = data;
        int last = Math.max(0, data.size() - 1);
        if (mSelectedItemPosition > last || mCurrentItemPosition > last) {
            mSelectedItemPosition = mCurrentItemPosition = last;
        } else {
            mSelectedItemPosition = mCurrentItemPosition;
        }
        mScrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /** Moves the wheel to {@code position} (clamped to the items) without telling the listener. */
    public void setSelectedItemPosition(int position) {
        position = Math.min(position, mData.size() - 1);
        position = Math.max(position, 0);
        mSelectedItemPosition = position;
        mCurrentItemPosition = position;
        mScrollOffsetY = 0;
        invalidate();
    }

    /** As {@link #setSelectedItemPosition(int)}; this wheel never animates, so {@code animated} changes nothing. */
    public void setSelectedItemPosition(int position, boolean animated) {
        setSelectedItemPosition(position);
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private float itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return h > 0 ? (float) h / VISIBLE_ITEM_COUNT : mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        int w = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int h = (int) (mPaint.getTextSize() * 2 * VISIBLE_ITEM_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float baseline = (mPaint.descent() + mPaint.ascent()) / 2f;
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mCurrentItemPosition + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + (mScrollOffsetY % itemHeight);
            mPaint.setColor(i == 0 ? Color.WHITE : Color.GRAY);
            canvas.drawText(String.valueOf(mData.get(position)), centerX, y - baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = event.getY();
                mDownPosition = mCurrentItemPosition;
                mScrollOffsetY = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffsetY = event.getY() - mDownY;
                mCurrentItemPosition = clamp(mDownPosition - Math.round(mScrollOffsetY / itemHeight()));
                invalidate();
                return true;
            // Lifting the finger snaps straight to the nearest item and reports it, while the real
            // wheel flings on with the finger's speed and reports once the scroll stops.
            case MotionEvent.ACTION_UP:
                mScrollOffsetY = event.getY() - mDownY;
                settle(clamp(mDownPosition - Math.round(mScrollOffsetY / itemHeight())));
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(mCurrentItemPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    /** Ends a scroll on {@code position} and reports it. */
    private void settle(int position) {
        mScrollOffsetY = 0;
        mCurrentItemPosition = position;
        mSelectedItemPosition = position;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
        }
    }
}
