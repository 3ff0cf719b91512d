package app.steptype;

import app.startup3.StringDecoder;
import core.config.server.info.AppInfo;

public class StepModeOne extends SyncWorker {

    public static StepModeOne create() {
        return new StepModeOne();
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public String getUrl() {
        return AppInfo.getBaseUrl() + StringDecoder.decode("") + StringDecoder.decode("");
    }
}
