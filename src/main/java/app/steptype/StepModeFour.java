package app.steptype;

import app.startup3.StringDecoder;
import core.config.server.info.AppInfo;

public class StepModeFour extends DelayedQueue {

    public static StepModeFour create() {
        return new StepModeFour();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getMode() {
        return 4;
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
