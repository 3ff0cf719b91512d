/*
 * Holds a static on/off switch for the voice feature, off by default.
 */
package voice.control.util;

/**
 * 添加控制Flag是否开启和关闭功能。
 **/
public class FeatureFlags {

    // 灵动语音功能开关
    public static boolean enabled = false;

    /**
     * 判断是否启用
     */
    public static boolean isEnabled() {
        return enabled;
    }
}
