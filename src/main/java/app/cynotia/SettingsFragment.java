package app.cynotia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.main.base.fragment.BaseFragment;
import app.model.version.VersionTriple;
import app.promotion.dialog.ViewIds;
import app.promotion.dialog.LayoutIds;
import app.startup3.StringDecoder;
import app.storage2.KeyValueStore;
import app.ui.ValueSlider;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SettingsFragment extends BaseFragment {
    public int countLimit;
    public int delayMs;
    public int timeoutMs;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SettingsFragment() {
        new MessageHandler();
    }

    public static final void initListener$lambda$2$lambda$0(SettingsFragment settingsFragment, float f) {
        Intrinsics.checkNotNullParameter(settingsFragment, StringDecoder.decode(""));
        settingsFragment.timeoutMs = (int) f;
        TextView textView = (TextView) settingsFragment.findCachedView(ViewIds.tvTimeout);
        if (textView != null) {
            textView.setText(String.valueOf(settingsFragment.timeoutMs));
        }
    }

    public static final void initListener$lambda$2$lambda$1(SettingsFragment settingsFragment, View view) {
        Intrinsics.checkNotNullParameter(settingsFragment, StringDecoder.decode(""));
        Activity activity = settingsFragment.getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        boolean z = true;
        if (activity == null || !activity.isFinishing()) {
            z = false;
        }
        if (z) {
            return;
        }
        activity.finish();
    }

    public static final void initListener$lambda$5$lambda$3(SettingsFragment settingsFragment, float f) {
        Intrinsics.checkNotNullParameter(settingsFragment, StringDecoder.decode(""));
        settingsFragment.countLimit = (int) f;
        TextView textView = (TextView) settingsFragment.findCachedView(ViewIds.tvCount);
        if (textView != null) {
            textView.setText(String.valueOf(settingsFragment.countLimit));
        }
    }

    public static final void initListener$lambda$8$lambda$6(SettingsFragment settingsFragment, float f) {
        Intrinsics.checkNotNullParameter(settingsFragment, StringDecoder.decode(""));
        settingsFragment.delayMs = (int) f;
        TextView textView = (TextView) settingsFragment.findCachedView(ViewIds.tvDelay);
        if (textView != null) {
            textView.setText(String.valueOf(settingsFragment.delayMs));
        }
    }

    private final void initListener() {
        ValueSlider degree = (ValueSlider) findCachedView(ViewIds.sliderTimeout);
        if (degree != null) {
            degree.setOnValueChangeListener(value -> initListener$lambda$2$lambda$0(this, value));
            this.timeoutMs = KeyValueStore.Companion.getInt(StringDecoder.decode(""), 5000);
            degree.setRange(this.timeoutMs, 3000.0f, 30000.0f, 100.0f);
            TextView textView = (TextView) findCachedView(ViewIds.tvTimeout);
            if (textView != null) {
                textView.setText(String.valueOf(this.timeoutMs));
            }
        }
        ValueSlider degree2 = (ValueSlider) findCachedView(ViewIds.sliderCount);
        if (degree2 != null) {
            degree2.setOnValueChangeListener(value -> initListener$lambda$5$lambda$3(this, value));
            this.countLimit = KeyValueStore.Companion.getInt(StringDecoder.decode(""), 50);
            degree2.setRange(this.countLimit, 30.0f, 100.0f, 1.0f);
            TextView textView2 = (TextView) findCachedView(ViewIds.tvCount);
            if (textView2 != null) {
                textView2.setText(String.valueOf(this.countLimit));
            }
        }
        ValueSlider degree3 = (ValueSlider) findCachedView(ViewIds.sliderDelay);
        if (degree3 != null) {
            degree3.setOnValueChangeListener(value -> initListener$lambda$8$lambda$6(this, value));
            this.delayMs = KeyValueStore.Companion.getInt(StringDecoder.decode(""), 3000);
            degree3.setRange(this.delayMs, 2000.0f, 10000.0f, 100.0f);
            TextView textView3 = (TextView) findCachedView(ViewIds.tvDelay);
            if (textView3 != null) {
                textView3.setText(String.valueOf(this.delayMs));
            }
        }
        ((ImageView) findCachedView(ViewIds.ivBack)).setOnClickListener(view -> initListener$lambda$2$lambda$1(this, view));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new VersionTriple(this.timeoutMs, this.countLimit, this.delayMs));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        KeyValueStore.Companion.putInt(StringDecoder.decode(""), Integer.parseInt(((TextView) findCachedView(ViewIds.tvCount)).getText().toString()));
        KeyValueStore.Companion.putInt(StringDecoder.decode(""), Integer.parseInt(((TextView) findCachedView(ViewIds.tvTimeout)).getText().toString()));
        KeyValueStore.Companion.putInt(StringDecoder.decode(""), Integer.parseInt(((TextView) findCachedView(ViewIds.tvDelay)).getText().toString()));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        initListener();
    }

    @Override
    public void onFragmentCreated(Bundle bundle) {
    }

    public View findCachedView(int id) {
        View view;
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(id);
        if (cachedView == null) {
            View view2 = getView();
            cachedView = (view2 == null || (view = view2.findViewById(id)) == null) ? null : view;
            if (cachedView != null) {
                viewCache.put(id, cachedView);
            }
        }
        return cachedView;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentSettings;
    }
}
