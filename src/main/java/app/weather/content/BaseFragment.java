/*
 * onCreateView keeps the inflater and container and returns whatever contentView holds.
 * inflateView uses both, so a subclass calls it after the base onCreateView and returns its
 * result.
 */
package app.weather.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Base of the weather fragments: keeps the inflater and the page's inflated root. */
public abstract class BaseFragment extends Fragment {

    public static boolean DEBUG = false;

    public LayoutInflater inflater;
    public ViewGroup container;
    public View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for inflateView; container may be null.
        this.inflater = inflater;
        this.container = container;
        // This is null unless inflateView has already run, and inflateView needs the inflater
        // stored here.
        return contentView;
    }

    /** Inflates the page's layout; it becomes the root container. */
    public View inflateView(int layoutRes) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        contentView = inflater.inflate(layoutRes, container, false);
        return contentView;
    }

    public View inflateLayout(int layoutRes) {
        return inflateView(layoutRes);
    }

    public View getRootContainer() {
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }
}
