package app.stats.report.event.task;

import android.os.Bundle;
import android.text.TextUtils;

import app.startup3.StringDecoder;

import app.stats.report.Stats;
import app.control.StatsCollector;
import app.control.WorkerPool;

public class EventBuilder extends BaseEvent {

	public EventBuilder(String name, int mode, boolean isInternal, boolean isForeground) {
		super(name, mode, isInternal, isForeground);
	}

	public static EventBuilder create(String name, boolean isInternal, boolean isForeground) {
		if (TextUtils.isEmpty(name))
			throw new IllegalArgumentException(StringDecoder.decode(""));
		return new EventBuilder(name, Stats.ReportMode.AUTO.ordinal(), isInternal, isForeground);
	}

	public static EventBuilder createDefault() {
		return create(StringDecoder.decode(""), false, true);
	}

	public static EventBuilder create(String name) {
		return create(name, false, true);
	}

	public EventBuilder record(int id, Bundle param) {
		record(id, param, 0, StringDecoder.decode(""), StringDecoder.decode(""));
		return this;
	}

	public TimedEvent build() {
		return new TimedEvent(name, mode, isInternal, isForeground);
	}
	
	public void setUserId(final String userid) {
		if(userid == null || "".equals(userid) || StringDecoder.decode("").equals(userid) || StringDecoder.decode("").equals(userid)) {
			return;
		}
		WorkerPool.executor.execute(new Runnable() {
			@Override
			public void run() {
				StatsCollector.getInstance().setUserId(userid);
			}
		});
		return;
	}
}
