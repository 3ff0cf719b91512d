package app.coin.tasks.ui;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskCenterFragment$7$1$1 extends Lambda implements Function1 {
    public static final TaskCenterFragment$7$1$1 INSTANCE = new TaskCenterFragment$7$1$1();

    public TaskCenterFragment$7$1$1() {
        super(1);
    }

    public final void invoke(SignRelationTaskBean taskBean) {
        int value = 0;
        if (taskBean != null) {
            SignPromotionBean promotion = taskBean.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    IncentContentsItemBean firstContent = CollectionsKt.getOrNull(incentContents, 0);
                    if (firstContent != null) {
                        value = firstContent.getValue();
                    }
                }
            }
        }
        ChannelRegistry.getCoinChannel().updateCountdown(value);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SignRelationTaskBean) p1);
        return Unit.INSTANCE;
    }
}
