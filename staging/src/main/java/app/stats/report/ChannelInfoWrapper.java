package app.stats.report;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.startup3.StringDecoder;

import sdk.base.core.AppContext;
import device.env.NetworkInfo2;

import ucc.app.info.ChannelInfo;

public class ChannelInfoWrapper implements ChannelInfo {

    public final ChannelInfo delegate;

    public int versionCode;
    public String versionName;

    public ChannelInfoWrapper(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        delegate = (ChannelInfo) Class.forName(className).newInstance();

        versionName = delegate.getVersionName();
        versionCode = delegate.getVersionCode();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public int getVersionCode() {
        if (versionCode <= 0) {
            versionCode = NetworkInfo2.getVersionCode(AppContext.getContext());
        }
        return versionCode;
    }

    @Override
    public String getVersionName() {

        if (TextUtils.isEmpty(versionName)) {
            versionName = delegate.getVersionName();
        }

        if (TextUtils.isEmpty(versionName)) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        return versionName;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getAppKey() {
        return ChannelMetadata.getAppKeyOf(delegate);
    }

    @Override
    public String getAppSecret() {
        return ChannelMetadata.getAppSecretOf(delegate);
    }

    @Override
    public String getUserGroup() {
        return ChannelMetadata.getTagsOf(delegate);
    }

    @Override
    public boolean isDebugBuild() {
        return delegate.isDebugBuild();
    }

    @Override
    public String getBuildType() {
        return delegate.getBuildType();
    }

    @Override
    public String getBuildId() {
        return delegate.getBuildId();
    }

    @Override
    public List<String> getTags() {
        return delegate.getTags();
    }

    @Override
    public String getAppName() {
        return delegate.getAppName();
    }
}
