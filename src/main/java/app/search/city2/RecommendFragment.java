/*
 * Shows recommended cities in a three-column grid plus a current-location row with relocate and
 * more-cities buttons. onViewCreated registers on the event bus and builds a
 * CitySelectionPresenter with this fragment as its CityListView. It then fills the grid and the
 * location text; the presenter calls back into showCities, showEmpty, showToast and onCityChanged.
 * A relocate click starts locating and posts a ten-second timeout on the main-thread handler,
 * which the "MT_Located" and "MT_Located_Fail" bus messages cancel. Permission and settings
 * results re-enter the presenter's requestLocation, and onDestroyView undoes the registration, the
 * pending timeout and the loading indicator.
 */
package app.search.city2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.Arrays;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;

import app.weather.bus.EventBus;
import app.weather.bus.MessageListener;
import ucc.ucb.ua2.ua3.ua3.uc3.ua4.loading.LocationLoadingHelper;
import app.weather.util.DensityUtil;
import app.weather.util.PermissionUtil;
import app.weather.util.ToastUtil;
import app.location.LocationMgr;
import app.weather.util.CityChangeNotifier;
import app.weather.city.ModuleManager;
import app.weather.city.WeatherCityManager;
import app.prefs.PrefsUtil;
import app.core.env.AppContext;
import app.weather.util.NetworkUtil;

public final class RecommendFragment extends Fragment implements CityListView, MessageListener {
    /**
     * Set in onViewCreated and null before it, which is why nearly every use is null-guarded.
     */
    public CityPanel cityPanel;
    public RecommendCityAdapter adapter;

