/*
 * Supplies AssetLoader with files by handing each key to CacheDirectory.getDirectory; the shared
 * INSTANCE is what TelemetryManager.start installs as the resolver.
 */
package app.broadcast;

import android.content.Context;

import java.io.File;

import app.data.asset.AssetLoader;
import sdk.data.CacheDirectory;

public final class CacheFileResolver implements AssetLoader.FileResolver {
    public static final CacheFileResolver INSTANCE = new CacheFileResolver();

    @Override
    public final File resolveFile(Context context, String key) {
        return CacheDirectory.getDirectory(context, key);
    }
}
