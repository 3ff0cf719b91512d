/*
 * Implements IMakeMoneyChannel and is registered with ARouter under the given path. init ignores
 * its context, and each getFragment call returns a new TaskCenterFragment.
 */
package app.makemoney.ui.channel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

import app.coin.tasks.ui.TaskCenterFragment;

@Route(path = "/llLLLLlmm/IMakeMoneyChannel")
public final class MakeMoneyChannel implements IMakeMoneyChannel {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getFragment() {
        return new TaskCenterFragment();
    }
}
