package app.stats.report;

import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Event recorder of one reporting name. Events go, one JSON line each, to the stats sink at the
 * base URL of the system property stepcount.stats.url (the loopback ServiceServer by default).
 */
public final class Stats {
    public static final ExecutorService SENDER = Executors.newSingleThreadExecutor();
    static final OkHttpClient CLIENT = new OkHttpClient();
    public static volatile String userId;

    private final String name;

    /** AUTO events are sent as recorded; EXPLICIT_ONLY ones are not sent, as nothing asks for them. */
    public enum ReportMode { AUTO, EXPLICIT_ONLY }

    private Stats(String name) {
        this.name = name;
    }

    public static Stats forName(String name) {
        return new Stats(name);
    }

    public static String sinkUrl() {
        return System.getProperty("stepcount.stats.url", "http://localhost:8793/") + "stats";
    }

    /** Records an event: sent in the background, in the order recorded. */
    public void record(int id, Bundle params) {
        JsonObject event = new JsonObject();
        event.addProperty("name", name);
        event.addProperty("id", id);
        if (userId != null) {
            event.addProperty("user", userId);
        }
        JsonObject values = new JsonObject();
        if (params != null) {
            for (String key : params.keySet()) {
                values.addProperty(key, String.valueOf(params.get(key)));
            }
        }
        event.add("params", values);
        String line = event.toString();
        SENDER.execute(() -> post(line));
    }

    /** Sends one line to the sink on the calling thread; true when the sink took it. */
    public static boolean post(String line) {
        Request request = new Request.Builder().url(sinkUrl())
                .post(RequestBody.create(line, MediaType.get("application/json"))).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }

    /** The sink of the hot-patch reports. */
    public static app.stats.report.event.channel.sink.EventSink getEventSink() {
        return (id, bundle) -> forName("patch").record(id, bundle);
    }

    /** A module's recorder that waits for the collector to start. */
    public interface PendingRegistry {
        String getName();
    }
}
