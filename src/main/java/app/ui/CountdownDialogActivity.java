package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.iwgang.countdownview.CountdownView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.activity.BaseActivity;
import app.core.feature.common.anim.ViewAnimations;
import app.channel.ChannelManager;
import app.core.feature.channel.Drawables;
import app.core.feature.channel.Layouts;
import app.core.feature.channel.ViewIds;
import app.coin.signin.SignInCalendar;
import app.startup3.StringDecoder;
import app.analytics.EventTracker;
import app.core.util.account.UserSession;
import app.core.env.AppContext;

public final class CountdownDialogActivity extends BaseActivity {
    public Map<Integer, View> views;
    public boolean signedToday;

    public CountdownDialogActivity() {
        super();
        this.views = (Map)new LinkedHashMap();
    }

    public static final void onCloseClick(final CountdownDialogActivity countdownDialogActivity, final View view) {
        countdownDialogActivity.dismissDialog();
    }

    public static final void onActionClick(final CountdownDialogActivity countdownDialogActivity, final View view) {
        EventTracker.trackClick$default(StringDecoder.decode(countdownDialogActivity.signedToday ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        final String decode = StringDecoder.decode(countdownDialogActivity.signedToday ? "" : "");
        ChannelManager.instance.setStatus(1);
        final ChannelManager instance = ChannelManager.instance;
        final Context context = AppContext.getContext();
        String s;
        if (countdownDialogActivity.getIntent() == null || (s = countdownDialogActivity.getIntent().getStringExtra(StringDecoder.decode(""))) == null) {
            s = "";
        }
        instance.report(context, decode, s);
        countdownDialogActivity.dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(Layouts.layoutCountdown);
        this.configureWindow();
        this.bindStyle();
        this.bindClickListeners();
        if (UserSession.Companion.getInstance().isLoggedIn()) {
            this.finish();
        }
        EventTracker.trackShow$default(StringDecoder.decode(this.signedToday ? "" : ""), null, null, null, null, null, null, null, null, null, null, 2046, null);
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

    public final void bindStyle() {
        this.signedToday = SignInCalendar.INSTANCE.isSignedInThisHour();
        final ViewGroup viewGroup;
        if ((viewGroup = (ConstraintLayout)this.findCachedViewById(ViewIds.root)) != null) {
            viewGroup.setBackgroundResource(this.signedToday ? Drawables.bgSigned : Drawables.bgUnsigned);
        }
        final ImageView imageView;
        if ((imageView = (ImageView)this.findCachedViewById(ViewIds.banner)) != null) {
            imageView.setBackgroundResource(this.signedToday ? Drawables.bannerSigned : Drawables.bannerUnsigned);
        }
        final TextView textView;
        if ((textView = (TextView)this.findCachedViewById(ViewIds.label)) != null) {
            textView.setBackgroundResource(this.signedToday ? Drawables.labelSigned : Drawables.labelUnsigned);
        }
        final ImageView imageView2;
        if ((imageView2 = (ImageView)this.findCachedViewById(ViewIds.icon)) != null) {
            imageView2.setBackgroundResource(this.signedToday ? Drawables.iconSigned : Drawables.iconUnsigned);
        }
        // Milliseconds left until the next full hour
        final long l = 3600000L;
        final long endTime = l - System.currentTimeMillis() % l;
        final CountdownView countdownView;
        if ((countdownView = (CountdownView)this.findCachedViewById(ViewIds.countdown)) != null) {
            countdownView.start(endTime);
        }
        final ImageView imageView3;
        if ((imageView3 = (ImageView)this.findCachedViewById(ViewIds.actionButton)) != null) {
            ViewAnimations.fadeIn$default(imageView3, 0L, null, 3, null);
        }
    }

    public final void bindClickListeners() {
        final ImageView imageView;
        if ((imageView = (ImageView)this.findCachedViewById(ViewIds.close)) != null) {
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }
        final ImageView imageView2;
        if ((imageView2 = (ImageView)this.findCachedViewById(ViewIds.actionButton)) != null) {
            imageView2.setOnClickListener(view -> onActionClick(this, view));
        }
    }

    public final void configureWindow() {
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setAttributes(attributes);
        // FLAG_NOT_TOUCH_MODAL: touches outside the window go to what lies behind it
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }
}
