/*
 * Builds the ad's view in code: bindAd replaces its children with a vertical column of the ad's
 * title, description and a close button, then registers the whole view with the ad. The close
 * callback is stored by setOnAdCloseCallback and used at most once by the button. release drops
 * both the callback and the children, which is how callers empty a view they are about to replace.
 * pause and resume do nothing.
 */
package app.adsdk.core.ads.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The view a native ad is bound into: the ad's title and description and a "Close" button, which
 * runs the close callback and removes the view.
 */
public class AdContainerView extends FrameLayout {
    private Function0<Unit> onAdCloseCallback;

    public AdContainerView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        super(context, attrs, defStyle);
    }

    public Function0<Unit> getOnAdCloseCallback() {
        return onAdCloseCallback;
    }

    public void setOnAdCloseCallback(Function0 callback) {
        onAdCloseCallback = callback;
    }

    public void bindAd(Activity activity, GMNativeAd ad) {
        removeAllViews();
        // A null ad leaves the view empty, with no close button.
        if (ad == null) return;
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(ad.getTitle());
        TextView description = new TextView(getContext());
        description.setText(ad.getDescription());
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(v -> {
            // The callback is taken and cleared before the view is removed, so a second tap cannot
            // report the close twice, and the view is already detached when the callback runs.
            Function0<Unit> callback = onAdCloseCallback;
            onAdCloseCallback = null;
            if (getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) getParent()).removeView(this);
            if (callback != null) callback.invoke();
        });
        column.addView(title);
        column.addView(description);
        column.addView(close);
        addView(column);
        ad.registerView(this);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
        onAdCloseCallback = null;
        removeAllViews();
    }
}
