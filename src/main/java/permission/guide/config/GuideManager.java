/*
 * Keeps one process-wide GuideConfig in a static field. init stores it and pushes its cancelable
 * flag to PermissionUtils, and getConfig throws until init has run. Strategy lookup by key goes
 * straight to PermissionUtils.
 */
package permission.guide.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.ActivityStrategy;
import app.permission.PermissionUtils;

/**
 * Config管理类
 */
public class GuideManager {
    public static GuideConfig config;

    /**
     * 查找匹配的策略类
     */
    @Nullable
    public static ActivityStrategy getStrategy(@NonNull final String key) {
        return PermissionUtils.findStrategy(key);
    }

    public static void checkInit() {
        if (config == null) {
            throw new RuntimeException("请先调用init初始化");
        }
    }

    /**
     * 初始化配置
     */
    public static void init(@NonNull final GuideConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config 参数异常");
        }
        GuideManager.config = config;
        // The flag is read only once, here; a later change to cancelable on the builder is not
        // pushed again.
        PermissionUtils.applyCancelable(config.isCancelable());
    }

    public static GuideConfig getConfig() {
        checkInit();
        return config;
    }
}
