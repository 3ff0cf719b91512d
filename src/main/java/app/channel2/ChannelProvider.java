package app.channel2;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.wp.IWPChannel;

import app.storage2.KeyValueStore;
import app.ui.HomeActivity;
import app.startup3.StringDecoder;

@Route(path = "/llLLLLlwc/IWPChannel")
public final class ChannelProvider implements IWPChannel {

    @Override
    public void init(Context context) {
        IWPChannel.super.init(context);
    }

    @Override
    public Class<?> targetActivity() {
        return HomeActivity.class;
    }

    @Override
    public int getVersionCode() {
        return KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 5000);
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getMinVersion() {
        return KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 3000);
    }

    @Override
    public String getChannelName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getPriority() {
        return KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 8);
    }
}
