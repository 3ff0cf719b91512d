/*
 * Full-screen loading dialog whose location icon bobs up and down while it waits. The constructor
 * sets up the layout, tap handling and a repeating animator; startAnimation runs the animator, and
 * dismiss stops it before closing. The bobbing only takes effect after the first window focus
 * change has recorded the icon's resting top.
 */
package ucc.ucb.ua2.ua3.ua3.uc3.ua4.loading;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import org.brilaria.leblanc.weather.R;

public class LocationLoadingDialog extends Dialog {
    /**
     * The icon's resting top in pixels, recorded once; each animation frame sets the top to this
     * value plus 0 to 20.
     */
    public int initialTop;

    public ValueAnimator animator;

    public ImageView iconView;

    public boolean offsetInitialized = false;

    public LocationLoadingDialog(Context context, boolean cancelOutside) {
        super(context, R.style.leblanc_weather_AccountCoreDialog);
        setContentView(R.layout.leblanc_weather_dialog_location_loading);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The same flag controls both cancelling by an outside touch and cancelling with the back
        // key.
        setCanceledOnTouchOutside(cancelOutside);
        setCancelable(cancelOutside);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconView = findViewById(R.id.ivLocationIcon);
        // A tap on the outer layout dismisses the dialog. The inner container gets a listener that
        // does nothing, so taps on it are consumed and do not dismiss.
        findViewById(R.id.ll_location_loading).setOnClickListener(v -> onLocationLoadingClick(v));
        findViewById(R.id.cl_location_loading).setOnClickListener(v -> {
            // ignore
        });

        // Runs 0 to 20 and back to 0 px over 2000 ms, then restarts without end; the interpolator
        // eases the start and end of each cycle.
        animator = ValueAnimator.ofInt(0, 20, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!offsetInitialized) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                iconView.setTop(initialTop + value);
            }
        });
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000);
    }

    private void onLocationLoadingClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Ending the endless animator before closing means it does not keep running after the
        // dialog is gone.
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The top is captured once, at the first focus change, after layout. Frames before then
        // leave the icon where it is.
        if (!offsetInitialized) {
            offsetInitialized = true;
            initialTop = iconView.getTop();
        }
    }

    public void startAnimation() {
        if (animator != null) {
            animator.start();
        }
    }
}
