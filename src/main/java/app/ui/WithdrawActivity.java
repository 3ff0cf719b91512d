package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.livedata.LiveDataKt;
import app.net.client.ServiceFactory;
import app.ui.base.activity.BaseActivity;
import app.startup3.StringDecoder;
import app.makemoney.mine.ItemLayoutIds;
import app.makemoney.mine.WidgetIds;
import app.mine.withdraw2.WithdrawDetailAdapter;
import app.mine.withdraw2.WithdrawState;
import app.mine.withdraw2.WithdrawViewModel;

@Route(path = "/llLLLLlm/WithdrawActivity")
public final class WithdrawActivity extends BaseActivity {

    public final Lazy viewModel;
    public WithdrawDetailAdapter adapter;
    public Map<Integer, View> views;

    public WithdrawActivity() {
        this.views = new LinkedHashMap<>();
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WithdrawViewModel.class), new ViewModelStoreProvider(this), new FactoryProvider());
    }

    public static final void onBackClick(WithdrawActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.onBackPressed();
    }

    public static final void dispatchState(WithdrawActivity activity, WithdrawState state) {
        activity.dispatchState(state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemLayoutIds.LAYOUT_WITHDRAW);
        FrameLayout rootView = (FrameLayout) findViewCached(WidgetIds.WIDGET_ID_ROOT);
        if (rootView != null) {
            rootView.setOnClickListener(view -> onBackClick(this, view));
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(WidgetIds.WIDGET_ID_13);
        if (recyclerView != null) {
            WithdrawDetailAdapter adapter2 = new WithdrawDetailAdapter();
            adapter = adapter2;
            recyclerView.setAdapter(adapter2);
        }
        LiveDataKt.observe(this, getViewModel().getWithdrawState(), new StateObserver());
        getViewModel().loadWithdrawData();
    }

    public final void dispatchState(WithdrawState state) {
        if (state instanceof WithdrawState.Loading) {
            showEmpty();
        } else if (state instanceof WithdrawState.Empty) {
            showError();
        } else if (state instanceof WithdrawState.Success) {
            WithdrawState.Success success = (WithdrawState.Success) state;
            updateList(success.isLoadMore(), success.getResponse().getDataList());
        } else if (state instanceof WithdrawState.Expandable) {
            setExpanded(((WithdrawState.Expandable) state).isExpanded());
        }
    }

    public final void setExpanded(boolean expanded) {
    }

    public final void updateList(boolean isLoadMore, List<WithdrawDetailItem> list) {
        if (isLoadMore) {
            TextView emptyView = (TextView) findViewCached(WidgetIds.WIDGET_ID_EMPTY_VIEW);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (list != null) {
                final BaseQuickAdapter which = adapter;
                if (which != null) {
                    which.addData(list);
                    return;
                }
                return;
            }
            return;
        }
        TextView textView = (TextView) findViewCached(WidgetIds.WIDGET_ID_EMPTY_VIEW);
        if (textView != null) {
            textView.setVisibility((list == null || list.isEmpty()) ? 0 : 8);
        }
        final BaseQuickAdapter which2 = adapter;
        if (which2 != null) {
            which2.setList(list);
        }
    }

    public View findViewCached(int i) {
        Map<Integer, View> map = this.views;
        View value = map.get(i);
        if (value == null) {
            value = findViewById(i);
            if (value != null) {
                map.put(i, value);
            } else {
                value = null;
            }
        }
        return value;
    }

    public final WithdrawViewModel getViewModel() {
        return (WithdrawViewModel) this.viewModel.getValue();
    }

    public final void showEmpty() {
    }

    public final void showError() {
    }

    final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        FactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ServiceFactory.INSTANCE.createViewModelFactory(WithdrawActivity.this);
        }
    }

    final class StateObserver extends Lambda implements Function1 {
        StateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((WithdrawState) o);
            return Unit.INSTANCE;
        }

        public final void invoke(WithdrawState state) {
            WithdrawActivity activity = WithdrawActivity.this;
            Intrinsics.checkNotNullExpressionValue(state, StringDecoder.decode(""));
            WithdrawActivity.dispatchState(activity, state);
        }
    }
}
