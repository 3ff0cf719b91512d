package app.privacy.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
public final class AgreementDialog extends BaseDialog {

    public final Function1<Boolean, Unit> callback;

    public TextView agreeView;
    public TextView disagreeView;

    public AgreementDialog(Context context, Function1<? super Boolean, Unit> callback) {
        super(context, createContentView(context, callback), WindowManager.LayoutParams.MATCH_PARENT, 0, 0, 24, null);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    private static View createContentView(Context context, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));

        LayoutInflater inflater = LayoutInflater.from(context);
        View agreementView = inflater.inflate(R.layout.dialog_agreement, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(agreementView, StringDecoder.decode(""));
        return agreementView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initViews();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final SpannableString buildAgreementText() {
        String fullText = getContext().getString(R.string.agreement_content);
        Intrinsics.checkNotNullExpressionValue(fullText, StringDecoder.decode(""));

        SpannableString spannableString = new SpannableString(fullText);

        // 高亮颜色设置
        // the ranges are fixed character offsets of the two links in the text
        int startPrivacy = 137;
        int endPrivacy = 145;
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.highlight)),
                startPrivacy, endPrivacy,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.highlight)),
                130, 136,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // note 在此处可调整字体粗细
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                startPrivacy, endPrivacy,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                130, 136,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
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
                startPrivacy, endPrivacy,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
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
                130, 136,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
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
            agreeView.setOnClickListener(view -> onAgreeClick(AgreementDialog.this, view));
        }

        if (disagreeView != null) {
            disagreeView.setOnClickListener(view -> onDisagreeClick(AgreementDialog.this, view));
        }

        bindText();
    }

    public static final void onAgreeClick(AgreementDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismiss();
        dialog.callback.invoke(true);
    }

    public static final void onDisagreeClick(AgreementDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismiss();
        dialog.callback.invoke(false);
    }
}
