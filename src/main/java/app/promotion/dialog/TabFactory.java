package app.promotion.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabFactory extends Lambda implements Function1 {

    public final TabConfig config;

    public TabFactory(TabConfig config) {
        super(1);
        this.config = config;
    }

    public final Fragment invoke(int index) {
        return config.createFragment(index);
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

}
