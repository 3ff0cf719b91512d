package app.stats.report;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.startup3.StringDecoder;

import app.device.bridge.EventRelay;
import app.net.RequestListener;
import app.net.RequestMonitor;
import app.net.RequestTrace;
import ucc.app.info.ChannelInfoBase;
import app.control.StatsCollector;
import app.control.WorkerPool;
import tasks.TaskCallback;
import tasks.TaskRunner;

public class StatsManager {

	public static List<Stats.PendingRegistry> pendingRegistrations = new ArrayList<Stats.PendingRegistry>();
	public static boolean initialized;
	public static Class<? extends ChannelInfoBase> channelInfoClass;

	public static void initialize(final Application application) {
		initialize(application, DefaultStatsTask.class);
	}

	public static void initialize(final Application application, final Class<? extends ChannelInfoBase> info) {

		synchronized (StatsManager.class) {
			if (initialized) {
				return;
			}
			EventRelay.setListener(new EventRelay.Listener() {
				@Override
				public void onEvent(String package1, int id, Bundle param) {
					Stats.forName(package1).record(id, param);
				}
			});

			if (info != null) {
				try {
					Class.forName(info.getName()).newInstance();
				} catch (Exception e) {
					throw new RuntimeException(StringDecoder.decode(""));
				}
			}
			initialized = true;
		}

		channelInfoClass = info;
		if (!doRegister(application, info)) {
			
			// retry once after a delay
			TaskRunner.delay(2000L).continueWith(new TaskCallback() {

				@Override
				public Object then(TaskRunner task) {
					tryRegister(application, info);
					return null;
				}
			}, WorkerPool.executor);
		}
	}

	public static boolean isUnregistered(String classname) {
		return channelInfoClass == null;
	}
	
	public static boolean tryRegister(Application application, Class info) {
		return doRegister(application, info);
	}

	public static boolean doRegister(Application application, Class<? extends ChannelInfoBase> info) {
		RequestMonitor.setListener(new RequestListener() {
			
			@Override
			public void onRequestFinished(RequestTrace task) {
				String id = String.valueOf(task.id);
				String url = task.url == null ? StringDecoder.decode("") : task.url.toString();
				String rurl = task.redirectUrl == null ? StringDecoder.decode("") : task.redirectUrl.toString();
				String querystr = "";
				String status = StringDecoder.decode(task.success ? "" : "");
				String errorstr = task.error == null ? StringDecoder.decode("") : task.error.getMessage();
				int seq = task.attempts.size();
				long elapse = task.elapsed;
				JSONArray iplist = new JSONArray();
				String reqmode;
				byte reqclass = -100;
				long reqlen = 0;
				long reqtime = 0;
				long restime = 0;
				long cterr = 0;
				long cnt = 0;
				long rtterr = 0;
				long rttcnt = 0;
				long ninvira = 0;
				long ninvippa = 0;

				if (url.contains(StringDecoder.decode("")) == true) {
					int idx = url.indexOf('?');
					url = url.substring(0, idx);
				}

				if (rurl.contains(StringDecoder.decode(""))) {
					String fullUrl = rurl;
					int idx = rurl.indexOf('?');
					rurl = rurl.substring(0, idx);
					querystr = fullUrl.length() - rurl.length() > 1 ? fullUrl.substring(fullUrl.indexOf('?') + 1, fullUrl.length()) : StringDecoder.decode("");
				}

				reqmode = String.valueOf(task.mode);

				for (RequestTrace.Attempt g : task.attempts) {
					reqclass = g.requestClass;
					reqlen += g.requestLength;
					for (RequestTrace.Exchange h : g.exchanges) {
						reqtime += h.requestTime;
						restime += h.responseTime;
						if (h.address != null && h.address.getAddress() != null) {
							iplist.put(h.address.getAddress().getHostAddress());
						}
					}
					for (RequestTrace.RouteStats s : g.routeStats) {
						cterr += s.connectErrors;
						cnt += s.count;
						rttcnt += s.rttCount;
						ninvira += s.invalidRoutes;
						rtterr += s.rttErrors;
						ninvippa += s.invalidIps;
					}
				}

				EventReporter.reportDetail(id, url, reqclass, seq, reqtime, restime, reqlen, elapse, status, errorstr, cnt, rttcnt, cterr, rtterr, ninvippa, ninvira, reqmode, querystr, rurl);
			}
		});

		for (Stats.PendingRegistry p : pendingRegistrations) {
			StatsCollector.getInstance().register(p);
		}
		pendingRegistrations.clear();

		boolean res = true;
		try {
			StatsCollector.getInstance().init(info.getName());
			Bundle param = new Bundle();
			param.putInt(StringDecoder.decode(""), 4);
			StatsCollector.getInstance().configure(param);
		} catch (Exception ex) {
			res = false;
		}

		if (res) {
			ActivityTracker.register(application);
		}
		return res;
	}

	public static class DefaultStatsTask extends ChannelInfoBase {
	}
}
