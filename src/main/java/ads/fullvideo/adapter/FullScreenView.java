/*
 * Delegates everything to an inner FullVideoAdapter: readiness is its readiness. Each load first
 * copies this adapter's activity, placement, scene, callback, enabled flag and timeout into it, so
 * changes made here take effect on the next load.
 */
package ads.fullvideo.adapter;

/** Full-screen ad (type 4): shown as a full-screen video through a FullVideoAdapter of the same placement. */
public final class FullScreenView extends BaseAdapter2 {
    public final FullVideoAdapter video = new FullVideoAdapter();

    @Override
    public boolean isReady() {
        return video.isReady();
    }

    @Override
    public void load() {
        video.activity = activity;
        video.codeId = codeId;
        video.sceneId = sceneId;
        video.callback = callback;
        video.enabled = enabled;
        video.timeout = timeout;
        video.load();
    }

    @Override
    public void destroy() {
        super.destroy();
        video.destroy();
    }
}
