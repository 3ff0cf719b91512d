/*
 * Lists the day's withdrawal levels in a quick adapter. Each row shows the level's description and
 * a state button, and taps on that button reach the fragment as child clicks. Every time the list
 * is replaced, the callback learns whether any level already carries a reward.
 */
package app.mine.withdraw;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;

import app.makemoney.mine.ItemLayoutIds;
import app.makemoney.mine.WidgetIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uc2.ucf.uc2.uc2.withdraw.DailyWithdraw;

/**
 * The day's withdrawal levels; a tap on a level's button is the fragment's child click. Reports
 * whether a level has already been withdrawn today whenever the list changes.
 */
public final class RewardOptionAdapter extends BaseQuickAdapter<DailyWithdraw, BaseViewHolder> {
    public final Function1<? super Boolean, Unit> onRewardEnabled;

    public RewardOptionAdapter(Function1<? super Boolean, Unit> onRewardEnabled) {
        super(ItemLayoutIds.ITEM_REWARD_OPTION);
        this.onRewardEnabled = onRewardEnabled;
        // Registers the state button so its taps come through the adapter's child-click listener
        // rather than the item click.
        addChildClickViewIds(WidgetIds.OPTION_STATE);
    }

    @Override
    public void setList(Collection<? extends DailyWithdraw> list) {
        super.setList(list);
        // Reads getData after super.setList, so the flag reflects the new list; an empty list
        // reports false.
        boolean withdrawn = false;
        for (DailyWithdraw item : getData()) {
            // Works as an OR over all levels: one level with a reward is enough for true.
            withdrawn |= item.getHasReward();
        }
        onRewardEnabled.invoke(withdrawn);
    }

    @Override
    protected void convert(BaseViewHolder holder, DailyWithdraw item) {
        holder.setText(WidgetIds.OPTION_DESC, item.desc);
        holder.setText(WidgetIds.OPTION_STATE, item.getHasReward() ? "Withdrawn" : "Withdraw");
    }

    /** The first level's row, where the second guide bubble points. */
    public View getFirstView() {
        androidx.recyclerview.widget.RecyclerView list = getRecyclerViewOrNull();
        // Returns null when the adapter has no RecyclerView or no layout manager, or when row 0 is
        // not currently laid out.
        return list == null || list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(0);
    }
}
