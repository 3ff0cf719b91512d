/*
 * Carries a crash's details through a Parcel. writeToParcel flattens the fields, and the protected
 * constructor, reached through CREATOR, reads them back. The ResourceCache itself is not written;
 * only its session folder path travels. The reading side builds a new cache from that path and the
 * stack trace, or leaves bundle null when the path was null.
 */
package crash.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import app.bundle.ResourceCache;

/** A crash as it is handed to the crash activity or service. */
public class CrashReport implements Parcelable {
    public String processName;
    public String appName;
    public String dir;
    public String versionName;
    public String versionCode;
    public long memory;
    public long storage;
    public ResourceCache bundle;
    public String stackTrace;

    public CrashReport() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding or moving a field on one side alone shifts every later read.
     */
    protected CrashReport(Parcel in) {
        processName = in.readString();
        appName = in.readString();
        dir = in.readString();
        versionName = in.readString();
        versionCode = in.readString();
        memory = in.readLong();
        storage = in.readLong();
        stackTrace = in.readString();
        String sessionDir = in.readString();
        // stackTrace is read before this line so the rebuilt cache can be given it.
        bundle = sessionDir == null ? null : new ResourceCache(new File(sessionDir), stackTrace);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(processName);
        out.writeString(appName);
        out.writeString(dir);
        out.writeString(versionName);
        out.writeString(versionCode);
        out.writeLong(memory);
        out.writeLong(storage);
        out.writeString(stackTrace);
        out.writeString(bundle == null ? null : bundle.getSessionDir().getPath());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CrashReport> CREATOR = new Creator<CrashReport>() {
        @Override
        public CrashReport createFromParcel(Parcel in) {
            return new CrashReport(in);
        }

        @Override
        public CrashReport[] newArray(int size) {
            return new CrashReport[size];
        }
    };
}
