/*
 * Runs fragment transactions on one FragmentManager, taken from an activity or from a host
 * fragment (either its child manager or the manager it lives in). Every new fragment is built
 * reflectively through a static newInstance(Intent) on the given class. The back-stack path tags
 * both the fragment and its back-stack entry with the class's simple name, so reopening a class
 * pops back to the existing instance instead of stacking a duplicate. startFragment climbs from
 * the host fragment to a wrapping BaseFragment and hands the transaction to that fragment's own
 * helper.
 */
package com.pelvolix.framework.util;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pelvolix.framework.view.fragment.BaseFragment;

import java.lang.reflect.Method;

/**
 * 通过 Fragment 管理 Fragment：如果需要在包裹 Fragment 中自行管理内部 Fragment ，
 * 则需要使用一个包裹 Fragment 的 Fragment
 */
public class FragmentHelper {

    private String TAG = FragmentHelper.class.getSimpleName();

    // 宿主 Fragment
    private Fragment       mFragment;
    // Fragment 管理器
    private FragmentManager mFragmentManager;

    /**
     * 构造器
     *
     * @param fragment
     * @param useChildManager true：使用子 Fragment 管理器；false：使用父 Fragment 管理器
     */
    public FragmentHelper(Fragment fragment, boolean useChildManager) {
        // mFragment is set only here. The activity constructor leaves it null, so findWrapFragment
        // returns null and startFragment does nothing for activity-based helpers.
        this.mFragment = fragment;

        if (useChildManager) {
            // The child manager holds fragments nested inside this fragment; the other choice
            // works on the manager that holds this fragment and its siblings.
            this.mFragmentManager = mFragment.getChildFragmentManager();
        } else {
            this.mFragmentManager = mFragment.getFragmentManager();
        }
    }

    /**
     * 构造器
     *
     * @param appCompatActivity
     */
    public FragmentHelper(AppCompatActivity appCompatActivity) {
        this.mFragmentManager = appCompatActivity.getSupportFragmentManager();
    }

    /**
     * commit is asynchronous, so the returned fragment is not yet attached when this returns. No
     * back-stack entry is recorded, so Back will not undo the add.
     */
    public Fragment addFragment(@IdRes int containerViewId, Class<?> clazz, Intent intent) {
        Fragment fragment = getNewFragmentInstance(clazz, intent);

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();

        return fragment;
    }

    /**
     * Replaces whatever is in the container, again without a back-stack entry or tag.
     */
    public Fragment replaceFragment(@IdRes int containerViewId, Class<?> clazz, Intent intent) {
        Fragment fragment = getNewFragmentInstance(clazz, intent);

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commit();

        return fragment;
    }

    /**
     * Returns its argument so callers can chain. As with the other methods, the removal takes
     * effect only after the asynchronous commit runs.
     */
    public Fragment removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();

