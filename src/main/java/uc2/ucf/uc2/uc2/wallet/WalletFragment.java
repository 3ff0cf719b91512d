package uc2.ucf.uc2.uc2.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.coin.task.RewardStatus;
import app.core.main.base.fragment.BaseFragment;
import app.makemoney.mine.ItemLayoutIds;
import app.makemoney.mine.TextIds;
import app.makemoney.mine.WidgetIds;
import app.startup3.StringDecoder;
import app.net.client.ServiceFactory;
import com.launch.Navigation;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.core.env.AppContext;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import sdk.account.login.core.bean.UserInfo;
import org.user.sdk.core.store.UserStore;

public final class WalletFragment extends BaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy viewModel;

    public WalletFragment() {
        super();
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ServiceFactory factory = ServiceFactory.INSTANCE;
                Context context = WalletFragment.this.requireContext();
                return factory.createViewModelFactory(context);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WalletViewModel.class),
                new ViewModelStoreProducer(ownerProducer), factoryProducer);
    }

    public static final void onFirstWebItemClick(WalletFragment fragment, View view) {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), fragment.getString(TextIds.FIRST_WEB_TITLE))
                .withString(StringDecoder.decode(""),
                StringDecoder.decode(""))
                .navigation();
    }

    public static final void onPageItemClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    public static final void onSecondWebItemClick(WalletFragment fragment, View view) {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), fragment.getString(TextIds.SECOND_WEB_TITLE))
                .withString(StringDecoder.decode(""),
                StringDecoder.decode(""))
                .navigation();
    }

    public static final void onNavigationItemClick(WalletFragment fragment, View view) {
        Navigation.open(fragment.getContext());
    }

    public static final void onActionClick(WalletFragment fragment, View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).withTransition(0, 0).navigation();
        Context context = fragment.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelRegistry.getInstance().releaseAds();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(RewardStatus event) {
        refreshSubtitle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout pageItem = (RelativeLayout) findCachedView(WidgetIds.PAGE_ITEM);
        if (pageItem != null) {
            pageItem.setOnClickListener(WalletFragment::onPageItemClick);
        }
        RelativeLayout firstWebItem = (RelativeLayout) findCachedView(WidgetIds.FIRST_WEB_ITEM);
        if (firstWebItem != null) {
            firstWebItem.setOnClickListener(clicked -> onFirstWebItemClick(this, clicked));
        }
        RelativeLayout secondWebItem = (RelativeLayout) findCachedView(WidgetIds.SECOND_WEB_ITEM);
        if (secondWebItem != null) {
            secondWebItem.setOnClickListener(clicked -> onSecondWebItemClick(this, clicked));
        }
        RelativeLayout navigationItem = (RelativeLayout) findCachedView(WidgetIds.NAVIGATION_ITEM);
        if (navigationItem != null) {
            navigationItem.setOnClickListener(clicked -> onNavigationItemClick(this, clicked));
        }
        TextView actionButton = (TextView) findCachedView(WidgetIds.ACTION_BUTTON);
        if (actionButton != null) {
            actionButton.setOnClickListener(clicked -> onActionClick(this, clicked));
        }
        TextView appNameText = (TextView) findCachedView(WidgetIds.APP_NAME_TEXT);
        if (appNameText != null) {
            appNameText.setText(AppContext.getAppName());
        }
        UserInfo userInfo = UserStore.getUserInfo(getContext());
        String name;
        if (userInfo != null) {
            name = userInfo.name;
        } else {
            name = null;
        }
        TextView userText = (TextView) findCachedView(WidgetIds.USER_TEXT);
        if (userText != null) {
            userText.setText((name != null && name.length() != 0 ? 0 : 1) != 0 ? StringDecoder.decode("") : StringDecoder.decode("") + name);
        }
        TextView countText = (TextView) findCachedView(WidgetIds.COUNT_TEXT);
        if (countText != null) {
            String format = getString(TextIds.COUNT_FORMAT);
            String text = String.format(format, Arrays.copyOf(new Object[]{RewardStatus.INSTANCE.getLeftCount()}, 1));
            countText.setText(text);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getViewModel().loadData();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {}

    // Looks the view up once and caches it; misses are not cached.
    public View findCachedView(int viewId) {
        Map<Integer, View> map = viewCache;
        View view = map.get(viewId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    map.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return ItemLayoutIds.FRAGMENT_WALLET;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        EventTracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModel.getValue();
    }

    public final void refreshSubtitle() {
        TextView view = (TextView) findCachedView(WidgetIds.COUNT_TEXT);
        if (view != null) {
            String format = getString(TextIds.COUNT_FORMAT);
            String text = String.format(format, Arrays.copyOf(new Object[]{RewardStatus.INSTANCE.getLeftCount()}, 1));
            view.setText(text);
        }
    }
}
