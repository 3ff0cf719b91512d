package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.coin.value.TextCount;

/** OptionDialog's list of prizes: a row per option and a start row; selectIndex marks the drawn option and reports it. */
public final class OptionList extends LinearLayout {
    public interface OnItemListener {
        void onClick();

        void onItemSelected(int index);
    }

    public OnItemListener listener;
    public final List<TextView> rows = new ArrayList<>();

    public OptionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public final void setData(List<TextCount> options) {
        removeAllViews();
        rows.clear();
        for (TextCount option : options) {
            TextView row = new TextView(getContext());
            row.setText(option.text + (option.count > 0 ? " ×" + option.count : ""));
            row.setTextColor(Color.DKGRAY);
            rows.add(row);
            addView(row);
        }
        TextView start = new TextView(getContext());
        start.setText("GO");
        start.setGravity(Gravity.CENTER);
        start.setTextColor(Color.WHITE);
        start.setBackgroundColor(Color.rgb(229, 57, 53));
        start.setOnClickListener(v -> {
            if (listener != null) listener.onClick();
        });
        addView(start);
    }

    public final void selectIndex(int index) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setBackgroundColor(i == index ? Color.rgb(255, 224, 130) : Color.TRANSPARENT);
        }
        post(() -> {
            if (listener != null) listener.onItemSelected(index);
        });
    }
}
