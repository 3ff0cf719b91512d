/*
 * Opens PermissionManagerActivity the way ARouter routes to it. The route cache is seeded, ARouter
 * is initialised, and LogisticsCenter.completion resolves the path to its destination class for
 * the intent. With one extra permission granted, the adapter lists two preset groups in a fixed
 * order. A tap on the second row starts the app's settings screen in a new task.
 */
package misc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.core.RouteCache;
import app.core.env.AppContext;
import app.promotion.dialog.DialogResourceIds;
import app.promotion.dialog.ViewIds;
import app.permission2.PresetItem;
import app.ui.PermissionManagerActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /** Job: the route opens the manager, which lists the granted groups; a tap opens the settings. */
    @Test
    public void listsGrantedGroupsAndOpensTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        RouteCache.seed(app);
        ARouter.init(app);
        Postcard route = ARouter.getInstance().build("/llLLLLlwp/PermissionManagerActivity");
        // completion fills the postcard's destination class from the seeded route cache.
        LogisticsCenter.completion(route);
        Intent opened = new Intent(app, route.getDestination());

        // the second group is listed when its permission is granted (its name stays as the code hides it)
        Shadows.shadowOf(app).grantPermissions("AlggGgxfIEYTUzYFCkU3AQxYajomdwA3M34LJiZpFzwiYgE=");
        PermissionManagerActivity page = Robolectric.buildActivity(PermissionManagerActivity.class, opened).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(ViewIds.rvList);
        // A RecyclerView has no child views until it is measured and laid out; exact 480×800 specs
        // give it room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, page.adapter.getData().size());
        // The base group comes first and the granted single group second.
        assertEquals(new PresetItem(DialogResourceIds.permissionGroupBase, DialogResourceIds.permissionGroupBaseHint), page.adapter.getData().get(0));
        assertEquals(new PresetItem(DialogResourceIds.permissionGroupSingle, DialogResourceIds.permissionGroupSingleHint), page.adapter.getData().get(1));

        // The second child on screen is adapter position 1, since both rows fit in the layout.
        list.getChildAt(1).performClick();
        Intent settings = Shadows.shadowOf(page).getNextStartedActivity();
        // The settings intent's data names this package as its scheme-specific part. NEW_TASK is
        // checked by masking, so other flags may also be set.
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
