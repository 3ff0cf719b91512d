package app.coin.sign;

public final class LayoutRes2 {
    public static final int coinRewardDialog = 2131492927;
    public static final int coinRewardLayout = 2131492929;
    public static final int fragmentCoinTask = 2131492930;
    public static final int layoutCoinTask = 2131492931;
    public static final int dialogRewardAd = 2131492932;
    public static final int optionDialog = 2131492933;
    public static final int rewardAdDialog = 2131492934;
    public static final int bubbleActionItem = 2131492935;
    public static final int layout09 = 2131492936;
    public static final int bubblePulse = 2131492937;
    public static final int bubbleSlide = 2131492938;
    public static final int fragmentViewCache = 2131494472;
}
