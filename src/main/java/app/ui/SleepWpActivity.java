package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.IconIds;
import app.promotion.dialog.IntValue;
import app.promotion.dialog.LayoutIds2;
import com.app.module.health.SleepManager;
import com.app.module.health.ViewIds;
import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/llLLLLlsw/SleepWpActivity")
public final class SleepWpActivity extends BaseActivity {

    // Views
    public ImageView playButton;
    public ImageView iconView;
    public ImageView closeButton;
    public TextView statusText;
    public TextView timerText;
    public TextView hintText;
    public TextView durationText;

    public int sleepState = SleepManager.State.STOP.value;

    public SleepWpActivity() {
        new LinkedHashMap();
    }

    public static final void onCancelDialog(DialogInterface dialogInterface) {
        // No-op
    }

    public static final void onNegativeClick(DialogInterface dialogInterface, int i) {
        // No-op
    }

    public static final void onPositiveClick(SleepWpActivity activity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        dialogInterface.dismiss();
        activity.finish();
    }

    public static final void onCloseClick(SleepWpActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.showExitDialog();
    }

    public static final void onToggleClick(SleepWpActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        SleepManager manager = SleepManager.getInstance();
        activity.sleepState = manager.getState();

        if (activity.sleepState == SleepManager.State.STOP.value) {
            // Start
            SleepManager.getInstance().attach(activity.timerText).start();
            if (activity.playButton != null) {
                activity.playButton.setImageResource(IconIds.ICON_PAUSE);
            }
            if (activity.statusText != null) {
                activity.statusText.setText(StringDecoder.decode(""));
            }
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        } else {
            // Pause
            SleepManager.getInstance().attach(activity.timerText).pause();
            if (activity.playButton != null) {
                activity.playButton.setImageResource(IconIds.ICON_PLAY);
            }
            if (activity.statusText != null) {
                activity.statusText.setText(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.layoutSleepWp);

        // Bind views
        playButton = findViewById(ViewIds.playButton);
        iconView = findViewById(ViewIds.iconView);
        closeButton = findViewById(ViewIds.closeButton);
        statusText = findViewById(ViewIds.statusText);
        timerText = findViewById(ViewIds.timerText);
        durationText = findViewById(ViewIds.durationText);
        hintText = findViewById(ViewIds.hintText);

        ImageView closeBtn = closeButton;
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> onCloseClick(this, v));
        }
        ImageView pauseBtn = playButton;
        if (pauseBtn != null) {
            pauseBtn.setOnClickListener(v -> onToggleClick(this, v));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int seconds = SleepManager.getInstance().getElapsedSeconds();
        EventBus.getDefault().post(new IntValue(Integer.valueOf(seconds)));
        SleepManager.getInstance().release();
    }

    public final void showExitDialog() {
        if (!isFinishing() && !isDestroyed()) {
            try {
                Result.Companion companion = Result.Companion;
                Dialog exitDialog = new AlertDialog.Builder(this)
                        .setTitle(StringDecoder.decode(""))
                        .setMessage(StringDecoder.decode(""))
                        .setPositiveButton(StringDecoder.decode(""), (dialogInterface, i) -> onPositiveClick(this, dialogInterface, i))
                        .setNegativeButton(StringDecoder.decode(""), SleepWpActivity::onNegativeClick)
                        .setOnCancelListener(SleepWpActivity::onCancelDialog)
                        .setCancelable(false)
                        .create();
                Intrinsics.checkNotNullExpressionValue(exitDialog, StringDecoder.decode(""));
                exitDialog.show();
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
            }
        }
    }
}
