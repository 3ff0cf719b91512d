package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.core.env.AppContext;
import permission.guide.config.GuideConfig;
import permission.guide.config.GuideManager;
import permission.guide.config.GuideType;
import permission.guide.config.PermissionItem;
import permission.guide.config.ViewIds;
import permission.guide.window.GuideWindow;

@RunWith(RobolectricTestRunner.class)
public class GuideWindowTest {

    /** Job: the guide shows over the screen, folds into its icon window, and opens again from it. */
    @Test
    public void guideFoldsIntoItsIconAndOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        GuideManager.init(new GuideConfig.ConfigBuilder().setCancelable(true).build());
        assertEquals(AppContext.getDefaultTitle(), GuideManager.getConfig().getTitle());

        GuideWindow window = new GuideWindow();
        window.show(new PermissionItem("overlay") {
            public GuideType getType() { return GuideType.CLICK; }
            public CharSequence getTitle() { return "Allow overlay"; }
            public CharSequence getDescription() { return "Turn the switch on"; }
            public CharSequence getButtonText() { return "Open"; }
        });

        assertNotNull(window.rootView.getParent());
        assertEquals(3, window.guideView.getChildCount());

        window.rootView.findViewById(ViewIds.idOpenButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNotNull(window.collapsedView);
        assertNotNull(window.collapsedView.getParent());
        assertEquals(0, window.rootParams.width);
        assertEquals(0, window.guideView.getChildCount());

        window.collapsedView.findViewById(ViewIds.idConfirmButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.rootParams.width);
        assertEquals(3, window.guideView.getChildCount());
        assertEquals(View.VISIBLE, window.rootView.getVisibility());
    }
}
