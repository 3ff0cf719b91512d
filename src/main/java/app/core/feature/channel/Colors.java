/*
 * Holds one colour resource id as a plain int constant for code that refers to it by name.
 */
package app.core.feature.channel;

public final class Colors {
    public static final int colorAccent = 2131099797;

}
