/*
 * Checks that AndroidSchedulers.mainThread() delivers observed values on the main looper, and that
 * a delayed task disposed before its time never runs.
 */
package misc;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import rx.android.scheduler.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {

    @Test
    public void mainThreadSchedulerDeliversOnMainLooperAndDisposes() {
        AtomicInteger seen = new AtomicInteger();
        Observable.just(1, 2).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> seen.addAndGet(v));
        Disposable later = AndroidSchedulers.mainThread().scheduleDirect(() -> seen.addAndGet(100), 1, TimeUnit.SECONDS);
        later.dispose();
        // Idling two seconds of looper time runs the queued values and passes the one-second
        // delay, so the task would have fired by now had dispose not cancelled it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The values 1 and 2 add up to 3; had the disposed task run, the sum would be 103.
        assertEquals(3, seen.get());
    }
}
