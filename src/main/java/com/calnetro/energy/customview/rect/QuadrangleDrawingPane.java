/*
 * A touch-editable four-cornered outline drawn as an Android View. initScreen must be called
 * first: it sets the drawing size and places the four corners at the quarter points of the area.
 * onDraw then draws a gray border around the view, the closed path through the corners, a circle
 * at each corner, and the same path filled with the mask paint. A finger-down grabs the corner
 * within reach. Each move clamps the touch to the area, checks the new position against the other
 * corners with side-of-line tests, and writes it into the shared mCropPoints array. The listener
 * is notified on every move, and getCropPoints hands out that same live array.
 */
package com.calnetro.energy.customview.rect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnetro.base.vlog.ViseLog;
import com.calnetro.energy.basicFrame.R;

/**
 * 4边形绘制面板
 *      内容：4个顶点、顶点连线及其内部遮罩
 *      滑动操作：拖动顶点
 */
public class QuadrangleDrawingPane extends View {
    /**
     * Radius in dp of each corner circle; the touch hit radius is this plus 7 dp.
     */
    private static final float POINT_RADIUS = 8f; //圆点半径
    /**
     * Array indices of the corners in clockwise order from top-left; the DragPointType order and
     * the canMove checks rely on this same order.
     */
    private static final int P_LT = 0;
    private static final int P_RT = 1;
    private static final int P_RB = 2;
    private static final int P_LB = 3;
    /**
     * Field initializers run in declaration order, so density is read here before mPointWidth and
     * mLineWidth call dp2px below; declared after them, those widths would be multiplied by 0.
     */
    private float mDensity = getResources().getDisplayMetrics().density; //density
    private float mScreenWidth = 1920; //屏幕宽度
    private float mScreenHeight = 1080; //屏幕高度
    /**
     * Corner array created by initScreen; it stays null until then, and every draw and touch path
     * guards on checkPoints.
     */
    Point[] mCropPoints;
    private int mActWidth ; //实际显示图片宽度
    private int mActHeight ;  //实际显示图片高度
    /**
     * Offset subtracted from touch coordinates when a corner is dragged; initScreen sets it to 20
     * px on both axes.
     */
    private int mActLeft; //相对View的x坐标
    private int mActTop;//相对View的y坐标

    private Paint mPointPaint; //顶点画笔
    private Paint mPointFillPaint;//顶点画笔
    private Paint mLinePaint; //线画笔
    private Paint mMaskPaint; //遮罩画笔
    private Path mPointLinePath = new Path();
    /**
     * Identity of the grabbed corner in mCropPoints, or null when the down touch hit no corner;
     * toImagePointSize does nothing while it is null.
     */
    private Point mDraggingPoint; //当前拖动的是哪个顶点
    private float mStartX;
    private float mStartY;
    public OnPaneMoveListener mListener;
    /**
     * When true, each drag is checked with the canMove* tests so the dragged corner cannot cross a
     * diagonal or an opposite edge.
     */
    boolean mDragLimit = true; //是否对拖动进行限制，即不能拖出4边形形状
    int mPointColor = Color.WHITE;
    float mPointWidth = dp2px(10);
    float mLineWidth = dp2px(20);

    /**
     * Identity mappings: corner coordinates are already view pixels, and every draw and hit test
     * goes through these.
     */
    private float getViewPointX(Point p) {
        return getViewPointX(p.x);
    }

    private float getViewPointX(float x) {
        return x;
    }

    private float getViewPointY(Point p) {
        return getViewPointY(p.y);
    }

    private float getViewPointY(float y) {
        return y;
    }

    private float dp2px(float dp) {
        return dp * mDensity;
    }

