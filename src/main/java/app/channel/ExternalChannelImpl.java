package app.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.external.IExternalChannel;

@Route(path = "/llLLLLle/IExternalChannel")
public final class ExternalChannelImpl implements IExternalChannel {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean containsActivity(String activity) {
        return ChannelManager.INSTANCE.getActivityNames().contains(activity);
    }

    @Override
    public void reset() {
        ChannelManager.INSTANCE.setStatus(-1);
    }

    @Override
    public int getStatus() {
        return ChannelManager.INSTANCE.getStatus();
    }
}
