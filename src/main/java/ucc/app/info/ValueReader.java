package ucc.app.info;

public class ValueReader {

    public static long readValue(EventKey key) {
        try {
            return readLong(key.ordinal());
        } catch (Exception ignore) {
        }

        return key.getValue();
    }

    public static long readLong(int key) {
        return EventKey.getLongValue(key);
    }
}
