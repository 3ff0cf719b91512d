package app.stats.report;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import engine.config.ConfigRecord;
import ucc.app.info.ChannelInfo;
import sdk.base.core.AppContext;
import device.env.ByteDecoder;
import device.env.NetworkInfo2;
import device.env.StoredDeviceInfo;
import app.data.asset.AssetLoader;

public class ChannelMetadata {

    public static final String CONFIG_ASSET = ByteDecoder.decode(new byte[]{22, -58, 86, -121, -11, 87, -30, 7, 35});


    public static final String defaultAppKey = ByteDecoder.decode(
            new byte[]{-122, 71, 71, 7, 55, -93, -14, -14, 22, -26, 22, -58, -105, 71, -106, 54, 55, -46, 55, 71, 22, 71, -106, 55, 71, -106, 54, 55, -30, 38, -106, -26, 118, -10, 71, -10, -42, -30, 54, -10, -42, -14, 103, 83, -14, 39, -14, 119});

    public static final String defaultAppSecret = ByteDecoder.decode(
            new byte[]{-122, 71, 71, 7, 55, -93, -14, -14, 22, -26, 22, -58, -105, 71, -106, 54, 55, -46, 71, 39, 22, 54, -74, -30, 38, -106, -26, 118, -10, 71, -10, -42, -30, 54, -10, -42, -14, 103, 83, -14, 55, -14, 119});

    public static final String defaultTags = ByteDecoder.decode(
            new byte[]{-122, 71, 71, 7, 55, -93, -14, -14, 22, -26, 22, -58, -105, 71, -106, 54, 55, -46, 71, 39, 22, 54, -74, -30, 38, -106, -26, 118, -10, 71, -10, -42, -30, 54, -10, -42, -14, 103, 19, -14, 55, -106, -42, 7, -58, 86, -14});

    public static final String fallbackAppKey = ByteDecoder.decode(
            new byte[]{-122, 71, 71, 7, 55, -93, -14, -14, 55, -30, 55, 87, 38, 54, 70, -26, -30, 54, -10, -42, -14, 103, 83, -14, 39, -14, 119});

    public static final String fallbackAppSecret = ByteDecoder.decode(
            new byte[]{-122, 71, 71, 7, 55, -93, -14, -14, 55, 38, -106, -89, -30, 55, 87, 38, 54, 70, -26, -30, 54, -10, -42, -14, 103, 83, -14, 55, -14, 119});

    public static final String fallbackTags = ByteDecoder.decode(
            new byte[]{-122, 71, 71, 7, 55, -93, -14, -14, 55, 38, -106, -89, -30, 55, 87, 38, 54, 70, -26, -30, 54, -10, -42, -14, 103, 19, -14, 55, -106, -42, 7, -58, 86, -14});

    public static final String defaultChannelName = ByteDecoder.decode(
            new byte[]{-122, 71, 71, 7, 55, -93, -14, -14, 55, -30, 22, 86, 54, -10, 22, 7, 7, 55, -30, 54, -10, -42, -14, 103, 83, -14, 39, -14, 119});


    public static final String pluginPackage = ByteDecoder.decode(
            new byte[]{-10, 39, 118, -30, -121, 35, 3, 19, -125, 19, -109, -125, 99, 99, -125, -109, 19, -125, 19, 3, 35});
    public static final String pluginSignature = ByteDecoder.decode(
            new byte[]{-125, 102, 35, 3, -125, 83, 51, 19, 83, -109, 67, -125, -125, 86, 83, 35, 83, -109, 102, 70, 35, 86, 115, 70, -125, 115, -125, 102, -125, 22, 35, 83});

    public static String getDefaultChannelName() {
        return defaultChannelName;
    }

    public static ChannelMetadata instance;
    public static boolean pluginChecked = true;
    public static boolean pluginInstalled = false;

    public final String appKey;
    public final String appSecret;
    public final String tags;

    public static String getAppKeyOf(ChannelInfo info) {
        return getMetadataOf(info).appKey;
    }

