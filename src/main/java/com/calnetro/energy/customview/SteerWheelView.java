/*
 * Draws a square direction pad and turns touches on it into direction click and long-click
 * callbacks. All geometry comes from the wheel diameter: initAttrs or setSteerWheelDiameter sets
 * center, innerRadius and innerCircleRadius, and onDraw reads them to paint a ring, four
 * background-coloured diagonal cuts, four arrow triangles and a 90-degree highlight for the
 * current dir. The touch listener, attached in onMeasure, sets dir on ACTION_DOWN and redraws. It
 * also posts a 500 ms long-click runnable, and on ACTION_UP or ACTION_CANCEL it reports a click or
 * a long-click STOP and then resets dir to STOP.
 */
package com.calnetro.energy.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnetro.base.utils.HandlerUtil;
import com.calnetro.base.vlog.ViseLog;
import com.calnetro.energy.basicFrame.R;

/**
 * 方向盘Ui
 */
public class SteerWheelView extends View {

    private Paint paint;//画笔
    private Path mPath;

    private int mRingDiameter;
    private int mRingColor;
    private int mBackgroundColor;
    /**
     * Replaced in initAttrs by the attribute or its resource default, so BLUE is never drawn.
     */
    private int mTriangleColor = Color.BLUE;
    private int mPressedColor;
    private int mSteerWheelDiameter;
    int center = 0;// 中心点
    int innerRadius = 0;// 内圆半径)

    private float innerCircleRadius = 0f;// 中心圆半径
    private int triangleHeight = 40;
    private int triangleHalfWidth = 25;
    private int trianglePadding = 50;
    /**
     * Direction currently highlighted; onDraw reads it and the touch listener writes it.
     */
    public Dir dir = Dir.CENTER;
    /**
     * Set true only by the delayed long-click runnable; ACTION_UP checks it to choose between a
     * click and a long-click STOP.
     */
    public boolean mIsLongClick = false;

    public enum Dir {
        UP, DOWN, LEFT, RIGHT, CENTER, UNDEFINE, STOP
    }

