/*
 * Nine values that Rectangle.isOnTouchCenter chooses from; every value except CENTER names an edge
 * or corner to drag.
 */
package com.calnetro.energy.customview.rect;

/**
 * The part of a shape a touch landed on: its middle, one of its edges or one of its corners.
 */
public enum TopMode {
    CENTER,
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    TOP_CENTER,
    BOTTOM_CENTER,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
