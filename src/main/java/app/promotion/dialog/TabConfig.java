package app.promotion.dialog;

import androidx.fragment.app.Fragment;

import navbar.TabBar;

public interface TabConfig {

    int getCount();

    Fragment createFragment(int position);

    void applyStyle(TabBar tabBar);

    void onTabChanged(TabBar tabBar, int position);

    TabBar.TabItem[] getItems();

    final class TabConfigDefaults {

        // The default tab-change behaviour does nothing.
        public static void onTabChanged(TabConfig config, TabBar tabBar, int position) {
        }

    }

}
