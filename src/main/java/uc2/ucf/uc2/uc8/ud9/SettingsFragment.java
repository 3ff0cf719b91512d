package uc2.ucf.uc2.uc8.ud9;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;
import app.analytics.ChannelRegistry;
import app.net.client.ServiceFactory;
import app.storage2.KeyValueStore;
import app.core.main.base.fragment.BaseFragment;
import app.startup3.StringDecoder;
import app.promotion.dialog.DialogResourceIds;
import app.promotion.dialog.LayoutIds2;
import app.promotion.dialog.ViewIds;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.core.env.AppContext;

public class SettingsFragment extends BaseFragment {

    public final Lazy viewModel;
    public Map<Integer, View> views = new LinkedHashMap<>();

    public SettingsFragment() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new StoreProducer(new FragmentProducer(this)), new FactoryProducer());
    }

    private static final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        private final Function0 ownerProducer;

        StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(""));
            return viewModelStore;
        }
    }

     static final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
        private final Fragment fragment;

        FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    private final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        FactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ServiceFactory instance = ServiceFactory.INSTANCE;
            Context requireContext = SettingsFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(""));
            return instance.createViewModelFactory(requireContext);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.fragment_settings;
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void clearCachedViews() {
        this.views.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.rl_agreement);
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(v -> {
                SettingsFragment.navigateToFirst(this,v);
            });
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(ViewIds.rl_serviceprivacy);
        if (relativeLayout2 != null) {
            relativeLayout2.setOnClickListener(view1 -> {
                SettingsFragment.navigateToSecond(this,view1);
            });
        }

        RelativeLayout relativeLayout3 = (RelativeLayout) findCachedView(ViewIds.rl_initsetting);
        if (relativeLayout3 != null) {
            relativeLayout3.setOnClickListener(view2 -> {
                SettingsFragment.resetViewModel(this,view2);
            });
        }
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(ViewIds.bt_log);
        if (switchCompat != null) {
            switchCompat.setChecked(KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), true));
            switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    SettingsFragment.onSwitchChanged(buttonView,isChecked);
            });
        }
        RelativeLayout relativeLayout4 = (RelativeLayout) findCachedView(ViewIds.rl_version);
        if (relativeLayout4 != null) {
            relativeLayout4.setOnClickListener(buttonView ->
                SettingsFragment.onEmptyClick(buttonView)
            );
        }
        TextView textView = (TextView) findCachedView(ViewIds.tv_version);
        if (textView != null) {
            textView.setText(AppContext.getAppName());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public View findCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.views;
        View view = map.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (findViewById = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(i, findViewById);
            return findViewById;
        }
        return view;
    }


    public static final void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
    keyValueStore.putBoolean(StringDecoder.decode(""), isChecked);
    ChannelRegistry.getInstance().destroyAds();
}

    public static final void navigateToFirst(SettingsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), this$0.getString(DialogResourceIds.privacyTitle)).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
    }

    public static final void onEmptyClick(View view) {
    }

    public static final void navigateToSecond(SettingsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), this$0.getString(DialogResourceIds.agreementTitle)).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
    }

    public static final void resetViewModel(SettingsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));

        this$0.getViewModel().reset();
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModel.getValue();
    }
}
