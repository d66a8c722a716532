/*
 * Acts as a SmartRefreshLayout header that inflates LayoutHomeRefreshHeaderBinding into itself and
 * changes only ivRefreshIcon. While the user pulls or releases, the icon's angle tracks the pull
 * fraction. onStartAnimator zeroes the angle and starts anim_rotate, and onFinish stops the
 * animation. Returning to the None state stops it and zeroes the angle, ready for the next pull.
 */
package com.calnetro.energy.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.home.R;
import com.calnetro.energy.home.databinding.LayoutHomeRefreshHeaderBinding;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Pull-to-refresh header of the home and statistics screens: the refresh icon turns with the pull
 * distance and spins endlessly while the refresh runs.
 */
public class CustomRefreshHeader extends FrameLayout implements RefreshHeader {
    private final LayoutHomeRefreshHeaderBinding mBinding;

    public CustomRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated layout a child of this FrameLayout, which is why
        // getView can return this.
        mBinding = LayoutHomeRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
        // One turn per full pull: percent 0.5 gives 180 degrees, and an over-pull of 1.25 gives
        // 450.
        mBinding.ivRefreshIcon.setRotation(percent * 360f);
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        // Once the animation runs, angle updates are skipped so they do not tilt it.
        if (mBinding.ivRefreshIcon.getAnimation() == null) {
            mBinding.ivRefreshIcon.setRotation(percent * 360f);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
        // The animation is drawn on top of this rotation, so a leftover pull angle would offset
        // it.
        mBinding.ivRefreshIcon.setRotation(0f);
        mBinding.ivRefreshIcon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate));
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mBinding.ivRefreshIcon.clearAnimation();
        // SmartRefreshLayout waits this many milliseconds before closing the header.
        return 200;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        if (newState == RefreshState.None) {
            mBinding.ivRefreshIcon.clearAnimation();
            mBinding.ivRefreshIcon.setRotation(0f);
        }
    }
}
