package app.ui;

import androidx.fragment.app.Fragment;

import app.analytics.ChannelRegistry;
import app.coin.sign.CoinTaskFragment;
import app.coin.sign.ViewCacheFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeTabFactory extends Lambda implements Function1 {
    public static final HomeTabFactory INSTANCE = new HomeTabFactory();

    public HomeTabFactory() {
        super(1);
    }

    public final Fragment invoke(int tabId) {
        switch (tabId) {
            case HomeActivity2.TAB_ID_HOME:
                return new CoinTaskFragment();
            case HomeActivity2.TAB_ID_TASK:
                return ChannelRegistry.getMakeMoneyChannel().getFragment();
            case HomeActivity2.TAB_ID_PHRASE:
                return ChannelRegistry.getPhraseChannel().getPhraseFragment();
            case HomeActivity2.TAB_ID_MINE:
                return ChannelRegistry.getMineChannel().getFragment();
            default:
                return new ViewCacheFragment();
        }
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
