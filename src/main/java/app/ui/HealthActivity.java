/*
 * Shows the health layout and sends clicks on its back button to the activity's normal back
 * handling through onBackClicked, with views looked up through a findViewCached memo keyed by id.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;
import shared.core.ui.main.ViewIds;

@Route(path = "/llLLLLlwh/HealthActivity")
public final class HealthActivity extends BaseActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * Static bridge used by the click lambda; the clicked view is ignored.
     */
    public static void onBackClicked(HealthActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.healthLayout);
        ImageView backButton = (ImageView) findViewCached(ViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(view -> HealthActivity.onBackClicked(HealthActivity.this, view));
        }
    }

    /**
     * Misses go to findViewById and only non-null views are cached, so the lookup is retried until
     * the view exists.
     */
    public View findViewCached(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

}
