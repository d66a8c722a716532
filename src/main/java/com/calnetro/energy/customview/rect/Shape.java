/*
 * Abstract base for the pane's shapes. It holds the focus flag, the rotation and the last touched
 * part, and leaves hit-testing, moving, drawing and the centre to subclasses. touchMode starts at
 * CENTER and changes only when a subclass's hit test sets it.
 */
package com.calnetro.energy.customview.rect;

import android.graphics.Canvas;

/**
 * A shape drawn on RectDrawingPane. A touch is tested with isOnTouchCenter, which also records the
 * touched part read back by touchMode.
 */
public abstract class Shape {
    protected boolean mFocus;
    protected double mRotation;
    protected TopMode mTouchMode = TopMode.CENTER;

    protected Shape(double rotation) {
        mRotation = rotation;
    }

    /** The part hit by the last isOnTouchCenter call that returned true. */
    public TopMode touchMode() {
        return mTouchMode;
    }

    /** True when (x, y) lies on the shape, edges included; remembers which part was hit. */
    public abstract boolean isOnTouchCenter(float x, float y);

    /**
     * Subclasses read mFocus when they draw; setting it does not trigger a redraw by itself.
     */
    public void setFocus(boolean focus) {
        mFocus = focus;
    }

    public abstract void move(float dx, float dy);

    public abstract void draw(Canvas canvas);

    /** Rotation in degrees about the centre. */
    public double getRotation() {
        return mRotation;
    }

    public abstract float getCentreX();

    public abstract float getCentreY();
}
