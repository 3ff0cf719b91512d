package app.sdk;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.analytics.EventTracker;
import app.lookup.ViewNames;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import app.core.env.AppContext;
import com.base.common.process.ProcessInfo;
import device.env.ByteDecoder;

public final class AdSdkManager {
    public static final AdSdkManager INSTANCE = new AdSdkManager();
    public static boolean initialized;

    public final GMAdConfig buildAdConfig() {
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        AppContext.initialize();
        userInfo.setChannel("");

        String fileName = ViewNames.INSTANCE.getName();
        Context appContext = AppContext.getContext();
        String configJson = readAssetFile(fileName, appContext);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(configJson);
        } catch (Exception e) {
            // ignore
        }

        GMPangleOption pangleOption = buildPangleOption();
        GMGdtOption gdtOption = buildGdtOption();

        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(StringDecoder.decode(""))
                .setAppName(AppContext.getAppName())
                .setPrivacyConfig(new PrivacyConfigImpl())
                .setConfigUserInfoForSegment(userInfo)
                .setPangleOption(pangleOption)
                .setGdtOption(gdtOption)
                .setCustomLocalConfig(jsonObject)
                .build();

        return config;
    }

    public final GMGdtOption buildGdtOption() {
        return new GMGdtOption.Builder()
                .setWxInstalled(false)
                .setOpensdkVer(null)
                .setSupportH265(false)
                .setSupportSplashZoomout(false)
                .build();
    }

    public final GMPangleOption buildPangleOption() {
        return new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();
    }

    public final String readAssetFile(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            InputStream input = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String result = builder.toString();
        return result;
    }

    public final void initSdk() {
        if (initialized) {
            return;
        }

        GMMediationAdSdk.initialize(AppContext.getContext(), buildAdConfig());
        updateUserSegment();
        initialized = true;
    }

    public final void updatePrivacyConfig() {
        GMMediationAdSdk.updatePrivacyConfig(new PrivacyConfigImpl());
    }

    public final void updateUserSegment() {
        String channel = ProcessInfo.getValue(ByteDecoder.decode(KeyHolder.getKey()), "");
        // 2042 is the bit mask of arguments left at their defaults
        EventTracker.track(
                StringDecoder.decode(""),
                null,
                channel,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                2042,
                null
        );

        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();

        boolean valid = channel.length() > 0;
        if (valid && !Intrinsics.areEqual(channel, StringDecoder.decode(""))) {
            segment.setChannel(channel);
        } else {
            segment.setChannel("");
        }

        GMMediationAdSdk.setUserInfoForSegment(segment);
    }
}
