/*
 * Shows a full-width progress dialog, and once the user dismisses it, polls once a second until
 * DialogHelper reports done, then launches the install and records an event. onCreate reads the
 * UpdateInfo from the launching intent into info. The dismiss listener finishes the activity and
 * seeds the countdown by posting message 1 with arg1 set to 30. handleMessage either acts or
 * reposts itself with a smaller count. The static accessors let the anonymous classes reach the
 * instance's info and handler.
 */
package update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.vector.ProgressHostActivity;

import core.upgrade.model.UpdateInfo;

import update.stats.EventBuilder;
import update.stats.EventTracker;
import update.stats.InstallLauncher;
import update.guide.DialogHelper;
import update.guide.ProgressDialog;

public class CountdownActivity extends Activity {

    public UpdateInfo info;

    /**
     * Bound to the looper of the thread that creates the activity. Message 1 carries the remaining
     * count in arg1.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (DialogHelper.isDone(CountdownActivity.this)) {
                    // Launch and tracking are skipped when no UpdateInfo arrived with the intent.
                    if (getInfo(CountdownActivity.this) != null) {

                        InstallLauncher.launch(CountdownActivity.this, getInfo(CountdownActivity.this), false);
                        EventTracker.track(67305333,
                                EventBuilder.build("guide_ni_succ", getInfo(CountdownActivity.this).id), true);
                    }
                } else {
                    // 倒计时未结束时每秒重新检查一次
                    int countdown = msg.arg1;
                    // The pre-decrement bounds the polling: starting from 30, the checks run with
                    // arg1 30, 29, …, 1, which is 30 checks about a second apart. At arg1 1 the
                    // count reaches 0 and polling stops without launching.
                    if (--countdown > 0) {
                        getHandler(CountdownActivity.this).sendMessageDelayed(getHandler(CountdownActivity.this).obtainMessage(1, countdown, 0), 1000);
                    }
                }
            }
        }
    };

    public static void start(Context context, UpdateInfo info) {
        Intent intent = new Intent();
        intent.setClass(context, ProgressHostActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        info.writeTo(intent);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // info stays null when there is no intent, and the handler tests for that before using
            // it.
            info = UpdateInfo.fromIntent(intent);
        }

        Dialog d = new ProgressDialog(this);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
                // Posted after finish(). The queued message keeps a reference to the handler, so
                // polling goes on after the activity finishes. The first check runs at once, with
                // no delay.
                getHandler(CountdownActivity.this).sendMessage(getHandler(CountdownActivity.this).obtainMessage(1, 30, 0));
            }
        });
        d.show();
        // The window exists only after show(). Its width is set to the display width and its
        // height wraps content, so the dialog spans the screen.
        Window s = d.getWindow();
        if (s != null) {
            WindowManager.LayoutParams dl = s.getAttributes();
            Display display = getWindowManager().getDefaultDisplay();
            dl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dl.width = display.getWidth();
            s.setAttributes(dl);
        }
    }

    public static UpdateInfo getInfo(CountdownActivity activity) {
        return activity.info;
    }

    public static Handler getHandler(CountdownActivity activity) {
        return activity.handler;
    }
}
