/*
 * Shows the weather alert list for one city. launch packs the city id, city name and a "weather"
 * source tag into the intent. onCreate finds the views, then initContent reads these extras to set
 * the title, choose whether the location icon shows, report the page view and ask
 * WarnPresenterImpl to load alerts for the id. The activity is handed to the presenter as its
 * WarnView: showAlerts fills the WarnAdapter and closePage finishes the activity. Back presses go
 * through the presenter rather than finishing directly, and pageActive follows onResume and
 * onPause.
 */
package org.brilaria.leblanc.weather.core.ui.warn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;

import app.ui.base.activity.BaseActivity;
import app.weather.warn.WarnAdapter;
import app.weather.warn.WarnPresenter;
import app.weather.warn.WarnView;
import app.weather.warn.WarnPresenterImpl;
import app.weather.util.StatusBarUtils;
import app.weather.util.LayoutUtils;
import app.weather.util.AnalyticsTracker;

public class WeatherWarnActivity extends BaseActivity implements WarnView, View.OnClickListener {

    private static final String KEY_CITY_ID = "key_city_id";
    private static final String KEY_CITY_NAME = "key_city_name";

    public View rootView;
    public View backContainer;
    public ImageView locationIcon;
    public View statusBarView;
    public TextView titleView;
    public RecyclerView contentList;

    public WarnPresenter presenter;
    public WarnAdapter adapter;

    public static void launch(Context context, String cityId, String cityName) {
        Intent intent = new Intent(context, WeatherWarnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CITY_ID, cityId);
        bundle.putString(KEY_CITY_NAME, cityName);
        // initContent reads "key_from" back and passes it to AnalyticsTracker.trackPage as the
        // page source.
        bundle.putString("key_from", "weather");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * super is not called, so back alone does not finish the page; leaving depends on the
     * presenter, and if the presenter is null, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.showEmpty();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back container triggers anything; it gets the same path as the system back
        // press.
        if (id == R.id.rl_weather_warn_back_container) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_activity_weather_warn_layout);
        StatusBarUtils.applyStatusBar(this, 0);
        // findViews must run first, because initContent uses contentList, titleView and
        // locationIcon, and bindClickListener uses backContainer.
        findViews();
        initContent();
        bindClickListener();
    }

    @Override
    public void onPause() {
        // pageActive is set before super in both onPause and onResume.
        setPageActive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setPageActive(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is released before the activity's own teardown.
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Any state passed in is ignored.
     */
    @Override
    public void setState(int state) {

    }

    @Override
    public void showAlerts(List<AlertBean> beanList) {
        // The null check covers calls that come before initContent creates the adapter.
        if (adapter != null) {
            adapter.setData(beanList);
        }
    }

    public final void findViews() {
        rootView = findViewById(R.id.cl_weather_warn_root_view);
        backContainer = findViewById(R.id.rl_weather_warn_back_container);
        locationIcon = findViewById(R.id.iv_weather_warn_header_location);
        statusBarView = findViewById(R.id.v_weather_warn_header_status_bar);
        titleView = findViewById(R.id.tv_weather_warn_header_title);

        contentList = findViewById(R.id.rv_weather_warn_content_list);
        contentList.setLayoutManager(new LinearLayoutManager(this));
        // The status bar spacer gets the measured status bar height and full width; the new params
        // carry only width and height.
        int statusBarHeight = LayoutUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
    }

    public final void bindClickListener() {
        backContainer.setOnClickListener(this);
    }

    public final void initContent() {
        adapter = new WarnAdapter();
        contentList.setAdapter(adapter);
        presenter = new WarnPresenterImpl(this, this);

        // An empty or missing name keeps the layout's default title.
        String titleName = getIntent().getStringExtra(KEY_CITY_NAME);

        String from = getIntent().getStringExtra("key_from");
        AnalyticsTracker.trackPage("weather_warning_page", null, null, null, from);

        String cityId = getIntent().getStringExtra(KEY_CITY_ID);
        if (!TextUtils.isEmpty(titleName)) {
            titleView.setText(titleName);
        }
        // Only the id "0" shows the location icon; any other id, including null, hides it.
        boolean isLocation = "0".equals(cityId);
        locationIcon.setVisibility(isLocation ? View.VISIBLE : View.GONE);

        presenter.loadWarn(cityId);
    }

    /** Whether the page is in front (between onResume and onPause). */
    public boolean pageActive;

    public void setPageActive(boolean active) {
        pageActive = active;
    }
}
