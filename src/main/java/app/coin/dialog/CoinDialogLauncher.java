package app.coin.dialog;

import android.content.Context;

import com.weldeza.bridge.coin.ICoinChannel;

import app.analytics.ChannelRegistry;
import app.coin.position.AdPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CoinDialogLauncher {
    public static final CoinDialogLauncher INSTANCE = new CoinDialogLauncher();

    public static final void showRewardDialog(CoinDialogLauncher launcher, Context context,
                                              Function0<Unit> requestCoinListener) {
        launcher.showRewardDialog(context, requestCoinListener);
    }

    public final void destroy() {
        ChannelRegistry.getCoinChannel().destroy();
    }

    public final void showTaskDialog(Context context, int position, boolean isDaily,
                                     Function3<? super Double, ? super String, ? super Integer, Unit> onNextBussListener,
                                     Function0<Unit> requestCoinListener) {
        new CoinTaskDialog(context, position, isDaily, new Function3<Double, String, Integer, Unit>() {
            @Override
            public Unit invoke(Double money, String unit, Integer index) {
                invoke(money.doubleValue(), unit, index.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(double money, String unit, int index) {
                if (onNextBussListener != null) {
                    onNextBussListener.invoke(Double.valueOf(money), unit, Integer.valueOf(index));
                }
                CoinDialogLauncher.showRewardDialog(CoinDialogLauncher.INSTANCE, context, requestCoinListener);
            }
        }).show();
    }

    // 显示奖励弹窗
    public final void showRewardDialog(Context context, Function0<Unit> requestCoinListener) {
        ChannelRegistry.getCoinChannel().showCountdown(context, AdPosition.SEVEN_DAY_REWARD, null, requestCoinListener, null);
    }

    public final void clearPending() {
        ChannelRegistry.getInstance().clearPending();
    }
}
