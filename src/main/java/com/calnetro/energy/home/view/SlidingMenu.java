/*
 * Stacks three children — content at the bottom, a drag layer over it and a menu on top — and lets
 * the user drag the menu in from the left through ViewDragHelper. Dragging either the menu or the
 * drag layer moves the other by the same step. It also scales the content down as the menu opens
 * and reports progress, open, close and a fast leftward swipe to a listener. On release, the
 * helper settles the menu fully open or closed, advanced frame by frame through computeScroll.
 * isOpenMenu records the settled state so that later layout passes put the children back where
 * they were.
 */
package com.calnetro.energy.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.calnetro.base.utils.HandlerUtil;

public class SlidingMenu extends FrameLayout {
    private ViewDragHelper mViewDragHelper;
    private View mViewDrag;
    private View vMenuView;
    private View vContentView;
    /**
     * Set when a fast leftward swipe was reported; it blocks repeats for 1.5 seconds.
     */
    private boolean hadFly=false;
    private OnMenuStateChangeListener mMenuStateChangeListener;
    /**
     * Flips only when the menu reaches a fully open or fully closed position, and selects the
     * child positions in onLayout.
     */
    private boolean isOpenMenu;
    private int viewW = 0, viewH = 0;
    public SlidingMenu(@NonNull Context context) {
        this(context,null);
    }

