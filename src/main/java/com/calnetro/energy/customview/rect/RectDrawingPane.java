/*
 * A custom Android view that shows up to three filled rectangles inside a gray outline and lets
 * one finger resize the selected rectangle by an edge or corner, or drag it by its centre. Touches
 * go from onTouchEvent through singleFingerClick to pointerMove and pointerUp, which edit the
 * coordinates of mNewObject, the current selection. drawObjects then clamps that selection to the
 * screen bounds before drawing it. mNewObject is either a shape already in mShapeList or a pending
 * rectangle from addNewObject(String) that joins the list only through confirmNewObject. setColors
 * must come before any add, and the listener must be set before the first touch.
 */
package com.calnetro.energy.customview.rect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.calnetro.base.vlog.ViseLog;

import java.util.ArrayList;

/**
 * 画画面区域，支持移动,跟手移动并且超出的阑尾化到边界
 * 支持多个区域  界面暂定3个
 */
public class RectDrawingPane extends View {

    /**
     * Chooses what pointerMove does: Draw resizes the selection and Move translates it. Release,
     * add, cancel and confirm all reset it to Draw.
     */
    private DrawingMode mode = DrawingMode.Draw;

    /**
     * 存储添加的图形
     */
    private ArrayList<Shape> mShapeList = new ArrayList<>();
    /**
     * The shape being edited, or null when nothing is selected. It may be a list entry or a
     * pending rectangle not yet in the list, and every use casts it to Rectangle.
     */
    private Shape mNewObject;
    /**
     * Palette indexed by list position in getPaint, which clamps the index to 0..2, so it needs at
     * least three entries.
     */
    private int[] mColorArr;

    /**
     * Bounds used for clamping in pointerMove and drawObjects until initScreen replaces them; they
     * are independent of the view's measured size.
     */
    private float mScreenWidth = 1920f;
    private float mScreenHeight = 1080f;
    //最小移动尺寸
    private float mMinWidth = 50;

    /**
     * Last touch point; ACTION_MOVE updates it after each move so pointerMove always works with
     * the step since the previous event.
     */
    private float mStartX;
    private float mStartY;

    /**
     * 最大矩形数 对应索引不能超过最大
     */
    private static final int MAX_COUNT = 3;
    public RectDrawingPane(Context context) {
        super(context);
    }

    /**
     * The minimum size becomes a quarter of the height for both axes, e.g. height 1080 gives 270.
     * Rectangles created earlier are not updated here.
     */
    public void initScreen(float width, float height) {
        mScreenWidth = width;
        mScreenHeight = height;
        mMinWidth = mScreenHeight / 4;
    }

    /**
     * 清空
     */
    public void clear() {
        mShapeList.clear();
        mNewObject = null;

        setMode(DrawingMode.Draw);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw the background
        drawBackground(canvas);

        // Draw the objects
        drawObjects(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits so ACTION_POINTER_UP matches. For ACTION_MOVE the
        // action index is 0, so the first finger drives every move.
        int action = event.getActionMasked();
        int pointerIndex = event.getActionIndex();
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        singleFingerClick(action, x, y);


        // Redraws after every event and returns true so the view keeps receiving the rest of the
        // gesture.
        invalidate();
        return true;
    }

    private void singleFingerClick(int action, float x, float y) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                ViseLog.i("ACTION_DOWN");
                // Called on every press before the hit test, so a listener must be set or this
                // throws.
                mListener.OnBlankClick(true);
                //查找是否是点击了已存在的移动那个矩形或者点击了外面的区域没有点击到区域
                if (checkFocusInShapes(x, y) == true) {
                    //判断是否是在移动区域中心点
                    if (mNewObject.touchMode() != TopMode.CENTER) {
                        // A touch on an edge or corner handle resizes; a centre touch switches to
                        // Move.
                        setMode(DrawingMode.Draw);
                    } else
                        setMode(DrawingMode.Move);
                } else {
                    // A press outside every shape drops the selection, including a pending
                    // unconfirmed rectangle, so later moves do nothing.
                    mNewObject = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ViseLog.i("ACTION_MOVE");
                pointerMove(x, y);
                mStartX = x;
                mStartY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                ViseLog.i("ACTION_CANCEL");
                pointerUp();
                break;
            case MotionEvent.ACTION_UP:
                ViseLog.i("ACTION_UP");
                pointerUp();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                ViseLog.i("ACTION_POINTER_UP");
                pointerUp();
                break;
        }
    }

