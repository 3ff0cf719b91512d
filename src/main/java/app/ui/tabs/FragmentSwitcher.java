package app.ui.tabs;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.main.base.fragment.BaseFragment;
import app.ui.TabController;
import app.startup3.StringDecoder;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Fragment切换与Tab切换关联工具
 */
public final class FragmentSwitcher implements TabController.OnTabChangeListener {

    /**
     * FragmentManager
     */
    public FragmentManager fragmentManager;

    /**
     * 需要被展示的容器id
     */
    @IdRes
    public int containerId;

    /**
     * 缓存的Fragment数组
     */
    public Fragment[] fragments;

    /**
     * 当前的tab页位置，-1为解除状态
     */
    public int currentIndex;

    /**
     * Fragment操作对象
     */
    public FragmentTransaction transaction;

    /**
     * Fragment构造器
     */
    public Function1<? super Integer, ? extends Fragment> creator;

    public FragmentSwitcher(FragmentActivity activity, @IdRes int containerViewId,
                            int primaryIndex) {
        super();
        currentIndex = -1;
        FragmentManager manager = activity.getSupportFragmentManager();
        this.fragmentManager = manager;
        this.containerId = containerViewId;
        this.fragments = new Fragment[primaryIndex];
    }

    /**
     * 根据Tab位置获得相应的Fragment对象
     *
     * @param index Tab位置
     * @return 返回相应的Fragment对象
     */
    public final Fragment getFragment(int index) {
        return getCreator().invoke(index);
    }

    /**
     * 确定当前Fragment的tag
     *
     * @param containerId 容器ID
     * @param index       Fragment的位置
     * @return 返回相应tag
     */
    public final String makeTag(int containerId, long index) {
        return StringDecoder.decode("") + containerId + ':' + index;
    }

    /**
     * 获得当前的创建Fragment接口的对象
     *
     * @return 返回Fragment创建接口
     */
    public final Function1<Integer, Fragment> getCreator() {
        Function1<? super Integer, ? extends Fragment> pos = creator;
        return (Function1<Integer, Fragment>) pos;
    }

    /**
     * 为当前的FragmentSwitcher设置创建Fragment的接口
     *
     * @param creator Fragment创建接口
     */
    public final void setCreator(Function1<? super Integer, ? extends Fragment> creator) {
        this.creator = creator;
    }

    /**
     * 获得当前显示的Fragment
     *
     * @return 当前显示的Fragment，没有时为null
     */
    public final Fragment getCurrentFragment() {
        return ArraysKt.getOrNull(fragments, currentIndex);
    }

    @Override
    public void onTabSelected(int index) {
        if (index == currentIndex) {
            return;
        }
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        Fragment secret;
        if (currentIndex != -1 && (secret = fragments[currentIndex]) != null) {
            secret.setMenuVisibility(false);
            secret.setUserVisibleHint(false);
            if (transaction != null) {
                transaction.hide(secret);
            }
        }
        Fragment fragment = fragments[index];
        if (fragment == null) {
            fragment = createFragment(index);
            fragments[index] = fragment;
        } else {
            if (transaction != null) {
                transaction.show(fragment);
            }
        }

        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);

        this.currentIndex = index;
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }
        transaction = null;
    }

    /**
     * 创建tab对应的Fragment
     *
     * @param index   位置
     * @return 返回FRagment对象
     */
    public final Fragment createFragment(int index) {
        Fragment fragment;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        String tag = makeTag(containerId, index);
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getFragment(index);
            if (transaction != null) {
                transaction.add(containerId, fragment, tag);
            }
        } else {
            if (transaction != null) {
                transaction.show(fragment);
            }
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onShown();
            }
        }
        return fragment;
    }


    // the names the two home screens call: show a tab's fragment, set the fragment factory
    public final void select(int index) {
        onTabSelected(index);
    }

    public final void showFragment(int index) {
        onTabSelected(index);
    }

    public final void setFactory(Function1<? super Integer, ? extends Fragment> factory) {
        setCreator(factory);
    }

    public final void setFragmentFactory(Function1<? super Integer, ? extends Fragment> factory) {
        setCreator(factory);
    }
}
