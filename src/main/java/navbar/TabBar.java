/*
 * Builds a horizontal row of equal-width text tabs from TabItem resources and keeps one of them
 * styled as selected. setItems rebuilds the child views and then re-applies the stored selection,
 * because newly built tabs carry only their title. setCurrentItem restyles every tab from the
 * items array and the stored index. A tap runs setCurrentItem before the listener, so inside the
 * callback getCurrentItem already returns the new index. Until setCurrentItem has run once, no tab
 * shows an icon or its colour.
 */
package navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The home screen's bottom tab bar: one item a tab (icon above its title), the current one in its
 * selected icon and colour; a tap selects the tab and tells the listener.
 */
public class TabBar extends LinearLayout {
    private TabItem[] items = new TabItem[0];
    private OnTabSelectedListener listener;
    /**
     * -1 means nothing is selected. Any index outside the tabs is stored as given and leaves every
     * tab unselected.
     */
    private int currentItem = -1;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(TabItem[] tabs) {
        items = tabs;
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabs[i].titleRes);
            final int index = i;
            tab.setOnClickListener(v -> {
                setCurrentItem(index);
                if (listener != null) listener.onTabSelected(index);
            });
            // Width 0 with weight 1 splits the bar evenly; for example, three tabs each take a
            // third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (currentItem >= 0) setCurrentItem(currentItem);
    }

    public void setSelectedTabListener(OnTabSelectedListener value) {
        listener = value;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        // Bounded by both counts, so a shorter items array is never indexed past its end.
        for (int i = 0; i < getChildCount() && i < items.length; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == index;
            TabItem item = items[i];
            tab.setSelected(selected);
            // The icon goes in the top slot, above the title, and 0 leaves the other sides empty.
            // Example: with three tabs and index 1, tab 1 gets selectedIcon and selectedColor,
            // while tabs 0 and 2 get icon and color.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? item.selectedIcon : item.icon, 0, 0);
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? item.selectedColor : item.color));
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /** A tab: selected and normal icon, selected and normal title colour, title. */
    public static class TabItem {
        /**
         * All five are resource ids: drawables for the two icons, colours resolved through
         * ContextCompat, and a string for the title.
         */
        public final int selectedIcon;
        public final int icon;
        public final int selectedColor;
        public final int color;
        public final int titleRes;

        public TabItem(int selectedIcon, int icon, int selectedColor, int color, int titleRes) {
            this.selectedIcon = selectedIcon;
            this.icon = icon;
            this.selectedColor = selectedColor;
            this.color = color;
            this.titleRes = titleRes;
        }
    }
}
