package ucc.ucb.ua2.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public T binding;

    public void onPreCreate(@Nullable Bundle savedState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        // Runs before super.onCreate, so subclasses can act before state is restored.
        onPreCreate(savedState);
        super.onCreate(savedState);
        // Binding is stored before setupView runs, so getBinding works inside setupView.
        final T dataBinding = this.binding = inflate(getLayoutInflater());
        setContentView(dataBinding.getRoot());
        setupView(dataBinding, savedState);
    }

    @NonNull
    public abstract T inflate(@NonNull LayoutInflater inflater);

    public abstract void setupView(@NonNull T binding, @Nullable Bundle savedState);

    @NonNull
    public T getBinding() {
        // Throws NullPointerException if called before onCreate has assigned the binding.
        return Objects.requireNonNull(binding);
    }
}
