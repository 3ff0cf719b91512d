package ucc.app.info;

/** Numeric switches of the stats engine, set at run time by their ordinal. */
public enum EventKey {
    ENABLE_DEBUG_LOGGER;

    private static final long[] VALUES = new long[values().length];

    public long getValue() {
        return VALUES[ordinal()];
    }

    public static long getLongValue(int key) {
        return VALUES[key];
    }

    public static void setValue(EventKey key, long value) {
        VALUES[key.ordinal()] = value;
    }
}
