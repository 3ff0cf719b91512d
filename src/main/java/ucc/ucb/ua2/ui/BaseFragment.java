package ucc.ucb.ua2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    @Nullable
    public T binding;

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        // inflate must not return null, otherwise getRoot fails here.
        this.binding = inflate(inflater, container);
        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared before super so the fragment stops holding destroyed views. Binding stays null
        // until the next onCreateView.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        final T dataBinding = binding;
        // setupView is skipped when no binding was created.
        if (dataBinding != null) setupView(dataBinding, savedState);
    }

    @NonNull
    public abstract T inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void setupView(@NonNull T binding, @Nullable Bundle savedState);
}
