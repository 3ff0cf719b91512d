package ucc.app.info;

import java.util.List;

import app.core.env.AppContext;

public abstract class ChannelInfoBase implements ChannelInfo {

    @Override
    public final int getVersionCode() {
        return AppContext.getVersionCode();
    }

    @Override
    public String getChannel() {
        return AppContext.getChannel();
    }

    @Override
    public final boolean isDebugBuild() {
        return AppContext.isDebugBuild();
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAppSecret() {
        return "";
    }

    @Override
    public String getUserGroup() {
        return "";
    }

    @Override
    public final String getVersionName() {
        return AppContext.getVersionName();
    }

    @Override
    public String getBuildType() {
        return AppContext.getBuildType();
    }

    @Override
    public String getBuildId() {
        return AppContext.getBuildId();
    }

    @Override
    public List<String> getTags() {
        return AppContext.getTags();
    }

    @Override
    public String getAppName() {
        return "";
    }
}
