package ucc.app.info;

import java.util.List;

public interface ChannelInfo {
    String getChannel();

    String getVersionName();

    int getVersionCode();

    String getAppKey();

    String getAppSecret();

    String getUserGroup();

    boolean isDebugBuild();

    String getBuildType();

    String getBuildId();

    List<String> getTags();

    String getAppName();
}
