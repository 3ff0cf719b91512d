package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The web tab's loading spinner: shown while a page loads, hidden when it has finished. */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageStart() {
        setVisibility(VISIBLE);
    }

    public void onPageFinish() {
        setVisibility(GONE);
    }
}
