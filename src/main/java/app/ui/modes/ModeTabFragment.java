/*
 * Shows a two-option mode chooser in which tapping either icon marks that option as chosen, and a
 * confirm button reports the choice. Both icon handlers set selectedTab, select the matching tab
 * in the TabLayout, swap icon drawables, and enlarge and recolor the chosen label while shrinking
 * the other. Confirm refuses to proceed until a choice exists, then stores the index in
 * KeyValueStore and passes it to modeListener. All views come through viewCache, which
 * onViewCreated fills and onDestroyView empties. Tabs are added in setupTabs before the click
 * listeners are bound.
 */
package app.ui.modes;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.main.base.fragment.BaseFragment;
import app.ui.toast.ToastCompat;
import app.storage2.KeyValueStore;
import app.promotion.dialog.IconIds;
import app.promotion.dialog.LayoutIds2;
import app.core.main.ui.ViewIds;
import app.startup3.StringDecoder;
import app.core.env.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModeTabFragment extends BaseFragment implements View.OnClickListener {

    /**
     * -1 means nothing chosen yet; only selectFirstTab and selectSecondTab change it, to 0 or 1,
     * and the confirm branch tests for -1.
     */
    public int selectedTab = -1;
    /**
     * These values double as TabLayout positions, matching the explicit indexes 0 and 1 used in
     * setupTabs, so getTabAt finds the right tab.
     */
    private static final int TAB_FIRST = 0;
    private static final int TAB_SECOND = 1;
    /**
     * Receives the chosen index (0 or 1) after it has been stored; when null, confirm still stores
     * the value but notifies no one.
     */
    public Function1<? super Integer, Unit> modeListener;

    @Override
    public void onSetup(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.MODE_TAB;
    }

    /**
     * Holds views of the current view hierarchy only, so it must be emptied when that hierarchy is
     * destroyed or later lookups would return detached views.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id once and keeps it for later calls.
    public View findViewCached(@IdRes int viewId) {

        View cachedView = viewCache.get(viewId);
        // A miss is not cached, so a lookup made before the view exists, or for an id absent from
        // the layout, is retried on the next call.
        if (cachedView == null) {

            View rootView = getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(viewId);
                if (cachedView != null) {
                    viewCache.put(viewId, cachedView);
                }
            }
        }
        return cachedView;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs must exist before any click can reach selectFirstTab or selectSecondTab, whose
        // getTabAt calls would otherwise return null and skip selection.
        setupTabs();

        bindClickListeners();
    }

    public final void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.TAB_LAYOUT);
        if (tabLayout != null) {

            // Explicit positions keep tab 0 as the first option and tab 1 as the second, matching
            // TAB_FIRST and TAB_SECOND.
            tabLayout.addTab(tabLayout.newTab(), 0);
            tabLayout.addTab(tabLayout.newTab(), 1);
        }

        if (tabLayout != null) {
            // Tab events do not change selectedTab; the choice is driven only by the icon clicks.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }


    public final void bindClickListeners() {
        ImageView icon1 = (ImageView) findViewCached(ViewIds.FIRST_ICON);
        if (icon1 != null) icon1.setOnClickListener(this);

        ImageView icon2 = (ImageView) findViewCached(ViewIds.SECOND_ICON);
        if (icon2 != null) icon2.setOnClickListener(this);

        TextView confirmButton = (TextView) findViewCached(ViewIds.CONFIRM_BUTTON);
        if (confirmButton != null) confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null view maps to -1, which matches none of the ids, so the click is ignored.
        int id = v != null ? v.getId() : -1;

        if (id == ViewIds.FIRST_ICON) {

            selectFirstTab();

        } else if (id == ViewIds.SECOND_ICON) {

            selectSecondTab();

        } else if (id == ViewIds.CONFIRM_BUTTON) {

            // Confirming before any icon tap shows a short toast and returns without storing or
            // calling the listener.
            if (selectedTab == -1) {
                String message = StringDecoder.decode("hbTsgNyuovTJ38Thhb3tjuORoeDI");
                Context context = AppContext.getContext();
                ToastCompat.show(context, message, Toast.LENGTH_SHORT);
                return;
            }

            // The value is stored before the listener runs, so a listener that reads the store
            // sees the new choice.
            KeyValueStore.Companion.put(StringDecoder.decode("CGkgDQVXMQQXaTEbBkQbGwZO"), selectedTab);
            Function1<? super Integer, Unit> listener = modeListener;
            if (listener != null) {
                listener.invoke(selectedTab);
            }
        }
    }

    public final void selectFirstTab() {

        selectedTab = TAB_FIRST;

        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.TAB_LAYOUT);
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(TAB_FIRST);
            if (tab != null) tab.select();
        }

        ImageView icon1 = (ImageView) findViewCached(ViewIds.FIRST_ICON);
        // getHostContext supplies the context for resolving drawables: the first icon gets its
        // selected image and the second its unselected one.
        if (icon1 != null) icon1.setImageDrawable(ContextCompat.getDrawable(getHostContext(), IconIds.FIRST_SELECTED));

        ImageView icon2 = (ImageView) findViewCached(ViewIds.SECOND_ICON);
        if (icon2 != null) icon2.setImageDrawable(ContextCompat.getDrawable(getHostContext(), IconIds.SECOND_UNSELECTED));

        TextView firstLabel = (TextView) findViewCached(ViewIds.FIRST_LABEL);
        // The chosen label is drawn at 24dp and the other at 14dp; selectSecondTab uses the same
        // two sizes and colors, swapped between the labels.
        if (firstLabel != null) firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        if (firstLabel != null) firstLabel.setTextColor(Color.parseColor(StringDecoder.decode("QAABXiVwAg==")));

        TextView secondLabel = (TextView) findViewCached(ViewIds.SECOND_LABEL);
        if (secondLabel != null) secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        if (secondLabel != null) secondLabel.setTextColor(Color.parseColor(StringDecoder.decode("QA90UVMPdA==")));
    }


    public final void selectSecondTab() {

        // Mirrors selectFirstTab with every icon, size and color swapped, so the two methods must
        // be kept in step.
        selectedTab = TAB_SECOND;

        TabLayout tabLayout = (TabLayout) findViewCached(ViewIds.TAB_LAYOUT);
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(TAB_SECOND);
            if (tab != null) tab.select();
        }

        ImageView icon1 = (ImageView) findViewCached(ViewIds.FIRST_ICON);
        if (icon1 != null) icon1.setImageDrawable(ContextCompat.getDrawable(getHostContext(), IconIds.FIRST_UNSELECTED));

        ImageView icon2 = (ImageView) findViewCached(ViewIds.SECOND_ICON);
        if (icon2 != null) icon2.setImageDrawable(ContextCompat.getDrawable(getHostContext(), IconIds.SECOND_SELECTED));

        TextView firstLabel = (TextView) findViewCached(ViewIds.FIRST_LABEL);
        if (firstLabel != null) firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        if (firstLabel != null) firstLabel.setTextColor(Color.parseColor(StringDecoder.decode("QA90UVMPdA==")));


        TextView secondLabel = (TextView) findViewCached(ViewIds.SECOND_LABEL);
        if (secondLabel != null) secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        if (secondLabel != null) secondLabel.setTextColor(Color.parseColor(StringDecoder.decode("QAABXiVwAg==")));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down so the cache cannot outlive the hierarchy it points
        // into.
        clearViewCache();
    }

    public final void setModeListener(@Nullable Function1<? super Integer, Unit> listener) {
        this.modeListener = listener;
    }
}
