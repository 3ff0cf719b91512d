package app.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.permission2.PresetListActivity;

@Route(path = "/llLLLLlwp/PermissionManagerActivity")
public final class PermissionManagerActivity extends PresetListActivity {

    public Map<Integer, View> views = new LinkedHashMap();

    @Override
    public View findCachedView(int i) {
        View view = views.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) views.put(i, view);
        }
        return view;
    }
}
