/*
 * Shows a non-cancelable, dark- or light-themed dialog that counts down from durationMillis and
 * can be closed early with a close text. onCreate styles the views, colours the countdown's
 * background through a dynamic config, registers the end listener and starts the timer. When the
 * countdown ends, onTimeout runs once and the dialog is dismissed. Closing clears onTimeout first
 * so the timeout callback is skipped. The countdown is stopped both in dismiss and in onDismiss.
 */
package app.countdown.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import cn.iwgang.countdownview.DynamicConfig;

import app.ads.ResColor;
import app.ads.ResDrawable;
import app.ads.ResId;
import app.ads.ResLayout;
import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * Chooses the dark or light drawables and the dark or light colour for the countdown
     * background.
     */
    public final boolean darkTheme;
    public final long durationMillis;
    /**
     * One-shot callback for the end of the countdown; it is set to null after it runs or when the
     * user closes the dialog.
     */
    public Function0<Unit> onTimeout;

    public CountdownView countdownView;

    public CountdownDialog(Context context, boolean darkTheme, long durationMillis, Function0<Unit> onTimeout) {
        // mask 24 leaves the fourth and fifth arguments to the base dialog's defaults
        super(context, createView(context), ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 24, null);
        this.darkTheme = darkTheme;
        this.durationMillis = durationMillis;
        this.onTimeout = onTimeout;
    }

    /**
     * The FrameLayout root receives the inflated layout and is what gets returned, so the base
     * dialog wraps that container.
     */
    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));

        View view = LayoutInflater.from(context).inflate(ResLayout.COUNTDOWN, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("BUQrBUtVKwYXUzwcSjxkSEMWZEhDFmRIgbbiDQcaZC4RVykNL1c9BxZCbAsMWDANG0JtQQ=="));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches and back are ignored, so the dialog ends only through the close text,
        // the timer, or an external dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ConstraintLayout rootLayout = findViewById(ResId.ROOT_LAYOUT);
        rootLayout.setBackgroundResource(darkTheme ? ResDrawable.COUNTDOWN_BACKGROUND_DARK : ResDrawable.COUNTDOWN_BACKGROUND_LIGHT);

        ImageView iconView = findViewById(ResId.COUNTDOWN_ICON);
        iconView.setBackgroundResource(darkTheme ? ResDrawable.COUNTDOWN_ICON_DARK : ResDrawable.COUNTDOWN_ICON_LIGHT);

        View countdown = findViewById(ResId.COUNTDOWN_VIEW);
        Intrinsics.checkNotNullExpressionValue(countdown, StringDecoder.decode("BV8qDDVfIR8hTw0MX3UrHQ1CIAcUWBIBBkF6QDEYLQxNVSsBDWknHko="));
        countdownView = (CountdownView) countdown;

        // The countdown's background colour is set at runtime from a colour resource, not a
        // drawable, so its theme follows darkTheme like the other views.
        final DynamicConfig.BackgroundInfo backgroundStyle = new DynamicConfig.BackgroundInfo();
        backgroundStyle.setColor(ContextCompat.getColor(getContext(), darkTheme ? ResColor.DARK : ResColor.LIGHT));
        DynamicConfig.Builder configBuilder = new DynamicConfig.Builder();
        configBuilder.setBackgroundInfo(backgroundStyle);
        countdownView.dynamicShow(configBuilder.build());

        countdownView.setOnCountdownEndListener(c -> onCountdownEnd(this, c));
        // This must come after the listener registration so the end event of this run reaches
        // onCountdownEnd.
        countdownView.start(durationMillis);

        findViewById(ResId.CLOSE_TEXT).setOnClickListener(v -> onCloseClicked(this, v));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the timer here as well as in dismiss, so it also stops whenever this runs as a
        // dismiss listener.
        if (countdownView != null) countdownView.stop();
    }

    public static final void onCloseClicked(CountdownDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode("F14tG0cG"));

        // Nulling before dismissing guarantees the close path never fires the timeout callback.
        dialog.onTimeout = null;
        dialog.dismiss();
    }

    public static final void onCountdownEnd(CountdownDialog dialog, CountdownView countdownView) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode("F14tG0cG"));

        if (dialog.onTimeout != null) {
            dialog.onTimeout.invoke();
        }

        // Clearing after invoking keeps a repeated end event from calling the callback twice.
        dialog.onTimeout = null;
        dialog.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // countdownView is set only in onCreate, hence the null check when dismiss runs earlier.
        if (countdownView != null) countdownView.stop();
    }
}
