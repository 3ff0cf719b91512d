package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.ChannelRegistry;
import app.core.feature.common.anim.ViewAnimations;
import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;
import app.ads.ResId;
import app.ads.ResLayout;
import app.ads.ResString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class QuantityDialog extends BaseDialog {
    public final int primary;
    public final int secondary;
    public final double ratio;
    public final Function0<Unit> onCancel;
    public final Function3<Integer, Integer, Double, Unit> onSelect;
    public final Function0<Unit> onDismissed;

    public QuantityDialog(Context context, int primary, int secondary, double ratio, Function0<Unit> onCancel,
            Function3<? super Integer, ? super Integer, ? super Double, Unit> onSelect, Function0<Unit> onDismissed) {
        super(context, inflate(context), -1, 0, 0, 24, null);
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onSelect, StringDecoder.decode(""));
        this.primary = primary;
        this.secondary = secondary;
        this.ratio = ratio;
        this.onCancel = onCancel;
        this.onSelect = (Function3<Integer, Integer, Double, Unit>) onSelect;
        this.onDismissed = onDismissed;
    }

    // Inflates the content view handed to the base dialog.
    private static View inflate(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = LayoutInflater.from(context).inflate(ResLayout.dialogLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    public static final void cancelClick$lambda$0(QuantityDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    public static final void selectClick$lambda$1(QuantityDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Function3<Integer, Integer, Double, Unit> callback = dialog.onSelect;
        Integer first = dialog.primary;
        Integer second = dialog.secondary;
        Double third = dialog.ratio;
        callback.invoke(first, second, third);
        dialog.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ChannelRegistry.getInstance().releaseBanner();
        Function0<Unit> dismissedCallback = this.onDismissed;
        if (dismissedCallback != null) {
            dismissedCallback.invoke();
        }

        TextView confirmButton = (TextView) this.findViewById(ResId.confirmButton);
        if (confirmButton != null) {
            ViewAnimations.animate(confirmButton);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleView = (TextView) this.findViewById(ResId.titleView);
        if (titleView != null) {
            titleView.setText(this.getContext().getString(ResString.quantityTitle));
        }

        TextView confirmButton = (TextView) this.findViewById(ResId.confirmButton);
        if (confirmButton != null) {
            confirmButton.setText(this.getContext().getString(ResString.quantityConfirm));
        }

        ImageView closeButton = (ImageView) this.findViewById(ResId.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    QuantityDialog.cancelClick$lambda$0(QuantityDialog.this, it);
                }
            }));
        }

        confirmButton = (TextView) this.findViewById(ResId.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    QuantityDialog.selectClick$lambda$1(QuantityDialog.this, it);
                }
            }));
        }

        TextView animatedButton = (TextView) this.findViewById(ResId.confirmButton);
        if (animatedButton != null) {
            // mask 3: both optional arguments take their defaults
            ViewAnimations.animate$default(animatedButton, 0L, null, 3, null);
        }

        ChannelRegistry.getInstance().showBanner((FrameLayout) this.findViewById(ResId.adContainer), null);
    }
}
