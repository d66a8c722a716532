/*
 * Holds the two switches that ViseLog reads on every call; the setters return this so that calls
 * can be chained.
 */
package com.calnetro.base.vlog.config;

/**
 * Switches of {@link com.calnetro.base.vlog.ViseLog}: whether anything is logged, and whether each
 * message is drawn inside a border.
 */
public class LogConfig {

    /**
     * volatile, so a change made on one thread reaches the next log call on any other thread; both
     * switches start on.
     */
    private volatile boolean enable = true;
    private volatile boolean showBorder = true;

    public LogConfig configAllowLog(boolean allowLog) {
        this.enable = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isShowBorder() {
        return showBorder;
    }
}
