package app.core.env;

import android.content.Context;

/**
 * 保存 Context 的单例容器.
 */
public final class AppContextHolder {

    /**
     * 单例实例，提供全局访问入口。
     */
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    /**
     * 保存的 Context。
     */
    public static Context appContext;

    /**
     * 返回当前保存的 Context，未设置时为 null。
     */
    public final Context getContext() {
        return appContext;
    }

    /**
     * 保存 Context 引用。
     *
     * @param context 要保存的 Context
     */
    public final void setContext(Context context) {
        appContext = context;
    }

}
