/*
 * Names each section of a spoken weather report; desc is the label that VoicePlayer compares with
 * VoiceResource labels.
 */
package app.weather.voice;

public enum VoiceType {
    // 片头音频
    BEGIN("begin"),

    // 问候语之默认语
    GREETINGS_DEFAULT("greetings_default"),

    // 问候语
    GREETINGS("greetings"),

    // 应用的品牌词
    BRAND("brand"),

    // 当前城市名默认语
    CITY_DEFAULT("city_default"),

    // 天气城市
    CITY("city"),

    // 预报的时间
    TIME_INTERVAL("time_interval"),

    // 天气现象
    SKY_CON("sky_con"),

    // 气温
    TEMPERATURE("temperature"),

    // 风向和风力
    WIND("wind"),

    // 空气质量
    AIR_QUALITY("air_quality"),

    // 片尾音频
    END("end");

    public String desc;

    VoiceType(String desc) {
        this.desc = desc;
    }

    /**
     * Returns a new array of the six sections that buildDownloadState includes, in playlist order.
     */
    public static VoiceType[] getVoiceTypeList() {
        return new VoiceType[]{GREETINGS, TIME_INTERVAL, SKY_CON, TEMPERATURE, WIND, AIR_QUALITY};
    }
}
