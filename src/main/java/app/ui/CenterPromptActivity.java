package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.activity.BaseActivity;
import app.channel.ChannelManager;
import app.core.feature.channel.Colors;
import app.core.feature.channel.Layouts;
import app.core.feature.channel.ViewIds;
import app.startup3.StringDecoder;
import app.util.screen.ScreenUtils;
import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.core.util.account.UserSession;
import app.core.env.AppContext;

public final class CenterPromptActivity extends BaseActivity {
    public Map<Integer, View> views;

    public CenterPromptActivity() {
        super();
        this.views = (Map)new LinkedHashMap();
    }

    public static final void onCloseClick(final CenterPromptActivity centerPromptActivity, final View view) {
        centerPromptActivity.dismissDialog();
    }

    public static final void onActionClick(final CenterPromptActivity centerPromptActivity, final View view) {
        EventTracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        final ChannelManager instance = ChannelManager.instance;
        final Context context = AppContext.getContext();
        final String decode = StringDecoder.decode("");
        String s;
        if (centerPromptActivity.getIntent() == null || (s = centerPromptActivity.getIntent().getStringExtra(StringDecoder.decode(""))) == null) {
            s = "";
        }
        instance.report(context, decode, s);
        centerPromptActivity.dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(Layouts.layoutCenterPrompt);
        this.configureWindow();
        this.bindTitleText();
        this.bindClickListeners();
        if (UserSession.Companion.getInstance().isLoggedIn()) {
            this.finish();
        }
        EventTracker.trackShow$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelManager.instance.setActive(false);
    }

    public View findCachedViewById(int n) {
        View value2;
        if ((value2 = views.get(n)) == null) {
            final View view;
            if ((view = this.findViewById(n)) != null) {
                views.put(n, view);
            }
            value2 = view;
        }
        return value2;
    }

    public final void dismissDialog() {
        this.finish();
    }

    public final void bindTitleText() {
        final SpannableString text = new SpannableString((CharSequence)StringDecoder.decode(""));
        text.setSpan((Object)new ForegroundColorSpan(ContextCompat.getColor((Context)this, Colors.colorAccent)), 4, text.length() - 4, 33);
        final TextView textView;
        if ((textView = (TextView)this.findCachedViewById(ViewIds.title)) != null) {
            textView.setText((CharSequence)text);
        }
    }

    public final void bindClickListeners() {
        final ImageView imageView;
        if ((imageView = (ImageView)this.findCachedViewById(ViewIds.closeIcon)) != null) {
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }
        final TextView textView;
        if ((textView = (TextView)this.findCachedViewById(ViewIds.actionText)) != null) {
            textView.setOnClickListener(view -> onActionClick(this, view));
        }
    }

    public final void configureWindow() {
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ScreenUtils.Companion.getScreenWidth((Context)this) - AppUtils.dpToPx(25);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setAttributes(attributes);
        // FLAG_NOT_TOUCH_MODAL: touches outside the window go to what lies behind it
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }
}
