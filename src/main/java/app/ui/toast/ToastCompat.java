/*
 * Shows toasts with extra handling on API level 25. On that level, show wraps the message in a
 * ToastRunnable and posts it to the main thread. The runnable reuses the one static Toast, swaps
 * its internal handler through hookHandler so that exceptions raised while it is displayed are
 * swallowed, sets gravity and offset, and shows it through ShadowToast. On other levels a fresh
 * Toast is made and shown through ShadowToast directly. The extra show and showToast overloads all
 * forward to the three-argument show.
 */
package app.ui.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;

public class ToastCompat {
    /**
     * Shared by every ToastRunnable, so later messages update this one Toast instead of creating
     * another.
     */
    public static Toast currentToast;

    public static int dpToPx(Context context, float value) {
        return computeDpToPx(context, value);
    }

    public static Toast getToast() {
        return currentToast;
    }

    public static Toast setToast(Toast toast) {
        currentToast = toast;
        return currentToast;
    }

    public static void show(Context contextInput, CharSequence e, int duration) {
        if (Build.VERSION.SDK_INT == 25) {
            ToastRunnable toastRunnable = new ToastRunnable(contextInput, e, duration);
            if (contextInput instanceof Activity) {
                Activity activity = ((Activity) contextInput);
                // A finishing or destroyed activity gets no toast at all; other contexts post
                // through their main looper.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                    activity.runOnUiThread(toastRunnable);
            } else
                new Handler(contextInput.getMainLooper()).post(toastRunnable);
        } else {
            ShadowToast.show(Toast.makeText(contextInput, e, duration));
        }
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and adding 0.5 gives 5.
     */
    public static int computeDpToPx(Context context, float value) {
        //当前手机设备屏幕密度
        final float scale = context.getResources().getDisplayMetrics().density;
        //四舍五入取整
        return (int) (value * scale + 0.5f);
    }

    public static void applyHook(Toast toast) {
        hookHandler(toast);
    }

    public static Field tnField;
    public static Field handlerField;
    /**
     * Set only after both fields are found, so a failed lookup is tried again on the next call.
     */
    public static boolean reflectionReady;

    public static boolean isAffectedSdk() {
        // Covers API 24 and 25, while show only routes through the runnable on 25.
        return android.os.Build.VERSION.SDK_INT == 25 || android.os.Build.VERSION.SDK_INT == 24;
    }

    // 在 Android 7.x 上替换 Toast 内部的 Handler，吞掉展示时抛出的异常
    public static void hookHandler(Toast toast) {
        if (!isAffectedSdk()) {
            return;
        }
        try {
            if (!reflectionReady) {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                reflectionReady = true;
            }
            // Takes the toast's internal mTN object and swaps its mHandler for a SafeHandler that
            // delegates to the old handler; any reflection failure leaves the toast unchanged.
            Object tn = tnField.get(toast);
            Handler oldHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(oldHandler));

        } catch (Exception e) {
        }
    }

    public static class SafeHandler extends Handler {

        public Handler wrapped;

        public SafeHandler(Handler handler) {
            wrapped = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // For messages without a callback, the base dispatch ends in handleMessage below;
                // any exception is discarded here.
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (wrapped != null) {
                    // Forwards to the original handler's handleMessage so the toast keeps its
                    // former handling.
                    wrapped.handleMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class ToastRunnable implements Runnable {
        public Context context;
        public CharSequence message;
        public int duration;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER;
        public int xOffset = 0;
        public int yOffset = 0;

        public ToastRunnable(Context context, CharSequence message, int duration) {
            // Defaults to bottom-center placement raised by 64 dp, converted with the context's
            // density.
            this(context, message, duration, Gravity.BOTTOM | Gravity.CENTER, 0, dpToPx(context, 64));
        }

        public ToastRunnable(Context context, CharSequence message, int duration, int gravity,
                             int xOffset, int yOffset) {
            this.context = context;
            this.message = message;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                if (getToast() == null) {
                    setToast(Toast.makeText(context, message, duration));

                } else {
                    getToast().setText(message);
                    getToast().setDuration(duration);
                }
                // The hook is applied on every run, before gravity is set and the toast is shown.
                ToastCompat.applyHook(getToast());
                getToast().setGravity(gravity, xOffset, yOffset);
                ShadowToast.show(getToast());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ToastUtils' forms: a string resource, showToast, and Kotlin's default-argument forms
    public static void show(Context context, int textRes, int duration) {
        show(context, context.getText(textRes), duration);
    }

    /**
     * If mask has bit 4 set, the duration becomes Toast.LENGTH_SHORT; other bits and marker are
     * ignored. So mask 6 gives a short toast and mask 3 keeps the given duration.
     */
    public static void show(Context context, CharSequence text, int duration, int mask, Object marker) {
        show(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    public static void show$default(Context context, CharSequence text, int duration, int mask, Object marker) {
        show(context, text, duration, mask, marker);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showToast$default(Context context, CharSequence text, int duration, int mask, Object marker) {
        show(context, text, duration, mask, marker);
    }
}