        return fragment;
    }

    /**
     * 将一个 Fragment 添加到回退堆栈
     *
     * @param containerViewId 容器视图
     * @param clazz           Fragment 类
     */
    public void replaceFragmentWithBackStack(@IdRes int containerViewId, Class<?> clazz, Intent intent) {
        // Rejects any class that is not a BaseFragment before touching the manager.
        if (!BaseFragment.class.isAssignableFrom(clazz)) {
            throw new RuntimeException("不支持的Fragment类型：" + clazz.getName());
        }

        // The tag equals the simple class name, so two classes with the same simple name in
        // different packages share one tag and one back-stack slot.
        String fragmentTag = getFragmentTag(clazz);

        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            // Flag 0 pops only the entries above the newest one named fragmentTag, bringing the
            // existing instance back to the top. For example, with stack A, B, C, opening B pops
            // C. The intent is not used in this branch.
            mFragmentManager.popBackStackImmediate(fragmentTag, 0);
        } else {
            fragment = getNewFragmentInstance(clazz, intent);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            // Using the tag both for the fragment and for the back-stack entry name is what lets
            // the lookup and the pop above find it later.
            fragmentTransaction.replace(containerViewId, fragment, fragmentTag);
            // 将事务添加到回退堆栈，以便用户可以使用“返回”按钮撤消事务。
            fragmentTransaction.addToBackStack(fragmentTag);
            // 在 onSaveInstanceState() 保存状态之后再提交，会抛 IllegalStateException。
            fragmentTransaction.commit();
        }

        Log.d(TAG, "打开页面: " + clazz.getSimpleName());
        printBackStack();
    }

    /**
     * 通过 Fragment 管理 Fragment
     *
     * @param wrapClazz  包裹 Fragment
     * @param containerViewId 容器 ViewId
     * @param clazz 实际要打开的 Fragment
     */
    public void startFragment(Class<?> wrapClazz, int containerViewId, Class<?> clazz, Intent intent) {
        // The wrap fragment must be a BaseFragment or the cast throws ClassCastException. If no
        // wrap fragment is found, the call does nothing.
        Fragment wrapFragment = findWrapFragment(wrapClazz);
        if (wrapFragment != null) {
            FragmentHelper rootFragmentHelper = ((BaseFragment) wrapFragment).getFragmentHelper();
            rootFragmentHelper.replaceFragmentWithBackStack(containerViewId, clazz, intent);
        }
    }

    /**
     * 从当前 Fragment 开始查找包裹 Fragment
     *
     * @param wrapClazz 包裹 Fragment （Null 表示一直查找 RootFragment）
     * @return 包裹 Fragment
     */
    public Fragment findWrapFragment(Class<?> wrapClazz) {
        if (mFragment != null) {
            Fragment fragment = mFragment;
            // Matches by exact class name, so a subclass of wrapClazz does not match, and the
            // starting fragment is checked first. With wrapClazz null the condition is always
            // true, so the loop ends only at the root.
            while (wrapClazz != null
                    ? !wrapClazz.getName().equals(fragment.getClass().getName())
                    : true) {
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment == null) {
                    if (wrapClazz == null) {
                        // 一直查找 RootFragment
                        return fragment;
                    } else {
                        // 未找到包裹 Fragment
                        return null;
                    }
                }
                fragment = parentFragment;
            }

            return fragment;
        } else {
            return null;
        }
    }

    /**
     * 查找 Fragment
     *
     * @param clazz 查找类型
     */
    public Fragment findFragmentFromBackStack(Class<?> clazz) {
        // Returns null when no fragment is found for that simple-name tag.
        String fragmentTag = getFragmentTag(clazz);

        return mFragmentManager.findFragmentByTag(fragmentTag);
    }

    /**
     * 打印回退堆栈
     */
    public void printBackStack() {
        int backStackEntryCount = mFragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            // Logs from the top entry (highest index) down to the bottom entry at index 0.
            for (int i = backStackEntryCount - 1; i >= 0; i--) {
                FragmentManager.BackStackEntry backStackEntry = mFragmentManager.getBackStackEntryAt(i);
                Log.d(TAG, "回退栈" + i + ": " + backStackEntry.getName());
            }
        } else {
            Log.d(TAG, "回退栈: 空");
        }
    }

    /**
     * 清除回退堆栈
     */
    public void clearBackStack() {
        int backStackEntryCount = mFragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            // Popping the bottom entry by name with POP_BACK_STACK_INCLUSIVE also pops everything
            // above it, which empties the back stack.
            FragmentManager.BackStackEntry backStackEntry = mFragmentManager.getBackStackEntryAt(0);
            mFragmentManager.popBackStackImmediate(backStackEntry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * 从回退堆栈中弹出
     *
     * @return true：弹出成功
     */
    public boolean popBackStackImmediate() {
        // 保留栈底的 Fragment，故大于 1 才弹出
        if (mFragmentManager.getBackStackEntryCount() > 1) {
            // For example, a count of 1 returns false without popping, while a count of 3 pops
            // down to 2.
            return mFragmentManager.popBackStackImmediate();
        }
        return false;
    }

    private String getFragmentTag(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /**
     * 获取 Fragment 实例
     *
     * @param clazz
     * @param extras
     * @return Fragment 实例
     */
    private Fragment getNewFragmentInstance(Class<?> clazz, Intent extras) {
        try {
            // clazz must have a public newInstance(Intent); getMethod also finds inherited public
            // ones. It is invoked with a null receiver, so the method must be static.
            Method m = clazz.getMethod("newInstance", Intent.class);

            return (Fragment) m.invoke(null, extras);
        } catch (Exception e) {
            // Any failure, whether a missing method, an exception thrown inside newInstance or a
            // non-Fragment result, surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
