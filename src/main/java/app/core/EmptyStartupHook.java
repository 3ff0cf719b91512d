package app.core;

import app.init.AppInitializer;

/**
 * {@link AppInitializer} whose start hook does nothing.
 */
public final class EmptyStartupHook extends AppInitializer {
    @Override public void onStart() {}
}
