// Stand-in for the weather backend, the place (POI) search and the voice-clip store, which cannot
// be had here. A small HTTP server on loopback: it keeps weather for the cities of its own data,
// computes each answer from the request, and makes its voice clips itself (short tones).
// Its cities (CITIES: id, name, province, county code, lat, lng, base temperature) are the ones
// of the app's city database asset.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WeatherServer {

    /** Key of the request encoding, shared with the app's device.env.KeyProvider. */
    public static final String KEY = "cw-weather-q";
    public static final String[] CODES = {"CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN",
            "MODERATE_RAIN", "LIGHT_HAZE", "FOG", "LIGHT_SNOW", "WIND"};
    public static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static class CityRow {
        public String id, name, province;
        public long adCode;
        public double lat, lng;
        public int baseTemp;
    }

    public static final String CITIES = String.join("\n",
            "101010100,北京,北京,110101,39.9042,116.4074,12",
            "101020100,上海,上海,310101,31.2304,121.4737,17",
            "101280101,广州,广东,440103,23.1291,113.2644,23",
            "101280601,深圳,广东,440303,22.5431,114.0579,24",
            "101210101,杭州,浙江,330102,30.2741,120.1551,17",
            "101270101,成都,四川,510104,30.5728,104.0668,16",
            "101200101,武汉,湖北,420102,30.5928,114.3055,17",
            "101110101,西安,陕西,610102,34.3416,108.9398,14");

    public final List<CityRow> cities = new ArrayList<>();
    /** Weather kept per city and day: "cityId/yyyy-MM-dd" -> result. */
    public final Map<String, Map<String, Object>> kept = new ConcurrentHashMap<>();
    public final AtomicInteger requests = new AtomicInteger();
    public final List<String> clipRequests = new ArrayList<>();
    /** Clip paths answered with 404, to try failures. */
    public final List<String> missingClips = new ArrayList<>();
    public HttpServer http;
    public final Gson gson = new Gson();

    public WeatherServer() throws IOException {
        try (BufferedReader r = new BufferedReader(new java.io.StringReader(CITIES))) {
            String line;
            while ((line = r.readLine()) != null) {
                String[] f = line.split(",");
                if (f.length < 7 || line.startsWith("#")) continue;
                CityRow c = new CityRow();
                c.id = f[0]; c.name = f[1]; c.province = f[2]; c.adCode = Long.parseLong(f[3]);
                c.lat = Double.parseDouble(f[4]); c.lng = Double.parseDouble(f[5]); c.baseTemp = Integer.parseInt(f[6]);
                cities.add(c);
            }
        }
    }

    public WeatherServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/v4/weather/get_data", this::weather);
        http.createContext("/place/v2/search", this::place);
        http.createContext("/", this::clip);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Reverses the app's encoding: URL-safe Base64, then XOR with the key. */
    public static String decodeQ(String q) {
        byte[] x = Base64.getUrlDecoder().decode(q);
        byte[] k = KEY.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[x.length];
        for (int i = 0; i < x.length; i++) out[i] = (byte) (x[i] ^ k[i % k.length]);
        return new String(out, StandardCharsets.UTF_8);
    }

    public void weather(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        String q = query(ex.getRequestURI().getRawQuery()).get("q");
        Map<String, String> p;
        try {
            p = query(decodeQ(q));
        } catch (Exception e) {
            send(ex, 400, "text/plain", "bad q".getBytes(StandardCharsets.UTF_8));
            return;
        }
        CityRow city = find(p.get("cityId"), p.get("acid"), p.get("lat"), p.get("lon"));
        if (city == null) {
            send(ex, 200, "application/json", "{\"data\":{\"log_id\":0}}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Calendar now = Calendar.getInstance();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime());
        Map<String, Object> result = kept.computeIfAbsent(city.id + "/" + day, k -> build(city, now));
        result.put("server_time", now.getTimeInMillis() / 1000);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("log_id", requests.get());
        data.put("result", result);
        send(ex, 200, "application/json", gson.toJson(Map.of("data", data)).getBytes(StandardCharsets.UTF_8));
    }

    /** By city id, then county code, then the nearest city within 3 degrees of the position. */
    public CityRow find(String cityId, String acid, String lat, String lon) {
        for (CityRow c : cities) if (c.id.equals(cityId)) return c;
        for (CityRow c : cities) if (acid != null && String.valueOf(c.adCode).equals(acid)) return c;
        if (lat == null || lon == null || lat.isEmpty() || lon.isEmpty()) return null;
        double la = Double.parseDouble(lat), lo = Double.parseDouble(lon);
        CityRow best = null;
        double bestD = Double.MAX_VALUE;
        for (CityRow c : cities) {
            double d = (c.lat - la) * (c.lat - la) + (c.lng - lo) * (c.lng - lo);
            if (d < bestD) { bestD = d; best = c; }
        }
        return bestD <= 9 ? best : null;
    }

    /** A city's weather for the request day: values follow from the city and the date. */
    public Map<String, Object> build(CityRow city, Calendar now) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int seed = Math.abs((city.id + df.format(now.getTime())).hashCode());
        List<Map<String, Object>> forecast = new ArrayList<>();
        Map<String, Object> lastDay = null;
        for (int i = -1; i < 15; i++) {
            Calendar d = (Calendar) now.clone();
            d.add(Calendar.DAY_OF_YEAR, i);
            int s = seed + i * 7919;
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("date", df.format(d.getTime()));
            f.put("day", WEEK[d.get(Calendar.DAY_OF_WEEK) - 1]);
            f.put("day_code", CODES[Math.abs(s) % CODES.length]);
            f.put("night_code", CODES[Math.abs(s / 3) % CODES.length]);
            f.put("sunrise", "06:" + (10 + Math.abs(s) % 40));
            f.put("sunset", "18:" + (10 + Math.abs(s) % 40));
            f.put("max", city.baseTemp + 4 + Math.abs(s) % 5);
            f.put("min", city.baseTemp - 4 - Math.abs(s) % 4);
            f.put("humidity", 0.3 + (Math.abs(s) % 60) / 100.0);
            f.put("wspd", 3 + Math.abs(s) % 30);
            f.put("direction", Math.abs(s) % 360);
            f.put("visibility", 5 + Math.abs(s) % 20);
            f.put("cloudrate", (Math.abs(s) % 100) / 100.0);
            f.put("pressure", 100000 + Math.abs(s) % 3000);
            f.put("aqi_index", 20 + Math.abs(s) % 180);
            f.put("life_ultra", 1 + Math.abs(s) % 5);
            f.put("life_car_wash", 1 + Math.abs(s) % 4);
            f.put("life_cold", 1 + Math.abs(s) % 4);
            f.put("life_comfort", 1 + Math.abs(s) % 7);
            if (i < 0) lastDay = f; else forecast.add(f);
        }
        Map<String, Object> today = forecast.get(0);
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("code", today.get("day_code"));
        current.put("temp", city.baseTemp + seed % 3);
        current.put("max", today.get("max"));
        current.put("min", today.get("min"));
        current.put("pressure", today.get("pressure"));
        current.put("astronomy", Map.of("sunrise", today.get("sunrise"), "sunset", today.get("sunset")));
        int aqi = (Integer) today.get("aqi_index");
        current.put("aqi", Map.of("index", aqi, "pm25", aqi * 0.6, "so2", aqi * 0.1, "no2", aqi * 0.2, "o3", aqi * 0.4, "co", aqi * 0.01));
        current.put("wind", Map.of("speed", today.get("wspd"), "direction", today.get("direction")));
        current.put("atmosphere", Map.of("humidity", today.get("humidity")));
        List<Map<String, Object>> hours = new ArrayList<>();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        for (int h = 0; h < 24; h++) {
            Map<String, Object> hb = new LinkedHashMap<>();
            hb.put("hour", (hour + h) % 24);
            hb.put("aqi_index", aqi + h % 5);
            hb.put("code", CODES[Math.abs(seed + h / 6) % CODES.length]);
            hb.put("temp", city.baseTemp + (int) Math.round(4 * Math.sin((hour + h - 8) * Math.PI / 12)));
            hb.put("wspd", today.get("wspd"));
            hours.add(hb);
        }
        List<Map<String, Object>> warn = new ArrayList<>();
        if (aqi > 150) {
            warn.add(Map.of("title", city.name + "霾预警", "desc", "空气质量指数 " + aqi, "code", "1302"));
        }
        float[] prob = new float[4];
        float[] prec = new float[120];
        for (int i = 0; i < prob.length; i++) prob[i] = String.valueOf(today.get("day_code")).contains("RAIN") ? 0.6f : 0f;
        Map<String, Object> weather = new LinkedHashMap<>();
        weather.put("current", current);
        weather.put("forecast", forecast);
        weather.put("hour24_wth", hours);
        weather.put("warn", warn);
        weather.put("extra", Map.of("forecast_keypoint", city.name + "今天" + today.get("min") + "到" + today.get("max") + "度",
                "hourly_desc", "未来两小时天气平稳", "last_day", lastDay));
        weather.put("minutely", Map.of("prob", prob, "prec_2h", prec));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("weather", weather);
        return result;
    }

    /** Place search over the same cities: names containing the query. */
    public void place(HttpExchange ex) throws IOException {
        String text = query(ex.getRequestURI().getRawQuery()).getOrDefault("query", "");
        List<Map<String, Object>> results = new ArrayList<>();
        for (CityRow c : cities) {
            if (!text.isEmpty() && (c.name.contains(text) || c.province.contains(text))) {
                results.add(Map.of("uid", c.id, "name", c.name, "city", c.name, "address", c.province + c.name,
                        "location", Map.of("lat", c.lat, "lng", c.lng)));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 0);
        body.put("result_type", results.isEmpty() ? "poi_type" : "city_type");
        body.put("results", results);
        send(ex, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Voice clips: any .mp3 path gets a short tone whose pitch follows the path. */
    public void clip(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        synchronized (clipRequests) {
            clipRequests.add(path);
        }
        if (!path.endsWith(".mp3") || missingClips.contains(path)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "audio/wav", tone(220 + Math.abs(path.hashCode()) % 660, 200));
    }

    /** A mono 8 kHz 8-bit WAV tone. */
    public static byte[] tone(int hz, int millis) {
        int n = 8 * millis;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes("RIFF".getBytes()); le(b, 36 + n, 4); b.writeBytes("WAVEfmt ".getBytes());
        le(b, 16, 4); le(b, 1, 2); le(b, 1, 2); le(b, 8000, 4); le(b, 8000, 4); le(b, 1, 2); le(b, 8, 2);
        b.writeBytes("data".getBytes()); le(b, n, 4);
        for (int i = 0; i < n; i++) b.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        return b.toByteArray();
    }

    public static void le(ByteArrayOutputStream b, int v, int bytes) {
        for (int i = 0; i < bytes; i++) b.write((v >> (8 * i)) & 0xff);
    }

    public static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Weather and place search on args[0] (8791), voice clips on args[1] (8792). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8791;
        int voicePort = args.length > 1 ? Integer.parseInt(args[1]) : 8792;
        new WeatherServer().start(port);
        new WeatherServer().start(voicePort);
        System.out.println("weather server on 127.0.0.1:" + port + ", voice clips on 127.0.0.1:" + voicePort);
    }
}
