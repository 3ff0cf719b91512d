/*
 * Shows a non-cancelable, dark- or light-themed dialog that counts down from durationMillis and
 * offers a close button and an optional action icon. onCreate styles the inflated views, wires the
 * click listeners and starts the countdown; the static handlers then share onTimeout as a one-shot
 * flag. The countdown ending invokes onTimeout and dismisses. Close clears onTimeout and
 * dismisses. The icon clears onTimeout and hands control to onResult without dismissing. dismiss
 * stops the countdown and fades the icon out, null-checking the views in case onCreate never ran.
 */
package app.countdown.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.iwgang.countdownview.CountdownView;

import app.ads.ResDrawable;
import app.ads.ResId;
import app.ads.ResLayout;
import app.core.feature.common.anim.ViewAnimations;
import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownConfirmDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * Selects the dark or light drawable for each themed view in onCreate, and is also the Boolean
     * that onResult receives.
     */
    public final boolean darkTheme;
    public final long durationMillis;
    /**
     * Invoked at most once, when the countdown ends; the close and icon handlers set it to null
     * first, so a later countdown end only dismisses.
     */
    public Function0<Unit> onTimeout;
    /**
     * Receives this dialog and darkTheme when the action icon is tapped; nothing here dismisses
     * the dialog on that path, so closing it is up to this callback.
     */
    public Function2<? super Dialog, ? super Boolean, Unit> onResult;

    public CountdownView countdownView;
    public ImageView iconView;

    public CountdownConfirmDialog(Context context,
                                  boolean darkTheme,
                                  long durationMillis,
                                  Function0<Unit> onTimeout,
                                  Function2<? super Dialog, ? super Boolean, Unit> onResult) {
        // mask 24 leaves the fourth and fifth arguments to the base dialog's defaults
        super(context, createView(context), ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 24, null);

        this.darkTheme = darkTheme;
        this.durationMillis = durationMillis;
        this.onTimeout = onTimeout;
        this.onResult = onResult;
    }

    /**
     * Inflating into a new FrameLayout attaches the layout to it and returns the FrameLayout, so
     * the base dialog gets that wrapper as its content view.
     */
    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));

        View view = LayoutInflater.from(context).inflate(ResLayout.COUNTDOWN_CONFIRM, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("BUQrBUtVKwYXUzwcSjxkSEMWZEhDFmoBgbbiDRoaZC4RVykNL1c9BxZCbAsMWDANG0JtQQ=="));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With outside touches and back both disabled, the dialog closes only by the close button,
        // the countdown end, or a dismiss call from other code such as onResult.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ConstraintLayout rootLayout = findViewById(ResId.ROOT_LAYOUT);
        rootLayout.setBackgroundResource(darkTheme ? ResDrawable.CONFIRM_BACKGROUND_DARK : ResDrawable.CONFIRM_BACKGROUND_LIGHT);

        ImageView imageView = findViewById(ResId.IMAGE);
        imageView.setBackgroundResource(darkTheme ? ResDrawable.CONFIRM_IMAGE_DARK : ResDrawable.CONFIRM_IMAGE_LIGHT);

        TextView countdownTextView = findViewById(ResId.COUNTDOWN_TEXT);
        countdownTextView.setBackgroundResource(darkTheme ? ResDrawable.CONFIRM_TEXT_DARK : ResDrawable.CONFIRM_TEXT_LIGHT);

        ImageView closeIconView = findViewById(ResId.CLOSE_ICON);
        closeIconView.setBackgroundResource(darkTheme ? ResDrawable.CONFIRM_CLOSE_DARK : ResDrawable.CONFIRM_CLOSE_LIGHT);

        findViewById(ResId.CLOSE_BUTTON).setOnClickListener(v -> onCloseClicked(this, v));

        View countdown = findViewById(ResId.COUNTDOWN_VIEW);
        Intrinsics.checkNotNullExpressionValue(countdown, StringDecoder.decode("BV8qDDVfIR8hTw0MX3UrHQ1CIAcUWBIBBkF6QDEYLQxNVSsBDWknHko="));
        countdownView = (CountdownView) countdown;
        countdownView.setOnCountdownEndListener(c -> onCountdownEnd(this, c));
        // The timer starts as soon as the dialog is created; for example, 5000 ends after five
        // seconds and then runs onCountdownEnd.
        countdownView.start(durationMillis);

        this.iconView = findViewById(ResId.ACTION_ICON);
        // The action icon is optional in the layout; without it there is no click handler and no
        // fade-in, and onResult can never be called.
        if (this.iconView != null) {
            this.iconView.setOnClickListener(v -> onIconClicked(this, v));
        }

        if (this.iconView != null) {
            // mask 3: both optional arguments keep their defaults
            ViewAnimations.fadeIn(this.iconView, 0L, null, 3, null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public static final void onCloseClicked(CountdownConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode("F14tG0cG"));

        dialog.onTimeout = null;
        dialog.dismiss();
    }

    public static final void onCountdownEnd(CountdownConfirmDialog dialog, CountdownView countdownView) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode("F14tG0cG"));

        if (dialog.onTimeout != null) {
            dialog.onTimeout.invoke();
        }

        // Clearing after the call keeps a second end event from running the callback again.
        dialog.onTimeout = null;
        dialog.dismiss();
    }

    /**
     * Neither stops the countdown nor dismisses; the timer keeps running, and because onTimeout is
     * now null its end just dismisses.
     */
    public static final void onIconClicked(CountdownConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode("F14tG0cG"));

        dialog.onTimeout = null;
        if (dialog.onResult != null) {
            dialog.onResult.invoke(dialog, dialog.darkTheme);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Both views are assigned only in onCreate, so either can still be null if dismiss runs
        // first.
        if (countdownView != null) countdownView.stop();

        if (iconView != null) ViewAnimations.fadeOut(iconView);
    }
}
