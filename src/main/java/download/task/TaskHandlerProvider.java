package download.task;

import base.core.transfer.worker.handler.TaskHandler;
import download.model.DownloadTask;

public interface TaskHandlerProvider {
    TaskHandler createHandler(DownloadTask task);
}
