package app.promotion.dialog;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.core.env.AppContext;
import app.config2.AppConfig;
import app.startup3.StringDecoder;
import app.ui.base.activity.BaseActivity;
import app.ui.tabs.FragmentSwitcher;
import app.util.ResultCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navbar.TabBar;
import ucc.ua2.ua4.ids.ServiceFacade;

public abstract class BaseTabActivity extends BaseActivity implements TabBar.OnTabSelectedListener {

    public FragmentSwitcher switcher;
    public TabBar tabBar;
    public TabConfig tabConfig;

    @Override
    public void onBackPressed() {
        final class BackPressAction extends Lambda implements Function0 {
            public BackPressAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                handleBack();
                return Unit.INSTANCE;
            }

            public final void handleBack() {
                ResultCache.show(BaseTabActivity.this, DialogResourceIds.backHint, 0);
            }
        }
        AppContext.postDelayed(AppContext.instance.getHandler(), 0L, new BackPressAction()::invoke, 1, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.layoutMain);
        setupTabs();
        FlagStore.instance.setFlag(false);
        String pageName = ChannelRegistry.getSplashChannel().isFirstLaunch()
                ? StringDecoder.decode("")
                : AppConfig.instance.isTestMode()
                ? StringDecoder.decode("")
                : ChannelRegistry.getSplashChannel().isSplashReady()
                ? StringDecoder.decode("")
                : StringDecoder.decode("");
        String paramValue = ChannelRegistry.getSplashChannel().isAdShown()
                ? StringDecoder.decode("")
                : ChannelRegistry.getSplashChannel().isAdLoaded()
                ? StringDecoder.decode("")
                : null;
        EventTracker.track(
                StringDecoder.decode(""),
                pageName,
                null,
                paramValue,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                2036,
                null
        );
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Intent current = getIntent();
        Intrinsics.checkNotNullExpressionValue(current, StringDecoder.decode(""));
        navigateFromIntent(current);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, StringDecoder.decode(""));
        super.onSaveInstanceState(outState);
        outState.putParcelable(StringDecoder.decode(""), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceFacade.warmUp();
        ServiceFacade.syncState();
        ServiceFacade.refresh();
    }

    public final void navigateTo(int selectValue, int firstExtra, int secondExtra) {
        int index = -1;
        switch (selectValue) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 3;
                break;
            case 4:
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        if (index != -1 && !isTabSelected(index)) {
            FragmentSwitcher localSwitcher = switcher;
            if (localSwitcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            localSwitcher.select(index);
            if (tabBar != null) {
                tabBar.setCurrentItem(index);
            }
        }
    }

    public final void navigateFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        int selected = 0;
        if (bundle != null) {
            selected = bundle.getInt(StringDecoder.decode(""), -1);
        } else {
            selected = -1;
        }
        int firstExtra = bundle != null
                ? bundle.getInt(StringDecoder.decode(""), -1)
                : -1;
        int secondExtra = bundle != null
                ? bundle.getInt(StringDecoder.decode(""), 16)
                : 16;
        navigateTo(selected, firstExtra, secondExtra);
    }

    public void setTabConfig(TabConfig config) {
        tabConfig = config;
    }

    @Override
    public void onTabSelected(int position) {
        FragmentSwitcher localSwitcher = switcher;
        if (localSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        localSwitcher.select(position);
        TabConfig config = getTabConfig();
        if (config != null) {
            config.onTabChanged(tabBar, position);
        }
    }

    public final boolean isTabSelected(int index) {
        return tabBar != null && tabBar.getCurrentItem() == index;
    }

    public TabConfig getTabConfig() {
        return tabConfig;
    }

    public final void setupTabs() {
        TabConfig config = getTabConfig();
        if (config == null) {
            config = new DefaultTabConfig();
            setTabConfig(config);
        }
        FragmentSwitcher localSwitcher = new FragmentSwitcher(this, ViewIds.tabPagerId, config.getCount());
        localSwitcher.setFactory(new TabFactory(config));
        localSwitcher.select(0);
        switcher = localSwitcher;
        TabBar localBar = findViewById(ViewIds.tabLayoutId);
        if (localBar != null) {
            localBar.setItems(config.getItems());
            localBar.setSelectedTabListener(this);
            localBar.setCurrentItem(0);
        }
        tabBar = localBar;
        config.applyStyle(localBar);
    }

}
