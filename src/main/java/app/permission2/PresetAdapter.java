package app.permission2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.startup3.StringDecoder;
import app.promotion.dialog.ViewIds;
import app.promotion.dialog.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import app.core.env.AppContext;

public final class PresetAdapter extends BaseQuickAdapter<PresetItem, BaseViewHolder> {
    public PresetAdapter() {
        super(LayoutIds.itemPreset, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PresetItem presetItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(presetItem, StringDecoder.decode(""));
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ViewIds.tvTitle);
        if (textView != null) {
            textView.setText(AppContext.getContext().getString(presetItem.getTextRes()));
        }
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(ViewIds.tvSubtitle);
        if (textView2 != null) {
            textView2.setText(AppContext.getContext().getString(presetItem.getSubtitleRes()));
        }
    }
}
