package app.sdk;

import android.content.Context;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

import app.storage2.KeyValueStore;

import app.startup3.StringDecoder;

import app.core.env.AppContext;
import base.util.device.AppInfoUtil;

/**
 * Privacy settings handed to the ad mediation SDK.
 */
public final class PrivacyConfigImpl extends GMPrivacyConfig {

    public final boolean programmaticRecommend = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), true);

    @Override
    public boolean appList() {
        return super.appList();
    }

    @Override
    public GMAdConstant.ADULT_STATE getAgeGroup() {
        GMAdConstant.ADULT_STATE ageGroup = super.getAgeGroup();
        return ageGroup;
    }

    @Override
    public String getAndroidId() {
        String androidId = super.getAndroidId();
        return androidId;
    }

    @Override
    public List<String> getAppList() {
        List<String> appList = super.getAppList();
        return appList;
    }

    @Override
    public List<String> getDevImeis() {
        List<String> imeis = AppInfoUtil.getImeis(AppContext.getContext());
        return imeis;
    }

    @Override
    public String getDevOaid() {
        String devOaid = super.getDevOaid();
        return devOaid;
    }

    @Override
    public String getMacAddress() {
        String macAddress = super.getMacAddress();
        return macAddress;
    }

    @Override
    public boolean isAdult() {
        return super.isAdult();
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUseMacAddress() {
        return super.isCanUseMacAddress();
    }

    @Override
    public boolean isCanUseOaid() {
        return super.isCanUseOaid();
    }

    @Override
    public boolean isCanUsePhoneState() {
        Context context = AppContext.getContext();
        int result = PermissionChecker.checkSelfPermission(context, StringDecoder.decode(""));
        return result == PermissionChecker.PERMISSION_GRANTED;
    }

    @Override
    public boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    @Override
    public boolean isLimitPersonalAds() {
        return super.isLimitPersonalAds();
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return this.programmaticRecommend;
    }
}
