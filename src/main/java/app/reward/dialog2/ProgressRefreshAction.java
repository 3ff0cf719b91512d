package app.reward.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressRefreshAction extends Lambda implements Function0 {
    public final CoinRewardDialog this$0;

    public ProgressRefreshAction(CoinRewardDialog coinRewardDialog) {
        super(0);
        this.this$0 = coinRewardDialog;
    }

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        this.this$0.updateProgress();
    }
}
