/*
 * Holds one constant resource identifier, CONFIG_ID.
 */
package app.config4;

public final class ResourceIds {
    public static final int CONFIG_ID = 2131034118;
}
