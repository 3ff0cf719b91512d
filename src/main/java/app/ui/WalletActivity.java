package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.analytics.ChannelRegistry;
import app.ui.base.activity.BaseActivity;
import app.makemoney.mine.AttrIds;
import app.makemoney.mine.ItemLayoutIds;
import app.makemoney.mine.WidgetIds;
import app.mine.withdraw.WithdrawFragment;

import kotlin.Unit;

@Route(path = "/llLLLLlm/WalletActivity")
public final class WalletActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemLayoutIds.LAYOUT_WALLET);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        int id = WidgetIds.WIDGET_ID_CONTAINER2;
        WithdrawFragment withdrawFragment = new WithdrawFragment();
        withdrawFragment.setOnCompleted(() -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        beginTransaction.replace(id, withdrawFragment).setCustomAnimations(AttrIds.ENTER_ANIM, AttrIds.EXIT_ANIM).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChannelRegistry.getDefault().releaseAds();
        ChannelRegistry.getDefault().release();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
