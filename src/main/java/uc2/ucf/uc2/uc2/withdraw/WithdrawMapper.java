package uc2.ucf.uc2.uc2.withdraw;

import app.coin.task.RewardStatus;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WithdrawMapper {
    public static final List<DailyWithdraw> map(WithdrawStatus status) {
        ArrayList<DailyWithdraw> list = new ArrayList<>();
        for (WithdrawBean bean : status.getWithdrawInfo().getDaily()) {
            Map map;
            list.add(new DailyWithdraw(bean.getDesc(), bean.getLevel_id(), bean.getLevel(),
                    ((map = RewardStatus.INSTANCE.getWithdrawn()) != null ? map.get(String.valueOf(bean.getLevel_id())) : null) != null));
        }
        return list;
    }
}
