package app.stats.report.event.task;

import android.os.Bundle;

import app.startup3.StringDecoder;

import app.stats.report.Stats;
import app.stats.internal.TextCodec;

public final class TimedEvent extends BaseEvent {

	public int priority;
	public long deadline;

	public TimedEvent(String name, int mode, boolean isInternal, boolean isForeground) {
		super(name, mode, isInternal, isForeground);
		priority = 0;
		deadline = -1;
	}

	public Bundle applyDeadline(Bundle param) {
		if (param == null) {
			param = new Bundle();
		}
		if (deadline >= 0) {
			param.putLong(StringDecoder.decode(""), deadline);
		}
		return param;
	}

	public TimedEvent explicitOnly() {
		if (mode == Stats.ReportMode.AUTO.ordinal()) {
			mode = Stats.ReportMode.EXPLICIT_ONLY.ordinal();
		}
		return this;
	}

	public TimedEvent validate(String yyyyMMddHHmm) {
		TextCodec.validate(yyyyMMddHHmm);
		return this;
	}

	public TimedEvent setDeadline(String deadline) {
		this.deadline = TextCodec.parseTime(deadline);
		return this;
	}

	public TimedEvent record(int id, Bundle param) {
		record(id, applyDeadline(param), priority, StringDecoder.decode(""), StringDecoder.decode(""));
		return this;
	}

	/** Start times by tag, so an event made later can measure from the one that started. */
	static final java.util.Map<String, Long> STARTS = new java.util.concurrent.ConcurrentHashMap<>();
	public long startTime;
	public String id;

	public TimedEvent start() {
		startTime = android.os.SystemClock.elapsedRealtime();
		return this;
	}

	public TimedEvent setTag(String tag) {
		STARTS.put(tag, startTime);
		return this;
	}

	public TimedEvent setId(String id) {
		this.id = id;
		return this;
	}

	/** Puts the time since the start of this event's id (0 when it never started) into the bundle. */
	public Bundle fill(Bundle param) {
		Long started = id == null ? null : STARTS.remove(id);
		param.putLong(StringDecoder.decode(""), started == null ? 0L : android.os.SystemClock.elapsedRealtime() - started);
		return param;
	}
}
