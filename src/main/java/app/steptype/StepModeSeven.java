package app.steptype;

import app.startup3.StringDecoder;
import core.config.server.info.AppInfo;

public class StepModeSeven extends DelayedQueue {

    public static StepModeSeven create() {
        return new StepModeSeven();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getMode() {
        return 7;
    }

    @Override
    public String getUrl() {
        return AppInfo.getBaseUrl() + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode("");
    }
}