    /**
     * Tests the current selection first, so a pending rectangle that is not in the list can still
     * be grabbed. Then the list is scanned in order and the first hit becomes the focused
     * selection. Shapes before the hit lose focus, and shapes after it keep their state. When
     * nothing is hit, every list shape loses focus.
     */
    private boolean checkFocusInShapes(float x, float y) {
        //查找是否是点击了已存在的移动那个矩形
        if (mNewObject != null && mNewObject.isOnTouchCenter(x, y)) {
            ViseLog.i("\u70b9\u51fb\u4e86\u5f53\u524d\u9009\u4e2d\u7684");
            return true;
        }
        //再查找已保存的对象
        for (Shape shape : mShapeList) {
            if (shape.isOnTouchCenter(x, y)) {
                mNewObject = shape;
                mNewObject.setFocus(true);
                ViseLog.i("\u70b9\u51fb\u4e86\u9009\u4e2d\u5df2\u5b58\u5728\u7684");
                return true;
            }else {
                shape.setFocus(false);
            }
        }
        return false;
    }

    void pointerMove(float x, float y) {
        if (mNewObject == null) {
            return;
        }

        if (mode == DrawingMode.Draw) {
            // Assumes every selectable shape is a Rectangle.
            Rectangle rectangle = (Rectangle) mNewObject;
            ViseLog.d("x1:" + rectangle.x1 + " x2:" + rectangle.x2 + " mScreenWidth:" + mScreenWidth);
            ViseLog.d("y1:" + rectangle.y1 + " y2:" + rectangle.y2 + " mScreenHeight:" + mScreenHeight);
            ViseLog.d("mMinWidth:" + mMinWidth + " touchMode: " + rectangle.touchMode() + " x = " + x + " y = " + y);
            switch (rectangle.touchMode()) {
                case RIGHT_CENTER:
                    //判断是否是从右往左移动了
                    if ((rectangle.x2 - rectangle.x1) >= mMinWidth
                            && rectangle.x2 <= mScreenWidth
                            && x <= mScreenWidth
                            && rectangle.x1 + mMinWidth <= x) {
                        // The right edge follows the finger only while the width is at least the
                        // minimum, the edge and finger are within the screen, and the finger stays
                        // at least mMinWidth right of x1. Example: x1=100, min 270, finger at 300
                        // fails because 370 > 300, so the edge stops.
                        rectangle.x2 = rectangle.x2 + (x - mStartX);
                    }
                    break;
                case LEFT_CENTER:
                    if ((rectangle.x2 - rectangle.x1) >= mMinWidth
                            && rectangle.x1 >= 0
                            && x >= 0
                            && x <= rectangle.x2 - mMinWidth) {
                        // Mirror of the right-edge rule: the finger must stay at least mMinWidth
                        // left of x2.
                        rectangle.x1 = rectangle.x1 + (x - mStartX);
                    }
                    break;
                case TOP_CENTER:
                    if ((rectangle.y2 - rectangle.y1) >= mMinWidth
                            && rectangle.y1 >= 0
                            && y >= 0
                            && y <= rectangle.y2 - mMinWidth) {
                        // Same rule vertically: the finger must stay at least mMinWidth above y2.
                        rectangle.y1 = rectangle.y1 + (y - mStartY);
                    }
                    break;
                case BOTTOM_CENTER:
                    if ((rectangle.y2 - rectangle.y1) >= mMinWidth
                            && rectangle.y2 <= mScreenHeight
                            && y <= mScreenHeight
                            && rectangle.y1 + mMinWidth <= y) {
                        // The bottom edge moves only while the finger is at least mMinWidth below
                        // y1 and within the screen height.
                        rectangle.y2 = rectangle.y2 + (y - mStartY);
                    }
                    break;
                // Corners apply the two edge rules independently, so one axis can stop while the
                // other keeps following the finger.
                case RIGHT_BOTTOM:
                    if ((rectangle.x2 - rectangle.x1) >= mMinWidth
                            && rectangle.x2 <= mScreenWidth
                            && x <= mScreenWidth
                            && rectangle.x1 + mMinWidth <= x) {
                        rectangle.x2 = rectangle.x2 + (x - mStartX);
                    }
                    if ((rectangle.y2 - rectangle.y1) >= mMinWidth
                            && rectangle.y2 <= mScreenHeight
                            && y <= mScreenHeight
                            && rectangle.y1 + mMinWidth <= y) {
                        rectangle.y2 = rectangle.y2 + (y - mStartY);
                    }
                    break;
                case LEFT_BOTTOM:
                    if ((rectangle.x2 - rectangle.x1) >= mMinWidth
                            && rectangle.x1 >= 0) {
                        // Unlike LEFT_TOP, this horizontal step checks only the current width and
                        // x1 ≥ 0, not the finger position.
                        rectangle.x1 = rectangle.x1 + (x - mStartX);
                    }
                    if ((rectangle.y2 - rectangle.y1) >= mMinWidth
                            && rectangle.y2 <= mScreenHeight
                            && y <= mScreenHeight
                            && rectangle.y1 + mMinWidth <= y) {
                        rectangle.y2 = rectangle.y2 + (y - mStartY);
                    }
                    break;
                case LEFT_TOP:
                    if ((rectangle.x2 - rectangle.x1) >= mMinWidth
                            && rectangle.x1 >= 0
                            && x >= 0
                            && x <= rectangle.x2 - mMinWidth) {
                        rectangle.x1 = rectangle.x1 + (x - mStartX);
                    }
                    if ((rectangle.y2 - rectangle.y1) >= mMinWidth
                            && rectangle.y1 >= 0
                            && y >= 0
                            && y <= rectangle.y2 - mMinWidth) {
                        rectangle.y1 = rectangle.y1 + (y - mStartY);
                    }
                    break;
                case RIGHT_TOP:
                    if ((rectangle.x2 - rectangle.x1) >= mMinWidth
                            && rectangle.x2 <= mScreenWidth
                            && x <= mScreenWidth
                            && rectangle.x1 + mMinWidth <= x) {
                        rectangle.x2 = rectangle.x2 + (x - mStartX);
                    }
                    if ((rectangle.y2 - rectangle.y1) >= mMinWidth
                            && rectangle.y1 >= 0
                            && y >= 0
                            && y <= rectangle.y2 - mMinWidth) {
                        rectangle.y1 = rectangle.y1 + (y - mStartY);
                    }
                    break;
            }
        }

        if (mode == DrawingMode.Move) {
            // No bounds check here; drawObjects later clamps each edge on its own. That shrinks a
            // rectangle pushed past the border rather than shifting it: x1=-30, x2=240 becomes
            // 0..240.
            mNewObject.move(x - mStartX, y - mStartY);
        }
    }

