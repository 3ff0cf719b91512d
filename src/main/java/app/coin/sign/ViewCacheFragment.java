package app.coin.sign;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.main.base.fragment.BaseFragment;

public final class ViewCacheFragment extends BaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragmentViewCache;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
