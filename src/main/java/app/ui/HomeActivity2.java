package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.bridge.home.IHomeChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.coin.value.FlagHolder;
import com.app.core.event.RefreshHomeInfoEvent;
import com.app.core.lifecycle.AppManager;
import com.app.core.user.RefreshUserDataEvent;
import org.user.sdk.core.store.UserStore;
import app.ui.base.activity.BaseActivity;
import app.ui.tabs.FragmentSwitcher;
import app.startup3.StringDecoder;
import com.app.feature.config.HomeConfig;
import app.coin.sign.CoinTaskFragment;
import com.app.feature.home.HomeColorIds;
import com.app.feature.home.HomeDrawableIds;
import app.promotion.dialog.FlagStore;
import com.app.feature.home.HomeLayoutIds;
import com.app.feature.home.HomeStringIds;
import com.app.feature.home.HomeWidgetIds;
import com.app.feature.home.helper.HomeInfoRefresher;
import com.app.feature.home.helper.HomePopupManager;
import app.ui.toast.ToastCompat;
import navbar.TabBar;
import ucc.ua2.ua4.ids.ServiceFacade;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/llLLLLlh/HomeAct")
public final class HomeActivity2 extends BaseActivity implements TabBar.OnTabSelectedListener {

    public static final String EXTRA_BOTTOM_TAB = StringDecoder.decode("");
    public static final String EXTRA_SUB_TAB = StringDecoder.decode("");
    public static final String EXTRA_ACTION = StringDecoder.decode("");

    static final int TAB_ID_HOME = 0;
    static final int TAB_ID_TASK = 1;
    static final int TAB_ID_PHRASE = 2;
    static final int TAB_ID_MINE = 3;

    static {
        new Companion(null);
    }

    public FragmentSwitcher fragmentSwitcher;
    public TabBar tabLayout;

    public long backgroundTime;

    public boolean pendingHotStart;

    // 监听Home切前后台。
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                // 进前台
                EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

                EventBus.getDefault().post(new FlagHolder(true));

                handler.removeCallbacksAndMessages(null);

