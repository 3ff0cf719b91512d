/*
 * The events queued for the telemetry tasks; the config receiver sends CONFIG_CHANGED.
 */
package app.broadcast;

/** What the telemetry thread's tasks are told of. */
public enum TelemetryEvent {
    NETWORK_CHANGED,
    CONFIG_CHANGED
}
