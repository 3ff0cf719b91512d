package app.coin.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import com.weldeza.service.listener.AdListener;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.coin.sign.IdRes2;
import app.coin.sign.LayoutRes2;
import app.startup3.StringDecoder;
import app.ui.dialog2.AutoDismissDialog;
import app.ui.dialog2.BaseDialog;
import app.ui.toast.ToastCompat;

import app.core.env.AppContext;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 金币任务弹窗
 */
public final class CoinTaskDialog extends BaseDialog implements View.OnClickListener {

    public final Context context;
    public final int position;
    public final boolean isSequential;
    public final Function3<Double, String, Integer, Unit> onResultListener;
    public ArrayList<TextView> taskViews;
    public boolean loading;

    public CoinTaskDialog(Context context, int index, boolean isSequential,
                          Function3<? super Double, ? super String, ? super Integer, Unit> listener) {
        super(context, View.inflate(context, LayoutRes2.layoutCoinTask, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.context = context;
        this.position = index;
        this.isSequential = isSequential;
        this.onResultListener = (Function3<Double, String, Integer, Unit>) listener;
        new Function0<Unit>() {

            @Override
            public Unit invoke() {
                if (!CoinTaskDialog.isLocked(CoinTaskDialog.this)) {
                    Context appContext = AppContext.getContext();
                    ToastCompat.showToast(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT);
                }
                return Unit.INSTANCE;
            }
        };
    }

    public static void showMessageWithDefaults(CoinTaskDialog coinTaskDialog, Function0 callback, int mask,
                                               Object marker) {
        if ((mask & 1) != 0) {
            callback = null;
        }
        coinTaskDialog.showMessage(callback);
    }

    public static final void setLoading(CoinTaskDialog dialog, boolean loading) {
        dialog.loading = loading;
    }

    public static final void onRewardResult(CoinTaskDialog dialog, boolean isCompleted, double money, String unit,
                                            int position) {
        dialog.onRewardResult(isCompleted, money, unit, position);
    }

    public static final boolean isLocked(CoinTaskDialog dialog) {
        return dialog.isLocked();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ChannelRegistry.getInstance().releaseAd();
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        int layoutId1 = IdRes2.dayLayout1;
        boolean isClaimTarget = false;
        boolean isDay = false;
        if (viewId == null || viewId.intValue() != layoutId1) {
            int layoutId2 = IdRes2.dayLayout2;
            if (viewId != null && viewId.intValue() == layoutId2) {
                isDay = true;
            }
        } else {
            isDay = true;
        }
        if (!isDay) {
            int layoutId3 = IdRes2.dayLayout3;
            if (viewId != null && viewId.intValue() == layoutId3) {
                isDay = true;
            }
        }
        if (!isDay) {
            int layoutId4 = IdRes2.dayLayout4;
            if (viewId != null && viewId.intValue() == layoutId4) {
                isDay = true;
            }
        }
        if (!isDay) {
            int layoutId5 = IdRes2.dayLayout5;
            if (viewId != null && viewId.intValue() == layoutId5) {
                isDay = true;
            }
        }
        if (!isDay) {
            int layoutId6 = IdRes2.dayLayout6;
            if (viewId != null && viewId.intValue() == layoutId6) {
                isDay = true;
            }
        }
        if (!isDay) {
            int layoutId7 = IdRes2.dayLayout7;
            if (viewId != null && viewId.intValue() == layoutId7) {
                isDay = true;
            }
        }
        if (!isDay) {
            int claimId = IdRes2.claimButton;
            if (viewId != null && viewId.intValue() == claimId) {
                isClaimTarget = true;
            }
        } else {
            isClaimTarget = true;
        }
        if (isClaimTarget) {
            if (!ChannelRegistry.getHomeChannel().canShow(this.context)) {
                return;
            }
            Object tag = view.getTag();
            if (tag == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            claimReward(((Integer) tag).intValue());
            return;
        }
        int closeId = IdRes2.closeButton;
        if (viewId != null && viewId.intValue() == closeId) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        findViews();
        initViews();
    }

    public final void claimReward(int index) {
        if (this.isSequential && index > this.position) {
            Context context = AppContext.getContext();
            ToastCompat.showToast(context, StringDecoder.decode(""), Toast.LENGTH_SHORT);
        } else if (!this.isSequential && index > this.position + 1) {
            Context context2 = AppContext.getContext();
            ToastCompat.showToast(context2, StringDecoder.decode(""), Toast.LENGTH_SHORT);
        } else {
            if (!this.loading) {
                showMessageWithDefaults(this, null, 1, null);
            }
            EventTracker.track(StringDecoder.decode(""), null, null, null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null, 0x1fffe, null);
            fetchReward(new Function2<Double, String, Unit>() {
                @Override
                public Unit invoke(Double money, String unit) {
                    CoinTaskDialog.onRewardResult(CoinTaskDialog.this, false, money.doubleValue(), unit, index);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final void showMessage(Function0<Unit> callback) {
        new AutoDismissDialog(this.context, StringDecoder.decode(""), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }).show();
    }

    // 展示广告，请求进行中时不重复发起
    public final void fetchReward(Function2<? super Double, ? super String, Unit> callback) {
        if (this.loading) {
            return;
        }
        this.loading = true;
        Object context = this.context;
        if (context instanceof Activity) {
            ChannelRegistry.getInstance().showAd((Activity) context,
                    new AdListener() {

                        @Override
                        public void onReward(String amount, String unit) {
                            super.onReward(amount, unit);
                            double value = amount != null ? Double.parseDouble(amount) : 0.0d;
                            if (unit == null) {
                                unit = "";
                            }
                            callback.invoke(Double.valueOf(value), unit);
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            CoinTaskDialog.setLoading(CoinTaskDialog.this, false);
                            Context appContext = AppContext.getContext();
                            ToastCompat.showToast$default(appContext, StringDecoder.decode(""), 0, 4, null);
                        }

                        @Override
                        public void onClosed() {
                            super.onClosed();
                            CoinTaskDialog.setLoading(CoinTaskDialog.this, false);
                        }

                        @Override
                        public void onShown() {
                            super.onShown();
                            // 通知渠道广告已显示
                            ChannelRegistry.getInstance().notifyShown();
                        }

                        @Override
                        public void onLoaded() {
                            super.onLoaded();
                        }
                    });
        }
    }

    public final void onRewardResult(boolean isCompleted, double money, String unit, int position) {
        dismiss();
        if (!isCompleted) {
            Function3<Double, String, Integer, Unit> onResultListener = this.onResultListener;
            if (onResultListener != null) {
                onResultListener.invoke(money, unit, position);
            }
        }
    }

    public final void bindProgress(int position) {
        int i = 0;
        while (i < position) {
            ArrayList<TextView> list = this.taskViews;
            TextView textView = list != null ? list.get(i) : null;
            if (textView != null) {
                textView.setText(StringDecoder.decode(""));
            }
            i++;
        }
    }

    public final boolean isLocked() {
        return false;
    }

    public final void findViews() {
        TextView dayText1 = (TextView) findViewById(IdRes2.dayText1);
        TextView dayText2 = (TextView) findViewById(IdRes2.dayText2);
        TextView dayText3 = (TextView) findViewById(IdRes2.dayText3);
        TextView dayText4 = (TextView) findViewById(IdRes2.dayText4);
        TextView dayText5 = (TextView) findViewById(IdRes2.dayText5);
        TextView dayText6 = (TextView) findViewById(IdRes2.dayText6);
        TextView dayText7 = (TextView) findViewById(IdRes2.dayText7);
        this.taskViews = CollectionsKt.arrayListOf(dayText1, dayText2, dayText3, dayText4, dayText5, dayText6, dayText7);

        ConstraintLayout dayLayout1 = (ConstraintLayout) findViewById(IdRes2.dayLayout1);
        if (dayLayout1 != null) {
            dayLayout1.setTag(1);
        }
        ConstraintLayout dayLayout2 = (ConstraintLayout) findViewById(IdRes2.dayLayout2);
        if (dayLayout2 != null) {
            dayLayout2.setTag(2);
        }
        ConstraintLayout dayLayout3 = (ConstraintLayout) findViewById(IdRes2.dayLayout3);
        if (dayLayout3 != null) {
            dayLayout3.setTag(3);
        }
        ConstraintLayout dayLayout4 = (ConstraintLayout) findViewById(IdRes2.dayLayout4);
        if (dayLayout4 != null) {
            dayLayout4.setTag(4);
        }
        ConstraintLayout dayLayout5 = (ConstraintLayout) findViewById(IdRes2.dayLayout5);
        if (dayLayout5 != null) {
            dayLayout5.setTag(5);
        }
        ConstraintLayout dayLayout6 = (ConstraintLayout) findViewById(IdRes2.dayLayout6);
        if (dayLayout6 != null) {
            dayLayout6.setTag(6);
        }
        ConstraintLayout dayLayout7 = (ConstraintLayout) findViewById(IdRes2.dayLayout7);
        if (dayLayout7 != null) {
            dayLayout7.setTag(7);
        }
        if (this.isSequential) {
            ImageView claimButton = (ImageView) findViewById(IdRes2.claimButton);
            if (claimButton != null) {
                claimButton.setTag(Integer.valueOf(this.position));
            }
        } else {
            ImageView claimButton = (ImageView) findViewById(IdRes2.claimButton);
            if (claimButton != null) {
                claimButton.setTag(Integer.valueOf(this.position + 1));
            }
        }
    }

    public final void initViews() {
        setCanceledOnTouchOutside(false);
        bindProgress(this.position);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        ConstraintLayout dayLayout1 = (ConstraintLayout) findViewById(IdRes2.dayLayout1);
        if (dayLayout1 != null) {
            dayLayout1.setOnClickListener(this);
        }
        ConstraintLayout dayLayout2 = (ConstraintLayout) findViewById(IdRes2.dayLayout2);
        if (dayLayout2 != null) {
            dayLayout2.setOnClickListener(this);
        }
        ConstraintLayout dayLayout3 = (ConstraintLayout) findViewById(IdRes2.dayLayout3);
        if (dayLayout3 != null) {
            dayLayout3.setOnClickListener(this);
        }
        ConstraintLayout dayLayout4 = (ConstraintLayout) findViewById(IdRes2.dayLayout4);
        if (dayLayout4 != null) {
            dayLayout4.setOnClickListener(this);
        }
        ConstraintLayout dayLayout5 = (ConstraintLayout) findViewById(IdRes2.dayLayout5);
        if (dayLayout5 != null) {
            dayLayout5.setOnClickListener(this);
        }
        ConstraintLayout dayLayout6 = (ConstraintLayout) findViewById(IdRes2.dayLayout6);
        if (dayLayout6 != null) {
            dayLayout6.setOnClickListener(this);
        }
        ConstraintLayout dayLayout7 = (ConstraintLayout) findViewById(IdRes2.dayLayout7);
        if (dayLayout7 != null) {
            dayLayout7.setOnClickListener(this);
        }
        ImageView claimButton = (ImageView) findViewById(IdRes2.claimButton);
        if (claimButton != null) {
            claimButton.setOnClickListener(this);
        }
        ImageView closeButton = (ImageView) findViewById(IdRes2.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }
}
