package app.permission2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.base.activity.BaseActivity;
import app.livedata.LiveDataKt;
import app.startup3.StringDecoder;
import app.promotion.dialog.LayoutIds;
import app.promotion.dialog.ViewIds;
import app.settings.vendor.VendorSettingsLauncher;
import app.net.client.ServiceFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class PresetListActivity extends BaseActivity {
    public PresetAdapter adapter;

    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PermissionManagerViewModel.class), new ViewModelStoreSupplier(this), new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return ServiceFactory.INSTANCE.createViewModelFactory(PresetListActivity.this);
        }
    });

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final void onCreate$lambda$3(final PresetListActivity presetListActivity, View view) {
        Intrinsics.checkNotNullParameter(presetListActivity, StringDecoder.decode(""));
        presetListActivity.onBackPressed();
    }

    public static final void onCreate$lambda$4(PresetListActivity presetListActivity, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(presetListActivity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(baseQuickAdapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        VendorSettingsLauncher.INSTANCE.openSettings(presetListActivity);
    }

    public final PermissionManagerViewModel getViewModel() {
        return (PermissionManagerViewModel) this.viewModel.getValue();
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityPresetList);
        ImageView imageView = (ImageView) findCachedView(ViewIds.ivBack);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCreate$lambda$3(this, view));
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvList);
        if (recyclerView != null) {
            PresetAdapter presetAdapter = new PresetAdapter();
            presetAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onCreate$lambda$4(this, baseQuickAdapter, view, position));
            this.adapter = presetAdapter;
            recyclerView.setAdapter(presetAdapter);
        }
        LiveDataKt.observe(this, getViewModel().getPermissions(), (Function1<List<PresetItem>, Unit>) list -> {
            BaseQuickAdapter baseQuickAdapter = this.adapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.setList(list);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().loadPermissions();
    }

    public View findCachedView(int id) {
        View cachedView;
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView2 = viewCache.get(id);
        if (cachedView2 == null && (cachedView = findViewById(id)) != null) {
            viewCache.put(id, cachedView);
            cachedView2 = cachedView;
        }
        return cachedView2;
    }
}
