// Stand-in for the app's promotion/coin backend, which is not served here: a small working server on
// loopback (com.sun.net.httpserver) that keeps each user's coins, sign-in days, hourly tasks,
// video-reward chances and withdrawals, and answers the /promotion/* calls in the ApiResult envelope
// {code, msg, data} with the field names of the beans the app parses.
// Run: java server.PromotionServer [port] (default 8790); the app reads its base URL from the
// system property stepcount.api.url.
//
// The app posts its parameters under keys its build left empty, so one request may carry only the
// last of them (the task's JSON content). A coin submission is therefore classed by the user's
// state: the day's sign-in first, then the open hourly task, then a video reward while chances are
// left; a submission with a "withdraw" part is a withdrawal. Task names and the success code are
// the ones the app compares with (empty where its build left them empty).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongSupplier;

public final class PromotionServer {
    public static final int DEFAULT_PORT = 8790;
    /** submitTaskCode of an accepted submission: the app compares with its (emptied) success code. */
    public static final String SUCCESS = "";
    public static final String REFUSED = "1001";
    /** Coins for one yuan: the app divides the coin panel by rate * 100. */
    public static final int RATE = 100;
    public static final int DAILY_CHANCES = 50;
    public static final int VIDEO_REWARD = 50;
    public static final int HOURLY_REWARD = 100;
    public static final int[] SIGN_REWARDS = {100, 200, 300, 400, 500, 600, 1000};
    /** Daily withdrawal levels in fen, with their ids. */
    public static final int[][] LEVELS = {{1, 30}, {2, 50}, {3, 100}, {4, 300}};
    static final String[] NICK_HEADS = {"Sunny", "Brisk", "Lucky", "Quiet", "Happy", "Swift", "Calm", "Bright"};
    static final String[] NICK_TAILS = {"Walker", "Runner", "Hiker", "Stepper", "Rover", "Strider"};
    static final String[] PHRASES = {"一心一意", "三心二意", "马到成功", "画蛇添足", "守株待兔", "亡羊补牢",
            "对牛弹琴", "井底之蛙", "刻舟求剑", "鹤立鸡群", "杯弓蛇影", "胸有成竹"};

    /** One user's state. */
    static final class User {
        long coins;
        int signDays;
        long lastSignDay = -2;
        boolean everSigned;
        long chancesDay = -1;
        int chancesLeft = DAILY_CHANCES;
        final Map<Long, Boolean> hoursDone = new HashMap<>();
        long withdrawDay = -1;
        final Map<String, Object> withdrawnToday = new LinkedHashMap<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        String nickName = "";
        String mobile = "";
    }

