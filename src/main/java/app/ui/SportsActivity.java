package app.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;

@Route(path = "/llLLLLlwc/SportsActivity")
public final class SportsActivity extends BaseActivity {
    public SportsActivity() {
        // view cache map that is created but never kept
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds2.layoutSports);
        
    }
}
