package app.coin.reward;

import android.app.Activity;

import app.analytics.ChannelRegistry;
import app.core.env.AppContext;
import app.coin.sign.PrefsHolder;
import app.ui.dialog3.DialogHelper;
import app.startup3.StringDecoder;

public final class RewardPopupHelper {

    static {
        StringDecoder.decode("");
    }

    public static final RewardPopupHelper INSTANCE = new RewardPopupHelper();

    public final void trigger(int levelId) {
        showPopup(levelId);
    }

    public final void showPopup(int code) {

        if (
            //未登录
            !ChannelRegistry.getAccountChannel().isLoggedIn()

            //已显示
            || PrefsHolder.INSTANCE.isShown()

            //非前台
            || !AppContext.INSTANCE.getState().isForeground()

        ) {
            return;
        }

        Activity activity = AppContext.INSTANCE.getState().getCurrentActivity();
        if (activity == null) return;

        if (
            //已销毁
            activity.isFinishing() || activity.isDestroyed()
            || TaskStatusChecker.INSTANCE.getStatus() == 1

        ) {
            return;
        }


        DialogHelper.show$default(DialogHelper.INSTANCE, activity, null, 2, null);

    }
}
