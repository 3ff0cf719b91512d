package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;
import com.app.module.health.ViewIds;
import app.cynotia.SettingsFragment;

import kotlin.jvm.internal.Reflection;

@Route(path = "/llLLLLlwt/TargetManagerActivity")
public final class TargetManagerActivity extends BaseActivity {

    public Map<Integer, View> views = new LinkedHashMap();

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.layoutTargetManager);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        FrameLayout container = (FrameLayout) findCachedView(ViewIds.containerView);
        if (container != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.containerView, new SettingsFragment())
                    .addToBackStack(Reflection.getOrCreateKotlinClass(SettingsFragment.class).getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    public View findCachedView(int i) {
        View view = views.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) views.put(i, view);
        }
        return view;
    }
}
