/*
 * Collects two decimal values, one from a DecimalPicker and one from a DecimalSlider, and saves
 * them when the done button is tapped. Each widget's change listener only copies its latest value
 * into valueA or valueB. The done handler writes both values to KeyValueStore and then calls
 * resultCallback with 1, provided the host activity exists and is not finishing. On each resume,
 * the mode icon is set from mode, which setMode is expected to supply beforehand.
 */
package app.ui.modes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.main.base.fragment.BaseFragment;
import app.storage2.KeyValueStore;
import app.promotion.dialog.IconIds;
import app.promotion.dialog.LayoutIds2;
import app.core.main.ui.ViewIds;
import app.startup3.StringDecoder;
import widget.DecimalPicker;
import widget.DecimalSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValuePickerFragment extends BaseFragment {

    public Function1<? super Integer, Unit> resultCallback;
    /**
     * 0 selects the first-option icon in onResume; any other value selects the second.
     */
    public int mode;
    /**
     * Both values start at 0, so tapping done without moving a widget saves 0 for that value.
     */
    public float valueA = 0f;
    public float valueB = 0f;


    /**
     * Filled lazily by findViewCached and emptied in onDestroyView, so it only ever refers to the
     * current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id once and keeps it for later calls.
    public View findViewCached(@IdRes int viewId) {

        View cachedView = viewCache.get(viewId);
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
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onSetup(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId(){
        return LayoutIds2.VALUE_PICKER;
    }

    @Override
    public void onResume() {
        // Running on every resume lets a mode changed through setMode while the fragment was
        // paused show up when it returns.
        super.onResume();
        ((ImageView) (mode == 0
                ? findViewCached(ViewIds.MODE_ICON)
                : findViewCached(ViewIds.MODE_ICON))
        ).setImageResource(
                (mode == 0 ? IconIds.FIRST_UNSELECTED : IconIds.SECOND_UNSELECTED)
        );

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind listeners
        DecimalPicker pickerA = (DecimalPicker) findViewCached(ViewIds.VALUE_A_PICKER);
        if (pickerA != null) {
            // Listeners only keep the latest value in memory; nothing is persisted until done is
            // tapped.
            pickerA.setOnValueChangeListener(newValue -> {
                valueA = newValue;
            });
        }

        DecimalSlider pickerB = (DecimalSlider) findViewCached(ViewIds.VALUE_B_PICKER);
        if (pickerB != null) {
            pickerB.setOnValueChangeListener(newValue -> {
                valueB = newValue;
            });
        }

        TextView doneButton = (TextView) findViewCached(ViewIds.DONE_BUTTON);
        doneButton.setOnClickListener(v -> {
            Activity activity = getActivity();
            // With no activity, or one that is finishing, the tap neither saves nor calls back.
            if (activity != null && !activity.isFinishing()) {
                saveValues();
                Function1<? super Integer, Unit> callback = resultCallback;
                // The callback always receives 1; the picked values reach other code only through
                // the store.
                if (callback != null) callback.invoke(1);
            }
        });
    }

    public final void saveValues() {

        // The two values go under separate keys, valueB first, and are written as floats.
        KeyValueStore.Companion.put(StringDecoder.decode("CGkgDQVXMQQXaTEbBkQbAAZfIwAX"), valueB);
        KeyValueStore.Companion.put(StringDecoder.decode("CGkgDQVXMQQXaTEbBkQbHwZfIwAX"), valueA);

    }

    public final void setResultCallback(@Nullable Function1<? super Integer, Unit> callback) {
        this.resultCallback = callback;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