    public SteerWheelView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public SteerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SteerWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        paint = new Paint();
        mPath = new Path();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SteerWheelView);
        mRingDiameter = a.getDimensionPixelSize(R.styleable.SteerWheelView_ringDiameter, 150);
        triangleHeight = a.getDimensionPixelSize(R.styleable.SteerWheelView_triangleHeight, 40);
        // The triangleWidth attribute is used as half the base width: each triangle's base spans 2
        // * triangleHalfWidth.
        triangleHalfWidth = a.getDimensionPixelSize(R.styleable.SteerWheelView_triangleWidth, 25);
        trianglePadding = a.getDimensionPixelSize(R.styleable.SteerWheelView_trianglePadding, 50);

        mRingColor = a.getColor(R.styleable.SteerWheelView_ringColor, ContextCompat.getColor(context, R.color.bg_steer_wheel));
        mBackgroundColor = a.getColor(R.styleable.SteerWheelView_backgroundColor, ContextCompat.getColor(context, R.color.bg_player));
        mTriangleColor = a.getColor(R.styleable.SteerWheelView_triangleColor, ContextCompat.getColor(context, R.color.tv_hint_light_grey));
        mPressedColor = a.getColor(R.styleable.SteerWheelView_pressedColor, ContextCompat.getColor(context, R.color.tv_hint_light_pressed_grey));
        mSteerWheelDiameter = a.getDimensionPixelSize(R.styleable.SteerWheelView_steerWheelDiameter, (int) getResources().getDimension(R.dimen.dp_160));
        // Geometry follows the diameter attribute, not the measured size. For example, diameter
        // 400 and ring 150 give center 200, innerRadius 125, and a stroke from radius 50 to 200
        // whose outer edge meets the view edges. The dead zone is then 200 / 3 ≈ 66.7.
        center = mSteerWheelDiameter / 2;
        innerRadius = center - mRingDiameter / 2;
        innerCircleRadius = center / 3f;
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureHeight = measureHeight(heightMeasureSpec);
        int measureWidth = measureWidth(widthMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
        // The listener is attached during measuring, so touches only take effect after the first
        // layout pass.
        setOnTouchListener(onTouchListener);
    }

    private int measureWidth(int widthMeasureSpec) {
        int result;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        // UNSPECIFIED gives 0, so the view needs a bounded or exact size from its parent.
        if (mode == MeasureSpec.AT_MOST) {
            // AT_MOST takes the largest width the parent allows.
            result = size;
        } else if (mode == MeasureSpec.EXACTLY) {
            //result就等于父容器传过来的宽度
            result = size;
        } else {
            result = 0;
        }
        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int result;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initBackGround(canvas);
        drawClickBackView(canvas, dir);
    }

    private void drawClickBackView(Canvas canvas, Dir dir) {
        paint.setColor(mPressedColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mRingDiameter);

        switch (dir) {
            case UP:
                // drawArc angles run clockwise from 3 o'clock, so 225 to 315 is the top quarter.
                // Each arc reuses the ring's radius and stroke width so it covers exactly one
                // quadrant of the ring.
                canvas.drawArc(new RectF(center - innerRadius, center - innerRadius, center + innerRadius, center + innerRadius),
                        225, 90, false, paint);
                break;
            case DOWN:
                canvas.drawArc(new RectF(center - innerRadius, center - innerRadius, center + innerRadius, center + innerRadius),
                        45, 90, false, paint);
                break;
            case LEFT:
                canvas.drawArc(new RectF(center - innerRadius, center - innerRadius, center + innerRadius, center + innerRadius),
                        135, 90, false, paint);
                break;
            case RIGHT:
                canvas.drawArc(new RectF(center - innerRadius, center - innerRadius, center + innerRadius, center + innerRadius),
                        -45, 90, false, paint);
                break;
        }
        // FILL is restored because the paint is shared with the next drawBackCircle pass. CENTER,
        // STOP and UNDEFINE draw no highlight.
        paint.setStyle(Paint.Style.FILL);
    }

    public void setSteerWheelDiameter(int mSteerWheelDiameter) {
        // The padding is forced to 20 here, overriding the trianglePadding attribute. It is
        // recomputed with the geometry so the next onDraw uses the new size.
        trianglePadding = 20;
        this.mSteerWheelDiameter = mSteerWheelDiameter;
        center = mSteerWheelDiameter / 2;
        innerRadius = center - mRingDiameter / 2;
        innerCircleRadius = center / 3f;
        invalidate();
    }

    private void initBackGround(Canvas canvas) {
        clearCanvas(canvas);
        drawBackCircle(canvas);
    }

    //画方向盘背景
    private void drawBackCircle(Canvas canvas) {
        // 圆环
        paint.setColor(mRingColor);
        paint.setStrokeWidth(mRingDiameter);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(center, center, innerRadius, paint);
        paint.setColor(mBackgroundColor);
        paint.setStyle(Paint.Style.FILL);

        // Lines use the stroke width even with FILL style. The four background-coloured lines cut
        // the ring along the diagonals, the same boundaries checkDir uses.
        paint.setStrokeWidth(4);


        canvas.drawLine(center, center, 0, 0, paint);
        canvas.drawLine(center, center, center * 2, 0, paint);
        canvas.drawLine(center, center, 0, center * 2, paint);
        canvas.drawLine(center, center, center * 2, center * 2, paint);

        // 画方向标
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mTriangleColor);
        // Skips the arrows while the diameter is under 2, when the coordinates would collapse.
        if (center > 0) {
            // Up arrow: with padding 50 and height 40, the apex sits at y = 50 and the base at y =
            // 90. The other three arrows mirror this against 2 * center.
            mPath.moveTo(center, trianglePadding);
            mPath.lineTo(center - triangleHalfWidth, triangleHeight + trianglePadding);
            mPath.lineTo(center + triangleHalfWidth, triangleHeight + trianglePadding);
            mPath.close();
            canvas.drawPath(mPath, paint);

            mPath.moveTo(center, 2 * center - trianglePadding);
            mPath.lineTo(center - triangleHalfWidth, 2 * center - triangleHeight - trianglePadding);
            mPath.lineTo(center + triangleHalfWidth, 2 * center - triangleHeight - trianglePadding);
            mPath.close();
            canvas.drawPath(mPath, paint);

            mPath.moveTo(2 * center - trianglePadding, center);
            mPath.lineTo(2 * center - triangleHeight - trianglePadding, center - triangleHalfWidth);
            mPath.lineTo(2 * center - triangleHeight - trianglePadding, center + triangleHalfWidth);
            mPath.close();
            canvas.drawPath(mPath, paint);

            mPath.moveTo(trianglePadding, center);
            mPath.lineTo(triangleHeight + trianglePadding, center - triangleHalfWidth);
            mPath.lineTo(triangleHeight + trianglePadding, center + triangleHalfWidth);
            mPath.close();
            canvas.drawPath(mPath, paint);
        }

    }

    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(mBackgroundColor);
    }


    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // When checkDir returns UNDEFINE, which happens on an exact diagonal, dir and the
                // highlight keep their previous value.
                Dir dir = Dir.UNDEFINE;
                dir = checkDir(ev.getX(), ev.getY());
                if (dir != Dir.UNDEFINE) {
                    SteerWheelView.this.dir = dir;
                    invalidate();
                }
                // The long click fires 500 ms after ACTION_DOWN unless ACTION_UP or ACTION_CANCEL
                // removes the runnable first.
                HandlerUtil.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        mIsLongClick = true;
                        if (mListener != null) {
                            mListener.OnDirectionLongClick(SteerWheelView.this.dir);
                        }
                    }
                }, 500);
                // Reset after posting; the runnable only runs 500 ms later on the UI thread, so
                // this flag starts each press as a short click.
                mIsLongClick = false;
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                HandlerUtil.removeAllRunnable();
                // A click is reported only for ACTION_UP, never for a cancelled gesture, and only
                // if the long-click has not already fired.
                if (mListener != null && !mIsLongClick && ev.getAction() == MotionEvent.ACTION_UP) {
                    mListener.OnDirectionClick(dir);
                }

                // A press that reached the long-click stage is ended with STOP instead of a click.
                if (mListener != null && mIsLongClick) {
                    mListener.OnDirectionLongClick(Dir.STOP);
                }

                // STOP matches no case in drawClickBackView, so the highlight disappears on
                // redraw.
                dir = Dir.STOP;
                invalidate();
            }
            // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP or
            // ACTION_CANCEL reach this listener.
            return true;
        }

        // Points closer than innerCircleRadius to the centre count as CENTER. Otherwise the
        // diagonals y = x and y + x = 2 * center split the square into four triangles. For
        // example, with center 80, the point (80, 10) lies 70 from the centre, beyond 26.7. It has
        // y < x and y + x = 90 < 160, so it maps to UP.
        private Dir checkDir(float x, float y) {
            Dir dir = Dir.UNDEFINE;
            // 点击中心区域
            if (Math.sqrt(Math.pow(y - center, 2) + Math.pow(x - center, 2)) < innerCircleRadius) {
                dir = Dir.CENTER;
                ViseLog.d("--中央--");
            } else if (y < x && y + x < 2 * center) {
                dir = Dir.UP;
                ViseLog.d("--向上--");
            } else if (y < x && y + x > 2 * center) {
                dir = Dir.RIGHT;
                ViseLog.d("--向右--");
            } else if (y > x && y + x < 2 * center) {
                dir = Dir.LEFT;
                ViseLog.d("--向左--");
            } else if (y > x && y + x > 2 * center) {
                dir = Dir.DOWN;
                ViseLog.d("--向下--");
            }
            return dir;
        }
    };


    /**
     * Null until setOnDirectionClickListener is called; every callback site checks for null first.
     */
    public OnDirectionClickListener mListener;

    public interface OnDirectionClickListener {
        /**
         * Receives the direction held at release, which can be CENTER. Long-click receives the
         * pressed direction at 500 ms and STOP on release.
         */
        void OnDirectionClick(Dir dir);
        void OnDirectionLongClick(Dir dir);
    }

    public void setOnDirectionClickListener(OnDirectionClickListener listener) {
        this.mListener = listener;
    }
}
