package ads.fullvideo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Locale;

import com.weldeza.service.listener.AdListener;
import app.core.sdk.ads.event.AdEventListener;
import app.startup3.StringDecoder;

/**
 * 广告适配器基类，提供统一的广告加载 / 展示接口与通用工具方法。
 */
public abstract class BaseAdapter2 {
    
    public Activity activity;
    public ViewGroup container;
    public String codeId;
    public AdEventListener callback = new AdEventListener();
    public boolean enabled = true;
    public boolean loading;
    public String sceneId;
    public int timeout;
    
    public boolean preloadEnabled;
    
    /**
     * 广告是否就绪。
     *
     * @return true 表示已缓存可展示
     */
    public abstract boolean isReady();
    
    /**
     * 加载广告，未就绪时发起请求。
     */
    public abstract void load();
    
    public final Activity getActivity() {
        return activity;
    }
    
    public final String getCodeId() {
        return codeId;
    }

    /**
     * 将广告类型映射为事件回调使用的类型编号，未知类型返回 null。
     */
    public final Integer mapType(int type) {
        switch (type) {
            case 1:
                return 4;
            case 2:
                return 1;
            case 4:
                return 5;
            case 6:
                return 1;
            case 7:
                return 0;
            case 8:
                return 6;
            default:
                return null;
        }
    }

    /**
     * 按广告类型转换 ADN 名称，无法匹配时返回 null。
     */
    public final String convertAdnName(String adnName, int adType) {
        String a = adnName != null ? adnName.toLowerCase(Locale.ROOT) : null;
        switch (adType) {
            case 1:
                if (a == null) return null;
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                return null;
            case 2:
                if (a == null) return null;
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                return null;
            case 4:
                if (a == null) return null;
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                return null;
            case 6:
                if (a == null) return null;
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                return null;
            case 7:
                if (a == null) return null;
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                return null;
            case 8:
                if (a == null) return null;
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                if (a.equals(StringDecoder.decode(""))) return StringDecoder.decode("");
                return null;
            default:
                return null;
        }
    }
    
    public final AdEventListener getListener() {
        return callback;
    }
    
    /**
     * 是否启用广告展示。
     *
     * @return true 为启用
     */
    public final boolean isEnabled() {
        return enabled;
    }
    
    public final boolean isLoading() {
        return loading;
    }
    
    /**
     * 设置加载中状态。
     *
     * @param loading 是否正在加载
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
    
    public final boolean isPreloadEnabled() {
        return preloadEnabled;
    }
    
    /**
     * 设置 {@link Activity}，用于展示广告。
     *
     * @param activity 当前页面
     * @return 当前适配器
     */
    public final BaseAdapter2 setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }
    
    /**
     * 设置广告容器视图。
     *
     * @param container 用于承载广告的容器
     * @return 当前适配器
     */
    public final BaseAdapter2 setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }
    
    /**
     * @param codeId 广告位 ID
     * @return 当前适配器
     */
    public final BaseAdapter2 setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }
    
    /**
     * 设置广告交互监听器。
     *
     * @param adListener 广告交互监听
     * @return 当前适配器
     */
    public final BaseAdapter2 setCallback(AdListener adListener) {
        if (callback != null) {
            callback.setListener(adListener);
        }
        return this;
    }
    
    /**
     * 设置是否启用广告展示。
     *
     * @param enabled 是否启用
     * @return 当前适配器
     */
    public final BaseAdapter2 setAutoShow(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
    
    /**
     * 设置超时时间，加载广告时传入加载器。
     *
     * @param timeout 超时时间
     * @return 当前适配器
     */
    public final BaseAdapter2 setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
    
    /**
     * 派发激励广告奖励验证结果至交互回调。
     *
     * @param rewardItem 奖励信息
     */
    public final void onReward(RewardItem rewardItem) {
        AdEventListener adEventListener = callback;
        if (adEventListener == null) return;
        adEventListener.onRewardVerified();
    }
    
    /**
     * 当前场景标识。
     *
     * @return 场景 ID
     */
    public final String getSceneId() {
        return sceneId;
    }
    
    /**
     * 设置场景标识。
     *
     * @param sceneId 场景 ID
     * @return 当前适配器
     */
    public final BaseAdapter2 setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return this;
    }
    
    public final int getTimeout() {
        return timeout;
    }
    
    /**
     * 空操作，参数未被使用。
     *
     * @param type 广告样式类型
     * @return 当前适配器
     */
    public final BaseAdapter2 setMode(int type) {
        return this;
    }
    
    /**
     * 设置是否允许预加载。
     *
     * @param preloadEnabled true 允许
     * @return 当前适配器
     */
    public final BaseAdapter2 setLoadOnly(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }
    
    /**
     * 获取广告容器视图。
     *
     * @return 容器视图
     */
    public final ViewGroup getContainer() {
        return container;
    }
    
    /**
     * 销毁适配器，清空容器中的视图并释放引用。
     */
    public void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        activity = null;
    }
}
