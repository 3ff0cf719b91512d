/*
 * Draws section headers for a RecyclerView whose items match, by layout position, the City list
 * given at construction. An item starts a section when it is at position 0 or its section differs
 * from the previous item's. getItemOffsets reserves headerHeight above such items, and onDraw
 * paints the header into that space. onDrawOver then draws a sticky header for the first visible
 * item's section on top of the list and reports that section to the optional SectionCallback.
 * Positions outside the list are skipped.
 */
package ucc.ucb.ua2.ua3.ua3.uc3.ua4.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;

import app.core.env.AppContext;
import app.weather.util.DensityUtil;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds the given list object itself, so changes the caller makes to it show up on the next
     * layout and draw.
     */
    public List<City> cities;

    public int headerBackgroundColor;

    public int headerHeight;

    public TextPaint textPaint;

    public Paint backgroundPaint;

    public int headerTextSize;

    public int headerTextColor;

    public Rect textBounds;

    public SectionCallback sectionCallback;

    public SectionHeaderDecoration(Context context, List<City> cityList) {
        cities = cityList;
        TypedValue typedValue = new TypedValue();
        headerBackgroundColor = context.getResources().getColor(R.color.leblanc_weather_color_EDEDED);
        // The height and text size are converted with AppContext, not with the constructor's
        // context.
        headerHeight = DensityUtil.dp(AppContext.getContext(), 32f);
        headerTextSize = DensityUtil.sp(AppContext.getContext(), 15f);
        headerTextColor = context.getResources().getColor(R.color.leblanc_weather_color_808080);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(headerBackgroundColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(headerTextSize);
        textPaint.setColor(headerTextColor);

        textBounds = new Rect();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        // Positions outside the list, including -1 for a view with no layout position, get no
        // offset.
        if (cities == null || cities.isEmpty() || position > cities.size() - 1 || position <= -1) {
            return;
        }
        // After position 0, a null section never starts a new section. A non-null section that
        // follows a different or null section does.
        if (position == 0 || (cities.get(position).getSection() != null
                && !cities.get(position).getSection().equals(cities.get(position - 1).getSection()))) {
            // Only the top is set; other items keep the zero offsets from super.
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@androidx.annotation.NonNull Canvas c, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            int position = params.getViewLayoutPosition();
            if (cities == null || cities.isEmpty() || position > cities.size() - 1 || position <= -1) {
                continue;
            }
            if (position == 0 || (cities.get(position).getSection() != null
                    && !cities.get(position).getSection().equals(cities.get(position - 1).getSection()))) {
                drawHeader(c, paddingLeft, paddingRight, view, params, position);
            }
        }
    }

    @Override
    public void onDrawOver(@androidx.annotation.NonNull Canvas c, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // This cast means the decoration requires a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        if (position < 0) {
            return;
        }

        if (cities == null || cities.isEmpty()) {
            return;
        }

        String section = cities.get(position).getSection();
        View childInContact = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean flag = false;

        // The callback receives the first visible section on every draw, even when it is null,
        // before the null check stops drawing.
        if (sectionCallback != null) {
            sectionCallback.onSectionVisible(section);
        }
        if (section == null) {
            return;
        }

        // push the sticky header up when the next section reaches it
        if ((position + 1 < cities.size()) && section != null && !section.equals(cities.get(position + 1).getSection())
                && (childInContact.getHeight() + childInContact.getTop() < headerHeight)) {
            // save and restore around the translate keep the shift from affecting later drawing;
            // flag records whether a restore is due.
            c.save();
            flag = true;
            c.translate(0, childInContact.getHeight() + childInContact.getTop() - headerHeight);
        }
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, backgroundPaint);
        textPaint.getTextBounds(section, 0, section.length(), textBounds);
        // The baseline sits headerHeight/2 - textHeight/2 above the header's bottom, using integer
        // division. Example: paddingTop 0, headerHeight 96 and a text height of 30 give 96 - (48 -
        // 15) = 63.
        c.drawText(section, childInContact.getPaddingLeft(), parent.getPaddingTop()
                        + headerHeight - (headerHeight / 2 - textBounds.height() / 2),
                textPaint);
        if (flag) {
            c.restore();
        }
    }

    /**
     * Fills a band headerHeight tall just above the child's top margin, then writes the section
     * name at the child's left padding. A null section gets the background only.
     */
    public final void drawHeader(Canvas c, int paddingLeft, int paddingRight, View child,
            RecyclerView.LayoutParams params, int position) {
        c.drawRect(paddingLeft, child.getTop() - params.topMargin - headerHeight,
                paddingRight, child.getTop() - params.topMargin, backgroundPaint);
        if (cities.get(position).getSection() == null) {
            return;
        }
        textPaint.getTextBounds(cities.get(position).getSection(), 0,
                cities.get(position).getSection().length(), textBounds);
        c.drawText(cities.get(position).getSection(), child.getPaddingLeft(),
                child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), textPaint);
    }

    public void setSectionCallback(SectionCallback calback) {
        sectionCallback = calback;
    }

    public interface SectionCallback {
        void onSectionVisible(String section);
    }
}
