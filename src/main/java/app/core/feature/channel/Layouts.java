/*
 * Holds three layout resource ids as int constants for the prompt and countdown views.
 */
package app.core.feature.channel;

public final class Layouts {
    public static final int layoutCenterPrompt = 2131492923;
    public static final int layoutCountdown = 2131492924;
    public static final int layoutTopPrompt = 2131492925;

}
