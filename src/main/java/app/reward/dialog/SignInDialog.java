/*
 * Shows a coin reward dialog that cannot be cancelled. Each show that actually displays it runs
 * onTask. setProgress stores the coin amount and shows it once the view exists. The close button
 * dismisses the dialog and then runs onNext.
 */
package app.reward.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.R;

import app.coin.position.AdPosition;
import app.ui.dialog2.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The coin reward shown after a sign-in reward video: once shown it asks for the coins (onTask),
 * shows the amount that setProgress reports, and its button closes it and goes on (onNext).
 */
public class SignInDialog extends BaseDialog {
    public final AdPosition position;
    public final Function0<Unit> onTask;
    public final Function0<Unit> onNext;
    /**
     * A value of -1 means the amount is not known yet; showCoins displays "…" until setProgress
     * sets it.
     */
    public int coins = -1;

    public SignInDialog(Context context, AdPosition position, Function0<Unit> onTask, Function0<Unit> onNext) {
        super(context, View.inflate(context, R.layout.coin_reward_result, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.position = position;
        this.onTask = onTask;
        this.onNext = onNext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot dismiss it, so close, and with it onNext, is the only way
        // out.
        setCancelable(false);
        findViewById(R.id.reward_close).setOnClickListener(v -> close());
        // Shows any amount stored by a setProgress call made before the view existed.
        showCoins();
    }

    @Override
    public void show() {
        super.show();
        // Runs only if super.show really displayed the dialog; every such show call runs onTask
        // again.
        if (isShowing() && onTask != null) onTask.invoke();
    }

    public void setProgress(int coins) {
        this.coins = coins;
        showCoins();
    }

    void showCoins() {
        TextView value = findViewById(R.id.reward_value);
        // The view is null before the content exists, so an early setProgress only stores coins.
        // 30 shows "+30", and -1 shows "…".
        if (value != null) value.setText(coins < 0 ? "…" : "+" + coins);
    }

    public void close() {
        // Dismisses before onNext runs, so whatever onNext opens does not sit under this dialog.
        dismiss();
        if (onNext != null) onNext.invoke();
    }
}
