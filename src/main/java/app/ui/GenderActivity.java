/*
 * Runs a two-step selection flow in one fragment container: a ModeTabFragment shown at start, then
 * a ValuePickerFragment added over it once a mode is chosen, after which the activity opens the
 * home screen. Each fragment is created once, given a callback (ModeSelected or ValuePicked) and
 * kept in a field, so later calls reuse the same instance. Both steps go onto the back stack, and
 * back or the close button pops one step while hiding the close and title views that ModeSelected
 * made visible. All view lookups go through findViewCached, which memoizes findViewById results by
 * id.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.analytics.ChannelRegistry;
import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;
import shared.core.ui.main.ViewIds;
import app.ui.modes.ModeTabFragment;
import app.ui.modes.ValuePickerFragment;
import app.startup3.StringDecoder;

@Route(path = "/llLLLLlwg/GenderActivity")
public final class GenderActivity extends BaseActivity {

    /**
     * Created lazily by showGenderFragment and reused afterwards; ModeSelected reads it to find
     * the tab fragment that the picker must hide.
     */
    public ModeTabFragment modeTabFragment;

    /**
     * Created on the first showValuePicker call, so only the mode passed on that first call is
     * ever set on it; later calls just add or show the same instance.
     */
    public ValuePickerFragment valuePickerFragment;

    /**
     * Backing map for findViewCached, keyed by view resource id; it holds only views that were
     * found, never null.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // More than one fragment means the picker sits on top of the tab fragment, so back goes
        // one step back and hides the toolbar controls; with a single fragment back opens the home
        // screen, and super.onBackPressed is never called.
        if (fragments.size() > 1) {
            fm.popBackStack();
            ImageView closeButton = (ImageView) findViewCached(ViewIds.closeButton);
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }

            TextView titleView = (TextView) findViewCached(ViewIds.titleText);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        } else {
            openHome();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.genderLayout);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must follow setContentView, because the transaction targets ViewIds.fragmentContainer
        // and bindClickListeners looks up views, both in that layout.
        showGenderFragment();
        bindClickListeners();
    }

    // ------------------------------------------------------------------ click listeners

    public final void bindClickListeners() {
        // Each listener is set only if the view exists in the layout; a missing view is silently
        // skipped.
        ImageView closeBtn = (ImageView) findViewCached(ViewIds.closeButton);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> onCloseClicked());
        }
        TextView titleView = (TextView) findViewCached(ViewIds.titleText);
        if (titleView != null) {
            titleView.setOnClickListener(v -> onTitleClicked());
        }
    }

    /**
     * Pops one back-stack step without checking how many fragments are present, and hides only the
     * close button, leaving the title as it was.
     */
    private void onCloseClicked() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
        ImageView closeBtn = (ImageView) findViewCached(ViewIds.closeButton);
        if (closeBtn != null) {
            closeBtn.setVisibility(View.GONE);
        }
    }

    private void onTitleClicked() {
        FragmentManager fm = getSupportFragmentManager();
        // This is the same tag showValuePicker uses when adding the picker, so a title click opens
        // home only after the picker has been added at least once.
        CharSequence tag = StringDecoder.decode("BFMqDAZEGwAGXyMAF2kzDQpRLBw=");
        Fragment fragment = fm.findFragmentByTag(tag.toString());
        if (fragment != null) {
            openHome();
        }
    }

    public final void showGenderFragment() {
        // Reuses the stored instance, so the listener is attached only once, when the fragment is
        // first built.
        ModeTabFragment fragment = modeTabFragment;
        if (fragment == null) {
            fragment = new ModeTabFragment();
            fragment.setModeListener(new ModeSelected());
            modeTabFragment = fragment;
        }
        // replace puts the tab fragment on its own back-stack entry; commitAllowingStateLoss lets
        // the commit go through even after the activity state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment, StringDecoder.decode("BFMqDAZEGxsGThsLC1k3DQ=="))
                .addToBackStack(Reflection.getOrCreateKotlinClass(ModeTabFragment.class).getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Adapts the callback to Kotlin's Function1: the untyped invoke unboxes the Number it receives
     * and forwards the int to the typed overload, returning Unit.
     */
    private final class ModeSelected extends Lambda implements Function1 {

        ModeSelected() {
            super(1);
        }

        public Object invoke(Object value) {
            this.invoke(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The picker is shown first and then the close button and title are made visible, which
         * onBackPressed and onCloseClicked hide again when the step is popped.
         */
        public final void invoke(int value) {
            ModeTabFragment frag = modeTabFragment;
            if (frag != null) {
                GenderActivity.this.showValuePicker(value, frag);
            }

            ImageView closeBtn = (ImageView) findViewCached(ViewIds.closeButton);
            if (closeBtn != null) {
                closeBtn.setVisibility(View.VISIBLE);
            }

            TextView titleView = (TextView) findViewCached(ViewIds.titleText);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the picker with its tag on the first call and only shows it on later calls; in both
     * cases the current tab is hidden in the same transaction and the step goes onto the back
     * stack, so popping it hides the picker and shows the tab again.
     */
    public final void showValuePicker(int mode, ModeTabFragment currentTab) {
        ValuePickerFragment fragment = valuePickerFragment;
        if (fragment == null) {
            ValuePickerFragment navFrag = new ValuePickerFragment();
            navFrag.setResultCallback(new ValuePicked());
            navFrag.setMode(mode);
            fragment = navFrag;
            valuePickerFragment = navFrag;
        }

        FragmentTransaction ft;
        if (!fragment.isAdded()) {
            CharSequence fragTag = StringDecoder.decode("BFMqDAZEGwAGXyMAF2kzDQpRLBw=");
            ft = getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, fragment, fragTag.toString());
        } else {
            ft = getSupportFragmentManager().beginTransaction().show(fragment);
        }
        ft.hide(currentTab)
                .addToBackStack(Reflection.getOrCreateKotlinClass(ValuePickerFragment.class).getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Ignores the picked value: any result from the picker simply opens the home screen.
     */
    private final class ValuePicked extends Lambda implements Function1 {

        ValuePicked() {
            super(1);
        }

        public Object invoke(Object value) {
            this.invoke(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int heightCm) {
            openHome();
        }
    }

    /**
     * A cache miss falls back to findViewById; a null result is not stored, so a view that appears
     * later is still found on a later call.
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

    /**
     * Builds an explicit intent for the class given by ChannelRegistry inside this app's package;
     * if the package manager resolves no activity, nothing is started and no error is raised.
     */
    public final void openHome() {
        Intent intent = new Intent();
        Class<?> cls = ChannelRegistry.getWPChannel().getActivityClass();
        String cls1 = cls.getName();
        ComponentName componentName = new ComponentName(getPackageName(), cls1);
        intent.setComponent(componentName);
        PackageManager manager = getPackageManager();
        ComponentName resolve = intent.resolveActivity(manager);
        if (resolve != null) {
            startActivity(intent);
        }
    }
}
