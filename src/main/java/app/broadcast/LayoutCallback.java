/*
 * Shared LayoutIds listener instance that TelemetryManager.start registers; it overrides no
 * methods.
 */
package app.broadcast;

import device.env.LayoutIds;

public final class LayoutCallback implements LayoutIds.LayoutListener {
    public static final LayoutCallback INSTANCE = new LayoutCallback();
}
