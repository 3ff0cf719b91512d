package app.privacy.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics.ChannelRegistry;
import com.app.base.privacy.R;
import app.ui.dialog2.BaseDialog;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("InflateParams")
public final class SimpleAgreementDialog extends BaseDialog {

    public final Function1<Boolean, Unit> callback;

    public TextView agreeView;
    public TextView disagreeView;

    public SimpleAgreementDialog(Context context, Function1<? super Boolean, Unit> callback) {
        super(context, createContentView(context, callback), WindowManager.LayoutParams.MATCH_PARENT, 0, 0, 24, null);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    private static View createContentView(Context context, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));

        LayoutInflater inflater = LayoutInflater.from(context);
        View simpleView = inflater.inflate(R.layout.dialog_simple_agreement, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(simpleView, StringDecoder.decode(""));
        return simpleView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final SpannableString buildAgreementText() {
        String text = getContext().getString(R.string.simple_agreement_content);
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
        SpannableString spannableString = new SpannableString(text);

        // 颜色高亮
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.highlight)),
                10, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.highlight)),
                3, 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                10, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                3, 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intrinsics.checkNotNullParameter(widget, StringDecoder.decode(""));
                        ARouter.getInstance()
                                .build(StringDecoder.decode(""))
                                .withString(
                                        StringDecoder.decode(""),
                                        getContext().getString(R.string.first_link_title)
                                )
                                .withString(
                                        StringDecoder.decode(""),
                                        ChannelRegistry.getWPChannel().getFirstUrl()
                                )
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        Intrinsics.checkNotNullParameter(ds, StringDecoder.decode(""));
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.link));
                    }
                },
                10, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intrinsics.checkNotNullParameter(widget, StringDecoder.decode(""));
                        ARouter.getInstance()
                                .build(StringDecoder.decode(""))
                                .withString(
                                        StringDecoder.decode(""),
                                        getContext().getString(R.string.second_link_title)
                                )
                                .withString(
                                        StringDecoder.decode(""),
                                        ChannelRegistry.getWPChannel().getSecondUrl()
                                )
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        Intrinsics.checkNotNullParameter(ds, StringDecoder.decode(""));
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.link));
                    }
                },
                3, 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannableString;
    }

    public final void bindText() {
        TextView messageTextView = findViewById(R.id.tv_content);
        messageTextView.setText(buildAgreementText());
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void initViews() {
        agreeView = findViewById(R.id.tv_agree);
        disagreeView = findViewById(R.id.tv_disagree);

        if (agreeView != null) {
            agreeView.setOnClickListener(view -> onAgreeClick(SimpleAgreementDialog.this, view));
        }

        if (disagreeView != null) {
            disagreeView.setOnClickListener(view -> onDisagreeClick(SimpleAgreementDialog.this, view));
        }

        bindText();
    }

    public static final void onAgreeClick(SimpleAgreementDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismiss();
        dialog.callback.invoke(true);
    }

    public static final void onDisagreeClick(SimpleAgreementDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismiss();
        dialog.callback.invoke(false);
    }

}
