/*
 * Binds a list of TaskState items to rows built from one row layout, each with an icon and a
 * title. When a holder is created, its icon is sized from the screen width, and the title colors
 * of the first holder are cached. convert later uses the item's amount and flag to choose the icon
 * and the title color.
 */
package app.coin.tasks.ui;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.coin.task.TaskState;
import app.util.screen.ScreenUtils;

public final class ChannelListAdapter extends BaseQuickAdapter<TaskState, BaseViewHolder> {

    private ColorStateList defaultTitleColors;

    public ChannelListAdapter() {
        super(LayoutIds.LAYOUT_CHANNEL_ITEM);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Captured once from a freshly inflated title, so it keeps the layout's own colors;
        // convert puts them back on recycled rows that were tinted with the accent color.
        if (defaultTitleColors == null) {
            defaultTitleColors = holder.<TextView>getView(ViewIds.TASK_TITLE).getTextColors();
        }
        adjustImageSize(holder);
        return holder;
    }

    public final void adjustImageSize(BaseViewHolder holder) {
        ImageView icon = holder.getView(ViewIds.TASK_ICON);
        // Icon width is 18.6% of the screen width, height keeps a 0.8375 width/height ratio
        float width = ScreenUtils.Companion.getScreenWidth(getContext()) * 0.186f;
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = (int) width;
        // Height is computed from the unrounded width: on a 1080 px screen, width 200.88 gives 200
        // px and height 239.86 gives 239 px.
        params.height = (int) (width / 0.8375);
        icon.setLayoutParams(params);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskState item) {
        ImageView icon = holder.getView(ViewIds.TASK_ICON);
        TextView title = holder.getView(ViewIds.TASK_TITLE);
        holder.<TextView>getView(ViewIds.TASK_TITLE).setText(item.getLabel());
        boolean status = item.isDoubleFlag();
        // A zero amount shows the on or off icon by flag with the default title colors; a positive
        // amount shows the up icon and a negative one the down icon, both with the accent title
        // color.
        if (item.getAmount() == 0) {
            icon.setImageResource(status ? DrawableIds.DRAWABLE_ON : DrawableIds.DRAWABLE_OFF);
            title.setTextColor(defaultTitleColors);
        } else {
            icon.setImageResource(item.getAmount() > 0 ? DrawableIds.DRAWABLE_UP : DrawableIds.DRAWABLE_DOWN);
            title.setTextColor(ContextCompat.getColor(getContext(), ColorIds.COLOR_ACCENT));
        }
    }
}
