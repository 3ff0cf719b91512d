package app.ads.reward;

import android.content.Context;

import app.analytics.ChannelRegistry;
import app.coin.position.AdPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdDialogHelper {

    public static final AdDialogHelper instance = new AdDialogHelper();

    public final void showDialog(Context context, Function2<? super Double, ? super String, Unit> ecpmRitIdListener, Function0<Unit> requestCoinListener, Function0<Unit> dismissListener) {
        final CoinRewardDialog coinRewardDialog = new CoinRewardDialog(context, dismissListener, new EcpmListener(ecpmRitIdListener, context, requestCoinListener, dismissListener));
        coinRewardDialog.show();
    }

    public static final void reloadAd(AdDialogHelper adDialogHelper, Context context, Function0<Unit> requestCoinListener, Function0<Unit> dismissListener) {
        adDialogHelper.loadNewComerAd(context, requestCoinListener, dismissListener);
    }

    public final void loadNewComerAd(Context context, Function0<Unit> requestCoinListener, Function0<Unit> dismissListener) {
        ChannelRegistry.getRewardChannel().showSignIn(context, AdPosition.NEW_COMER, requestCoinListener, dismissListener);
    }

    public final void destroy() {
        ChannelRegistry.getRewardChannel().destroy();
    }
}
