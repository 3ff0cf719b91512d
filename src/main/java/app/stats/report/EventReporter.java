package app.stats.report;

import android.os.Bundle;

import app.startup3.StringDecoder;
import stats.app.info.EventFactory;
import ucc.app.info.EventKey;
import ucc.app.info.ValueReader;
import app.stats.report.event.task.EventBuilder;
import app.stats.report.event.task.TimedEvent;
import sdk.app.info.util.ChannelUtils;
import app.core.env.AppContext;

public class EventReporter {

    public static EventBuilder eventBuilder;

    public static EventBuilder getEventBuilder() {

        if (eventBuilder == null) {
            synchronized (EventReporter.class) {
                if (eventBuilder == null) {
                    String name = StringDecoder.decode("");
                    eventBuilder = EventFactory.create(name);
                }
            }
        }

        return eventBuilder;
    }

    public static void report(int key) {
        if (ValueReader.readValue(EventKey.ENABLE_DEBUG_LOGGER) != 1L) {
            return;
        }

        if (!ChannelUtils.isDebugLoggerEnabled(AppContext.getContext())) {
            return;
        }

        Bundle data = new Bundle();
        data.putInt(StringDecoder.decode(""), key);

        EventBuilder timer = getEventBuilder();
        TimedEvent executor = timer.build();
        executor.start();
        executor.record(67253109, data);
    }

    public static void report(int key, Bundle extra) {
        if (ValueReader.readValue(EventKey.ENABLE_DEBUG_LOGGER) != 1L) {
            return;
        }

        if (!ChannelUtils.isDebugLoggerEnabled(AppContext.getContext())) {
            return;
        }

        Bundle data;
        if (extra == null) {
            data = new Bundle();
        } else {
            data = extra;
        }

        data.putInt(StringDecoder.decode(""), key);

        EventBuilder timer = getEventBuilder();
        TimedEvent executor = timer.build();
        executor.start();
        executor.record(67253109, data);
    }

    public static void reportDetail(String tag, String method, int type, int priority,
                                    long start, long end, long timeUsage, long memUsage,
                                    String reportType, String desc,
                                    long accuMsC, long accuCount, long accuUsage,
                                    long execMsC, long execCount, long execUsage,
                                    String value0, String value1, String value2) {
        if (!ChannelUtils.isDetailEnabled(AppContext.getContext())) {
            return;
        }

        Bundle information = new Bundle();
        information.putString(StringDecoder.decode(""), tag);
        information.putString(StringDecoder.decode(""), method);
        information.putInt(StringDecoder.decode(""), type);
        information.putInt(StringDecoder.decode(""), priority);
        information.putLong(StringDecoder.decode(""), start);
        information.putLong(StringDecoder.decode(""), end);
        information.putLong(StringDecoder.decode(""), timeUsage);
        information.putLong(StringDecoder.decode(""), memUsage);
        information.putString(StringDecoder.decode(""), reportType);
        information.putString(StringDecoder.decode(""), desc);
        information.putLong(StringDecoder.decode(""), accuMsC);
        information.putLong(StringDecoder.decode(""), accuCount);
        information.putLong(StringDecoder.decode(""), accuUsage);
        information.putLong(StringDecoder.decode(""), execMsC);
        information.putLong(StringDecoder.decode(""), execCount);
        information.putLong(StringDecoder.decode(""), execUsage);
        information.putString(StringDecoder.decode(""), value0);
        information.putString(StringDecoder.decode(""), value1);
        information.putString(StringDecoder.decode(""), value2);
        EventBuilder timer = getEventBuilder();
        TimedEvent executor = timer.build();
        executor.start();
        executor.record(84017781, information);
    }

    public static void reportInfo(String tag, String value0, String value1, String value2, String value3) {
        if (!ChannelUtils.isInfoEnabled(AppContext.getContext())) {
            return;
        }

        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), tag);
        data.putString(StringDecoder.decode(""), value0);
        data.putString(StringDecoder.decode(""), value1);
        data.putString(StringDecoder.decode(""), value2);
        data.putString(StringDecoder.decode(""), value3);

        EventBuilder timer = getEventBuilder();
        TimedEvent executor = timer.build();
        executor.start();
        executor.record(67276405, data);
    }
}
