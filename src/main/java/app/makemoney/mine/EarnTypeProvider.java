/*
 * Stateless singleton whose getPosition always returns AdPosition.WITHDRAW_EARN.
 */
package app.makemoney.mine;

import app.coin.position.AdPosition;

public final class EarnTypeProvider {

    public static final EarnTypeProvider INSTANCE = new EarnTypeProvider();

    public final AdPosition getPosition() {
        return AdPosition.WITHDRAW_EARN;
    }
}
