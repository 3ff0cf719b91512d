/*
 * Posts raw JSON to a local PromotionServer frozen at 10:30 on a fixed date and parses the home
 * answer into TaskInfoEntity with Gson. It then checks what RewardCalculator and TaskStatusChecker
 * derive from that answer. The relation_task post must come before the home post, because the home
 * answer reports the server's state after the sign-in.
 */
package app.coin.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldeza.bridge.coin.TaskInfoEntity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coin.reward.TaskStatusChecker;
import server.PromotionServer;

/** The hourly task states and the coin status that RewardCalculator builds from the server's home answer. */
@RunWith(RobolectricTestRunner.class)
public class RewardCalculatorTest {
    PromotionServer server = new PromotionServer();
    String base;

    @Before
    public void start() throws Exception {
        Calendar c = Calendar.getInstance();
        // A fixed date and time make the slot order repeatable: 10:00 is open and 11:00 is 1800
        // seconds away. Seconds are set to 0, but milliseconds keep their current value.
        c.set(2026, Calendar.MARCH, 2, 10, 30, 0);
        long now = c.getTimeInMillis();
        server.clock = () -> now;
        base = server.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    JsonObject post(String path, String body) throws Exception {
        // The base URL ends with a slash, as Retrofit requires elsewhere, so the path's leading
        // slash is dropped to avoid a double slash.
        HttpURLConnection con = (HttpURLConnection) new URL(base + path.substring(1)).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        try (OutputStream os = con.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failing endpoint fails the test here
        // rather than yielding an error body.
        return JsonParser.parseString(new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void hourlyStatesAndCoinStatusFollowTheHomeAnswer() throws Exception {
        // The body is a JSON object whose only value is itself a JSON string, so its inner quotes
        // are escaped twice; ecpm and clientId sit inside that string.
        post("/promotion/relation_task", "{\"\":\"{\\\"ecpm\\\":1.0,\\\"clientId\\\":\\\"u1\\\"}\"}");
        TaskInfoEntity entity = new Gson().fromJson(post("/promotion/home", "{}").get("data"), TaskInfoEntity.class);

        List<TaskState> states = RewardCalculator.toTaskStates(entity.getTaskInfo());
        assertEquals(25, states.size());
        assertEquals("10:00", states.get(0).getLabel());
        assertEquals(0, states.get(0).getCountDown());          // the open hour comes first
        assertEquals(1800, states.get(1).getCountDown());       // 11:00 opens in half an hour
        assertTrue(states.get(states.size() - 1).getCountDown() < 0); // past hours sort last

        RewardStatus status = RewardCalculator.calculate(entity);
        assertEquals("100", status.getBalance());               // the sign-in's coins
        assertEquals(50, status.getLeftCount());
        assertEquals(0.3, status.getGoal(), 1e-9);
        // Progress is a whole percentage: 0.01 of a 0.3 goal is 3.33 percent, which comes out as
        // 3.
        assertEquals(3, status.getProgress());                  // 0.01 yuan of 0.3

        int[] checks = TaskStatusChecker.INSTANCE.checkStatus(entity);
        assertEquals(1, checks[3]);                              // first day of the sign board
        assertEquals(0, checks[0]);                              // no new-user popup once signed
    }
}
