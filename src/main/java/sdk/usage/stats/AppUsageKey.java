package sdk.usage.stats;

import java.io.Serializable;

/** One app-usage entry that the telemetry's bundle broadcast carries. */
public final class AppUsageKey implements Serializable {
}
