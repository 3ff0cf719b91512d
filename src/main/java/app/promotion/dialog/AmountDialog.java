package app.promotion.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.analytics.AppUtils;
import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;
import app.ui.dialog2.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.toast.ToastCompat;

public final class AmountDialog extends BaseDialog {

    public final Context context;

    public final Function2<Integer, Integer, Unit> onConfirm;

    public final Function0<Unit> onCancel;

    public AmountDialog(Context context, Function2<? super Integer, ? super Integer, Unit> onConfirm, Function0<Unit> onCancel) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.context = context;
        this.onConfirm = (Function2<Integer, Integer, Unit>) onConfirm;
        this.onCancel = onCancel;
    }

    // Default-arguments constructor: mask bits 2 and 4 drop the confirm and cancel callbacks.
    public AmountDialog(Context context, Function2 onConfirm, Function0 onCancel, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : onConfirm, (mask & 4) != 0 ? null : onCancel);
    }

    // Runs before the super constructor so the inflated content view can be passed to it.
    private static View inflateView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = View.inflate(context, LayoutIds.dialogAmount, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        TextView confirmView = (TextView) this.findViewById(ViewIds.confirmButton);
        if (confirmView != null) {
            confirmView.setOnClickListener(clicked -> onConfirmClick(this, clicked));
        }

        TextView cancelView = (TextView) this.findViewById(ViewIds.cancelButton);
        if (cancelView != null) {
            cancelView.setOnClickListener(clicked -> onCancelClick(this, clicked));
        }

    }

    public static final void onConfirmClick(AmountDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        EditText amountText = (EditText) dialog.findViewById(ViewIds.amountInput);
        String amount = String.valueOf(amountText != null ? amountText.getText() : null);
        EditText secondaryText = (EditText) dialog.findViewById(ViewIds.secondaryInput);
        String secondary = String.valueOf(secondaryText != null ? secondaryText.getText() : null);
        Context toastContext;
        String message;
        if (TextUtils.isEmpty(amount)) {
            toastContext = dialog.context;
            message = "i5nzgN2loe3G0d/GhZbDjs6Tov3T";
        } else if (TextUtils.isEmpty(secondary)) {
            toastContext = dialog.context;
            message = "i5nzgN2loe3G0d/GhZbDj/6Xo/TD0NPeiqHw";
        } else {
            if (AppUtils.parseIntOrZero(amount) >= 1000) {
                KeyValueStore.instance.put(StringDecoder.decode(""), AppUtils.parseIntOrZero(amount));
                KeyValueStore.instance.put(StringDecoder.decode(""), AppUtils.parseIntOrZero(secondary));
                Function2<Integer, Integer, Unit> callback = dialog.onConfirm;
                if (callback != null) {
                    callback.invoke(AppUtils.parseIntOrZero(secondary), AppUtils.parseIntOrZero(amount));
                }

                dialog.dismiss();
                return;
            }
            toastContext = dialog.context;
            message = "i5nzgN2loe3G0+DPh4zKWVMGdI/4mKLI5NDpzYWj9A==";
        }
        ToastCompat.show(toastContext, StringDecoder.decode(message), 0);
    }

    public static final void onCancelClick(AmountDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Function0<Unit> callback = dialog.onCancel;
        if (callback != null) {
            callback.invoke();
        }

        dialog.dismiss();
    }
}
