package app.stats.report.event;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.stats.internal.EventDispatcher;
import app.core.env.AppContext;

@SuppressLint("LongLogTag")
public class EventRecord {
	public String name;
	public int mode;
	public boolean isInternal;
	public boolean isForeground;
	
	public EventRecord(String name, int mode, boolean isInternal, boolean isForeground) {
		this.name = name;
		this.mode = mode;
		this.isInternal = isInternal;
		this.isForeground = isForeground;
	}
	
	public final void record(int id, Bundle param, int priority, String module, String action) {
		if (AppContext.getContext() == null) {
			return;
		}
		Bundle p2 = param != null ? (Bundle) param.clone() : null;
		long stamp = System.currentTimeMillis();
		EventDispatcher.dispatch(name, id, priority, module, action, p2, stamp, isInternal, isForeground, mode);
	}
}
