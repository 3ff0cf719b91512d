/*
 * Shows a dialog with today's refill count and, while a refill is still locked, a per-second
 * countdown to the end of the hour that follows the last refill. Showing the dialog starts the
 * countdown from the stored timestamp, and the inner timer writes the remaining minutes and
 * seconds into the timer text on each tick. The refill button checks DailyCounterStore: it refuses
 * with a toast when the daily limit is reached, grants a refill when the hour has passed, and
 * otherwise just closes. Every path closes the dialog, and dismissal cancels and drops the running
 * timer so it stops writing to the views.
 */
package app.ui.countdown;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;
import app.promotion.dialog.LayoutIds2;
import app.core.main.ui.ViewIds;
import app.ui.data.DailyCounterStore;
import app.ui.toast.ToastCompat;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownDialog extends BaseDialog {
    /**
     * Set by startCountdown and cleared by onDismiss; null while no countdown runs.
     */
    public CountDownTimer countdownTimer;

    public CountdownDialog(Context context) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
    }

    private static View inflateView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // View.inflate with a non-null root attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the dialog gets the wrapper and the layout's own root gets
        // FrameLayout layout parameters.
        View inflate = View.inflate(context, LayoutIds2.COUNTDOWN_DIALOG, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * Counts down the given time, ticking once every 1000 ms.
     */
    public final class RemainingTimer extends CountDownTimer {
        public RemainingTimer(long millisInFuture) {
            super(millisInFuture, 1000L);
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            ((TextView) CountdownDialog.this.findViewById(ViewIds.TIMER_TEXT)).setText(StringDecoder.decode(""));
        }

        @Override // android.os.CountDownTimer
        public void onTick(long millisUntilFinished) {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
            long millisPerMinute = 60000;
            // Example: 125000 ms left gives seconds = 5000 / 1000 = 5 and minutes = 125000 / 60000
            // = 2; taking minutes modulo an hour keeps the display to minutes and seconds.
            long seconds = (millisUntilFinished % millisPerMinute) / 1000;
            long minutes = (millisUntilFinished % 3600000) / millisPerMinute;
            // Under a minute only the seconds are shown, followed by a fixed suffix.
            if (minutes == 0) {
                ((TextView) CountdownDialog.this.findViewById(ViewIds.TIMER_TEXT)).setText(decimalFormat.format(seconds) + StringDecoder.decode(""));
            } else {
                ((TextView) CountdownDialog.this.findViewById(ViewIds.TIMER_TEXT)).setText(decimalFormat.format(minutes) + ':' + decimalFormat.format(seconds) + StringDecoder.decode(""));
            }
        }
    }

    @Override // app.ui.dialog2.BaseDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindClickListeners();
        // A dismiss listener fires on every dismissal, whatever closed the dialog, so the timer is
        // always stopped.
        setOnDismissListener(dialogInterface -> {
            CountdownDialog.onDismiss(CountdownDialog.this, dialogInterface);
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() because the first show creates the dialog and its views, which
        // startCountdown looks up by id.
        startCountdown();
    }

    public final void startCountdown() {
        int count = DailyCounterStore.INSTANCE.getCount();
        TextView textView = (TextView) findViewById(ViewIds.COUNTER_TEXT);
        if (textView != null) {
            textView.setText(StringDecoder.decode("") + count + StringDecoder.decode(""));
        }
        // The countdown runs only while a refill is locked: less than an hour since the last one
        // and the daily limit not reached; otherwise the timer text gets a fixed message.
        if (!DailyCounterStore.INSTANCE.isHourElapsed() && !DailyCounterStore.INSTANCE.isLimitReached()) {
            // Example: a refill 20 minutes ago gives 3600000 - 1200000 = 2400000 ms, so the
            // display starts at 40 minutes.
            long remainingMillis = 3600000 - (System.currentTimeMillis() - DailyCounterStore.INSTANCE.getTimestamp());
            this.countdownTimer = new RemainingTimer(remainingMillis);
            CountDownTimer countDownTimer = this.countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        } else {
            ((TextView) findViewById(ViewIds.TIMER_TEXT)).setText(StringDecoder.decode(""));
        }
    }

    public static final void onDismiss(CountdownDialog countdownDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(countdownDialog, StringDecoder.decode(""));
        CountDownTimer countDownTimer = countdownDialog.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Dropping the reference leaves no cancelled timer attached to the dialog.
        countdownDialog.countdownTimer = null;
    }

    public final void bindClickListeners() {
        ImageView imageView = (ImageView) findViewById(ViewIds.CLOSE_BUTTON);
        if (imageView != null) {
            imageView.setOnClickListener(view -> {
                CountdownDialog.onCloseClicked(CountdownDialog.this, view);
            });
        }
        ((FrameLayout) findViewById(ViewIds.REFILL_BUTTON)).setOnClickListener(view -> {
            CountdownDialog.onRefillClicked(CountdownDialog.this, view);
        });
    }

    public static final void onCloseClicked(CountdownDialog countdownDialog, View view) {
        Intrinsics.checkNotNullParameter(countdownDialog, StringDecoder.decode(""));
        countdownDialog.dismiss();
    }

    public static final void onRefillClicked(CountdownDialog countdownDialog, View view) {
        Intrinsics.checkNotNullParameter(countdownDialog, StringDecoder.decode(""));
        // The limit is checked first, so once the day's refills are used up the button refuses
        // even after the hour has passed.
        if (DailyCounterStore.INSTANCE.isLimitReached()) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            ToastCompat.show(context, StringDecoder.decode(""), 0);
        } else if (DailyCounterStore.INSTANCE.isHourElapsed()) {
            // incrementCount also stores the current time and day, which starts a new one-hour
            // lock.
            int count = DailyCounterStore.INSTANCE.incrementCount();
            TextView textView = (TextView) countdownDialog.findViewById(ViewIds.COUNTER_TEXT);
            if (textView != null) {
                textView.setText(StringDecoder.decode("") + count + StringDecoder.decode(""));
            }
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            ToastCompat.show(context, StringDecoder.decode(""), 0);
        } else {
            // Still locked: close without changing anything.
            countdownDialog.dismiss();
            return;
        }
        countdownDialog.dismiss();
    }
}
