/*
 * Tests DownloadProvider as a content provider at DownloadContract's authority. A row inserted
 * with a url and a path is updated with a status and then read back. DownloadContract's code
 * predicates are also checked against sample HTTP codes.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import download.task.DownloadContract;
import download.task.DownloadFileUtils;
import download.task.DownloadProvider;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    /** Job: a download task is kept by the provider under the contract's authority and its status follows the transfer. */
    @Test
    public void providerKeepsATaskAndItsStatus() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the provider under that authority, so the application's resolver sends these
        // content URIs to it.
        Robolectric.setupContentProvider(DownloadProvider.class, DownloadContract.getAuthority(app));
        ContentResolver resolver = app.getContentResolver();
        Uri downloads = Uri.parse("content://" + DownloadContract.getAuthority(app) + "/downloads");
        String url = "http://localhost:8793/web/files/report.pdf?v=2";
        ContentValues row = new ContentValues();
        row.put("url", url);
        // The read-back expects this path beside the files directory, so getInternalStoragePath
        // gives the files directory's parent.
        row.put("path", DownloadFileUtils.getInternalStoragePath(app) + "/report.pdf");
        Uri task = resolver.insert(downloads, row);

        ContentValues done = new ContentValues();
        done.put("status", 200);
        // Updating through the row URI returned by insert must touch exactly one row.
        assertEquals(1, resolver.update(task, done, null, null));
        try (Cursor c = resolver.query(task, new String[]{"path", "status"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(app.getFilesDir().getParent() + "/report.pdf", c.getString(0));
            // A stored status of 200 counts as success.
            assertTrue(DownloadContract.isSuccessCode(c.getInt(1)));
        }
    }

    /** The rules a transfer's result rests on: the HTTP code classes. */
    @Test
    public void httpCodeClasses() {
        assertTrue(DownloadContract.isErrorCode(404) && !DownloadContract.isSuccessCode(404));
        assertTrue(DownloadContract.isValidHttpCode(204) && !DownloadContract.isValidHttpCode(304));
        assertTrue(DownloadContract.isSpecialCode(192));
    }
}
