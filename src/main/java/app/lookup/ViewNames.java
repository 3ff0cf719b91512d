/*
 * Supplies one fixed name, decoded from a constant string on each call.
 */
package app.lookup;

import app.startup3.StringDecoder;

public final class ViewNames {
    public static final ViewNames INSTANCE = new ViewNames();

    public final String getName() {
        return StringDecoder.decode("NwAqGk1cNwcN");
    }
}
