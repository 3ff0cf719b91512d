package app.ads;

import app.init.AppInitializer;

public final class AdInitializer extends AppInitializer {
    @Override
    public void init() {
    }
}
