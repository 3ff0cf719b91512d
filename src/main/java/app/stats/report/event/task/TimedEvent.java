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
}
