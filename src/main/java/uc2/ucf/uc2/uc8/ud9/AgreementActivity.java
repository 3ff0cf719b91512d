package uc2.ucf.uc2.uc8.ud9;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.base.activity.BaseActivity;
import app.startup3.StringDecoder;
import app.promotion.dialog.DialogResourceIds;
import app.promotion.dialog.LayoutIds2;
import app.promotion.dialog.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import app.core.env.AppContext;

public class AgreementActivity extends BaseActivity {

    // 存储查找过的View
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.activity_agreement);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        String base64EncodAppName = AppContext.getAppName();
        TextView tv_appname = (TextView) findCachedView(ViewIds.tv_appname);
        tv_appname.setText(base64EncodAppName);
        ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        iv_back.setOnClickListener(v -> {
                AgreementActivity.onCloseClick(this, v);
        });

        TextView tv_service_agreement = (TextView) findCachedView(ViewIds.tv_service_agreement);
        SpannableString spannableString = new SpannableString(tv_service_agreement.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, 4, 33);
        tv_service_agreement.setText(spannableString);
        tv_service_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_service_agreement.setOnClickListener(v -> {
                AgreementActivity.onSecondLinkClick(this, v);
        });
        TextView tv_privacy_policy = (TextView) findCachedView(ViewIds.tv_privacy_policy);
        SpannableString spannableString2 = new SpannableString(tv_privacy_policy.getText().toString());
        spannableString2.setSpan(new UnderlineSpan(), 0, 4, 33);
        tv_privacy_policy.setText(spannableString2);
        tv_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_policy.setOnClickListener(v -> {
                AgreementActivity.onFirstLinkClick(this, v);
        });
    }
    public static final void onFirstLinkClick(AgreementActivity this$0,View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), this$0.getString(DialogResourceIds.privacyTitle)).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
    }

    public static final void onCloseClick(AgreementActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    public static final void onSecondLinkClick(AgreementActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0,StringDecoder.decode(""));
        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), this$0.getString(DialogResourceIds.agreementTitle)).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
    }

    public View findCachedView(int i) {
        View findViewById = this.views.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            if (findViewById != null) {
                this.views.put(Integer.valueOf(i), findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }
}
