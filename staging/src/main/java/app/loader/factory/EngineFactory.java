package app.loader.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.ImageRequestManager;
import app.loader.factory.engine.DataSource;
import app.loader.factory.engine.EngineConfig;
import app.loader.factory.engine.EngineProvider;

/**
 * Factory for {@link ImageRequestManager}. See {@link #create(ImageLoader, DataSource, EngineConfig, Context)}.
 */
public final class EngineFactory implements EngineProvider.Factory {

    /**
     * Each call builds a new ImageRequestManager, and nothing is cached or shared between calls.
     */
    @NonNull
    @Override
    public EngineResource create(
        @NonNull ImageLoader loader,
        @NonNull DataSource data,
        @NonNull EngineConfig config,
        @NonNull Context context) {
        return new ImageRequestManager(loader, data, config, context);
    }
}
