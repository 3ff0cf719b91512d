package app.config.keys;

import app.startup3.StringDecoder;

import app.config4.SettingsStore;

public final class LogKeysB extends SettingsStore {

    @Override
    public String getLogTag() { return StringDecoder.decode(""); }

    @Override
    public String getLogFileName() { return StringDecoder.decode(""); }

    @Override
    public String getLogPrefix() { return StringDecoder.decode(""); }
}
