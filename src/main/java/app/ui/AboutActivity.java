package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import com.app.module.health.ViewIds;
import uc2.ucf.uc2.uc8.ud9.AgreementActivity;

import app.core.env.AppContext;

@Route(path = "/llLLLLlwa/AboutActivity")
public final class AboutActivity extends AgreementActivity {

    public Map<Integer, View> views = new LinkedHashMap();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView versionView = (TextView) findCachedView(ViewIds.versionText);
        if (versionView != null) {
            versionView.setText(AppContext.getVersionName());
        }
    }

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
