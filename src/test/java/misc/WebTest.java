/*
 * Starts WebActivity2 with a URL in its intent and checks that the WebView was asked to load it
 * and that the title view shows it. The test then calls the WebView's chrome client onJsAlert
 * directly and completes the alert through the dialog's positive button.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import app.main.module.fitness.ViewIds;
import app.ui.WebActivity2;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void webPageLoadsItsUrlAndAnswersJsAlerts() {
        // Robolectric's WebView does not fetch this URL, so nothing needs to listen on that port.
        String url = "http://localhost:8793/web/privacy";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity2.class).putExtra("", url);
        WebActivity2 page = Robolectric.buildActivity(WebActivity2.class, intent).setup().get();
        WebView web = page.findViewById(ViewIds.webView);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(url, ((TextView) page.findViewById(ViewIds.titleView)).getText().toString());

        AtomicBoolean confirmed = new AtomicBoolean();
        // The receiver runs when the JsResult is completed; the flag shows that the dialog's
        // button completed it.
        JsResult result = new JsResult(r -> confirmed.set(true));
        // onJsAlert must return true, meaning the client handles the alert itself with a dialog.
        assertTrue(Shadows.shadowOf(web).getWebChromeClient().onJsAlert(web, url, "hello", result));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's work run before the flag is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed.get());
    }
}
