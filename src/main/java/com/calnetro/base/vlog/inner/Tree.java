package com.calnetro.base.vlog.inner;

/**
 * A log output planted with {@link com.calnetro.base.vlog.ViseLog#plant(Tree)}.
 */
public abstract class Tree {

    /**
     * @param priority one of android.util.Log's priorities (DEBUG, INFO, ERROR, ...)
     */
    public abstract void log(int priority, String tag, String message);
}
