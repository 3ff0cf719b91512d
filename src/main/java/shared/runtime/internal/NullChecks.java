package shared.runtime.internal;

/** Parameter null checks of Kotlin-compiled code. */
public class NullChecks {

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
