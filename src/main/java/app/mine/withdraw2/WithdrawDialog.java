/*
 * Wraps a one-button AlertDialog whose message is the success text with the amount filled in. The
 * dialog is built once in the constructor, and show can be called on it.
 */
package app.mine.withdraw2;

import android.app.AlertDialog;
import android.content.Context;

import com.weldeza.stepcount.R;

/** Tells the user a withdrawal went through, with its amount in yuan. */
public final class WithdrawDialog {
    public final AlertDialog dialog;

    public WithdrawDialog(Context context, String amount) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.wallet_withdraw_success, amount))
                .setPositiveButton(R.string.wallet_ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
