package app.coin.position;

/** The ad placements that the coin and wallet screens show ads at (home of every AdPosition). */
public enum AdPosition {
    HOME_POP, NEW_COMER, PUNCH, SEVEN_DAY_REWARD, SIGN_IN, WALLET_RED_PACKAGE, WALLET_WATCH_VIDEO, WITHDRAW_EARN
}