    /**
     * Only this code-level constructor exists, so the pane is created in code rather than inflated
     * from XML.
     */
    public QuadrangleDrawingPane(Context context) {
        super(context);
        //point画笔
        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setColor(mPointColor);
        mPointPaint.setStrokeWidth(mPointWidth);
        mPointPaint.setStyle(Paint.Style.STROKE);

        mPointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointFillPaint.setColor(ContextCompat.getColor(context,R.color.btn_primary_green));
        mPointFillPaint.setStyle(Paint.Style.FILL);
        //line画笔
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mPointColor);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setStyle(Paint.Style.STROKE);
        //mask画笔（遮罩）
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(ContextCompat.getColor(context,R.color.bg_defense_mask));
        mMaskPaint.setStyle(Paint.Style.FILL);
        // Same value the field initializer already read.
        mDensity = getResources().getDisplayMetrics().density;
    }

    /**
     * 初始化屏幕数据
     *
     * @param screenWidth  屏幕宽度
     * @param screenHeight 屏幕高度
     */
    public void initScreen(float screenWidth, float screenHeight) {
        // For example, 1920 x 1080 gives corners (480,270), (1440,270), (1440,810) and (480,810),
        // a centered rectangle half the size on each axis.
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        // The dragged-corner clamp and the canMove* checks use these rounded int bounds, while
        // movePoint compares against the float screen size.
        mActWidth = Math.round(screenWidth);
        mActHeight = Math.round(mScreenHeight);
        mActLeft = mActTop = 20;
        //顶点坐标处理
        mCropPoints = new Point[4];
        mCropPoints[0] = new Point(mActWidth / 4, mActHeight / 4);
        mCropPoints[1] = new Point(mActWidth * 3 / 4, mActHeight / 4);
        mCropPoints[2] = new Point(mActWidth * 3 / 4, mActHeight * 3 / 4);
        mCropPoints[3] = new Point(mActWidth / 4, mActHeight * 3 / 4);
    }
    /**
     * Only schedules a redraw; the corners keep their positions.
     */
    public void clear(){
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        onDrawCropPoint(canvas);
    }

    /**
     * The mask is filled last, so it is painted over the lines and circles already drawn.
     */
    protected void onDrawCropPoint(Canvas canvas) {
        onDrawLines(canvas);
        onDrawPoints(canvas);
        onDrawMask(canvas);
    }

    public boolean checkPoints(Point[] points) {
        return points != null && points.length == 4 && points[0] != null
                && points[1] != null && points[2] != null
                && points[3] != null;
    }

    /**
     * 重置4边形，如mPointLinePath
     *
     * @return 顶点无效时返回null
     */
    private Path resetPointPath() {
        // The same Path object is rebuilt on each call, so onDrawLines and onDrawMask each reset
        // and refill it within one frame.
        if (!checkPoints(mCropPoints)) {
            return null;
        }
        //重置PointPath
        mPointLinePath.reset();
        Point p0 = mCropPoints[0];
        Point p1 = mCropPoints[1];
        Point p2 = mCropPoints[2];
        Point p3 = mCropPoints[3];

        mPointLinePath.moveTo(getViewPointX(p0), getViewPointY(p0));
        mPointLinePath.lineTo(getViewPointX(p1), getViewPointY(p1));
        mPointLinePath.lineTo(getViewPointX(p2), getViewPointY(p2));
        mPointLinePath.lineTo(getViewPointX(p3), getViewPointY(p3));
        // close() adds the fourth edge from the last corner back to the first.
        mPointLinePath.close();
        return mPointLinePath;
    }

    protected void onDrawLines(Canvas canvas) {
        //连线
        Path pointPath = resetPointPath();
        if (pointPath != null) {
            canvas.drawPath(pointPath, mLinePaint);
        }
    }

    /**
     * 绘制顶点
     */
    protected void onDrawPoints(Canvas canvas) {
        if (!checkPoints(mCropPoints)) {
            return;
        }
        // Each corner gets a filled disc and then a stroked ring of the same radius; the ring
        // stroke straddles the disc edge.
        for (Point p : mCropPoints) {
            canvas.drawCircle(getViewPointX(p), getViewPointY(p),
                    dp2px(POINT_RADIUS), mPointFillPaint);
            canvas.drawCircle(getViewPointX(p), getViewPointY(p),
                    dp2px(POINT_RADIUS), mPointPaint);

        }
    }

    /**
     * 绘制半透明遮罩
     */
    protected void onDrawMask(Canvas canvas) {
        Path pointPath = resetPointPath();
        if (pointPath != null) {
            canvas.drawPath(pointPath, mMaskPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The coordinates come from the pointer that caused the event, but the switch uses the
        // unmasked getAction(), so pointer-down and pointer-up actions fall to default.
        int pointerIndex = event.getActionIndex();
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                // null when no corner is within reach, which makes later moves in this gesture
                // no-ops.
                mDraggingPoint = getNearbyPoint(event);
                break;
            case MotionEvent.ACTION_UP:
                mDraggingPoint = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mListener!=null){
                    // Called on every move event, before and whether or not a corner actually
                    // moves.
                    mListener.OnMove();
                }
                toImagePointSize(mDraggingPoint, event);
                break;
            default:
                break;
        }
        // Every event redraws, and returning true keeps move and up events coming for the whole
        // gesture.
        invalidate(); //重新绘制
        return true;
    }

    private void moveArea(float x, float y) {
        // Only acts when the touch lies inside the quadrangle.
        if (!PtInPolygon((int)x,(int)y,mCropPoints)){
            return;
        }
        float moveX = x - mStartX;
        float moveY = y - mStartY;
        ViseLog.d("diffX = " + moveX);
        ViseLog.d("diffY = " + moveY);
        for (int i=0;i<4;i++){
            // If any corner is outside 0..mActWidth / 0..mActHeight, it is clamped back and the
            // shift is skipped for this call.
            if (mCropPoints[i].x<0||mCropPoints[i].y<0||mCropPoints[i].x>mActWidth||mCropPoints[i].y>mActHeight){
                if (mCropPoints[i].x<0){
                    mCropPoints[i].x = 0;
                }
                if (mCropPoints[i].x>mActWidth){
                    mCropPoints[i].x = mActWidth;
                }
                if (mCropPoints[i].y<0){
                    mCropPoints[i].y = 0;
                }
                if (mCropPoints[i].y>mActHeight){
                    mCropPoints[i].y = mActHeight;
                }
                return;
            }
        }


        // int += float narrows implicitly, so fractional parts of the shift are dropped toward
        // zero.
        for (int i=0;i<4;i++){
            mCropPoints[i].x += moveX;
            mCropPoints[i].y += moveY;
        }
    }


    /**
     * Returns the first corner in index order within the hit radius, so overlapping corners
     * resolve to the lower index.
     */
    private Point getNearbyPoint(MotionEvent event) {
        if (checkPoints(mCropPoints)) {
            for (int i = 0; i < mCropPoints.length; i++) {
                if (isTouchPoint(mCropPoints[i], event)) {
                    return mCropPoints[i];
                }
            }
        }
        return null;
    }

    private boolean isTouchPoint(Point p, MotionEvent event) {
        // Uses the first pointer's raw view coordinates. At density 2 the hit radius dp2px(8 + 7)
        // is 30 px, so a touch 20 px from a corner grabs it.
        float ex = event.getX();
        float ey = event.getY();
        float actualX = getViewPointX(p);
        float actualY = getViewPointY(p);
        double distance = Math.sqrt(Math.pow(ex - actualX, 2)
                + Math.pow(ey - actualY, 2));
        //判断是否距离符合要求
        return distance < dp2px(POINT_RADIUS + 7);
    }
    // 射线法判断点是否在多边形内部
    // （x，y）为目标点，polyCorners为多边形的顶点数组
    public  boolean PtInPolygon(int x, int y, Point[] polyCorners) {
        boolean isIn = false;
        int pointCount = polyCorners.length; // 多边形顶点个数
        for (int i = 0; i < pointCount; i++) {
            Point p1 = polyCorners[i];
            Point p2 = polyCorners[(i + 1) % pointCount]; // 取点i的下一个点，如果是最后一个点则取第0个点
            // Horizontal edges never cross a horizontal ray, and skipping them also avoids
            // dividing by zero below.
            if (p1.y == p2.y) {
                continue;
            }
            // The half-open y range [min, max) counts a vertex shared by two edges only once.
            if (y < Math.min(p1.y, p2.y)) {
                continue;
            }
            if (y >= Math.max(p1.y, p2.y)) {
                continue;
            }
            // x where the edge meets the horizontal line at y, found by linear interpolation
            // between p1 and p2.
            double tx = (double) (y - p1.y) * (double) (p2.x - p1.x)
                    / (double) (p2.y - p1.y) + (double) p1.x;
            if (tx > x) {
                isIn = !isIn;
            }
        }
        return isIn;
    }
    /**
     * 获取当前顶点所属类型：左上，右上，右下，左下
     *
     * @param p
     * @return
     */
    private DragPointType getPointType(Point p) {
        if (p == null) {
            return null;
        }
        if (checkPoints(mCropPoints)) {
            for (int i = 0; i < mCropPoints.length; i++) {
                if (p == mCropPoints[i]) {
                    DragPointType type = DragPointType.values()[i];
                    return type;
                }
            }
        }
        return null;
    }



    /**
     * 手指移动则要求 图片、顶点坐标
     *
     * @param p     本次拖动的顶点
     * @param event
     */
    private void toImagePointSize(Point p, MotionEvent event) {
        if (p == null) {
            return;
        }
        DragPointType type = getPointType(p);
        //涉及到改变图片、顶点大小
        //当前触点属于图片上的x、y
        int x = (int) (Math.min(Math.max(event.getX(), mActLeft), mActLeft
                + mActWidth) - mActLeft);
        int y = (int) (Math.min(Math.max(event.getY(), mActTop), mActTop
                + mActHeight) - mActTop);
        //是否进行拖动位置限制，即拖动不能使4边形边重合
        if (mDragLimit && type != null) {
            switch (type) {
                case LEFT_TOP:
                    if (!canMoveLeftTop(x, y))
                        return;
                    break;
                case RIGHT_TOP:
                    if (!canMoveRightTop(x, y))
                        return;
                    break;
                case RIGHT_BOTTOM:
                    if (!canMoveRightBottom(x, y))
                        return;
                    break;
                case LEFT_BOTTOM:
                    if (!canMoveLeftBottom(x, y))
                        return;
                    break;
                case TOP:
                    if (!canMoveLeftTop(x, y) || !canMoveRightTop(x, y))
                        return;
                    break;
                case RIGHT:
                    if (!canMoveRightTop(x, y) || !canMoveRightBottom(x, y))
                        return;
                    break;
                case BOTTOM:
                    if (!canMoveLeftBottom(x, y) || !canMoveRightBottom(x, y))
                        return;
                    break;
                case LEFT:
                    if (!canMoveLeftBottom(x, y) || !canMoveLeftTop(x, y))
                        return;
                    break;
            }
        }
        // Edge types move two corners by the delta from the touched point; corner types set the
        // point directly to the clamped touch.
        if (DragPointType.isEdgePoint(type)) {
            moveEdge(type, x - p.x, y - p.y);
            return;
        }
        p.y = y;
        p.x = x;
    }

    /**
     * 同时移动2个点移动边
     */
    private void moveEdge(DragPointType type, int movex, int movey) {
        switch (type) {
            case TOP:
                movePoint(mCropPoints[0], 0, movey);
                movePoint(mCropPoints[1], 0, movey);
                break;
            case RIGHT:
                movePoint(mCropPoints[1], movex, 0);
                movePoint(mCropPoints[2], movex, 0);
                break;
            case BOTTOM:
                movePoint(mCropPoints[3], 0, movey);
                movePoint(mCropPoints[2], 0, movey);
                break;
            case LEFT:
                movePoint(mCropPoints[0], movex, 0);
                movePoint(mCropPoints[3], movex, 0);
                break;
        }
    }

    /**
     * Adds the offset and rejects the move outright if the result leaves 0..mScreenWidth or
     * 0..mScreenHeight; nothing is clamped.
     */
    private void movePoint(Point p, int x, int y) {
        if (p == null) {
            return;
        }
        x += p.x;
        y += p.y;
        if (x < 0 || x > mScreenWidth) {
            return;
        }
        if (y < 0 || y > mScreenHeight) {
            return;
        }
        p.x = x;
        p.y = y;
    }

    private long pointSideLine(Point lp1, Point lp2, Point point) {
        return pointSideLine(lp1, lp2, point.x, point.y);
    }

    /**
     * 判断点在一条直线的哪一侧
     * 根据两点的坐标，获取一条方程式，然后判断某点在直线哪一侧
     *
     * @param lp1
     * @param lp2
     * @param x
     * @param y
     * @return 非0时正负表示点在线的哪一侧，0表示点在线上
     */
    private long pointSideLine(Point lp1, Point lp2, int x, int y) {
        long x1 = lp1.x;
        long y1 = lp1.y;
        long x2 = lp2.x;
        long ret = (x - x1) * (lp2.y - y1) - (y - y1) * (x2 - x1);
        return ret;
    }


    /**
     * 是否能移动左上角
     *
     * @param x
     * @param y
     * @return
     */
    private boolean canMoveLeftTop(int x, int y) {
        //新位置不能与右下角在对角线同侧
        long rb = pointSideLine(mCropPoints[1], mCropPoints[3], x, y)
                * pointSideLine(mCropPoints[1], mCropPoints[3], mCropPoints[2]);
        if (rb > 0) {
            return false;
        }
        //新位置须与左下角在这条边同侧
        long lb = pointSideLine(mCropPoints[1], mCropPoints[2], x, y)
                * pointSideLine(mCropPoints[1], mCropPoints[2], mCropPoints[3]);
        if (lb < 0) {
            return false;
        }
        //新位置须与右上角在这条边同侧
        long rt = pointSideLine(mCropPoints[3], mCropPoints[2], x, y)
                * pointSideLine(mCropPoints[3], mCropPoints[2], mCropPoints[1]);
        if (rt < 0) {
            return false;
        }
        return true;
    }

    private boolean canMoveRightTop(int x, int y) {
        //新位置不能与左下角在对角线同侧
        long lb = pointSideLine(mCropPoints[0], mCropPoints[2], x, y)
                * pointSideLine(mCropPoints[0], mCropPoints[2], mCropPoints[3]);
        if (lb > 0) {
            return false;
        }
        //新位置须与右下角在这条边同侧
        long lt = pointSideLine(mCropPoints[0], mCropPoints[3], x, y)
                * pointSideLine(mCropPoints[0], mCropPoints[3], mCropPoints[2]);
        if (lt < 0) {
            return false;
        }
        //新位置须与左上角在这条边同侧
        long rb = pointSideLine(mCropPoints[3], mCropPoints[2], x, y)
                * pointSideLine(mCropPoints[3], mCropPoints[2], mCropPoints[0]);
        if (rb < 0) {
            return false;
        }
        return true;
    }

    private boolean canMoveRightBottom(int x, int y) {
        //新位置不能与左上角在对角线同侧
        long lt = pointSideLine(mCropPoints[1], mCropPoints[3], x, y)
                * pointSideLine(mCropPoints[1], mCropPoints[3], mCropPoints[0]);
        if (lt > 0) {
            return false;
        }
        //新位置须与左下角在这条边同侧
        long lb = pointSideLine(mCropPoints[0], mCropPoints[1], x, y)
                * pointSideLine(mCropPoints[0], mCropPoints[1], mCropPoints[3]);
        if (lb < 0) {
            return false;
        }
        //新位置须与右上角在这条边同侧
        long rt = pointSideLine(mCropPoints[0], mCropPoints[3], x, y)
                * pointSideLine(mCropPoints[0], mCropPoints[3], mCropPoints[1]);
        if (rt < 0) {
            return false;
        }
        return true;
    }

    private boolean canMoveLeftBottom(int x, int y) {
        //新位置不能与右上角在对角线同侧
        long rt = pointSideLine(mCropPoints[0], mCropPoints[2], x, y)
                * pointSideLine(mCropPoints[0], mCropPoints[2], mCropPoints[1]);
        if (rt > 0) {
            return false;
        }
        //新位置须与右下角在这条边同侧
        long lt = pointSideLine(mCropPoints[0], mCropPoints[1], x, y)
                * pointSideLine(mCropPoints[0], mCropPoints[1], mCropPoints[2]);
        if (lt < 0) {
            return false;
        }
        //新位置须与左上角在这条边同侧
        long rb = pointSideLine(mCropPoints[1], mCropPoints[2], x, y)
                * pointSideLine(mCropPoints[1], mCropPoints[2], mCropPoints[0]);
        if (rb < 0) {
            return false;
        }
        return true;
    }

    /**
     * The first four constants must stay in corner-index order, because getPointType maps array
     * index i to values()[i].
     */
    enum DragPointType {
        LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM, TOP, RIGHT, BOTTOM, LEFT;
        public static boolean isEdgePoint(DragPointType p) {
            return p == TOP || p == RIGHT || p == BOTTOM || p == LEFT;
        }

    }

    public void setOnPaneMoveListener(OnPaneMoveListener l){
        this.mListener = l;
    }

    /**
     * 图片、顶点变化时，监听
     */
    public interface OnPaneMoveListener {
        /**
         * Fired on every move event of a gesture, including moves that change no corner.
         */
        void OnMove();
    }
    /**
     * Returns the internal array itself, so changes made by the caller move the drawn corners on
     * the next redraw.
     */
    public Point[] getCropPoints(){
        return mCropPoints;
    }

    /**
     * A new gray Paint with a 5 px stroke is created on every draw to outline the view's bounds.
     */
    private void drawBackground( Canvas canvas){
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        //沿View边界绘制边框
        canvas.drawRect(0,0,getWidth(),getHeight(),paint);
    }
}
