package download.task;

import download.model.DownloadTask;

/**
 * 下载状态回调
 */
@Deprecated public interface DownloadListener {

  void onComplete(DownloadTask task);

  void onError(String error, DownloadTask task);

  void onStart(DownloadTask task);

  void onProgress(long chunkSize);
}
