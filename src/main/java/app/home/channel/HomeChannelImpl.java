package app.home.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.home.IHomeChannel;

import ads.reward.dialog.AdDialogLauncher;
import app.coin.position.AdPosition;
import app.coin.sign.PrefsHolder;
import app.coin.sign.StyleRes2;
import app.coin.task.RewardCalculator;
import app.coin.task.RewardStatus;
import app.core.env.AppContextHolder;
import app.net.client.ServiceFactory;
import app.core.model.response.api.ApiResult;
import app.promotion.data.PromotionHomeRequest;
import app.request2.ResultCallback;
import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;
import app.ui.HomeActivity2;
import app.ui.dialog3.DialogHelper;
import app.util.ResultCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 首页渠道接口实现
 */
@Route(path = "/llLLLLlh/IHomeChannel")
public final class HomeChannelImpl implements IHomeChannel {

    public HomeChannelImpl() {
        StringDecoder.decode("");
    }

    @Override
    public void init(Context application) {
    }

    @Override
    public Class<?> getTargetClass() {
        return HomeActivity2.class;
    }

    @Override
    public void show(Context context, AdPosition position, Function0<Unit> callback,
                             Function2<? super Double, ? super String, Unit> rewardListener,
                             Function0<Unit> closeListener, Function0<Unit> errorListener,
                             boolean isCache) {
        AdDialogLauncher.INSTANCE.show(context, position, callback, rewardListener, closeListener, errorListener, isCache);
    }

    @Override
    public void show(Context context, Function0<Unit> callback) {
        if (!PrefsHolder.INSTANCE.isShownToday()) {
            DialogHelper.INSTANCE.show(context, callback);
        }
    }

    @Override
    public void setTaskListener(Function1<? super TaskInfoEntity, Unit> callback) {
        Context appContext = AppContextHolder.INSTANCE.getContext();
        if (appContext != null) {
            ServiceFactory.INSTANCE.createTasksRepository(appContext)
                    .execTask(new PromotionHomeRequest(), new ResultCallback<ApiResult<TaskInfoEntity>>() {
                        @Override
                        public void onResult(ApiResult<TaskInfoEntity> result) {
                            if (result != null) {
                                TaskInfoEntity info = result.getData();
                                if (info != null) {
                                    RewardCalculator.calculate(info);
                                }
                            }
                            if (callback != null) {
                                callback.invoke(result != null ? result.getData() : null);
                            }
                        }

                        @Override
                        public void onError(ApiResult<TaskInfoEntity> result, int code, String msg) {
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        }
                    });
        }
    }

    @Override
    public boolean canShow(Context context) {
        if (RewardStatus.INSTANCE.getLeftCount() <= 0) {
            ResultCache.show(context, StyleRes2.leftCountEmpty, 0, 2, null);
            return false;
        }
        return true;
    }

    @Override
    public void setCount(int count) {
        PrefsHolder.INSTANCE.setLimit(count);
    }

    @Override
    public void setTimeMillis(long time) {
        KeyValueStore.INSTANCE.putLong(StringDecoder.decode(""), time);
    }

    @Override
    public boolean isPaused() {
        return !PrefsHolder.INSTANCE.isShown();
    }

    @Override
    public boolean isVisible() {
        return !PrefsHolder.INSTANCE.isDismissed();
    }

    @Override
    public long getTimeMillis() {
        return KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
    }

    @Override
    public boolean hasUpdate() {
        return (PrefsHolder.INSTANCE.getLimit() - RewardStatus.INSTANCE.getLeftCount()) >= 5;
    }

    @Override
    public boolean isRunning() {
        return !PrefsHolder.INSTANCE.isOptedOut();
    }

    // the splash's full-mode ad preferences: no setting holds them, so its extra preloads stay off
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean hasPreload() {
        return false;
    }

    @Override
    public boolean isOptedOut() {
        return false;
    }

    // an in-app ad is up (the home screen went to the background for it): no hot-start ad on return
    @Override
    public boolean isInnerSessionValid() {
        return PrefsHolder.INSTANCE.isShown();
    }

    @Override
    public boolean isEz1InnerSessionValid() {
        return PrefsHolder.INSTANCE.isShown();
    }

    public int pendingTab = -1;

    @Override
    public int getPendingTab() {
        return pendingTab;
    }

    @Override
    public void clearPendingTab() {
        pendingTab = -1;
    }

    @Override
    public void refreshUserData(Function0<Unit> onDone) {
        setTaskListener(info -> {
            if (onDone != null) onDone.invoke();
            return Unit.INSTANCE;
        });
    }
}
