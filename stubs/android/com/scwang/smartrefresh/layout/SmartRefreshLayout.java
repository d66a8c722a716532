// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull down to refresh, pull up to load more, with a pluggable header.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds one content view (its first child from XML). Dragging down while the content is at its top
 * moves the content down by half the finger distance with the header above it; released past the
 * header height it refreshes (the header stays open and the refresh listener is called) until
 * {@link #finishRefresh()}. Dragging up at the content's end does the same for load more, when
 * enabled. {@link #setEnabled(boolean) setEnabled(false)} turns the pull off.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 250;

    private View mContent;
    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mDisableContentWhenRefresh = false;
    private RefreshState mState = RefreshState.None;

    private final int mTouchSlop;
    private final int mDefaultHeight;
    private int mHeaderHeight;
    private int mFooterHeight;
    /** Current offset of the content: above 0 the header is out, below 0 the end is pulled up. */
    private int mSpinner = 0;
    private float mDownY;
    private float mDownX;
    private int mDownSpinner;
    private boolean mIsBeingDragged;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        mHeaderHeight = mDefaultHeight;
        // No footer view is ever set or measured, so load more only moves the content against this
        // fixed 60 dp height; the library lays out a footer view below the content and takes its
        // height.
        mFooterHeight = mDefaultHeight;
        setClipToPadding(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        if (mContent != null && mContent.getParent() == this) {
            return;
        }
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null || child != mRefreshHeader.getView()) {
                mContent = child;
                return;
            }
        }
    }

    // ------------------------------------------------------------------ settings

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        findContent();
        mRefreshHeader = header;
        View view = header.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(view, 0, params);
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public boolean isEnableLoadmore() {
        return mEnableLoadmore;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ RefreshLayout

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        int delay = 0;
        if (mRefreshHeader != null) {
            delay = Math.max(0, mRefreshHeader.onFinish(this, success));
        }
        setState(RefreshState.RefreshFinish);
        postDelayed(() -> animateSpinner(0, RefreshState.None), delay);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mState != RefreshState.Loading) {
            return this;
        }
        // The success flag is ignored here because there is no footer; the library passes it to
        // the footer's onFinish and waits the delay returned before closing.
        setState(RefreshState.LoadFinish);
        animateSpinner(0, RefreshState.None);
        return this;
    }

    // ------------------------------------------------------------------ measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            contentWidth = mContent.getMeasuredWidth();
            contentHeight = mContent.getMeasuredHeight();
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            int hw = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                    MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            header.measure(hw, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderHeight = header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : mDefaultHeight;
        }
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width
                : resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                : resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            mContent.layout(left, top + mSpinner, left + mContent.getMeasuredWidth(),
                    top + mSpinner + mContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            // The header always moves with the content here; the library also positions it by the
            // header's SpinnerStyle, for example fixed behind the content or scaled.
            int headerTop = top + mSpinner - mHeaderHeight;
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + mHeaderHeight);
        }
    }

    // ------------------------------------------------------------------ touch

    private boolean canRefresh() {
        return isEnabled() && (mRefreshListener != null || mRefreshHeader != null);
    }

    private boolean canLoadmore() {
        return isEnabled() && mEnableLoadmore;
    }

    /** Whether the content, or a visible scrolling view inside it under the finger, can still scroll that way. */
    private boolean contentCanScroll(int direction) {
        return mContent != null && canScroll(mContent, direction, mDownX - mContent.getLeft(), mDownY - mContent.getTop());
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean blockContent() {
        return mDisableContentWhenRefresh && mState.isOpening();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blockContent()) {
            return true;
        }
        if (!isEnabled() || mState.isOpening() || mState == RefreshState.RefreshFinish
                || mState == RefreshState.LoadFinish) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownSpinner = mSpinner;
                mIsBeingDragged = false;
                cancelAnimator();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && canRefresh() && !contentCanScroll(-1)) {
                        mIsBeingDragged = true;
                    } else if (dy < 0 && canLoadmore() && !contentCanScroll(1)) {
                        mIsBeingDragged = true;
                    }
                    if (mIsBeingDragged) {
                        // the drag counts from where it was recognised, so the content does not jump
                        mDownY = ev.getY();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blockContent()) {
            return true;
        }
        if (!isEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownSpinner = mSpinner;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!mIsBeingDragged) {
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop) {
                        mIsBeingDragged = (dy > 0 && canRefresh()) || (dy < 0 && canLoadmore());
                        mDownY = ev.getY();
                    }
                }
                if (mIsBeingDragged) {
                    int spinner = mDownSpinner + (int) ((ev.getY() - mDownY) * DRAG_RATE);
                    if (spinner > 0 && !canRefresh()) spinner = 0;
                    if (spinner < 0 && !canLoadmore()) spinner = 0;
                    moveSpinner(spinner);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onReleased();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(int spinner) {
        int maxDown = (int) (mHeaderHeight * MAX_DRAG_RATE);
        int maxUp = (int) (mFooterHeight * MAX_DRAG_RATE);
        // The drag is linear at half rate and clamped hard at 2.5 header or footer heights; the
        // library instead damps the offset past the header height, so it eases toward that limit.
        spinner = Math.max(-maxUp, Math.min(maxDown, spinner));
        setSpinner(spinner, true);
        if (spinner > 0) {
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void setSpinner(int spinner, boolean pulling) {
        if (mSpinner == spinner) {
            return;
        }
        mSpinner = spinner;
        if (mRefreshHeader != null && spinner >= 0) {
            float percent = mHeaderHeight == 0 ? 0f : spinner * 1f / mHeaderHeight;
            int extend = (int) (mHeaderHeight * (MAX_DRAG_RATE - 1));
            if (pulling) {
                mRefreshHeader.onPulling(percent, spinner, mHeaderHeight, extend);
            } else {
                mRefreshHeader.onReleasing(percent, spinner, mHeaderHeight, extend);
            }
        }
        requestLayout();
    }

    private void onReleased() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateSpinner(mHeaderHeight, null);
            if (mRefreshHeader != null) {
                mRefreshHeader.onStartAnimator(this, mHeaderHeight, (int) (mHeaderHeight * (MAX_DRAG_RATE - 1)));
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateSpinner(-mFooterHeight, null);
            if (mLoadmoreListener != null) {
                mLoadmoreListener.onLoadmore(this);
            }
        } else {
            animateSpinner(0, RefreshState.None);
        }
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /** Moves the content to the given offset, then (when given) enters endState. */
    private void animateSpinner(int target, @Nullable RefreshState endState) {
        cancelAnimator();
        if (mSpinner == target) {
            if (endState != null) setState(endState);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> setSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!canceled) {
                    setSpinner(target, false);
                    if (endState != null) setState(endState);
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
        mSpinner = 0;
        mState = RefreshState.None;
    }
}
