/*
 * Holds the LinearLayout root of the web_view layout together with a QMUIProgressBar, a
 * MaterialToolbar and a WebView. Each inflate path ends in bind, and the one-argument form neither
 * uses a parent nor attaches. bind looks up the progress bar, then the toolbar, then the web view.
 * It returns the binding only when all three are found, and otherwise throws with the resource
 * name of the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import com.sample.app.ui.TextCodec;
import com.sample.app.ui.ViewIds;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final QMUIProgressBar progressBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull QMUIProgressBar progressBar, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching happens separately after inflation, so the returned root is the layout itself.
        // When attachToParent is true, parent must be non-null or addView throws.
        final View root = inflater.inflate(TextCodec.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The progress bar is checked first. When several views are missing, progressbar is
            // the id reported before the others.
            id = ViewIds.progressbar;
            QMUIProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.top_bar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The web view is found under the webviewcontainer id. The view with that id must
            // itself be a WebView, or the assignment throws ClassCastException.
            id = ViewIds.webviewcontainer;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new WebViewBinding((LinearLayout) rootView, progressBar, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
