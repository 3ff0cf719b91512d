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

import uc1.ua2.ua2.ua5_2;

import app.ads.ResColor;
import app.ads.ResDrawable;
import app.ads.ResId;
import app.ads.ResLayout;
import app.ui.dialog2.BaseDialog;
import app.core.shared.util.StringDecoder;

import uc7.uce_2;
import uc7.ud5.ua4.ua2;
import uc7.ud5.ua5.uc5_2;

/**
 * Non-cancelable countdown dialog. onTimeout runs at most once, when the countdown ends, unless
 * the close text was tapped first.
 */
public final class CountdownDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final boolean darkTheme;
    public final long durationMillis;
    /**
     * Set to null once it has run or the user has closed the dialog.
     */
    public ua2<uce_2> onTimeout;

    public CountdownView countdownView;

    public CountdownDialog(Context context, boolean darkTheme, long durationMillis, ua2<uce_2> onTimeout) {
        // mask 24 leaves the fourth and fifth arguments to the base dialog's defaults
        super(context, createView(context), ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 24, null);
        this.darkTheme = darkTheme;
        this.durationMillis = durationMillis;
        this.onTimeout = onTimeout;
    }

    private static View createView(Context context) {
        uc5_2.¤(context, StringDecoder.decode("AFkqHAZOMA=="));

        View view = LayoutInflater.from(context).inflate(ResLayout.COUNTDOWN, new FrameLayout(context));
        uc5_2.£(view, StringDecoder.decode("BUQrBUtVKwYXUzwcSjxkSEMWZEhDFmRIgbbiDQcaZC4RVykNL1c9BxZCbAsMWDANG0JtQQ=="));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches are ignored. Only the close text or the countdown end
        // dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ConstraintLayout rootLayout = findViewById(ResId.ROOT_LAYOUT);
        rootLayout.setBackgroundResource(darkTheme ? ResDrawable.COUNTDOWN_BACKGROUND_DARK : ResDrawable.COUNTDOWN_BACKGROUND_LIGHT);

        ImageView iconView = findViewById(ResId.COUNTDOWN_ICON);
        iconView.setBackgroundResource(darkTheme ? ResDrawable.COUNTDOWN_ICON_DARK : ResDrawable.COUNTDOWN_ICON_LIGHT);

        View countdown = findViewById(ResId.COUNTDOWN_VIEW);
        uc5_2.£(countdown, StringDecoder.decode("BV8qDDVfIR8hTw0MX3UrHQ1CIAcUWBIBBkF6QDEYLQxNVSsBDWknHko="));
        countdownView = (CountdownView) countdown;

        // The theme colour is resolved from the current context and applied to the countdown view
        // before the end listener and duration are set.
        final ua5_2.ua3 backgroundStyle = new ua5_2.ua3();
        backgroundStyle.£(ContextCompat.getColor(getContext(), darkTheme ? ResColor.DARK : ResColor.LIGHT));
        ua5_2.ua4 configBuilder = new ua5_2.ua4();
        configBuilder.¢(backgroundStyle);
        countdownView.¢(configBuilder.¢());

        countdownView.setOnCountdownEndListener(c -> onCountdownEnd(this, c));
        countdownView.£(durationMillis);

        findViewById(ResId.CLOSE_TEXT).setOnClickListener(v -> onCloseClicked(this, v));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // dismiss() makes the same call, so it can run twice for one dismissal.
        if (countdownView != null) countdownView.¤();
    }

    public static final void onCloseClicked(CountdownDialog dialog, View view) {
        uc5_2.¤(dialog, StringDecoder.decode("F14tG0cG"));

        // Clearing onTimeout first keeps a countdown end arriving after the close from running it.
        dialog.onTimeout = null;
        dialog.dismiss();
    }

    public static final void onCountdownEnd(CountdownDialog dialog, CountdownView countdownView) {
        uc5_2.¤(dialog, StringDecoder.decode("F14tG0cG"));

        // The callback runs, then it is cleared, then the dialog closes, so a repeated end report
        // can't run it again.
        if (dialog.onTimeout != null) {
            dialog.onTimeout.invoke();
        }

        dialog.onTimeout = null;
        dialog.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // countdownView stays null if the dialog is dismissed before onCreate.
        if (countdownView != null) countdownView.¤();
    }
}
