/*
 * Serves one SQLite table through the ContentProvider calls. Query, update and delete go through
 * byId, which narrows the selection to one row when the URI ends in a numeric id. Insert answers
 * with the given URI plus the new row id, or null when SQLite rejects the row. The helper opens
 * the database only on the first read or write.
 */
package download.task;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The downloads table behind {@link DownloadContract}'s authority: one row per download task
 * (url, file path, status code, bytes done and total, chunk state as {@link TaskInfoJson}).
 */
public final class DownloadProvider extends ContentProvider {
    static final String TABLE = "downloads";
    private SQLiteOpenHelper db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                // Rows inserted without those columns start with status 190, current bytes 0 and
                // total bytes -1; url is the only column that must be supplied.
                d.execSQL("CREATE TABLE " + TABLE + " (" + DownloadContract._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL,"
                        + " path TEXT, status INTEGER NOT NULL DEFAULT 190, current_bytes INTEGER NOT NULL DEFAULT 0,"
                        + " total_bytes INTEGER NOT NULL DEFAULT -1, tasks TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String byId(Uri uri, String selection) {
        // Example: a URI ending in /12 with selection status = 200 becomes (status = 200) AND the
        // id test for 12; the parentheses keep an OR in the caller's selection from escaping the
        // id test. Without a numeric last segment the selection is used as given.
        if (!uri.getPathSegments().isEmpty() && uri.getLastPathSegment().matches("\\d+")) {
            String id = DownloadContract._ID + " = " + ContentUris.parseId(uri);
            return selection == null ? id : "(" + selection + ") AND " + id;
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.getReadableDatabase().query(TABLE, projection, byId(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.getWritableDatabase().insert(TABLE, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.getWritableDatabase().update(TABLE, values, byId(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.getWritableDatabase().delete(TABLE, byId(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
