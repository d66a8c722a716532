// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the view shown above the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's RefreshHeader also declares getSpinnerStyle, setPrimaryColors and onInitialized,
 * which this stub leaves out.
 */
public interface RefreshHeader {
    /** The header's view; the layout places it above its content. */
    @NonNull
    View getView();

    /** Called while the user pulls down: percent is offset / headerHeight (1 = far enough to refresh). */
    void onPulling(float percent, int offset, int headerHeight, int extendHeight);

    /** Called while the header springs back or to its refresh position after release. */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    /** The refresh has started (the listener is called right after). */
    void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh is over; returns how many milliseconds to keep the header before it closes. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