    /**
     * Restores the minimum size after release. Example: y1=100, y2=300, min 270 gives y2=370. When
     * y2 is not above y1, y2 stays and y1 becomes y2 - min.
     */
    void pointerUp() {
        if (mNewObject != null) {
            Rectangle rectangle = (Rectangle) mNewObject;
            //调整最小宽度
            if (Math.abs(rectangle.y2 - rectangle.y1) < mMinWidth) {
                if (rectangle.y2 > rectangle.y1) {
                    rectangle.y2 = rectangle.y1 + mMinWidth;
                } else {
                    rectangle.y1 = rectangle.y2 - mMinWidth;
                }
            }
            if (Math.abs(rectangle.x2 - rectangle.x1) < mMinWidth) {
                if (rectangle.x2 > rectangle.x1) {
                    rectangle.x2 = rectangle.x1 + mMinWidth;
                } else {
                    rectangle.x1 = rectangle.x2 - mMinWidth;
                }
            }
        }
        // Back to Draw so the next press decides the mode again.
        setMode(DrawingMode.Draw);
    }

    private void drawBackground(Canvas canvas) {
        // Outlines the view's own measured bounds, not mScreenWidth/mScreenHeight.
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    void drawObjects(Canvas canvas) {
        for (Shape shape : mShapeList) {
            drawObject(canvas, shape);
        }
        // The selection is drawn after the list so it appears on top; a selected list shape is
        // drawn twice. The clamping writes into the shape, so it persists after drawing.
        if (mNewObject != null) {
            Rectangle rectangle = (Rectangle) mNewObject;
            //去除区域外的
            if (rectangle.x1 < 0) {
                rectangle.x1 = 0;
            }
            if (rectangle.x2 > mScreenWidth) {
                rectangle.x2 = mScreenWidth;
            }
            if (rectangle.y1 < 0) {
                rectangle.y1 = 0;
            }
            if (rectangle.y2 > mScreenHeight) {
                rectangle.y2 = mScreenHeight;
            }
            drawObject(canvas, mNewObject);
        }
    }

    void drawObject(Canvas canvas, Shape shape) {
        float angle = (float) shape.getRotation();
        float cx = shape.getCentreX();
        float cy = shape.getCentreY();
        // Rotates about the shape's centre, draws it, then undoes the rotation so the next shape
        // starts from an unrotated canvas.
        canvas.rotate(angle, cx, cy);
        shape.draw(canvas);
        canvas.rotate(-angle, cx, cy);
    }

    /**
     * The position is clamped to 0..2, matching MAX_COUNT.
     */
    Paint getPaint(int position) {
        if (position < 0) {
            position = 0;
        }
        if (position >= 3) {
            position = 2;
        }
        int color = getColor(position);
        Paint p = new Paint();
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(6);
        return p;
    }

    public DrawingMode getMode() {
        return mode;
    }

    public void setMode(DrawingMode mode) {
        this.mode = mode;
    }

    /**
     * 根据坐标添加矩形
     */
    public void addNewObject(float x1, float y1, float x2, float y2,String name, boolean isFocus) {
        // Adds a confirmed rectangle straight to the list. mNewObject is only a temporary here and
        // ends null, so any existing selection or pending rectangle is dropped.
        if (mShapeList.size() >= MAX_COUNT) {
            ViseLog.i("\u5df2\u8fbe\u5230\u6700\u5927\u6570\u91cf");
            return;
        }
        // The colour index is the count before adding, e.g. the third rectangle asks for index 2.
        Rectangle rectangle = new Rectangle(x1, y1, x2, y2, mMinWidth, 0.0, getPaint(mShapeList.size()),name);
        mNewObject = rectangle;
        rectangle.initScreen(mScreenWidth, mScreenHeight);
        mNewObject.setFocus(isFocus);
        mShapeList.add(mNewObject);
        mNewObject = null;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    /**
     * 添加一个已存在的 到当前界面，需要后续确认
     *
     * @param name 添加时无名称，真正重置或者保存时，需要指定名称
     */
    public void addNewObject(String name) {
        if (mShapeList.size() >= MAX_COUNT) {
            ViseLog.i("\u5df2\u8fbe\u5230\u6700\u5927\u6570\u91cf");
            return;
        }
        float x = 0;
        float y = 0;

        // The pending rectangle spans the whole screen, (0,0) to (W,H).
        x = mScreenWidth;
        y = mScreenHeight;

        //添加后即取消当前的focus
        for (Shape shape : mShapeList) {
            shape.setFocus(false);
        }

        // Not added to the list until confirmNewObject; a second call replaces the previous
        // pending rectangle.
        Rectangle rectangle = new Rectangle(x - mScreenWidth, y - mScreenHeight, x, y, mMinWidth, 0.0, getPaint(mShapeList.size()),name);
        mNewObject = rectangle;
        mNewObject.setFocus(true);
        rectangle.initScreen(mScreenWidth, mScreenHeight);
        setMode(DrawingMode.Draw);

        invalidate();
    }

    /**
     * 添加时未确认，重制时取消，添加已存在直接取消
     */
    public void cancelNewObject() {
        //未确认前，顶部绘制类型，需要删除
        for (Shape o : mShapeList) {
            // Removing the selection also deletes an existing list shape if one is selected. The
            // break right after remove stops the iteration, which would otherwise fail after
            // modifying the list.
            if (o.equals(mNewObject)) {
                mShapeList.remove(o);
                break;
            }
        }
        mNewObject = null;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    /**
     * 矩形add 后，需要手动确认
     */
    public void confirmNewObject(String name) {
        // An already-listed selection is only deselected; a pending one is named and appended.
        // Focus is cleared only on list shapes up to the match. No MAX_COUNT check is done here,
        // since addNewObject(String) checks at add time.
        if (mNewObject == null) {
            return;
        }
        boolean isExist = false;
        for (Shape o : mShapeList) {
            o.setFocus(false);
            if (o.equals(mNewObject)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            mNewObject.setFocus(false);
            ((Rectangle) mNewObject).setName(name);
            mShapeList.add(mNewObject);
        }
        mNewObject = null;
        setMode(DrawingMode.Draw);
        invalidate();
    }

    /**
     * Falls back to mColorArr[0] when a listed rectangle already uses the colour at this position.
     * Example: palette [A,B,C], list colours A and C, position 2 finds C in use and returns A.
     */
    private int getColor(int position) {
        int color = mColorArr[position];
        boolean isExist = false;
        for (Shape o : mShapeList) {
            int pColor = ((Rectangle) o).getFillPaint().getColor();
            if (pColor == mColorArr[position]) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            return mColorArr[0];
        }
        return color;
    }

    /**
     * Must be set before the first touch, since ACTION_DOWN calls it without a null check.
     */
    public OnOutRectClickListener mListener;

    public void setOnOutRectClickListener(OnOutRectClickListener listener){
        mListener = listener;
    }

    public interface OnOutRectClickListener{
        /**
         * The only call site passes true, on every press.
         */
        void OnBlankClick(Boolean outRectClick);
    }

    /**
     * Drops the selection without removing it from the list and clears focus on every listed
     * shape; a pending rectangle is discarded.
     */
    public void cancelSelect(){
        mNewObject = null;
        setMode(DrawingMode.Draw);
        for (int i =0;i< mShapeList.size();i++){
            mShapeList.get(i).setFocus(false);
        }
        invalidate();
    }

    public Shape currentNewObject() {
        return mNewObject;
    }

    /**
     * Edit mode simply means a selection exists.
     */
    public Boolean isEditMode(){
        return mNewObject != null;
    }

    /**
     * Only the array reference is stored; it must hold at least three colours before any add.
     */
    public void setColors(int[] colors) {
        mColorArr = colors;
    }

    /**
     * Returns the live list, so changes to it change what the view draws and what counts toward
     * MAX_COUNT.
     */
    public ArrayList<Shape> getShapes() {
        return mShapeList;
    }
}