    public SlidingMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Release speed that counts as a fling, ten times the system minimum, so slower releases
        // fall through to the position rule.
        final int minimumVelocity = (int) (configuration.getScaledMinimumFlingVelocity() * 10);
        mViewDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            /**
             * 是否捕获该视图
             */
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the menu and the drag layer can be captured; the content is never dragged.
                return child == vMenuView || child == mViewDrag;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A nonzero range lets the helper start horizontal drags even over children that
                // consume touches.
                return mViewDrag.getWidth();
            }

            //返回值是真实即将滑动到的位置
            @Override
            public int clampViewPositionHorizontal( View child, int left,  int dx) {
                int menuWidth = vMenuView.getWidth();
                if (child == vMenuView) {
                    //vcMenu
                    if (left < -menuWidth) {
                        left = -menuWidth;
                    } else if (left > 0) {
                        left = 0;
                    }
                    return left;
                } else if (child == mViewDrag) {
                    // Reports a fast leftward swipe once. The step must exceed 100 px to the left,
                    // the proposed left must be below −100, and the step must be over 25 px faster
                    // than the last one; for example, last dx −90 and now −120 gives 30. hadFly
                    // then blocks repeats until the task scheduled 1500 ms later clears it.
                    if(dx<-100&&left<-100&&!hadFly&&lastDx-dx>25){
                        hadFly=true;
                        if (mMenuStateChangeListener != null) {
                            mMenuStateChangeListener.onContextViewLiftFiy();
                        }
                        HandlerUtil.runOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                hadFly=false;
                            }
                        },1500);

                    }
                    // Kept across calls so consecutive steps of the drag layer can be compared.
                    lastDx=dx;
                    //vcContent
                    if (left < 0) {
                        left = 0;
                    } else if (left > menuWidth) {
                        left = menuWidth;
                    }
                    return left;
                }
                // Any other child is pinned at 0.
                return 0;
            }

            @Override
            public void onViewPositionChanged( View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                //移动另一个View,手指拖拽的时候ViewDragHelper已经为我们移动了view，
                // 我们只需要在dx的基础单加上相应数值就可以了
                if (changedView == vMenuView) {
                    // The drag layer keeps its width and is shifted by the menu's step.
                    int newLeft = mViewDrag.getLeft() + dx;
                    int newRight = newLeft + mViewDrag.getWidth();
                    mViewDrag.layout(newLeft, top, newRight, getBottom());
                } else if (changedView == mViewDrag) {
                    int newLeft = vMenuView.getLeft() + dx;
                    // The menu's right edge is set to the drag layer's new left, so the two stay
                    // touching.
                    vMenuView.layout(newLeft, top, left, getBottom());
                }
                //对外暴露移动时的回调
                if (mMenuStateChangeListener != null) {
                    // fraction is 0 when the drag layer sits at 0 (closed) and 1 at menuWidth
                    // (open). The content shrinks to 94 % when the menu is open; for example, a
                    // fraction of 0.5 gives a scale of 0.97.
                    float fraction = (mViewDrag.getLeft() * 1.0f) / (vMenuView.getWidth());
                    mMenuStateChangeListener.onSliding(fraction);
                    vContentView.setScaleX(1f - (fraction * 0.06f));
                    vContentView.setScaleY(1f - (fraction * 0.06f));
                }
                //状态变化要放在移动充要条件的位置
                if (vMenuView.getLeft() == -vMenuView.getWidth() && isOpenMenu) {//说明 从开到关的过程
                    isOpenMenu = false;
                    if (mMenuStateChangeListener != null) {
                        mMenuStateChangeListener.onMenuClose();
                    }
                } else if (vMenuView.getLeft() == 0 && !isOpenMenu) {//说明 从关到开的过程
                    isOpenMenu = true;
                    if (mMenuStateChangeListener != null) {
                        mMenuStateChangeListener.onMenuOpen();
                    }
                }
            }

            //手指释放时根据速度和位置打开或关闭菜单
            @Override
            public void onViewReleased( View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // A fast fling decides on its own: leftward closes, rightward opens.
                if (xvel < 0 && Math.abs(xvel) >= minimumVelocity) {
                    closeMenu();
                    return;
                }
                if (xvel >= minimumVelocity) {
                    openMenu();
                    return;
                }
                // Otherwise the position decides, by the same rule in both branches. Releasing the
                // menu closes it once more than a third is hidden; releasing the drag layer closes
                // it only once more than two thirds are. For example, menu width 300 and menu left
                // −120 closes for the menu (below −100) but opens for the drag layer (above −200).
                if (Math.abs(xvel) < Math.abs(yvel)) {//y轴速度大，不考虑x轴
                    float rang = (float) vMenuView.getWidth() / 3 * 2;
                    float offset = releasedChild == vMenuView ? (float) vMenuView.getWidth() / 3 : rang;
                    if (vMenuView.getLeft() < -offset) {
                        closeMenu();
                    } else
                        openMenu();
                } else {
                    float rang = (float) vMenuView.getWidth() / 3 * 2;
                    float offset = releasedChild == vMenuView ? (float) vMenuView.getWidth() / 3 : rang;
                    if (vMenuView.getLeft() < -offset) {
                        closeMenu();
                    } else
                        openMenu();
                }
            }
        });

    }

    /**
     * Horizontal step from the previous drag-layer clamp, used by the swipe test.
     */
    private int lastDx;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly three children are required, in the order content, drag layer, menu; any other
        // count throws.
        if (getChildCount() != 3) {
            throw new IllegalStateException("侧滑菜单内只能有2个子View，分别是菜单和内容");
        }
        vMenuView = getChildAt(2);
        mViewDrag = getChildAt(1);
        vContentView = getChildAt(0);
    }

    int mwidthMeasureSpec,mheightMeasureSpec;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // viewH bounds the children's height while the menu is closed.
        viewW = getMeasuredWidth();
        viewH = getMeasuredHeight();
        mwidthMeasureSpec=widthMeasureSpec;
        mheightMeasureSpec=heightMeasureSpec;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass replaces the positions set by dragging, so the settled state decides where
        // the children go; otherwise a relayout would put an open menu back off-screen.
        if (isOpenMenu) {//如果菜单是打开的
            //拖拽层的实际位置在菜单宽度的右边
            vContentView.layout(left, 0, right, bottom);
            // Open: the menu spans from left to its own width, and the drag layer starts at the
            // menu's right edge.
            mViewDrag.layout(vMenuView.getMeasuredWidth(), 0,
                    vMenuView.getMeasuredWidth() + mViewDrag.getMeasuredWidth(), bottom);
            vMenuView.layout(left, 0, vMenuView.getMeasuredWidth(), bottom);
        } else {
            vContentView.layout(left, 0, right, viewH);
            mViewDrag.layout(left, 0, right, viewH);
            // Closed: the menu sits just off the left edge, from −width to left.
            vMenuView.layout(-vMenuView.getMeasuredWidth(), 0, left, viewH);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides whether a drag starts; until it does, touches reach the children.
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances the slide started by openMenu or closeMenu one frame at a time; each step moves
        // the menu and so runs onViewPositionChanged.
        if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }


    public void openMenu() {
        // Only the menu is slid; onViewPositionChanged moves the drag layer and updates the state
        // and callbacks.
        mViewDragHelper.smoothSlideViewTo(vMenuView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(SlidingMenu.this);
    }

    public void closeMenu() {
        // Target −width hides the menu fully, and reaching it triggers onMenuClose once.
        mViewDragHelper.smoothSlideViewTo(vMenuView, -vMenuView.getWidth(), vMenuView.getTop());
        ViewCompat.postInvalidateOnAnimation(SlidingMenu.this);
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener menuStateChangeListener) {
        mMenuStateChangeListener = menuStateChangeListener;
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen();

        void onMenuClose();

        /**
         * fraction runs from 0 when closed to 1 when open.
         */
        void onSliding(float fraction);

        /**
         * Called once per fast leftward swipe of the drag layer, at most once every 1.5 seconds.
         */
        void onContextViewLiftFiy();
    }
}
