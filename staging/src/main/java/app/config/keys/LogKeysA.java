package app.config.keys;

import app.config.StringDecoder;

import ucc.app.info.ChannelInfoBase;

public final class LogKeysA extends ChannelInfoBase {

    @Override
    public String getChannelId() { return StringDecoder.decode(""); }

    @Override
    public String getChannelKey() { return StringDecoder.decode(""); }

    @Override
    public String getUserGroup() { return StringDecoder.decode(""); }
}
