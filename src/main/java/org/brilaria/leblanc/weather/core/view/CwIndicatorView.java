/*
 * Shows a row of inflated dot views as a page indicator, with at most maxDotCount dots. setCount
 * creates or removes dots and keeps dotViews in step with the child views, and
 * setIndicatorSelected maps a page index onto a dot. updateAnimation then shrinks the previous
 * dot's text view and grows the new one. setImage recolours every dot from a blend factor, and it
 * does nothing until createDot has run at least once.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.R;

import app.weather.util.ColorUtils;

/**
 * 圆点指示器View
 */
public class CwIndicatorView extends LinearLayout {

    /**
     * The real page count; the number of child dots can be smaller, capped at maxDotCount.
     */
    public int dotCount;//点的数量
    public int currentIndex;//当前选择的点的位置
    public int lastIndex = -1;//上一个选择的点的位置
    public int maxDotCount = 15;//最大小圆点显示数量
    /**
     * Kept index-aligned with the child views, because both are added to and removed from at the
     * end.
     */
    public ArrayList<View> dotViews;

    /**
     * Both point at the views of the last dot touched by createDot or setImage.
     */
    public TextView dotText;
    public ImageView dotImage;

    public int blackColor;
    public int whiteColor;
    public int translucentWhiteColor;
    public int greyColor;

    public CwIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setCount(int count) {
        // Repeating the same count does nothing.
        if (this.dotCount != count) {
            this.dotCount = count;
            if (count > maxDotCount) {
                // With 20 pages and a cap of 15, only 15 dots are created.
                count = maxDotCount;
            }
            while (getChildCount() > count) {
                dotViews.remove(getChildCount() - 1);
                removeViewAt(getChildCount() - 1);
            }
            while (getChildCount() < count) {
                View dot = createDot();
                dotViews.add(dot);
                addView(dot);
            }
            if (getChildCount() > 0) {
                if (currentIndex >= getChildCount()) {
                    // Keeps the selection on an existing dot when the row shrinks.
                    currentIndex = getChildCount() - 1;
                }
                View view = getChildAt(currentIndex);
                TextView dotText = view.findViewById(R.id.cw_textview_dot);
                dotText.setVisibility(View.VISIBLE);
                ImageView bg = getChildAt(0).findViewById(R.id.cw_imageview_dot_bg);
            }
        }
    }

    /**
     * For each dot, passes positionOffset with the two color pairs to ColorUtils.blendColor: one
     * result fills the text view's background, which must be a GradientDrawable, and the other
     * tints the image.
     */
    public void setImage(float positionOffset) {
        // Both fields are set by createDot, so this returns early until a dot exists.
        if (dotText == null || dotImage == null) {
            return;
        }
        for (View it : this.dotViews) {
            TextView textView = it.findViewById(R.id.cw_textview_dot);
            dotText = textView;
            ImageView imageView = it.findViewById(R.id.cw_imageview_dot_bg);
            dotImage = imageView;

            int color = ColorUtils.blendColor(positionOffset, blackColor, whiteColor);
            Drawable background = dotText.getBackground();
            //设置背景色
            ((GradientDrawable) background).setColor(color);

            int color2 = ColorUtils.blendColor(positionOffset, greyColor, translucentWhiteColor);
            //设置背景滤镜
            dotImage.setColorFilter(color2, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setIndicatorSelected(int index) {
        // With more pages than dots, the selection stays on the middle dot while paging through
        // the middle. For 20 pages and 15 dots: pages 0–6 map to themselves, pages 7–12 map to dot
        // 7, and pages 13–19 map to dots 8–14.
        int i = dotCount;
        int max = maxDotCount;
        int i2 = i - max;
        if (i2 > 0) {
            int i3 = max / 2;
            int i4 = i - i3;
            if (index >= i3 && index < i4) {
                index = i3;
            } else if (index >= i4) {
                index -= i2;
            }
        }
        // Animates only when the mapped dot changes.
        if (currentIndex != index) {
            lastIndex = currentIndex;
            currentIndex = index;
            updateAnimation();
        }
    }

    public final void updateAnimation() {
        // lastIndex starts at -1, so on the first change getChildAt returns null and the method
        // returns before the new dot is shown.
        View childAt = getChildAt(lastIndex);
        if (childAt == null) {
            return;
        }
        final View dot = childAt.findViewById(R.id.cw_textview_dot);
        // Shrinks the old dot to nothing around its centre; the end listener then hides it so it
        // stays gone after the animation.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dot.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dot.startAnimation(scaleAnimation);
        View childAt2 = getChildAt(currentIndex);
        if (childAt2 == null) {
            return;
        }

        View dot2 = childAt2.findViewById(R.id.cw_textview_dot);
        // The new dot is made visible first and then grows from its centre over 300 ms.
        dot2.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(300);
        dot2.startAnimation(scaleAnimation2);
    }

    public final View createDot() {
        // Inflated without a parent; setCount adds it to the layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.leblanc_weather_cw_indictor_dot_view, null);
        TextView textView = view.findViewById(R.id.cw_textview_dot);
        dotText = textView;
        ImageView imageView = view.findViewById(R.id.cw_imageview_dot_bg);
        dotImage = imageView;
        // New dots start hidden; only the selected one is made visible.
        dotText.setVisibility(INVISIBLE);
        return view;
    }

    /**
     * Colors are resolved once here for setImage.
     */
    public final void init() {
        whiteColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_white);
        blackColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_black);
        translucentWhiteColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_99ffffff);
        greyColor = ContextCompat.getColor(getContext(), R.color.leblanc_weather_color_979797);
        dotViews = new ArrayList<>();
    }
}
