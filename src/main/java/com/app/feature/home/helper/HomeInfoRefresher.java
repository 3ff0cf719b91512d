/*
 * Singleton that, given a non-null user, posts the RewardStatus instance on the default EventBus;
 * the user's fields are never read and a null user posts nothing.
 */
package com.app.feature.home.helper;

import org.greenrobot.eventbus.EventBus;
import sdk.account.login.core.bean.UserInfo;

import app.coin.task.RewardStatus;

/** Refreshes the home tabs' user info: the tabs redraw on the reward status event. */
public final class HomeInfoRefresher {
    public static final HomeInfoRefresher INSTANCE = new HomeInfoRefresher();

    public void refresh(UserInfo userInfo) {
        if (userInfo == null) return;
        EventBus.getDefault().post(RewardStatus.INSTANCE);
    }
}
