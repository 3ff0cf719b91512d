/*
 * Runs city-name lookups against the city database on a background looper and delivers the results
 * on the main thread. init warms the database singleton through TaskRunner, and ensureThreads
 * lazily builds the worker thread, a main-looper ResultHandler and a QueryHandler bound to the
 * worker looper. queryCityByName posts a what=101 message carrying the name; the QueryHandler runs
 * the DAO query and forwards the list to the ResultHandler, which passes it to its stored
 * callback. The QueryHandler holds the ResultHandler only weakly, so when that reference is
 * cleared the result is dropped.
 */
package app.location;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;

import app.weather.bus.Initializable;
import tasks.TaskRunner;

public class CityDbManager implements Initializable {

    public HandlerThread thread;
    public QueryHandler queryHandler;
    public ResultHandler resultHandler;

    @Override
    public void init() {
        // Obtaining the database instance here pays its first-creation cost off the calling
        // thread; the Callable's return value is discarded.
        TaskRunner.execute(new Callable<Object>() {
            @Override
            public Object call() {
                CloudWeatherDataBase.getInstance();
                return null;
            }
        });
    }

    /**
     * Each piece is created only when null, so repeated calls reuse one thread and one pair of
     * handlers; the thread is started before getLooper is used for the QueryHandler, which is why
     * that block comes first.
     */
    public final void ensureThreads() {
        if (thread == null) {
            thread = new ShadowHandlerThread("DB_Thread", "\u200borg.trade.leblanc.weather.core.app.location.DBMgr");
            ShadowThread.setThreadName(thread, "\u200borg.trade.leblanc.weather.core.app.location.DBMgr");
            thread.start();
        }
        if (resultHandler == null) {
            // Bound to the main looper so onResult always runs on the UI thread.
            resultHandler = new ResultHandler(Looper.getMainLooper());
        }
        if (queryHandler == null) {
            queryHandler = new QueryHandler(thread.getLooper(), resultHandler);
        }
    }

    public void queryCityByName(String cityName, ResultCallback callback) {
        ensureThreads();
        Message msg = Message.obtain();
        // 101 is the only what value QueryHandler acts on; any other message is ignored there.
        msg.what = 101;
        msg.obj = cityName;
        queryHandler.sendMessage(msg);
        // The callback is one shared field, so a newer query replaces the callback of an earlier
        // one.
        resultHandler.setCallback(callback);
    }

    /**
     * 预先创建查询线程和 Handler
     */
    public void start() {
        ensureThreads();
    }

    public static class ResultHandler extends Handler {

        public ResultCallback callback;

        public ResultHandler(Looper main) {
            super(main);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the List<City> built by QueryHandler.
            callback.onResult(msg.obj);
        }

        public void setCallback(ResultCallback callback) {
            this.callback = callback;
        }
    }

    public static class QueryHandler extends Handler {

        public WeakReference<ResultHandler> resultHandlerRef;

        public QueryHandler(Looper looper, ResultHandler resultHandler) {
            super(looper);
            // Held weakly; when get() returns null the result message is simply not sent.
            resultHandlerRef = new WeakReference<>(resultHandler);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                try {
                    List<City> list;
                    // A non-String payload yields an empty list, so the callback still receives a
                    // List.
                    if (msg.obj instanceof String) {
                        String cityName = (String) msg.obj;
                        list = CloudWeatherDataBase.getInstance().getSearchCityDao().queryCityByName(cityName);
                    } else {
                        list = new ArrayList<>();
                    }
                    Message result = Message.obtain();
                    result.obj = list;
                    ResultHandler resultHandler = resultHandlerRef.get();
                    if (resultHandler != null) {
                        resultHandler.sendMessage(result);
                    }
                } catch (Exception e) {
                    // A failed query is logged and swallowed; no result message is sent, so the
                    // callback is not called.
                    e.printStackTrace();
                }
            }
        }
    }

    public interface ResultCallback {
        /**
         * result is the List<City> produced by QueryHandler, possibly empty.
         */
        void onResult(Object result);
    }

}
