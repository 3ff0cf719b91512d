package app.ui.fragment;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.promotion.dialog.IconIds;

import app.weather.content.WeatherHomeFragment;

public final class CachedViewFragment extends WeatherHomeFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    @Override
    public int getBackgroundRes() {
        return IconIds.BACKGROUND_RES;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
