/*
 * Plain constants with no fields or behaviour; callers pass one to mark which screen asked for the
 * ad.
 */
package app.coin.position;

/** Where a reward ad is shown: each coin or wallet place that asks for one. */
public enum AdPosition {
    HOME_POP,
    WALLET_RED_PACKAGE,
    WALLET_WATCH_VIDEO,
    WITHDRAW_EARN,
    PUNCH,
    SEVEN_DAY_REWARD,
    SIGN_IN,
    NEW_COMER
}
