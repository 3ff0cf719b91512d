/*
 * Draws a thin grey separator under list items, inset on both sides. getItemOffsets reserves space
 * below every item, and onDraw paints the lines into that space for every visible child except the
 * last.
 */
package ucc.ucb.ua2.ua3.ua3.uc3.ua4.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.brilaria.leblanc.weather.R;

import app.core.env.AppContext;
import app.weather.util.DensityUtil;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;

    public float lineHeight;

    public DividerDecoration(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.leblanc_weather_color_EDEDED));
        // This is 0.5 dp in pixels. getItemOffsets truncates it to whole pixels, so at a density
        // of 3 the value 1.5 becomes a 1 px offset.
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = (int) lineHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Lines start 16 dp in from the left padding and end 36 dp before the right padding; the
        // dp values are converted with AppContext.
        int paddingLeft = parent.getPaddingLeft() + DensityUtil.dp(AppContext.getContext(), 16f);
        int paddingRight = parent.getWidth() - parent.getPaddingRight()
                - DensityUtil.dp(AppContext.getContext(), 36f);

        // The loop stops one short of the child count, so the last visible child gets no line, and
        // with zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            c.drawRect(paddingLeft, view.getBottom(), paddingRight,
                    view.getBottom() + lineHeight, paint);
        }
    }
}
