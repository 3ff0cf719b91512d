package ucc.ucb.ua2.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Limited to the same library group. provide must never return null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BindingProvider<T> {

    @NonNull
    uc2.uc2.ua3.ua2.ua5_2<T> provide();
}
