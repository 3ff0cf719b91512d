package app.steptype;

import app.startup3.StringDecoder;
import core.config.server.info.AppInfo;

public class StepModeFive extends DelayedQueue {

    public static StepModeFive create() {
        return new StepModeFive();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getMode() {
        return 5;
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
