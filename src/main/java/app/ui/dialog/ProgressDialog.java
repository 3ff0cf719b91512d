package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;
import app.ads.ResAttr;
import app.ads.ResId;
import app.ads.ResLayout;
import app.ads.ResString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import widget.ProgressView;

public final class ProgressDialog extends BaseDialog {
    public final double amount;
    public final Function1<Dialog, Unit> onShow;
    public final Function0<Unit> onComplete;

    public ProgressDialog(Context context, double amount, Function1<? super Dialog, Unit> onShow, Function0<Unit> onComplete) {
        super(context, inflate(context), -1, 0, 0, 24, null);
        Intrinsics.checkNotNullParameter(onShow, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onComplete, StringDecoder.decode(""));
        this.amount = amount;
        this.onShow = (Function1<Dialog, Unit>) onShow;
        this.onComplete = onComplete;
    }

    // Inflates the content view handed to the base dialog.
    private static View inflate(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = LayoutInflater.from(context).inflate(ResLayout.progressLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    public final Function0<Unit> getOnComplete() {
        return this.onComplete;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        TextView messageView = (TextView) this.findViewById(ResId.messageView);
        if (messageView != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String template = this.getContext().getString(ResString.progressMessage);
            Intrinsics.checkNotNullExpressionValue(template, StringDecoder.decode(""));
            String message = String.format(template, Arrays.copyOf(new Object[]{String.valueOf(this.amount)}, 1));
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
            messageView.setText((CharSequence) message);
        }

        ImageView iconView = (ImageView) this.findViewById(ResId.iconView);
        if (iconView != null) {
            iconView.startAnimation(AnimationUtils.loadAnimation(this.getContext(), ResAttr.spinnerAnim));
        }

        ProgressView progressView = (ProgressView) this.findViewById(ResId.progressView);
        if (progressView != null) {
            progressView.start((Function0<Unit>) () -> {
                dismiss();
                getOnComplete().invoke();
                return Unit.INSTANCE;
            });
        }

        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface it) {
                ProgressDialog.stopProgress$lambda$1(ProgressDialog.this, it);
            }
        });
    }

    public static final void stopProgress$lambda$1(ProgressDialog $this, DialogInterface it) {
        Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        ProgressView progressView = (ProgressView) $this.findViewById(ResId.progressView);
        if (progressView != null) {
            progressView.stop();
        }

    }

    @Override
    public void show() {
        super.show();
        this.onShow.invoke(this);
    }
}
