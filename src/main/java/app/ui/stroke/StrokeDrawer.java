/*
 * Draws a rounded-rectangle or circular outline for a host view and masks the view's pixels to
 * that shape. The host must call init first, because it creates the path, region and paint from
 * the view's attributes. setSize, called on each size change, rebuilds the path from the bounds,
 * padding and radii. draw, run after the view's own content, paints the border and erases
 * everything outside the path. updateStrokeColorState picks a color for the view's current states
 * and hands it back through StrokeTarget.
 */
package app.ui.stroke;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;

import app.shape.R;

public class StrokeDrawer {

    public interface StrokeStateListener {
        void onStateChanged(View view, boolean stateChanged);
    }


    public RectF bounds; //控件宽高
    public Path path;
    public Region clipRegion;
    public Paint paint;

    public boolean bordered;
    public StrokeStateListener listener;

    /**
     * Corner radii as x/y pairs in Path.addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left. For example, radius 8 with radius_top_left 16 gives [16,16,8,8,8,8,8,8].
     */
    public float[] radii = new float[8];
    //矩形
    public boolean circular = false;//圆形
    //边框
    public int strokeColor;
    /**
     * The list's default color, used as the fallback when no state in the current set matches.
     */
    public int normalStrokeColor;
    public ColorStateList strokeColors;
    public int strokeWidth;
    public boolean clipOutside;

    public void init(Context context, AttributeSet attr) {
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.stroke);

        //1.基本变量
        circular = typedArray.getBoolean(R.styleable.stroke_circular, false);
        strokeColors = typedArray.getColorStateList(R.styleable.stroke_stroke_color);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            normalStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            normalStrokeColor = Color.WHITE;
        }
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.stroke_stroke_width, 0);
        clipOutside = typedArray.getBoolean(R.styleable.stroke_clip_outside, false);

        //4.圆角
        int radius = typedArray.getDimensionPixelSize(R.styleable.stroke_radius, 0);
        int topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.stroke_radius_top_left, radius);
        int topRightRadius = typedArray.getDimensionPixelSize(R.styleable.stroke_radius_top_right, radius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.stroke_radius_bottom_left, radius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.stroke_radius_bottom_right, radius);
        typedArray.recycle();

        // Each corner uses the same value for x and y, so every corner is a circular arc.
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        //5.标准流程
        bounds=new RectF();
        path = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        //1.描边
        if (strokeWidth > 0) {
            //先用 DST_OUT 清除描边区域
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The stroke is centered on the path, so doubling the width puts strokeWidth on each
            // side of it. The clipping step below removes the outer half, leaving a band
            // strokeWidth wide inside the shape. The colored pass reuses this width. Erasing the
            // band first with DST_OUT keeps a translucent stroke color from blending with the
            // content underneath.
            paint.setStrokeWidth(strokeWidth*2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            //然后stroke部分用正常颜色
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        //2.裁剪背景
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Both branches keep only the pixels inside the path. At API 27 and below this uses DST_IN
        // with the filled path; above that it uses DST_OUT with the view rectangle minus the path.
        if (Build.VERSION.SDK_INT <= 27) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            Path composePath = new Path();
            composePath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            composePath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(composePath, paint);
        }
    }

    public void setSize(View view, int width, int height) {
        bounds.set(0, 0, width, height);
        updatePath(view);
    }

    public void updatePath(View view) {

        int width = (int) bounds.width();
        int height = (int) bounds.height();

        RectF contentRectF = new RectF();
        contentRectF.left = view.getPaddingLeft();
        contentRectF.top = view.getPaddingTop();
        // The content area is the bounds inset by the view's padding, and the shape is built
        // inside it.
        contentRectF.right = width - view.getPaddingRight();
        contentRectF.bottom = height - view.getPaddingBottom();

        path.reset();
        if (this.circular) {
            float radius;
            PointF center = new PointF(width / 2, height / 2);
            // The circle's radius is half the shorter content side, and it is centered on the
            // view's center, not the content's. For example, a 200x100 view with padding 10 gives
            // content 180x80 and radius 40 at (100, 50).
            if (contentRectF.width() >= contentRectF.height()) {
                radius = contentRectF.height() / 2;
            } else {
                radius = contentRectF.width() / 2;
            }
            if (Build.VERSION.SDK_INT <= 27) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                path.moveTo(contentRectF.left, center.y - radius);
                // center.y - radius + radius equals center.y, so this circle matches the one in
                // the other branch.
                PointF circleCenter = new PointF(center.x, center.y - radius + radius);
                path.addCircle(circleCenter.x, circleCenter.y, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(contentRectF, radii, Path.Direction.CW);
        }
        Region region = new Region((int) contentRectF.left, (int) contentRectF.top, (int) contentRectF.right, (int) contentRectF.bottom);
        // clipRegion becomes the area of the path, limited to the content rectangle.
        clipRegion.setPath(path, region);
    }

    public void updateStrokeColorState(View view) {
        // Only views that implement StrokeTarget are updated; all others are ignored.
        if (view instanceof StrokeTarget) {
            ArrayList<Integer> stateList = new ArrayList<>();
            if (view instanceof Checkable) {
                stateList.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    stateList.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                stateList.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                stateList.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                stateList.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                stateList.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                stateList.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                stateList.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                stateList.add(android.R.attr.state_window_focused);
            }
            //color state list
            if (strokeColors != null && strokeColors.isStateful()) {
                // If the list is missing or not stateful, the color is left alone. Otherwise the
                // collected flags form the state set, for example {state_enabled, state_pressed}
                // for an enabled, pressed view, and the first matching list item wins.
                int[] stateSet = new int[stateList.size()];
                for (int i = 0; i < stateList.size(); i++) {
                    stateSet[i] = stateList.get(i);
                }
                int stateColor = strokeColors.getColorForState(stateSet, normalStrokeColor);
                ((StrokeTarget) view).setStrokeColor(stateColor);
            }
        }
    }

}
