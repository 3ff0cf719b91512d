/*
 * Checks the late start path and the telemetry key sampling that it turns on. Notifying the
 * PrivacyDialogState observers with 0 is expected to run AppStarter's late start, start
 * TelemetryManager with NONE_MODE and register ExperimentInfoProvider. The test then searches for
 * one key inside the device's sampling bucket and one outside it, using the same CRC32 rule as
 * bucket(). It checks that only the first key is allowed and that a listener posted for a key
 * hears only that key.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Dispatcher;
import app.SdkConfig;
import app.broadcast.TelemetryManager;
import app.core.env.AppContext;
import app.privacy.dialog.PrivacyDialogState;
import app.startup3.AppStarter;
import core.base.app.info.InfoRegistry;
import experiment.ExperimentInfoProvider;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    /** Job 4: the late start starts the telemetry and the experiment centre; keys are sampled by the device's bucket. */
    @Test
    public void lateStartStartsTelemetryWhichSamplesKeysByDeviceBucket() {
        PrivacyDialogState.INSTANCE.notifyObservers(0);
        assertTrue(AppStarter.lateStarted);
        assertTrue(TelemetryManager.started.get());
        assertSame(SdkConfig.Mode.NONE_MODE, TelemetryManager.getConfig().getMode());
        assertTrue(InfoRegistry.INSTANCE.getProviders().contains(ExperimentInfoProvider.INSTANCE));

        // a key is sampled when the tens digit of its CRC32 % 100 is the device id's
        int device = bucket(AppContext.getDeviceId());
        String same = null;
        String other = null;
        // Tries key0, key1 and so on until both slots are filled, keeping only the first key found
        // for each; the loop has no upper bound of its own.
        for (int i = 0; same == null || other == null; i++) {
            String key = "key" + i;
            if (bucket(key) == device) {
                same = same == null ? key : same;
            } else {
                other = other == null ? key : other;
            }
        }
        // The device id and the key fall in the same bucket, so the key must be allowed; a key
        // from another bucket must be refused.
        assertTrue(TelemetryManager.isAllowed(same));
        assertFalse(TelemetryManager.isAllowed(other));

        // a key listener hears its own keys only
        List<String> heard = new ArrayList<String>();
        // Registers heard::add for key "a" only, so notifying "a" and then "b" must leave just "a"
        // in the list.
        Dispatcher.INSTANCE.post(heard::add, "a");
        TelemetryManager.notifyKeyListeners("a");
        TelemetryManager.notifyKeyListeners("b");
        assertEquals(Collections.singletonList("a"), heard);
    }

    /**
     * Takes the CRC32 of the UTF-8 bytes, reduces it to 0..99 and keeps the tens digit, giving
     * buckets 0 to 9; for example, a checksum of 1234567 gives 67 and bucket 6.
     */
    private static int bucket(String value) {
        CRC32 crc32 = new CRC32();
        crc32.update(value.getBytes(StandardCharsets.UTF_8));
        return (int) (crc32.getValue() % 100L) / 10;
    }
}
