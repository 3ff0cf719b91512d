package app.promotion.dialog;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.brilaria.template.tools.ToolsBoxManage;

import uc2.ucf.uc2.uc8.ud9.FeatureFragment;
import app.cynotia.CynotiaFragment;
import app.steps.chart.StepsChartFragment;
import app.steps.chart.StepsFragment;
import app.ui.web.WebPageFragment;
import navbar.TabBar;

public final class DefaultTabConfig implements TabConfig {

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Fragment createFragment(int index) {
        if (index == 0) {
            return new CynotiaFragment();
        }
        if (index == 1) {
            return new StepsFragment();
        }
        if (index == 2) {
            return new WebPageFragment();
        }
        if (index == 3) {
            return new FeatureFragment();
        }
        if (index == 4) {
            return ToolsBoxManage.INSTANCE.getDefaultFragment();
        }
        return new StepsChartFragment();
    }

    @Override
    public void applyStyle(TabBar tabBar) {
        if (tabBar == null) {
            return;
        }
        tabBar.setBackgroundColor(ContextCompat.getColor(tabBar.getContext(), ColorIds.colorBarFirst));
    }

    @Override
    public void onTabChanged(TabBar tabBar, int position) {
        TabConfig.TabConfigDefaults.onTabChanged(this, tabBar, position);
        if (tabBar == null) {
            return;
        }
        int colorRes = ColorIds.colorTabUnselected;
        if (position == 0) {
            colorRes = ColorIds.colorBarFirst;
        }
        tabBar.setBackgroundColor(ContextCompat.getColor(tabBar.getContext(), colorRes));
    }

    @Override
    public TabBar.TabItem[] getItems() {
        TabBar.TabItem dashboard = new TabBar.TabItem(
                IconIds.dashboardTabActive,
                IconIds.dashboardTabInactive,
                ColorIds.colorTabText,
                ColorIds.colorTabTextDefault,
                DialogResourceIds.tabHealth
        );
        TabBar.TabItem community = new TabBar.TabItem(
                IconIds.communityTabActive,
                IconIds.communityTabInactive,
                ColorIds.colorTabText,
                ColorIds.colorTabTextDefault,
                DialogResourceIds.tabSteps
        );
        TabBar.TabItem business = new TabBar.TabItem(
                IconIds.businessTabActive,
                IconIds.businessTabInactive,
                ColorIds.colorTabText,
                ColorIds.colorTabTextDefault,
                DialogResourceIds.tabWeb
        );
        TabBar.TabItem home = new TabBar.TabItem(
                IconIds.homeTabActive,
                IconIds.homeTabInactive,
                ColorIds.colorTabText,
                ColorIds.colorTabTextDefault,
                DialogResourceIds.tabHome
        );
        TabBar.TabItem profile = new TabBar.TabItem(
                IconIds.profileTabActive,
                IconIds.profileTabInactive,
                ColorIds.colorTabText,
                ColorIds.colorTabTextDefault,
                DialogResourceIds.tabTools
        );
        return new TabBar.TabItem[]{dashboard, community, business, home, profile};
    }

}
