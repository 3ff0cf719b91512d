package app.stats.report.event.task;

import android.annotation.SuppressLint;

import app.stats.report.event.EventRecord;

@SuppressLint("LongLogTag")
public abstract class BaseEvent extends EventRecord {

	public BaseEvent(String name, int mode, boolean isInternal, boolean isForeground) {
		super(name, mode, isInternal, isForeground);
	}
}
