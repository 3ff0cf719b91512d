/*
 * Supplies the voice feature's path pieces. The host string is fixed, and each other path is read
 * from the cw_d_c_f.prop config under its own key. A built-in default is used when the value is
 * missing or empty, or when the read fails.
 */
package voice.control.util;

public class VoicePaths {

    public static String getHost() {
        return "cdn.example/res";
    }

    /**
     * 语音资源根路径
     */
    public static String getWeatherPath() {
        // Used both as the storage subfolder in StoragePaths and as the suffix of the service URL
        // in BaseUrl.
        return ConfigReader.getString("cw_d_c_f.prop", "cw_w_v_s_m_p", "/cw/weather/voice");
    }

    /**
     * 开局话术根目录
     */
    public static String getBeginPath() {
        return ConfigReader.getString("cw_d_c_f.prop", "cw_w_v_s_be_d_p", "/normal/begin/normal/");
    }

    /**
     * 视频背景音乐根目录
     */
    public static String getBgmPath() {
        return ConfigReader.getString("cw_d_c_f.prop", "cw_w_v_s_bg_d_p", "/normal/bgm/normal/");
    }

    /**
     * 结束话术根目录
     */
    public static String getEndPath() {
        return ConfigReader.getString("cw_d_c_f.prop", "cw_w_v_s_en_d_p", "/normal/end/normal/");
    }

    /**
     * 模板话术根目录
     */
    public static String getTemplatePath() {
        return ConfigReader.getString("cw_d_c_f.prop", "cw_w_v_s_tem_d_p", "/normal/template/");
    }

    /** Folder of the fixed clips when a schedule names none. */
    public static String getDefaultPath() {
        return ConfigReader.getString("cw_d_c_f.prop", "cw_w_v_s_de_d_p", "/normal/");
    }
}
