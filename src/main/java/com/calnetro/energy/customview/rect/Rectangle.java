/*
 * Concrete Shape whose public corner fields the caller edits directly while resizing.
 * isOnTouchCenter hit-tests and records the touched part, move shifts the rectangle within the
 * bounds set by initScreen, and draw paints the fill, border and name with paints derived from the
 * one passed in. The hit test and the clamping treat (x1, y1) as the top-left corner and (x2, y2)
 * as the bottom-right.
 */
package com.calnetro.energy.customview.rect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A named area between (x1, y1) and (x2, y2). Touches within a band around an edge (a third of the
 * minimum size) grab that edge or corner; touches further inside grab the middle.
 */
public class Rectangle extends Shape {
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    private final float mMinWidth;
    private final Paint mFillPaint;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mName;
    /**
     * Until initScreen is called the bounds are effectively unlimited, so move stops only at 0 on
     * the left and top.
     */
    private float mScreenWidth = Float.MAX_VALUE;
    private float mScreenHeight = Float.MAX_VALUE;

    public Rectangle(float x1, float y1, float x2, float y2, float minWidth, double rotation, Paint paint, String name) {
        super(rotation);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        mMinWidth = minWidth;
        mFillPaint = paint;
        mName = name;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(paint.getStrokeWidth());
        mBorderPaint.setColor(paint.getColor());
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(36);
    }

    /** The area the rectangle is moved within. */
    public void initScreen(float width, float height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    public void setName(String name) {
        mName = name;
    }

    public Paint getFillPaint() {
        return mFillPaint;
    }

    @Override
    public boolean isOnTouchCenter(float x, float y) {
        // With minWidth 90 the band is 30 px. A touch at x1 + 20, y1 + 25 is LEFT_TOP, and one
        // more than 30 px inside every edge is CENTER.
        float band = mMinWidth / 3;
        if (x < x1 - band || x > x2 + band || y < y1 - band || y > y2 + band) {
            return false;
        }
        boolean left = Math.abs(x - x1) <= band;
        // Left is tested before right and top before bottom, so on a rectangle narrower than two
        // bands an ambiguous touch goes to the left or top edge.
        boolean right = !left && Math.abs(x - x2) <= band;
        boolean top = Math.abs(y - y1) <= band;
        boolean bottom = !top && Math.abs(y - y2) <= band;
        if (left) {
            mTouchMode = top ? TopMode.LEFT_TOP : bottom ? TopMode.LEFT_BOTTOM : TopMode.LEFT_CENTER;
        } else if (right) {
            mTouchMode = top ? TopMode.RIGHT_TOP : bottom ? TopMode.RIGHT_BOTTOM : TopMode.RIGHT_CENTER;
        } else if (top) {
            mTouchMode = TopMode.TOP_CENTER;
        } else if (bottom) {
            mTouchMode = TopMode.BOTTOM_CENTER;
        } else {
            mTouchMode = TopMode.CENTER;
        }
        return true;
    }

    /** Shifts the whole rectangle; the step is cut so it stays inside the screen set by initScreen. */
    @Override
    public void move(float dx, float dy) {
        // dx is clamped to the range from -x1 to screenWidth - x2. With x1 = 10 and x2 = 110 on a
        // 300 px screen that allows -10 to 190, so a step of 250 becomes 190 and x2 ends at 300.
        dx = Math.max(-x1, Math.min(dx, mScreenWidth - x2));
        dy = Math.max(-y1, Math.min(dy, mScreenHeight - y2));
        x1 += dx;
        x2 += dx;
        y1 += dy;
        y2 += dy;
    }

    /** A translucent fill, the outline (thicker while focused) and the name in the top left corner. */
    @Override
    public void draw(Canvas canvas) {
        int fillColor = mFillPaint.getColor();
        // A copy is used so lowering the alpha does not change the paint returned by getFillPaint.
        // The fill alpha is capped at 0x55 out of 255.
        Paint fill = new Paint(mFillPaint);
        fill.setAlpha(Math.min(Color.alpha(fillColor), 0x55));
        canvas.drawRect(x1, y1, x2, y2, fill);
        // The border width is reset on every draw from the fill paint, so a focus change shows at
        // the next redraw.
        mBorderPaint.setStrokeWidth(mFocus ? mFillPaint.getStrokeWidth() * 2 : mFillPaint.getStrokeWidth());
        canvas.drawRect(x1, y1, x2, y2, mBorderPaint);
        if (mName != null) {
            // ascent is negative, so subtracting it moves the baseline down by the text height and
            // puts the top of the text 12 px inside the corner.
            canvas.drawText(mName, x1 + 12, y1 + 12 - mTextPaint.ascent(), mTextPaint);
        }
    }

    @Override
    public float getCentreX() {
        return (x1 + x2) / 2;
    }

    @Override
    public float getCentreY() {
        return (y1 + y2) / 2;
    }
}
