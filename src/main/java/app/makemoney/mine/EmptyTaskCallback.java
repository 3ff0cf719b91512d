/*
 * AppInitializer subclass whose onFinish does nothing when it is called.
 */
package app.makemoney.mine;

import app.init.AppInitializer;

public final class EmptyTaskCallback extends AppInitializer {

    @Override
    public void onFinish() {
    }
}
