/*
 * Starts one download per resource and counts the finishes in static state shared by every call,
 * telling the listener about each item and calling onAllDone when the count reaches the batch
 * size. Each URL is the base URL plus the resource's relative path, and the file goes under the
 * base storage directory at that same relative path. download resets results and finishedCount
 * first, so a new batch drops the previous batch's tallies. An empty list starts no download, so
 * onAllDone is never called for it.
 */
package ucc.ucb.voice.download;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import voice.control.VoiceResource;
import voice.control.util.BaseUrl;
import voice.control.util.StoragePaths;
import voice.control.util.VoiceDownloader;

public class BatchDownloader {

    public interface BatchListener {
        void onItemDone(VoiceResource res);
        void onAllDone(List<VoiceResource> results);
    }

    /**
     * Items finished in the current batch, failed or not.
     */
    public static final AtomicInteger finishedCount = new AtomicInteger(0);
    /**
     * Resources that downloaded without error, in finish order; onAllDone receives this same list.
     */
    public static final List<VoiceResource> results = new ArrayList<>();

    public static void download(Context context, List<VoiceResource> resources, BatchListener listener) {
        results.clear();
        finishedCount.set(0);

        for (VoiceResource res : resources) {
            String url = BaseUrl.getUrl() + res.getRelativePath();
            String dest = StoragePaths.getBaseDir() + res.getRelativePath();

            // The downloader is given only the parent directory of the target file, not the file
            // name.
            String directoryPath = new File(dest).getParentFile().getAbsolutePath();
            VoiceDownloader.getInstance(context).download(url, directoryPath, new VoiceDownloader.PlaybackCallback() {
                @Override
                public void onComplete() {
                    finish(resources.size(), res, false, listener);
                }

                @Override
                public void onError() {
                    finish(resources.size(), res, true, listener);
                }
            });
        }
    }

    public static void complete(int total, VoiceResource res, boolean failed, BatchListener listener) {
        // Failures count toward the total but are left out of results; every item is reported.
        if (!failed) {
            results.add(res);
        }
        if (listener != null) listener.onItemDone(res);

        // With a total of 3, the third call raises the count to 3 and fires onAllDone; the count
        // still rises when listener is null.
        if (finishedCount.incrementAndGet() >= total && listener != null) {
            listener.onAllDone(results);
        }
    }

    public static void finish(int total, VoiceResource res, boolean failed, BatchListener listener) {
        complete(total, res, failed, listener);
    }

}
