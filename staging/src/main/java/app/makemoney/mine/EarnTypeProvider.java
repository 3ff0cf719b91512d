package app.makemoney.mine;

import app.makemoney.core.model.ad.AdPosition;

public final class EarnTypeProvider {

    public static final EarnTypeProvider INSTANCE = new EarnTypeProvider();

    /**
     * Always returns WITHDRAW_EARN and reads no state.
     */
    public final AdPosition getEarnPosition() {
        return AdPosition.WITHDRAW_EARN;
    }
}
