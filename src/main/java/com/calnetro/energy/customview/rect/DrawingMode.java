/*
 * Plain two-value mode flag with no logic of its own.
 */
package com.calnetro.energy.customview.rect;

/**
 * What a drag does on RectDrawingPane: Draw resizes the selected rectangle by the touched edge or
 * corner, Move shifts it as a whole.
 */
public enum DrawingMode {
    Draw, Move
}
