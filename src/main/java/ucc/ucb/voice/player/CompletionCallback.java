/*
 * Called by PlaylistPlayer when the voice playlist ends or cannot continue.
 */
package ucc.ucb.voice.player;

public interface CompletionCallback {
    void onComplete();
}
