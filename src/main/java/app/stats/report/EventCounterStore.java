package app.stats.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.startup3.StringDecoder;

import app.stats.internal.Toaster;
import app.common.io.util.IoUtil;
import device.env.ProcessNameUtils;

public class EventCounterStore implements Handler.Callback {
	public static final String FILE_NAME = ProcessNameUtils.getProcessName() + StringDecoder.decode("");
	
	private static final int MSG_ADD = 1;
	private static final int MSG_SAVE = 2;
	private static final int MSG_REPORT = 3;
	public static final Properties counters = new Properties();
	
	public static Handler handler;
	public static boolean initialized;
	
	public static void scheduleSave() {
		if (handler == null)
			return;
		
		handler.removeMessages(MSG_REPORT);
		handler.sendEmptyMessageDelayed(MSG_REPORT, 3000L);
	}
	
	public static void initialize(Context context, Looper looper) {
		if (initialized) {
			return;
		} else {
			initialized = true;
		}
		
		handler = new Handler(looper, new EventCounterStore(context));
		
		FileInputStream is = null;
		try {
			is = context.openFileInput(FILE_NAME);
			if (is != null) {
				counters.load(is);
			} else {
				EventReporter.report(22);
			}
		} catch (IOException e) {		
		} catch (IllegalArgumentException e) {
			// a malformed counter file is removed so it can be written again
			if (e.getMessage() != null && e.getMessage().contains(StringDecoder.decode(""))) {
				context.deleteFile(FILE_NAME);
				EventReporter.report(21);
			}
		} finally {
			if (is != null) {
				IoUtil.closeQuietly(is);
			}
		}
	}
	
	public static void increment(String name) {
		if (handler == null)
			return;

		Message msg = handler.obtainMessage(MSG_ADD, name);
		handler.sendMessage(msg);
	}

	public final Context context;
	public int pendingCount;
	
	public EventCounterStore(Context context) {
		this.context = context;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_ADD:
				String name = (String) msg.obj;
				
				String keyName = StringDecoder.decode("") + name;
				int count = 0;
				try {
					count = Integer.parseInt(counters.getProperty(keyName, StringDecoder.decode("")));
				} catch (NumberFormatException e) {
				}
				
				counters.setProperty(keyName, String.valueOf(count + 1));
				
				// save after a quiet period, or at once when many changes are pending
				++pendingCount;
				handler.removeMessages(MSG_SAVE);
				if (pendingCount < 10) {
					handler.sendEmptyMessageDelayed(MSG_SAVE, 3000L);
				} else {
					handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_SAVE));
				}
				
				break;
				
			case MSG_REPORT:
				Enumeration<Object> keys = counters.keys();

				while (keys.hasMoreElements()) {
					String eventName = (String) keys.nextElement();
					if (!eventName.startsWith(StringDecoder.decode(""))) {
						continue;
					}
					
					eventName = eventName.substring(StringDecoder.decode("").length());
					
					count = 0;
					try {
						count = Integer.parseInt(counters.getProperty(StringDecoder.decode("") + eventName, StringDecoder.decode("")));
					} catch (NumberFormatException e) {							
					}
					
					if (count > 0) {
						Bundle bundle = new Bundle();
						bundle.putString(StringDecoder.decode(""), eventName);
						bundle.putInt(StringDecoder.decode(""), count);

						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
						}
						
						EventReporter.getEventBuilder().record(67297397, bundle);
					}
				}
				
				// reported counters are cleared and the empty state is saved
				Toaster.setLastReportTime(System.currentTimeMillis());
				counters.clear();

				handler.sendEmptyMessage(MSG_SAVE);
				break;

			case MSG_SAVE:
				FileOutputStream os = null;
				try {
					os = context.openFileOutput(FILE_NAME, 0);
					if (os != null) {
						counters.store(os, null);
						
						pendingCount = 0;
					}
				} catch (AssertionError e) {
				} catch (Exception e) {
				} finally {
					if (os != null) {
						IoUtil.closeQuietly(os);
					}
				}
				
				break;
		}
		
		return false;
	}
}