    /**
     * Receives TRUE after every result for request code 3, whether or not permission was granted.
     */
    public ValueCallback<Boolean> permissionCallback;
    /**
     * Holds only the location timeout, so removeCallbacksAndMessages(null) is how that timeout
     * gets cancelled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable locationTimeoutRunnable = () -> onLocationTimeout(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && PermissionUtil.hasPermissions((Context)getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            if (this.cityPanel != null) {
                this.cityPanel.requestLocation();
            }
        }
        if (requestCode == 4) {
            if (DensityUtil.isLocationEnabled(getActivity())) {
                LocationMgr.getInstance().restartLocate();
                PrefsUtil.putString(getActivity(), "sharepre_weather", "key_select_city", "0");
                onCityChanged();
            } else {
                ToastUtil.show(R.string.leblanc_weather_cw_enable_location_settings);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_fragment_search_recommend_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unregistering and clearing the handler stops a late bus message or the pending timeout
        // from reaching this fragment after its view is gone.
        EventBus.getInstance().unregister(this);
        this.handler.removeCallbacksAndMessages(null);
        LocationLoadingHelper.dismiss();
        super.onDestroyView();
    }

    /**
     * Runs ten seconds after a relocate click unless a location message removed it first. It hides
     * the loader, then shows the presenter's current name if it is non-empty and not the "--"
     * sentinel. Otherwise it shows the fixed literal, and it always toasts that literal.
     */
    public static final void onLocationTimeout(RecommendFragment fragment) {
        LocationLoadingHelper.dismiss();
        if (!TextUtils.isEmpty(fragment.cityPanel == null ? null : fragment.cityPanel.getCurrentCityName())) {
            CityPanel cityPanel = fragment.cityPanel;
            if (!"--".equals(cityPanel == null ? null : cityPanel.getCurrentCityName())) {
                TextView textView = (TextView)(fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tvSearchLocationText));
                CityPanel cityPanel2 = fragment.cityPanel;
                textView.setText(cityPanel2 == null ? null : cityPanel2.getCurrentCityName());
            } else {
                TextView textView2 = (TextView)(fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tvSearchLocationText));
                textView2.setText("定位失败");
            }
        } else {
            TextView textView2 = (TextView)(fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tvSearchLocationText));
            textView2.setText("定位失败");
        }
        fragment.showToast("定位失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            if (PermissionUtil.allGranted(Arrays.copyOf(grantResults, grantResults.length))) {
                if (this.cityPanel != null) {
                    this.cityPanel.requestLocation();
                }
            } else if (!PermissionUtil.shouldShowRationale(this, Arrays.copyOf(permissions, permissions.length)) && this.cityPanel != null) {
                showPermissionDialog();
            }
            ValueCallback<Boolean> callback = this.permissionCallback;
            if (callback != null) {
                callback.onResult(Boolean.TRUE);
            }
        }
    }

    /**
     * The positive button opens this app's system settings page; the negative button only
     * dismisses.
     */
    public final void showPermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.leblanc_weather_open_location_permission_description).setPositiveButton(R.string.leblanc_weather_permission_allowed_next_text, (dialog, which) -> onPermissionDialogOk(this, dialog, which)).setNegativeButton(R.string.leblanc_weather_cw_cancel, RecommendFragment::dismissDialog).show();
    }

    public static final void onPermissionDialogOk(RecommendFragment fragment, DialogInterface dialog, int which) {
        PermissionUtil.openAppSettings(fragment.getActivity());
        dialog.dismiss();
    }

    public static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroyView.
        EventBus.getInstance().register(this);
        super.onViewCreated(view, savedInstanceState);
        // The presenter's constructor already loads the saved cities, so the hint and location
        // checks below see current data.
        CitySelectionPresenter presenter = new CitySelectionPresenter(getActivity(), this);
        this.cityPanel = presenter;
        this.adapter = new RecommendCityAdapter(presenter);
        ((RecyclerView)(getView() == null ? null : getView().findViewById(R.id.rv_serach_item_list))).setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView)(getView() == null ? null : getView().findViewById(R.id.rv_serach_item_list))).setAdapter(this.adapter);
        ((RecyclerView)(getView() == null ? null : getView().findViewById(R.id.rv_serach_item_list))).addItemDecoration(new GridSpacingDecoration(DensityUtil.dpToPx(getContext(), 10.0F)));
        // Ends in either showCities or showEmpty on this fragment.
        if (this.cityPanel != null) {
            this.cityPanel.loadCities();
        }
        Bundle arguments = getArguments();
        // Missing arguments yield "", which fails the guide check the same way a missing key does.
        String guideType = arguments == null ? "" : arguments.getString("type_guide_key");
        // When opened with type "guide", the panel collapses at once, which through onCollapse
        // broadcasts a city change.
        if (!TextUtils.isEmpty(guideType) && "guide".equals(guideType)) {
            if (this.cityPanel != null && this.cityPanel != null) {
                this.cityPanel.collapse();
            }
        }
        TextView textView = (TextView)(getView() == null ? null : getView().findViewById(R.id.tvSearchLocationText));
        CharSequence charSequence = null;
        // Precedence of the location text: first the first saved city's name via getHint, which
        // also sets the presenter's locationName. Next, the locating tip, unless the first entry
        // has id "0". Last, the location-failed title for that unnamed id "0" entry.
        if (!TextUtils.isEmpty(this.cityPanel == null ? null : this.cityPanel.getHint())) {
            CityPanel panel = this.cityPanel;
            charSequence = panel == null ? null : panel.getHint();
        } else if (this.cityPanel == null || this.cityPanel.getWeatherCityInfos() == null || this.cityPanel.getWeatherCityInfos().size() <= 0 || this.cityPanel.getWeatherCityInfos().get(0).getCityInfo() == null || !"0".equals(this.cityPanel.getWeatherCityInfos().get(0).getCityInfo().getId())) {
            Resources resources;
            if (getActivity() != null && (resources = getActivity().getResources()) != null) {
                charSequence = resources.getString(R.string.leblanc_weather_cw_locationing_tip);
            }
        } else {
            // The first saved city is the located one but has no name yet
            if (getActivity() != null) {
                Resources resources = getActivity().getResources();
                if (resources != null) {
                    charSequence = resources.getString(R.string.leblanc_weather_weather_content_location_failed_title);
                }
            }
        }
        textView.setText(charSequence);
        ((TextView)(getView() == null ? null : getView().findViewById(R.id.reLocationButton))).setOnClickListener(view2 -> onRelocateClick(this, view2));
        ((TextView)(getView() == null ? null : getView().findViewById(R.id.tvMoreCity))).setOnClickListener(view2 -> onMoreCityClick(this, view2));
    }

    /**
     * Without a network connection, only a toast is shown: no loader, no locate call and no
     * timeout are started.
     */
    public static final void onRelocateClick(RecommendFragment fragment, View it) {
        if (NetworkUtil.isNetworkAvailable(AppContext.getAppContext())) {
            TextView textView = (TextView)(fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tvSearchLocationText));
            Activity activity = fragment.getActivity();
            Resources resources = activity == null ? null : activity.getResources();
            textView.setText(resources == null ? null : resources.getString(R.string.leblanc_weather_cw_locationing_tip));
            if (fragment.getActivity() != null) {
                LocationLoadingHelper.show(fragment.getActivity());
            }
            LocationMgr.getInstance().startLocate(true);
            // Report a failure if no location arrives within ten seconds
            fragment.handler.postDelayed(fragment.locationTimeoutRunnable, 10000L);
            return;
        }
        ShadowToast.show(Toast.makeText(AppContext.getContext(), "请检查网络情况", Toast.LENGTH_SHORT));
    }

    public static final void onMoreCityClick(RecommendFragment fragment, View it) {
        // The cast requires the host activity to be a CitySearchActivity.
        CitySearchActivity activity = (CitySearchActivity)fragment.getActivity();
        activity.showPlaceholder();
    }

    @Override
    public void onCityChanged() {
        CityChangeNotifier.notifyChanged(getContext());
    }

    @Override
    public void showToast(final String title) {
        ShadowToast.show(Toast.makeText(AppContext.getContext(), title, Toast.LENGTH_SHORT));
    }

    @Override
    public void onMessage(String msgType, Object parametersMap) {
        if ("MT_Located".equals(msgType)) {
            LocationLoadingHelper.dismiss();
            if (this.cityPanel != null) {
                this.cityPanel.showHistory();
            }
            // Cancelling here keeps the pending timeout from replacing the located name with the
            // failure text.
            this.handler.removeCallbacksAndMessages(null);
            if (this.cityPanel != null) {
                if (this.cityPanel.isCurrentLocated()) {
                    TextView textView = (TextView)(getView() == null ? null : getView().findViewById(R.id.tvSearchLocationText));
                    textView.setText(this.cityPanel != null ? this.cityPanel.getCurrentCityName() : null);
                    return;
                }
            }
            TextView textView2 = (TextView)(getView() == null ? null : getView().findViewById(R.id.tvSearchLocationText));
            textView2.setText(this.cityPanel == null ? null : this.cityPanel.getHint());
            if (this.cityPanel != null) {
                City city = this.cityPanel.getCurrentCity();
                if (city != null) {
                    ModuleManager.getCityManager().addCity(city);
                    PrefsUtil.putString(AppContext.getContext(), "sharepre_weather", "key_select_city", "0");
                    WeatherCityManager.locationRequested = true;
                    CityChangeNotifier.notifyChanged((Context)getActivity());
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        } else if ("MT_Located_Fail".equals(msgType)) {
            // Failure only hides the loader and cancels the timeout, so the location text keeps
            // whatever it last showed.
            LocationLoadingHelper.dismiss();
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCollapse() {
        CityChangeNotifier.notifyChanged(getActivity());
    }

    @Override
    public void showCities(List<? extends City> data) {
        TextView textView = (TextView)(getView() == null ? null : getView().findViewById(R.id.tv_search_sub_title));
        textView.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView)(getView() == null ? null : getView().findViewById(R.id.rv_serach_item_list));
        recyclerView.setVisibility(View.VISIBLE);
        if (this.adapter != null) {
            this.adapter.setCities((List) data);
        }
    }

    @Override
    public void showEmpty() {
        TextView textView = (TextView)(getView() == null ? null : getView().findViewById(R.id.tv_search_sub_title));
        textView.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView)(getView() == null ? null : getView().findViewById(R.id.rv_serach_item_list));
        recyclerView.setVisibility(View.GONE);
    }

    public final void setPermissionCallback(final ValueCallback<Boolean> callback) {
        this.permissionCallback = callback;
    }

    /**
     * Single-method result callback; the fragment uses it for permissionCallback.
     */
    public interface ValueCallback<T> {
        void onResult(T value);
    }

    /**
     * Gives every cell the spacing (10 dp, from onViewCreated) on its left and bottom only. For
     * example, at 3 px per dp, each cell shifts 30 px right and gets 30 px below it, while top and
     * right stay zero.
     */
    public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public GridSpacingDecoration(final int spacing) {
            super();
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = this.spacing;
            outRect.bottom = this.spacing;
        }
    }
}
