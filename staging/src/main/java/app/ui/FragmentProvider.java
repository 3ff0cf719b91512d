package app.ui;

import androidx.fragment.app.Fragment;

import uc7.ud5.ua4.ua2;
import uc7.ud5.ua5.uc6_2;

public final class FragmentProvider extends uc6_2<Fragment> implements ua2<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
