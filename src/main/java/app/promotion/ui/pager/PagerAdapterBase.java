package app.promotion.ui.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class PagerAdapterBase extends FragmentStatePagerAdapter {

    protected PagerAdapterBase(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
