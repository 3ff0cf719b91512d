package uc2.ucf.uc2.uc8.ud9;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.android.arouter.launcher.ARouter;
import app.startup3.StringDecoder;
import app.promotion.dialog.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.env.AppContext;

public final class FeatureFragment extends SettingsFragment {
    public Map<Integer, View> featureViews = new LinkedHashMap<>();

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void clearCachedViews() {
        this.featureViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.rl_featurelist);
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(FeatureFragment::onFeatureClick);
        }
        String flavor = AppContext.getAppFlavor();
        Intrinsics.checkNotNullExpressionValue(flavor, StringDecoder.decode(""));
        RelativeLayout relativeLayout2;
        if (StringsKt.startsWith(flavor, StringDecoder.decode(""), false)) {
            relativeLayout2 = (RelativeLayout) findCachedView(ViewIds.iv_library);
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.GONE);
            }

            View  recommendList = findCachedView(ViewIds.recommend_rv);
            if (recommendList != null) {
                recommendList.setVisibility(View.GONE);
            }
        }
        String flavor2 = AppContext.getAppFlavor();
        Intrinsics.checkNotNullExpressionValue(flavor2, StringDecoder.decode(""));
        if (StringsKt.startsWith(flavor2, StringDecoder.decode(""), false)) {
            relativeLayout2 = (RelativeLayout) findCachedView(ViewIds.iv_library);
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.GONE);
            }

            View  recommendList = findCachedView(ViewIds.recommend_rv);
            if (recommendList != null) {
                recommendList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View findCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.featureViews;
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

    public static final void onFeatureClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }
}