                long intervalFirst = HomeConfig.INSTANCE.getBackgroundInterval();
                long triggerTime = System.currentTimeMillis() - backgroundTime;
                if (triggerTime >= intervalFirst) {
                    handler.sendEmptyMessageDelayed(65539, 100);
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                // 出前台
                EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

                EventBus.getDefault().post(new FlagHolder(false));

                backgroundTime = System.currentTimeMillis();
                handler.removeCallbacksAndMessages(null);
            } else if (action.equals(StringDecoder.decode(""))) {
                if (!(AppManager.Companion.getInstance().getTopActivity() instanceof HomeActivity2)) {
                    return;
                }

                final FragmentSwitcher switcher = fragmentSwitcher;
                if (switcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                final Fragment currentFragment = switcher.getCurrentFragment();
                Object withdrawFragment = currentFragment instanceof CoinTaskFragment ? currentFragment : null;
                if (withdrawFragment == null) {
                    return;
                }
                ((CoinTaskFragment) withdrawFragment).refreshSignState();
            }
        }
    };

    /**
     * 主线程 handler
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));

            // 回到前台且超过后台间隔时的处理
            if (msg.what == 65539) {
                boolean isEz1InnerSessionValid = ChannelRegistry.getHomeChannel().isEz1InnerSessionValid();
                boolean isInnerSessionValid = ChannelRegistry.getHomeChannel().isInnerSessionValid();
                if (!isInnerSessionValid && !isEz1InnerSessionValid) {
                    ChannelRegistry.getDefault().preloadSplash();
                }

                pendingHotStart = true;
                AppManager.Companion.getInstance().setHotStart(true);
                EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

                ARouter.getInstance().build(StringDecoder.decode("")).withBoolean(StringDecoder.decode(""), true).withTransition(0, 0).navigation();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(HomeLayoutIds.LAYOUT_HOME);
        initTabs();
        FlagStore.instance.setFlag(false);
        EventBus.getDefault().register(this);

        registerForegroundReceiver();

        HomePopupManager.INSTANCE.attach(this);

        EventTracker.track$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelRegistry.getDefault().releaseAd();
        ChannelRegistry.getDefault().releaseAds();
        ChannelRegistry.getDefault().releaseBanner();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        HomePopupManager.INSTANCE.detach(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Intent mIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(mIntent, StringDecoder.decode(""));
        handleIntent(mIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshHomeInfo(RefreshHomeInfoEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        HomeInfoRefresher.INSTANCE.refresh(UserStore.getUserInfo(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshUserData(RefreshUserDataEvent refreshEvent) {
        Intrinsics.checkNotNullParameter(refreshEvent, StringDecoder.decode(""));
        IHomeChannel.DefaultImpls.refreshUserData$default(ChannelRegistry.getHomeChannel(), null, 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (ChannelRegistry.getTabChannel().getPendingTab() != -1) {
            switchTab$default(this, ChannelRegistry.getTabChannel().getPendingTab(), 0, 0, 6, null);
            ChannelRegistry.getTabChannel().clearPendingTab();
        }

        boolean isEz1InnerSessionValid = ChannelRegistry.getHomeChannel().isEz1InnerSessionValid();
        boolean isInnerSessionValid = ChannelRegistry.getHomeChannel().isInnerSessionValid();
        if (pendingHotStart && !isInnerSessionValid && !isEz1InnerSessionValid) {
            pendingHotStart = false;
            ChannelRegistry.getDefault().showOpenAd(this, null);
        }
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

    @Override
    public void onBackPressed() {
        AppManager.exitOnDoubleBack$default(AppManager.Companion.getInstance(), 0L, () -> {
            ToastCompat.show(this, HomeStringIds.PRESS_AGAIN_TO_EXIT, 0);
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * 切换到指定的底部导航Tab。
     *
     * @param bottomNavSelectedItem 底部导航Tab下标
     * @param subTabIdInHome        首页子Tab id
     * @param actionId              动作 id
     */
    public final void switchTab(final int bottomNavSelectedItem, final int subTabIdInHome, final int actionId) {
        int bottomNav = -1;
        switch (bottomNavSelectedItem) {
            case 0:
                bottomNav = TAB_ID_HOME;
                break;
            case 1:
                bottomNav = TAB_ID_TASK;
                break;
            case 2:
                bottomNav = TAB_ID_PHRASE;
                break;
            case 3:
                bottomNav = TAB_ID_MINE;
                break;
        }

        if (bottomNav != -1) {
            TabBar bottomTabLayout = this.tabLayout;
            if (bottomTabLayout == null || bottomTabLayout.getCurrentItem() != bottomNav) {
                FragmentSwitcher tabController = this.fragmentSwitcher;
                if (tabController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                tabController.showFragment(bottomNav);
                TabBar bottomTabLayout2 = this.tabLayout;
                if (bottomTabLayout2 != null) {
                    bottomTabLayout2.setCurrentItem(bottomNav);
                }
            }
        }
    }

    public final void handleIntent(Intent initIntent) {
        Bundle bundle = initIntent.getExtras();
        switchTab(bundle != null ? bundle.getInt(EXTRA_BOTTOM_TAB, -1) : -1, bundle != null ? bundle.getInt(EXTRA_SUB_TAB, -1) : -1, bundle != null ? bundle.getInt(EXTRA_ACTION, 16) : 16);
    }

    /**
     * 底部导航切换会回调此方法。
     */
    @Override
    public void onTabSelected(int index) {
        switch (index) {
            case TAB_ID_MINE:
                ChannelRegistry.getDefault().showSettingsAd(this, null);
                break;
        }
        final FragmentSwitcher fragmentSwitcher = this.fragmentSwitcher;
        if (fragmentSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        fragmentSwitcher.showFragment(index);
    }

    /**
     * 初始化底部导航Tab
     */
    public final void initTabs() {
        this.tabLayout = (TabBar) findViewById(HomeWidgetIds.WIDGET_ID_TAB_LAYOUT);
        TabBar bottomTabLayout = this.tabLayout;
        if (bottomTabLayout != null) {
            bottomTabLayout.setItems(new TabBar.TabItem[]{new TabBar.TabItem(HomeDrawableIds.ICON_HOME_SELECTED, HomeDrawableIds.ICON_HOME_NORMAL, HomeColorIds.TAB_TEXT_SELECTED, HomeColorIds.TAB_TEXT_NORMAL, HomeStringIds.TAB_HOME), new TabBar.TabItem(HomeDrawableIds.ICON_TASK_SELECTED, HomeDrawableIds.ICON_TASK_NORMAL, HomeColorIds.TAB_TEXT_SELECTED, HomeColorIds.TAB_TEXT_NORMAL, HomeStringIds.TAB_TASK), new TabBar.TabItem(HomeDrawableIds.ICON_PHRASE, HomeDrawableIds.ICON_PHRASE, HomeColorIds.TAB_TEXT_SELECTED, HomeColorIds.TAB_TEXT_NORMAL, HomeStringIds.TAB_PHRASE), new TabBar.TabItem(HomeDrawableIds.ICON_MINE_SELECTED, HomeDrawableIds.ICON_MINE_NORMAL, HomeColorIds.TAB_TEXT_SELECTED, HomeColorIds.TAB_TEXT_NORMAL, HomeStringIds.TAB_MINE)});
        }

        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(this, HomeWidgetIds.WIDGET_ID_FRAGMENT_CONTAINER, 4);
        this.fragmentSwitcher = fragmentSwitcher;
        if (fragmentSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        fragmentSwitcher.setFragmentFactory(HomeTabFactory.INSTANCE);

        int selectedTab = TAB_ID_HOME;
        if (ChannelRegistry.getTabChannel().getPendingTab() != -1) {
            selectedTab = ChannelRegistry.getTabChannel().getPendingTab();
            FragmentSwitcher fragmentSwitcher2 = this.fragmentSwitcher;
            if (fragmentSwitcher2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            fragmentSwitcher2.showFragment(selectedTab);
            ChannelRegistry.getTabChannel().clearPendingTab();
        } else {
            FragmentSwitcher fragmentSwitcher2 = this.fragmentSwitcher;
            if (fragmentSwitcher2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            fragmentSwitcher2.showFragment(TAB_ID_HOME);
        }
        TabBar bottomTabLayout2 = this.tabLayout;
        if (bottomTabLayout2 != null) {
            bottomTabLayout2.setSelectedTabListener(this);
        }
        TabBar bottomTabLayout3 = this.tabLayout;
        if (bottomTabLayout3 != null) {
            bottomTabLayout3.setCurrentItem(selectedTab);
        }
    }

    /**
     * 监听前后台切换。
     */
    public final void registerForegroundReceiver() {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver mReceiver = this.receiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        instance.registerReceiver(mReceiver, intentFilter);
    }

    public static void switchTab$default(HomeActivity2 activity, int tabId, int innerPage, int action, int mask, Object marker) {
        if ((mask & 2) != 0) {
            innerPage = -1;
        }
        if ((mask & 4) != 0) {
            action = 16;
        }
        activity.switchTab(tabId, innerPage, action);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
