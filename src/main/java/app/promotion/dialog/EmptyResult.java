package app.promotion.dialog;

import app.init.AppInitializer;

public final class EmptyResult extends AppInitializer {

    @Override
    public void run() {
    }
}
