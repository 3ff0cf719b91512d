/*
 * Extends the sign-in reward dialog with one extra step on close: the task callback runs before
 * the dialog's own close.
 */
package app.main.feature.coin.reward;

import android.content.Context;

import app.coin.position.AdPosition;
import app.reward.dialog.SignInDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The coin reward shown after a reward video (bubbles, seven-day sign board): once shown it asks
 * for the coins (onVideo), shows the amount that setProgress reports; closing it reports the close
 * (onTask) and goes on (onNext).
 */
public final class CountdownDialog extends SignInDialog {
    public final Function0<Unit> onClose;

    public CountdownDialog(Context context, AdPosition position, Function0<Unit> onTask, Function0<Unit> onVideo, Function0<Unit> onNext) {
        // onVideo and onNext go to the parent, while onTask is kept here as onClose.
        super(context, position, onVideo, onNext);
        this.onClose = onTask;
    }

    @Override
    public void close() {
        // A null callback is skipped, and the close still happens.
        if (onClose != null) onClose.invoke();
        super.close();
    }
}
