/*
 * A single-method callback that receives the whole CallTiming.
 */
package lib.nettiming;

/** Told of each finished or failed call with its stage timings. */
public interface CallTimingListener {
    void onCallTimed(CallTiming timing);
}
