/*
 * Steps through the launch path without asserting anything. It builds SplashActivity, answers at
 * most two dialogs, grants the splash's first permission request and follows the first explicit
 * activity start. Every screen reached goes through show, which prints the visible view tree via
 * print and draws the root into a PNG. The shots counter numbers the files, so the screenshots
 * sort in the order the screens were reached.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.SplashActivity;

/**
 * The start command (README): the manifest's application and launcher activity under Robolectric.
 * The first launch's consent is answered with -Dstepcount.consent=agree|disagree; each screen
 * reached is printed (visible views: class, id name, text) and drawn to target/start/NN-name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    /**
     * Running count of written screenshots; show pre-increments it, so the first file is numbered
     * 01.
     */
    int shots;

    @Test
    public void start() throws Exception {
        // Any value other than disagree counts as agreement, a missing property included.
        boolean agree = !"disagree".equals(System.getProperty("stepcount.consent", "agree"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash.getWindow().getDecorView());
        // The isShowing check ends the loop once no dialog is open, so a dialog already answered
        // is not clicked again.
        for (int round = 0; round < 2; round++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) break;
            show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            click(dialog.getWindow().getDecorView(), agree ? "tv_agree" : "tv_disagree");
            ShadowLooper.idleMainLooper();
        }
        Activity screen = splash;
        boolean answered = false;
        // Runs only on agreement, for at most 400 rounds of 100 ms looper time plus 100 ms of real
        // sleep. It stops as soon as another screen has been built.
        for (int i = 0; agree && i < 400 && screen == splash; i++) { // the splash's cloud wait and ad run on their clock
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            // answered makes the grant happen once, even while the same request is still reported
            // as the last one. The zero-filled result array means every permission was granted,
            // since PERMISSION_GRANTED is 0.
            if (asked != null && !answered) { // the splash may ask for its permissions first: allowed
                answered = true;
                System.out.println("-> allow " + String.join(", ", asked.requestedPermissions));
                shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
                splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The real sleep gives work on other threads time to post back before the next idle.
            Thread.sleep(100);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { // implicit intents the start may send are skipped
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // A splash that finishes without starting an explicit screen ends the wait, and the
            // splash is then shown last.
            if (splash.isFinishing() && screen == splash) break;
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        show(screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""), screen.getWindow().getDecorView());
    }

    void click(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View button = root.findViewById(id);
        System.out.println("-> click #" + idName);
        button.performClick();
    }

    void show(String title, View root) throws Exception {
        System.out.println("== screen: " + title);
        print(root, 1);
        // Width and height are clamped to 1 because createBitmap rejects a zero size, which a root
        // that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        try {
            root.draw(new Canvas(bitmap));
        } catch (RuntimeException e) { // the screen's own drawing stops: said, and the run goes on
            System.out.println("   not drawn: " + e);
            return;
        }
        // Only the title's first word names the file, so a suffix such as (finished) is dropped;
        // the third screen, SplashActivity, becomes 03-SplashActivity.png.
        File file = new File(System.getProperty("stepcount.shots", "target/start"), String.format("%02d-%s.png", ++shots, title.split(" ")[0]));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Only positive ids are named; if the name lookup throws, the id is printed in hex
        // instead.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #0x" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1);
        }
    }
}
