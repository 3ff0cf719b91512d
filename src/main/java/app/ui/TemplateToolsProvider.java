package app.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import storage.KvHolder;

public final class TemplateToolsProvider extends ContentProvider {
    @Override
    public int delete(final Uri uri, final String s, final String[] array) {
        return -1;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        final Context context = this.getContext();
        MMKV.initialize(context);
        // Mode 2: multi-process
        final MMKV defaultMMKV = MMKV.defaultMMKV(2, "YOUR_MMKV_CRYPT_KEY");
        KvHolder.kv = defaultMMKV;
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] array, final String s, final String[] array2, final String s2) {
        return null;
    }

    @Override
    public int update(final Uri uri, final ContentValues contentValues, final String s, final String[] array) {
        return -1;
    }
}
