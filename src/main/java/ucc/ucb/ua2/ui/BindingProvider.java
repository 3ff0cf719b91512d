package ucc.ucb.ua2.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Limited to the same library group. provide must never return null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BindingProvider<T> {

    @NonNull
    com.google.common.base.Optional<T> provide();
}
