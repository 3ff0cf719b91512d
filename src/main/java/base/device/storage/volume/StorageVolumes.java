/*
 * Builds a fresh list on each call, internal volume always first, each entry with its type and
 * root path.
 */
package base.device.storage.volume;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/** The device's storage volumes: the internal data volume, and the external one while it is mounted. */
public final class StorageVolumes {
    private StorageVolumes() {
    }

    public static List<VolumeInfo> getVolumes(Context context) {
        List<VolumeInfo> volumes = new ArrayList<>();
        // The internal path is the parent of the files directory, which is the app's own private
        // data directory, not the whole data partition.
        volumes.add(new VolumeInfo(VolumeInfo.StorageType.INTERNAL, context.getFilesDir().getParentFile().getPath()));
        // External storage is listed only in the MEDIA_MOUNTED state; read-only mounts and removed
        // media are left out.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            volumes.add(new VolumeInfo(VolumeInfo.StorageType.EXTERNAL, Environment.getExternalStorageDirectory().getPath()));
        }
        return volumes;
    }

    public static final class VolumeInfo {
        public enum StorageType { INTERNAL, EXTERNAL }

        public final StorageType type;
        public final String path;

        public VolumeInfo(StorageType type, String path) {
            this.type = type;
            this.path = path;
        }
    }
}
