package app.promotion.ui.pager;

import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class PagerAdapterBase extends FragmentStatePagerAdapter {

    protected PagerAdapterBase() {
        super(null);
    }
}
