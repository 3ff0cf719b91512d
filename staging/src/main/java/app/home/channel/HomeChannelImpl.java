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
import app.net.result.ApiResult;
import app.promotion.data.PromotionHomeRequest;
import app.request2.ResultCallback;
import app.storage2.KeyValueStore;
import app.text.StringDecoder;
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
    public Class<?> getActivityClass() {
        return HomeActivity2.class;
    }

    @Override
    public void showRewardAd(Context context, AdPosition position, Function0<Unit> callback,
                             Function2<? super Double, ? super String, Unit> rewardListener,
                             Function0<Unit> closeListener, Function0<Unit> errorListener,
                             boolean isCache) {
        AdDialogLauncher.INSTANCE.show(context, position, callback, rewardListener, closeListener, errorListener, isCache);
    }

    @Override
    public void showGuide(Context context, Function0<Unit> callback) {
        if (!PrefsHolder.INSTANCE.isAdAvailable()) {
            DialogHelper.INSTANCE.show(context, callback);
        }
    }

    @Override
    public void fetchTaskInfo(Function1<? super TaskInfoEntity, Unit> callback) {
        Context appContext = AppContextHolder.INSTANCE.getContext();
        if (appContext != null) {
            ServiceFactory.INSTANCE.create(appContext)
                    .execute(new PromotionHomeRequest(), new ResultCallback<ApiResult<TaskInfoEntity>>() {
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
    public boolean checkLeftCount(Context context) {
        if (RewardStatus.INSTANCE.getLeftCount() <= 0) {
            ResultCache.show(context, StyleRes2.leftCountEmpty, 0, 2, null);
            return false;
        }
        return true;
    }

    @Override
    public void setAdCount(int count) {
        PrefsHolder.INSTANCE.setAdCount(count);
    }

    @Override
    public void setTimeMillis(long time) {
        KeyValueStore.INSTANCE.putLong(StringDecoder.decode(""), time);
    }

    @Override
    public boolean isAdReady() {
        return !PrefsHolder.INSTANCE.isAdShowing();
    }

    @Override
    public boolean isVisible() {
        return !PrefsHolder.INSTANCE.isHidden();
    }

    @Override
    public long getTimeMillis() {
        return KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
    }

    @Override
    public boolean hasUpdate() {
        return (PrefsHolder.INSTANCE.getAdCount() - RewardStatus.INSTANCE.getLeftCount()) >= 5;
    }

    @Override
    public boolean isRunning() {
        return !PrefsHolder.INSTANCE.isPaused();
    }
}
