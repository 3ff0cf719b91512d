/*
 * Binds withdrawal records to rows of one layout. Each row sets three text widgets from the
 * record's amount, status and time.
 */
package app.mine.withdraw2;

import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailItem;

import app.makemoney.mine.ItemLayoutIds;
import app.makemoney.mine.TextIds;
import app.makemoney.mine.WidgetIds;

/** One withdrawal record a row: amount, status and date. */
public final class WithdrawDetailAdapter extends BaseQuickAdapter<WithdrawDetailItem, BaseViewHolder> {

    public WithdrawDetailAdapter() {
        super(ItemLayoutIds.ITEM_WITHDRAW_DETAIL);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawDetailItem item) {
        holder.setText(WidgetIds.RECORD_AMOUNT, item.getAmount());
        // Passes the status as the format argument of the status text resource, so the wording
        // lives in resources.
        holder.setText(WidgetIds.RECORD_STATUS, getContext().getString(TextIds.RECORD_STATUS_FORMAT, item.getStatus()));
        // Formats the time with a 24-hour clock (HH), to the minute.
        holder.setText(WidgetIds.RECORD_TIME, DateFormat.format("yyyy-MM-dd HH:mm", item.getTime()));
    }
}
