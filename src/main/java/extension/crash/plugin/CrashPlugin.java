/*
 * onException answers with one of three Result values; onCollect receives the report's
 * ResourceCache with the crashing thread and throwable.
 */
package extension.crash.plugin;

import app.bundle.ResourceCache;

/** Takes part in crash handling: may stop it, add to the report, and flush its own data. */
public interface CrashPlugin {

    enum Result { CONTINUE, EXIT, SKIP }

    Result onException(Thread thread, Throwable throwable);

    void onCollect(ResourceCache bundle, Thread thread, Throwable throwable);

    void onFlush();
}
