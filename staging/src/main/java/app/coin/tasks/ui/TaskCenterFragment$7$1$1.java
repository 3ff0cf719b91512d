package app.coin.tasks.ui;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.analytics.ChannelRegistry;

import uc7.uce_2;
import uc7.ud0.ud1_2;
import uc7.ud5.ua4.uc4_2;
import uc7.ud5.ua5.uc6_2;

public final class TaskCenterFragment$7$1$1 extends uc6_2 implements uc4_2 {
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
                    IncentContentsItemBean firstContent = ud1_2.£(incentContents, 0);
                    if (firstContent != null) {
                        value = firstContent.getValue();
                    }
                }
            }
        }
        ChannelRegistry.getCoinChannel().updateSignReward(value);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SignRelationTaskBean) p1);
        return uce_2.¢;
    }
}
