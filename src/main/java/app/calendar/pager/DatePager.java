package app.calendar.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.promotion.dialog.StyleableIds;
import app.promotion.ui.pager.PagerAdapterBase;

public class DatePager extends ViewPager {


    public PagerAdapterBase adapter;

    public TypedArray typedArray;

    public DatePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }


    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.attrIdsSecondary);
            typedArray.getInt(StyleableIds.pagerAttrIndex, 1);
        }
    }


}
