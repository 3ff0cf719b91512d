/*
 * Shows a bubble under the builder's anchor. show builds a row of the content's view and a close
 * mark, wraps it in a PopupWindow, fades the content in and tells the builder's listener. Taps go
 * through click, which tells the listener only about content taps and passes both views to the
 * action handler. The builder is read at show time, so changes made to it apply to the next show.
 */
package app.core.ui.common.bubble;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A guide bubble: its content's click reports (content, null) to the action handler and the
 * close mark reports (null, close); dismissing runs the dismiss handler.
 */
public final class BubblePopup {
    public final BubblePopupBuilder builder;
    public PopupWindow window;
    public ActionClick onActionClick;
    public Runnable onDismiss;

    public BubblePopup(BubblePopupBuilder builder) {
        this.builder = builder;
    }

    public void setOnActionClick(ActionClick onActionClick) {
        this.onActionClick = onActionClick;
    }

    public void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void show(Activity activity) {
        // Without an anchor, or once the activity is finishing, nothing is shown and no callback
        // runs.
        if (builder.anchor == null || activity.isFinishing()) return;
        LinearLayout root = new LinearLayout(activity);
        root.setBackgroundColor(Color.parseColor("#FFF3C4"));
        // builder.content must be set, since createView is called on it without a check.
        View content = builder.content.createView(activity);
        content.setOnClickListener(v -> click(v, null));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.DKGRAY);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> click(null, v));
        root.addView(content);
        root.addView(close);
        // Width is given in dp: 200 at density 2.0 gives 400 px, and 0 or less means wrap content.
        int width = builder.width > 0 ? (int) (builder.width * activity.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Each show makes a new window. The field keeps only the latest one, which is the one
        // dismiss and isShowing act on.
        window = new PopupWindow(root, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(builder.outsideTouchable);
        // On dismiss, the builder's listener runs before the popup's own handler.
        window.setOnDismissListener(() -> {
            if (builder.listener != null) builder.listener.onDismiss();
            if (onDismiss != null) onDismiss.run();
        });
        // The offset is applied as given, in pixels, below the anchor.
        window.showAsDropDown(builder.anchor, 0, builder.offset);
        content.setAlpha(0f);
        // A duration of 0, the builder's default, shows the content at once.
        content.animate().alpha(1f).setDuration(builder.duration);
        if (builder.listener != null) builder.listener.onShow();
    }

    public void click(View action, View close) {
        // A close tap passes a null action, so onAction fires only for content taps.
        if (action != null && builder.listener != null) builder.listener.onAction();
        if (onActionClick != null) onActionClick.onClick(action, close);
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }

    public interface ActionClick {
        void onClick(View action, View close);
    }
}
