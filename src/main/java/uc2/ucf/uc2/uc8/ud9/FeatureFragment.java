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
    public Map<Integer, View> views2 = new LinkedHashMap<>();

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void clearCachedViews() {
        this.views2.clear();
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
        String base64EncodAppName = AppContext.getAppFlavor();
        Intrinsics.checkNotNullExpressionValue(base64EncodAppName, StringDecoder.decode(""));
        RelativeLayout relativeLayout2;
        if (StringsKt.startsWith(base64EncodAppName, StringDecoder.decode(""), false)) {
            relativeLayout2 = (RelativeLayout) findCachedView(ViewIds.iv_library);
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.GONE);
            }

            View  imageView = findCachedView(ViewIds.recommend_rv);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
        String base64EncodAppName2 = AppContext.getAppFlavor();
        Intrinsics.checkNotNullExpressionValue(base64EncodAppName2, StringDecoder.decode(""));
        if (StringsKt.startsWith(base64EncodAppName2, StringDecoder.decode(""), false)) {
            relativeLayout2 = (RelativeLayout) findCachedView(ViewIds.iv_library);
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.GONE);
            }

            View  imageView = findCachedView(ViewIds.recommend_rv);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View findCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.views2;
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
