package app.ui.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.coin.value.TextCount;
import app.coin.task.RewardStatus;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.coin.sign.PrefsHolder;
import app.startup3.StringDecoder;
import app.date.DateUtils2;
import app.ui.dialog2.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import widget.OptionList;

public final class OptionDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final Context context;
    public ImageView negativeButton;
    public final Function0<Unit> onConfirm;
    public ImageView positiveButton;
    public OptionList optionList;

    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View inflate = View.inflate(context, LayoutRes2.optionDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    public OptionDialog(Context context, Function0<Unit> actionCallback) {
        super(context, createView(context), -1, 0, 0, 24, null);
        this.context = context;
        this.onConfirm = actionCallback;
    }

    public static final Function0 access$getOnConfirm$p(OptionDialog optionDialog) {
        return optionDialog.onConfirm;
    }

    public static final void access$selectRandomOption(OptionDialog optionDialog) {
        optionDialog.selectRandomOption();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        bindViews();
        EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final void confirm() {
        dismiss();
        ChannelRegistry.getAdsChannel().showInterstitial();
        Function0<Unit> action = onConfirm;
        if (action != null) {
            action.invoke();
        }
    }

    public final ArrayList<TextCount> buildOptions() {
        ArrayList<TextCount> dataList = new ArrayList<>();
        dataList.add(new TextCount(StringDecoder.decode(""), -1));
        dataList.add(new TextCount(StringDecoder.decode(""), -1));
        dataList.add(new TextCount(StringDecoder.decode(""), 0));
        dataList.add(new TextCount(StringDecoder.decode(""), -1));
        dataList.add(new TextCount(StringDecoder.decode(""), -1));
        dataList.add(new TextCount(StringDecoder.decode(""), 0));
        dataList.add(new TextCount(StringDecoder.decode(""), 1));
        dataList.add(new TextCount(StringDecoder.decode(""), -1));
        return dataList;
    }

    public final void bindViews() {
        this.positiveButton = (ImageView) findViewById(IdRes2.positiveButton);
        this.negativeButton = (ImageView) findViewById(IdRes2.negativeButton);
        this.optionList = (OptionList) findViewById(IdRes2.optionList);
        ImageView imageView = this.positiveButton;
        if (imageView != null) {
            imageView.setOnClickListener(v -> bindViews$lambda0(this, v));
        }
        ImageView imageView2 = this.negativeButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(v -> bindViews$lambda1(this, v));
        }
        OptionList optionList2 = this.optionList;
        if (optionList2 != null) {
            optionList2.setOnItemListener(new OptionList.OnItemListener() {
                @Override
                public void onClick() {
                    EventTracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                    OptionDialog.access$selectRandomOption(OptionDialog.this);
                }

                @Override
                public void onItemSelected(int i) {
                    OptionDialog.this.dismiss();
                    if (i == 5) {
                        ChannelRegistry.getTaskChannel().showReward(OptionDialog.this.getHostContext(), OptionDialog.access$getOnConfirm$p(OptionDialog.this));
                    } else {
                        ChannelRegistry.getTaskChannel().showCoinReward(OptionDialog.this.getHostContext(), OptionDialog.access$getOnConfirm$p(OptionDialog.this));
                    }
                }
            });
        }
        OptionList optionList3 = this.optionList;
        if (optionList3 != null) {
            optionList3.setData(buildOptions());
        }
    }

    public static final void bindViews$lambda0(OptionDialog optionDialog, View view) {
        Intrinsics.checkNotNullParameter(optionDialog, StringDecoder.decode(""));
        EventTracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        optionDialog.confirm();
        PrefsHolder.INSTANCE.setFlag(true);
    }

    public static final void bindViews$lambda1(OptionDialog optionDialog, View view) {
        Intrinsics.checkNotNullParameter(optionDialog, StringDecoder.decode(""));
        EventTracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        optionDialog.selectRandomOption();
    }

    // Selects option 5 when the rate, login and not-yet-today conditions hold, otherwise 2 or 6 at random.
    public final void selectRandomOption() {
        long lastTime = ChannelRegistry.getUserChannel().getTimeMillis();
        int i = lastTime != 0L && DateUtils2.isToday(lastTime) ? 0 : 1;
        OptionList optionList2;
        int present;
        if (!(Double.parseDouble(RewardStatus.INSTANCE.getRateValue()) >= 3000.0d) || !ChannelRegistry.getMineChannel().isLoggedIn() || i == 0) {
            Random random = new Random();
            present = 2;
            switch (random.nextInt(2)) {
                case 0:
                    optionList2 = this.optionList;
                    if (optionList2 == null) {
                        return;
                    }
                    break;
                case 1:
                    optionList2 = this.optionList;
                    if (optionList2 == null) {
                        return;
                    }
                    present = 6;
                    break;
                default:
                    return;
            }
        } else {
            optionList2 = this.optionList;
            if (optionList2 == null) {
                return;
            }
            present = 5;
        }
        optionList2.selectIndex(present);
    }

    public final Context getHostContext() {
        return this.context;
    }
}
