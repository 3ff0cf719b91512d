/*
 * A vertical index bar of the letters A–Z and "#" that splits its height into equal rows.
 * onSizeChanged works out the row height and the offset that centres the leftover space. A touch
 * maps its y position to a row, moves and labels an optional popup, and notifies the listener.
 * selectedIndex is shared by touch, setSelectLetter and onDraw, which draws that letter in bold.
 */
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.brilaria.leblanc.weather.R;

import app.core.env.AppContext;
import app.weather.util.DensityUtil;

public class SideIndexBar extends View {
    public static final String[] INDEX_LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public int viewWidth, viewHeight;
    /**
     * Filled from INDEX_LETTERS in init; row positions and touch mapping use its size.
     */
    public List<String> letters;
    public int selectedIndex = -1;
    public float itemHeight;
    public Paint normalPaint, selectedPaint;
    public int textSize, normalColor, selectedColor;
    /**
     * Half of the height left over after whole rows, so the rows sit centred in the view.
     */
    public float topOffset;

    public LetterSelectListener letterListener;
    public int navigationBarHeight;
    public TextView letterPopup;

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        letters = new ArrayList<>();
        letters.addAll(Arrays.asList(INDEX_LETTERS));

        textSize = DensityUtil.sp2px(AppContext.getContext(), 13.0F);
        normalColor = context.getResources().getColor(R.color.leblanc_weather_color_808080);
        selectedColor = context.getResources().getColor(R.color.leblanc_weather_color_black_262626);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTypeface(Typeface.DEFAULT_BOLD);
        selectedPaint.setColor(selectedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            float x, y;

            Paint.FontMetrics metrics = normalPaint.getFontMetrics();
            x = (viewWidth - normalPaint.measureText(letter)) / 2;
            // Puts the baseline where the glyph box is centred in row i; with a row height of 37
            // and an offset of 0.5, row 2 is centred at y=93.
            y = (metrics.bottom - metrics.top) / 2 - metrics.bottom + itemHeight * i + itemHeight / 2 + topOffset;

            canvas.drawText(letter, x, y, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();

        // 屏幕高度变小 固定是因为出现了导航栏 所以作此处理
        if (Math.abs(h - oldh) == navigationBarHeight)
            viewHeight = h;
        else
            viewHeight = Math.max(getHeight(), oldh);

        // Integer division: 1000/27 gives rows of 37 px, and topOffset becomes (1000-999)/2 = 0.5.
        itemHeight = viewHeight / letters.size();
        topOffset = (viewHeight - itemHeight * letters.size()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int size = letters.size();
                // The row comes from y alone, without subtracting topOffset, and is then clamped
                // to the first or last row.
                int index = (int) (y / itemHeight);

                if (index < 0)
                    index = 0;
                else if (index >= size)
                    index = size - 1;

                // Without a listener nothing is selected. A move within the same row is ignored,
                // but a down always fires.
                if (null != letterListener && index >= 0 && index < size
                        && (index != selectedIndex || event.getAction() == MotionEvent.ACTION_DOWN)) {
                    selectedIndex = index;
                    if (null != letterPopup) {
                        int height = letterPopup.getHeight();
                        // Centres the popup on the row and keeps it between 0 and viewHeight minus
                        // its height.
                        float dest = itemHeight * selectedIndex + topOffset - height / 2.0F + itemHeight / 2;

                        if (dest < 0) {
                            dest = 0;
                        } else if (dest >= viewHeight - height) {
                            dest = viewHeight - height;
                        }

                        letterPopup.setY(dest);
                        letterPopup.setText(letters.get(index));
                        letterPopup.setVisibility(VISIBLE);
                    }
                    letterListener.onLetterSelected(letters.get(index), index);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Lifting or cancelling hides the popup but keeps the selected letter.
            case MotionEvent.ACTION_UP:
                if (null != letterPopup)
                    letterPopup.setVisibility(GONE);
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    /**
     * Looks the letter up in INDEX_LETTERS; an unknown letter leaves the selection unchanged, and
     * the listener is not called.
     */
    public void setSelectLetter(@NonNull String letter) {
        for (int i = 0; i < INDEX_LETTERS.length; i++)
            if (letter.equals(INDEX_LETTERS[i])) {
                selectedIndex = i;
                invalidate();
                break;
            }
    }

    /**
     * Both setters return this so they can be chained.
     */
    public SideIndexBar setLetterPopup(TextView letterPopup) {
        this.letterPopup = letterPopup;
        return this;
    }

    public SideIndexBar setLetterListener(LetterSelectListener letterListener) {
        this.letterListener = letterListener;
        return this;
    }

    public interface LetterSelectListener {
        void onLetterSelected(String letter, int position);
    }
}
