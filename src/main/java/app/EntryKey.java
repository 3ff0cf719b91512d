package app;

/** The key of a telemetry entry (TelemetryManager's entry map). */
public final class EntryKey {
}
