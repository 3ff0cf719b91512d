/*
 * Shows the update confirmation dialog and decides what its confirm button does. show() applies
 * the rate limit, stores the callbacks in static fields and starts UpdateConfirmActivity with the
 * UpdateInfo and source. onCreate and onNewIntent read the info and build the dialog through
 * setUpDialog, which fills in default callbacks when none were given. Dismissing the dialog makes
 * FinishHandler finish the activity 300 ms later. onDestroy clears the static callbacks, so the
 * next display starts fresh.
 */
package update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vector.UpdateConfirmActivity;

import java.lang.ref.WeakReference;

import core.upgrade.Callback2;
import core.upgrade.manager.UpdateManager;
import core.upgrade.model.UpdateInfo;
import update.apk.ApkInstaller;
import update.store.PlayStoreInstaller;
import update.store.StoreChecker;
import update.dialog.DialogFactory;
import update.tracking.UpdateTracker;
import update.web.WebInstaller;

public class UpdateDialogActivity extends Activity {

    /**
     * Static, so show() can hand them to the activity it starts. They are shared by all instances,
     * and each show() call overwrites them.
     */
    public static Callback2<Context> successCallback;
    public static Callback2<Context> dismissCallback;

    public UpdateInfo info;
    public Dialog dialog;
    public static String source;
    /**
     * Time of the last non-manual display. All automatic callers share this rate limit.
     */
    public static long lastShownTime = 0;
    public FinishHandler handler;

    public static void show(Context context, @NonNull UpdateInfo data, String source) {
        show(context, data, source, null, null);
    }

    /**
     * Synchronized on the class so that reading, checking and writing lastShownTime cannot
     * interleave between callers.
     */
    public static synchronized void show(Context context, @NonNull UpdateInfo info, String source,
                                         Callback2<Context> successCallback,
                                         Callback2<Context> dismissCallback) {

        // 非手动触发时检查是否允许展示，且一分钟内最多展示一次
        if (!"manual".equals(source)) {

            if (!UpdateManager.getInstance().getSession().canShow(context)) {
                return;
            }
            long now = System.currentTimeMillis();
            // Example: after a display at time t, a call at t+59 s returns early, and so does one
            // at exactly t+60 s. A call at t+61 s shows the dialog and becomes the new
            // lastShownTime.
            if (now - lastShownTime <= 60 * 1000) {
                return;
            }

            lastShownTime = now;
        }

        Intent intent = new Intent();
        intent.setClass(context, UpdateConfirmActivity.class);
        info.writeTo(intent);
        intent.putExtra("extra_source", source);

        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        // FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, which that
        // case requires.
        if (!(context instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);

        UpdateDialogActivity.successCallback = successCallback;
        UpdateDialogActivity.dismissCallback = dismissCallback;

        context.startActivity(intent);
    }

    public static void setSource(String src) {
        source = src;
    }

    public static String getSource() {
        return source;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.info = UpdateInfo.fromIntent(getIntent());
        handler = new FinishHandler(this);
        setUpDialog();
    }

    @Override
    public void onDestroy() {
        // Once cleared, the next setUpDialog that is not preceded by show() builds the default
        // callbacks.
        successCallback = null;
        dismissCallback = null;

        super.onDestroy();

        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            UpdateInfo info = UpdateInfo.fromIntent(intent);
            if (info != null) {
                this.info = info;
                // setUpDialog keeps a successCallback that is already set rather than building a
                // new one for this info.
                setUpDialog();
            }
        }
    }

    public final void setUpDialog() {
        final UpdateInfo info = this.info;
        // Default choice, in order: if the store is available, use the web installer or the Play
        // store installer; else, if there is a patch, patch with an APK fallback; otherwise use
        // the APK installer. setSource records which path was picked.
        if (successCallback == null) {
            final String source = getIntent().getStringExtra("extra_source");

            if (StoreChecker.isStoreAvailable(this, info)) {

                String webLink = UpdateManager.getInstance().getSession().getWebUrl();
                // The web installer is used only when the session has a non-empty web URL and the
                // official-store check passes.
                if (!TextUtils.isEmpty(webLink) && StoreChecker.isOfficialStore(this)) {
                    successCallback = new WebInstaller(webLink, info, source);
                    setSource("web");
                } else {
                    successCallback = new PlayStoreInstaller(info, source);
                    setSource("gp");
                }
            } else if (info != null && info.hasPatch()) {
                // 差量更新
                successCallback = new Callback2<Context>() {
                    @Override
                    public boolean call(Context context) {
                        boolean handled = UpdateManager.getInstance().tryPatch(context, info);
                        setSource("dp");

                        // If tryPatch returns false, an APK install runs and the source becomes
                        // "apk". The callback returns true either way.
                        if (!handled) {
                            new ApkInstaller(info, false, source).install(context);
                            setSource("apk");
                        }

                        return true;
                    }
                };
            } else {
                successCallback = new ApkInstaller(info, true, source);
                setSource("apk");
            }
        }

        if (dialog != null && dialog.isShowing()) {
            // The old listener is removed before dismissing, so replacing the dialog does not
            // schedule a finish.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        if (dismissCallback == null) {
            dismissCallback = new Callback2<Context>() {
                @Override
                public boolean call(Context context) {
                    UpdateTracker.reportDismissed(context, getInfo(UpdateDialogActivity.this));
                    return true;
                }
            };
        }

        final String source = getIntent().getStringExtra("extra_source");
        dialog = DialogFactory.create(this, this.info, source, successCallback, dismissCallback);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(final DialogInterface dialog) {
                // handler is null after onDestroy. The 300 ms delay gives the dismissal time to
                // finish before the activity goes.
                if (UpdateDialogActivity.getHandler(UpdateDialogActivity.this) != null) {
                    UpdateDialogActivity.getHandler(UpdateDialogActivity.this).sendEmptyMessageDelayed(0, 300);
                }
            }
        });

        UpdateTracker.reportShown(this, info);
    }

    public static class FinishHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public FinishHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity != null) {
                // isDestroyed exists from API 17; older versions fall back to isFinishing. The
                // WeakReference lets the activity be collected while a message is pending.
                if (Build.VERSION.SDK_INT >= 17 ? !activity.isDestroyed() : !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public static FinishHandler getHandler(UpdateDialogActivity update) {
        return update.handler;
    }

    public static UpdateInfo getInfo(UpdateDialogActivity update) {
        return update.info;
    }
}