    final Map<String, User> users = new HashMap<>();
    final Gson gson = new Gson();
    String lastClient = "";
    public LongSupplier clock = System::currentTimeMillis;
    HttpServer http;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new PromotionServer().start(port);
        System.out.println("PromotionServer on http://localhost:" + port + "/");
    }

    /** Starts on loopback (0 = an ephemeral port) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/promotion/", this::handle);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object data;
        int code = 1;
        String msg = "";
        synchronized (this) {
            Map<String, Object> params = parseParams(readAll(ex.getRequestBody()), ex.getRequestURI().getRawQuery());
            User u = user(params);
            switch (path) {
                case "/promotion/home": data = home(u); break;
                case "/promotion/relation_task": data = relationTask(u, params); break;
                case "/promotion/task/relation_status": data = relationStatus(u); break;
                case "/promotion/withdraw/infos": data = withdrawInfos(u); break;
                case "/promotion/basic": data = basic(u); break;
                case "/promotion/content": data = content(params); break;
                case "/promotion/content/v2": data = contentV2(params); break;
                case "/promotion/random/nickname": data = nicknames(params); break;
                default: data = null; code = 404; msg = "unknown path " + path;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code == 404 ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A JSON object or form body (plus query); values that hold a JSON object are opened too. */
    Map<String, Object> parseParams(String body, String query) {
        Map<String, Object> params = new LinkedHashMap<>();
        String text = body.trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue());
            }
        } else {
            addForm(params, text);
        }
        if (query != null) addForm(params, query);
        for (Object v : new ArrayList<>(params.values())) {
            JsonObject inner = v instanceof JsonObject ? (JsonObject) v : null;
            if (v instanceof String && ((String) v).trim().startsWith("{")) {
                try {
                    inner = JsonParser.parseString((String) v).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: stays a plain value
                }
            }
            if (inner != null) params.put("content", inner);
        }
        return params;
    }

    static void addForm(Map<String, Object> params, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The user named by a clientId; a request without one counts for the last client seen. */
    User user(Map<String, Object> params) {
        Object id = params.get("clientId");
        JsonObject content = (JsonObject) params.get("content");
        if (id == null && content != null && content.has("clientId")) id = content.get("clientId").getAsString();
        if (id != null && !id.toString().isEmpty()) lastClient = id.toString();
        User u = users.computeIfAbsent(lastClient, k -> new User());
        long today = day(clock.getAsLong());
        if (u.chancesDay != today) {
            u.chancesDay = today;
            u.chancesLeft = DAILY_CHANCES;
        }
        if (u.withdrawDay != today) {
            u.withdrawDay = today;
            u.withdrawnToday.clear();
        }
        if (u.lastSignDay < today - 1 || (u.lastSignDay < today && u.signDays >= SIGN_REWARDS.length)) {
            u.signDays = 0; // a missed day, or a finished week, starts the board again
        }
        return u;
    }

    static long day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return (millis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86_400_000L;
    }

    long hourIndex() {
        return day(clock.getAsLong()) * 24 + hourOfDay();
    }

    int hourOfDay() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(clock.getAsLong());
        return c.get(Calendar.HOUR_OF_DAY);
    }

    Map<String, Object> home(User u) {
        List<Object> hourly = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long now = clock.getAsLong();
        c.setTimeInMillis(now);
        int secondsIntoHour = c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        int hour = hourOfDay();
        long base = day(now) * 24;
        for (int h = 0; h < 24; h++) {
            int wait;
            if (h > hour) wait = (h - hour) * 3600 - secondsIntoHour;
            else if (h == hour && !u.hoursDone.containsKey(base + h)) wait = 0;
            else wait = -1;
            Map<String, Object> status = status(now, String.format("%02d:00", h), wait, h % 3 == 0);
            status.put("completed", u.hoursDone.containsKey(base + h) ? 1 : 0);
            hourly.add(task(String.format("%02d:00", h), status));
        }
        Map<String, Object> main = status(now, "", -1, false);
        main.put("completed", u.everSigned ? 1 : 0);
        main.put("done", u.signDays);
        main.put("rate", RATE);
        main.put("leftCount", u.chancesLeft);
        main.put("withdrawInfo", withdrawInfo());
        main.put("withdrawn", u.withdrawnToday);
        Map<String, Object> userInfo = userInfo(u);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("userInfo", userInfo);
        entity.put("taskInfo", List.of(Map.of("tasks", List.of(task("", main))), Map.of("tasks", hourly)));
        return entity;
    }

    static Map<String, Object> status(long now, String startHour, int wait, boolean doubleFlag) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("now_time", now);
        s.put("double_flag", doubleFlag);
        s.put("start_hour", startHour);
        s.put("wait_seconds", wait);
        s.put("completed", 0);
        s.put("done", 0);
        return s;
    }

    static Map<String, Object> task(String name, Map<String, Object> status) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("taskName", name);
        t.put("status", status);
        return t;
    }

    Map<String, Object> userInfo(User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("panels", panels(u));
        info.put("isWthdrawed", !u.records.isEmpty());
        return info;
    }

    static List<Object> panels(User u) {
        return List.of(Map.of("name", "coin", "type", 1, "value", String.valueOf(u.coins)),
                Map.of("name", "cash", "type", 2, "value", String.format("%.2f", u.coins / (RATE * 100.0))));
    }

    static Map<String, Object> withdrawInfo() {
        List<Object> daily = new ArrayList<>();
        for (int[] level : LEVELS) {
            daily.add(Map.of("level", level[1], "level_id", level[0], "desc", String.format("%.1f", level[1] / 100.0)));
        }
        return Map.of("daily", daily);
    }

    Map<String, Object> relationTask(User u, Map<String, Object> params) {
        JsonObject content = (JsonObject) params.get("content");
        if (content != null && content.has("withdraw") && content.get("withdraw").isJsonObject()) {
            return withdraw(u, content.getAsJsonObject("withdraw"));
        }
        long today = day(clock.getAsLong());
        if (u.lastSignDay != today) {
            u.signDays += 1;
            u.lastSignDay = today;
            u.everSigned = true;
            return reward(u, SIGN_REWARDS[u.signDays - 1], "sign", u.signDays);
        }
        long hour = hourIndex();
        if (!u.hoursDone.containsKey(hour)) {
            u.hoursDone.put(hour, true);
            return reward(u, hourOfDay() % 3 == 0 ? 2 * HOURLY_REWARD : HOURLY_REWARD, "hour", u.signDays);
        }
        if (u.chancesLeft <= 0) return answer(u, REFUSED, "no chances left today", 0, u.signDays);
        u.chancesLeft -= 1;
        return reward(u, VIDEO_REWARD, "video", u.signDays);
    }

    Map<String, Object> reward(User u, int coins, String kind, int done) {
        u.coins += coins;
        return answer(u, SUCCESS, kind, coins, done);
    }

    Map<String, Object> answer(User u, String code, String message, int coins, int done) {
        Map<String, Object> incent = new LinkedHashMap<>();
        incent.put("total", u.coins);
        incent.put("expire", 0);
        incent.put("incentType", 1);
        incent.put("value", coins);
        incent.put("status", coins > 0 ? 1 : 0);
        Map<String, Object> promotion = new LinkedHashMap<>();
        promotion.put("total", SIGN_REWARDS.length);
        promotion.put("today", String.valueOf(day(clock.getAsLong())));
        promotion.put("quota", DAILY_CHANCES);
        promotion.put("count", u.chancesLeft);
        promotion.put("completed", u.everSigned ? 1 : 0);
        promotion.put("incentContents", List.of(incent));
        promotion.put("done", done);
        promotion.put("serverTime", clock.getAsLong());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("submitTaskCode", code);
        bean.put("submitTaskMessage", message);
        bean.put("promotion", promotion);
        bean.put("userInfo", userInfo(u));
        return bean;
    }

    Map<String, Object> withdraw(User u, JsonObject w) {
        int levelId = w.has("levelId") ? w.get("levelId").getAsInt() : -1;
        int[] level = null;
        for (int[] l : LEVELS) if (l[0] == levelId) level = l;
        if (level == null) return answer(u, REFUSED, "unknown level", 0, u.signDays);
        String key = String.valueOf(levelId);
        if (u.withdrawnToday.containsKey(key)) return answer(u, REFUSED, "level already withdrawn today", 0, u.signDays);
        long cost = (long) level[1] * RATE; // fen -> coins
        if (u.coins < cost) return answer(u, REFUSED, "not enough coins", 0, u.signDays);
        u.coins -= cost;
        u.withdrawnToday.put(key, level[1]);
        if (w.has("withdrawName")) u.nickName = w.get("withdrawName").getAsString();
        if (w.has("withdrawMobile")) u.mobile = w.get("withdrawMobile").getAsString();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("levelId", levelId);
        record.put("amount", String.format("%.2f", level[1] / 100.0));
        record.put("coins", cost);
        record.put("status", 1);
        record.put("time", clock.getAsLong());
        u.records.add(0, record);
        return answer(u, SUCCESS, "withdrawn", 0, u.signDays);
    }

    Map<String, Object> relationStatus(User u) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("rate", RATE);
        status.put("withdrawInfo", withdrawInfo());
        status.put("withdrawn", u.withdrawnToday);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("panels", panels(u));
        entity.put("status", status);
        return entity;
    }

    Map<String, Object> withdrawInfos(User u) {
        return Map.of("dataList", u.records);
    }

    Map<String, Object> basic(User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("bindWechat", !u.nickName.isEmpty());
        info.put("nickName", u.nickName);
        info.put("mobile", u.mobile);
        return info;
    }

    /** The first whole-number parameter, else the default. */
    static int count(Map<String, Object> params, int fallback) {
        for (Object v : params.values()) {
            if (v instanceof String && ((String) v).matches("\\d{1,4}")) return Integer.parseInt((String) v);
        }
        return fallback;
    }

    List<Object> content(Map<String, Object> params) {
        int n = Math.min(count(params, 10), PHRASES.length);
        List<Object> items = new ArrayList<>();
        long seed = clock.getAsLong() / 1000;
        for (int i = 0; i < n; i++) {
            String phrase = PHRASES[(int) ((seed + i) % PHRASES.length)];
            List<String> words = new ArrayList<>();
            for (char ch : phrase.toCharArray()) words.add(String.valueOf(ch));
            int hidden = (int) ((seed + i) % words.size());
            List<String> shown = new ArrayList<>(words);
            shown.set(hidden, "");
            String wrong = PHRASES[(int) ((seed + i + 1) % PHRASES.length)].substring(hidden, hidden + 1);
            int right = (int) ((seed + i) % 2); // where the right answer stands among the two
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", 1);
            item.put("tempSNameArr", shown);
            item.put("wordArr", right == 0 ? List.of(words.get(hidden), wrong) : List.of(wrong, words.get(hidden)));
            item.put("paragraph", right);
            item.put("punctuationArr", List.of(hidden));
            items.add(item);
        }
        return items;
    }

    Map<String, Object> contentV2(Map<String, Object> params) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", content(params));
        out.put("serverTime", clock.getAsLong());
        return out;
    }

    List<Object> nicknames(Map<String, Object> params) {
        int n = count(params, 50);
        List<Object> users = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            users.add(Map.of("pic", "", "nickName",
                    NICK_HEADS[i % NICK_HEADS.length] + NICK_TAILS[(i / NICK_HEADS.length) % NICK_TAILS.length] + (i + 1)));
        }
        return users;
    }
}
