/*
 * Fragment base that creates a ViewBinding through the subclass's createBinding in onCreateView,
 * passes it to bindView in onViewCreated and clears it in onDestroyView, so the binding field is
 * set only while the view exists. getBindingOptional lets callers handle the time outside that
 * window without a null check.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.common.base.Optional;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    @Nullable
    public T binding;

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared so that the fragment, which can outlive its view, no longer holds the old view
        // hierarchy.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is nullable, so this check keeps bindView's non-null contract if a subclass
        // overrides onCreateView without setting the field.
        if (binding != null) {
            bindView(binding, savedInstanceState);
        }
    }

    /**
     * 关联当前Fragment的布局
     *
     * @param inflater  加载器
     * @param container 布局控件
     * @return 对应T的实例
     */
    @NonNull
    public abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 初始化布局和控件的相关事件
     *
     * @param binding              创建的View实例
     * @param savedInstanceState 回收数据
     */
    public abstract void bindView(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @NonNull
    public Optional<T> getBindingOptional() {
        return Optional.fromNullable(binding);
    }
}
