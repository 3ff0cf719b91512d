/*
 * Shows a full-width dialog, centered on screen, with a close icon and a formatted message.
 * onCreateView removes the title, makes the window transparent and full width, and sends key
 * events to onBackKey. onViewCreated then wires the close icon and fills the text through
 * findViewCached, whose cache onDestroyView empties. Both the close icon and the back key end in
 * dismissDialog. show swallows failures, so a rejected show leaves no dialog instead of crashing.
 */
package app.dialog.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.startup3.StringDecoder;
import app.main.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CenterDialogFragment extends DialogFragment {
    /**
     * Views found by findViewCached, keyed by id. They are valid only while the current view
     * hierarchy exists, which is why onDestroyView clears the map.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final void onCloseClick(CenterDialogFragment centerDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(centerDialogFragment, StringDecoder.decode(""));
        centerDialogFragment.dismissDialog();
    }

    public static final boolean onBackKey(CenterDialogFragment centerDialogFragment, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(centerDialogFragment, StringDecoder.decode(""));
        // Key code 4 is KEYCODE_BACK. Returning true for every key consumes all key events, so the
        // dialog's default back handling never runs and dismissal happens only through
        // dismissDialog.
        if (i == 4) {
            centerDialogFragment.dismissDialog();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        Dialog dialog = getDialog();
        if (dialog != null) {
            // requestWindowFeature only takes effect before the dialog's content is set, and
            // DialogFragment sets that content after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog dialog2 = getDialog();
        Window window = dialog2 == null ? null : dialog2.getWindow();
        if (window != null) {
            // Zero decor padding plus MATCH_PARENT width lets the layout span the screen width.
            // The transparent ColorDrawable removes the default dialog frame, so only the inflated
            // layout shows.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    boolean onBackKey;
                    onBackKey = CenterDialogFragment.onBackKey(CenterDialogFragment.this, dialogInterface, i, keyEvent);
                    return onBackKey;
                }
            });
        }
        return layoutInflater.inflate(R.layout.dialog_center, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        ImageView imageView = (ImageView) findViewCached(R.id.iv_close);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    CenterDialogFragment.onCloseClick(CenterDialogFragment.this, view2);
                }
            });
        }
        TextView textView = (TextView) findViewCached(R.id.tv_content);
        if (textView != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = view.getContext().getString(R.string.dialog_center_content);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            // The string resource is used as a format pattern with exactly one argument. The check
            // that follows throws if the result is null.
            String format = String.format(string, Arrays.copyOf(new Object[]{StringDecoder.decode("")}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            textView.setText(format);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        try {
            // Showing can throw, for example an IllegalStateException once the host's state is
            // saved. Such failures are ignored and the dialog simply does not appear.
            super.show(fragmentManager, str);
        } catch (Exception unused) {
        }
    }

    // 按 id 查找子 View，并缓存找到的结果
    public View findViewCached(int id) {
        // Returns null while getView() is null, which is before onCreateView or after the view is
        // destroyed. Misses are not cached, so a later call retries the lookup.
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                this.viewCache.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    public void clearViews() {
        this.viewCache.clear();
    }

    public final void dismissDialog() {
        // Allowing state loss lets the dismissal go through even after onSaveInstanceState, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

}
