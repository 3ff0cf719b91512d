/*
 * Hands the task centre's Fragment to whoever resolves this provider through ARouter.
 */
package com.weldeza.bridge.makemoney;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The make-money channel (route IMakeMoneyChannel): the task centre tab's fragment. */
public interface IMakeMoneyChannel extends IProvider {
    Fragment getFragment();
}
