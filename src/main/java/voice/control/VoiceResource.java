/*
 * Describes one voice clip by its absolute path under the storage base directory. The constructor
 * checks the file once, and keeps the relative path only when the file is missing so it can be
 * fetched. isDownloaded checks the disk again on each call.
 */
package voice.control;

import app.util.common.FileUtil;
import voice.control.util.StoragePaths;

/**
 * 灵动语音资源对象
 */
public class VoiceResource {

    public String path;

    public boolean local;

    public boolean exists;

    public String relativePath;

    public String label;

    public VoiceResource(String pathUrl, boolean local, String label) {
        this.path = StoragePaths.getBaseDir() + pathUrl;
        this.local = local;
        this.exists = FileUtil.exists(this.path);
        // Null when the file already exists; otherwise it holds the path still to fetch.
        this.relativePath = this.exists ? null : pathUrl;
        this.label = label;
    }

    public String getRelativePath() {
        return this.relativePath;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isExists() {
        return exists;
    }

    /** Whether the clip's file is on disk now (after its download). */
    public boolean isDownloaded() {
        return FileUtil.exists(this.path);
    }
}
