package app.config.keys;

import app.startup3.StringDecoder;

import ucc.app.info.ChannelInfoBase;

public final class LogKeysA extends ChannelInfoBase {

    @Override
    public String getAppKey() { return StringDecoder.decode(""); }

    @Override
    public String getAppSecret() { return StringDecoder.decode(""); }

    @Override
    public String getUserGroup() { return StringDecoder.decode(""); }
}
