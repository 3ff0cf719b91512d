package app.ui.dialog;

import android.app.Dialog;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromptDialog extends BaseDialog {
    public final Function0<Unit> onConfirm;
    public final Function1<Dialog, Unit> onAlternate;

    public PromptDialog(Context context, Function0<Unit> onConfirm, Function1<? super Dialog, Unit> onAlternate) {
        super(context, inflate(context), -1, 0, 0, 24, null);
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onAlternate, StringDecoder.decode(""));
        this.onConfirm = onConfirm;
        this.onAlternate = (Function1<Dialog, Unit>) onAlternate;
    }

    // Inflates the content view handed to the base dialog.
    private static View inflate(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = LayoutInflater.from(context).inflate(ResLayout.dialogLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    public static final void confirmClick$lambda$0(PromptDialog $this, View it) {
        Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        $this.onConfirm.invoke();
        $this.dismiss();
    }

    public static final void alternateClick$lambda$1(PromptDialog $this, View it) {
        Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        $this.onAlternate.invoke($this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleView = (TextView) this.findViewById(ResId.titleView);
        if (titleView != null) {
            titleView.setText(this.getContext().getString(ResString.promptTitle));
        }

        TextView confirmButton = (TextView) this.findViewById(ResId.confirmButton);
        if (confirmButton != null) {
            confirmButton.setText(this.getContext().getString(ResString.promptConfirm));
        }

        ImageView closeButton = (ImageView) this.findViewById(ResId.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    PromptDialog.confirmClick$lambda$0(PromptDialog.this, it);
                }
            }));
        }

        confirmButton = (TextView) this.findViewById(ResId.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                public final void onClick(View it) {
                    PromptDialog.alternateClick$lambda$1(PromptDialog.this, it);
                }
            }));
        }

        TextView animatedButton = (TextView) this.findViewById(ResId.confirmButton);
        if (animatedButton != null) {
            // mask 3: both optional arguments take their defaults
            ViewAnimations.animate$default(animatedButton, 0L, null, 3, null);
        }

        ChannelRegistry.getInstance().showAd((FrameLayout) this.findViewById(ResId.adContainer), null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        TextView confirmButton = (TextView) this.findViewById(ResId.confirmButton);
        if (confirmButton != null) {
            ViewAnimations.animate(confirmButton);
        }

        ChannelRegistry.getInstance().releaseAd();
    }
}