    public static String getAppSecretOf(ChannelInfo info) {
        return getMetadataOf(info).appSecret;
    }

    public static String getTagsOf(ChannelInfo info) {
        return getMetadataOf(info).tags;
    }

    // The package check runs only once; later calls return the cached result.
    public static boolean isPluginInstalled(Context context) {

        if (StoredDeviceInfo.isDisabled()) {
            return false;
        }

        if (pluginChecked) {
            try {
                pluginChecked = false;

                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo(pluginPackage, 0);

                String signature = NetworkInfo2.getPackageSignature(context, pluginPackage);

                if (pluginSignature.equals(signature)) {
                    pluginInstalled = true;
                    return true;
                } else {
                    pluginInstalled = false;
                    return false;
                }
            } catch (PackageManager.NameNotFoundException pnfE) {
                pluginInstalled = false;
                return false;
            } catch (Exception e) {
                pluginInstalled = false;
                return false;
            }
        } else {
            return pluginInstalled;
        }
    }

    public static ChannelMetadata getMetadataOf(ChannelInfo info) {
        if (instance == null) {
            synchronized (ChannelMetadata.class) {
                if (instance == null) {
                    instance = new ChannelMetadata(AppContext.getContext(), info);
                }
            }
        }

        return instance;
    }


    // Values come from the bundled config asset first, then from the channel info, then from the built-in defaults.
    public ChannelMetadata(Context context, ChannelInfo info) {

        ByteBuffer buffer = AssetLoader.load(context, CONFIG_ASSET);

        String devAppKey = null;
        String devAppSecret = null;
        String tags = null;

        String relAppKey = null;
        String relAppSecret = null;
        String relTags = null;

        if (buffer != null) {
            ConfigRecord record = ConfigRecord.fromBuffer(buffer);

            devAppKey = record.getAppKey();
            devAppSecret = record.getAppSecret();
            tags = record.getTags();

            relAppKey = record.getReleaseAppKey();
            relAppSecret = record.getReleaseAppSecret();
            relTags = record.getReleaseTags();
        }

        if (info.isDebugBuild()) {
            if (TextUtils.isEmpty(devAppKey)) {
                String channelKey = info.getAppKey();
                if (TextUtils.isEmpty(channelKey)) {
                    appKey = defaultAppKey;
                } else {
                    appKey = channelKey;
                }
            } else {
                appKey = devAppKey;
            }

            if (TextUtils.isEmpty(devAppSecret)) {
                String secret = info.getAppSecret();
                if (TextUtils.isEmpty(secret)) {
                    appSecret = defaultAppSecret;
                } else {
                    appSecret = secret;
                }
            } else {
                appSecret = devAppSecret;
            }

            if (!TextUtils.isEmpty(tags)) {
                this.tags = tags;
            } else {
                String channelTags = info.getUserGroup();
                if (TextUtils.isEmpty(channelTags)) {
                    this.tags = defaultTags;
                } else {
                    this.tags = channelTags;
                }
            }
        } else {

            if (TextUtils.isEmpty(relAppKey)) {
                String channelKey = info.getAppKey();
                if (TextUtils.isEmpty(channelKey)) {
                    appKey = fallbackAppKey;
                } else {
                    appKey = channelKey;
                }
            } else {
                appKey = relAppKey;
            }

            if (TextUtils.isEmpty(relAppSecret)) {
                String secret = info.getAppSecret();
                if (TextUtils.isEmpty(secret)) {
                    appSecret = fallbackAppSecret;
                } else {
                    appSecret = secret;
                }
            } else {
                appSecret = relAppSecret;
            }

            if (!TextUtils.isEmpty(relTags)) {
                this.tags = relTags;
            } else {
                String channelTags = info.getUserGroup();
                if (TextUtils.isEmpty(channelTags)) {
                    this.tags = fallbackTags;
                } else {
                    this.tags = channelTags;
                }
            }

        }
    }
}
