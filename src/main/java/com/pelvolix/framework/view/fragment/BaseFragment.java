/*
 * Base fragment that caches its inflated view, splits setup into overridable hooks and fires
 * onLazyLoad at most once per inflated view, after onActivityCreated and while visible. onCreate
 * reads an optional request code and requester class and builds a cancelable loading executor that
 * onDestroy unsubscribes. setResult hands results directly to the requesting fragment found on the
 * back stack.
 */
package com.pelvolix.framework.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.executor.UseCaseExecutor;
import com.pelvolix.framework.util.FragmentHelper;
import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.framework.view.contract.CommonTaskView;

public abstract class BaseFragment extends Fragment {
    /**
     * Keys shared by createIntent, which writes them as extras, and onCreate, which reads them
     * back from the fragment arguments.
     */
    private static final String ARG_REQUEST_FRAGMENT = "ARG_REQUEST_FRAGMENT";
    private static final String ARG_REQUEST_CODE = "ARG_REQUEST_CODE";

    private static final int DEFAULT_REQUEST_CODE = -1;

    private FragmentHelper mFragmentHelper;

    // 该参数可由外部设置，setResult时，startForResult的页面才能接收到onActivityResult；
    private int requestCode;
    private Class<?> requestFragmentClazz;

    protected View fragmentView;

    // 初始化是否完成
    private boolean initializeCompleted;
    // 是否lazyLoad过
    private boolean isLazyLoaded;

    // 异步任务执行器
    private LoadingUseCaseExecutor mUseCaseExecutor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default applies only without arguments; with arguments lacking the key,
        // Bundle.getInt yields 0, which setResult treats as a usable code.
        requestCode = DEFAULT_REQUEST_CODE;
        if (getArguments() != null) {
            requestCode = getArguments().getInt(ARG_REQUEST_CODE);
            requestFragmentClazz = (Class<?>) getArguments().getSerializable(ARG_REQUEST_FRAGMENT);
        }
        // The host must be a BaseActivity or this cast throws; its application component supplies
        // the worker and post-execution threads.
        BaseActivity activity = (BaseActivity)getActivity();
        mUseCaseExecutor = new LoadingUseCaseExecutor(activity,
                activity.getApplicationComponent().threadExecutor(), activity.getApplicationComponent().postExecutionThread())
                .setShowLoading(true).setCancelable(true);
        initArguments(savedInstanceState);
    }

    public void startActivity(Class<?> classActivity) {
        this.startActivity(classActivity, null);
    }

    public void startActivity(Class<?> classActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this.getContext(), classActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is kept across onCreateView calls, so inflation, binding and initView run once
        // while resetView runs every time.
        if(fragmentView == null) {
            // 懒加载信息重置
            initializeCompleted = false;
            isLazyLoaded = false;

            fragmentView = instantiateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, fragmentView);
            initView(fragmentView, savedInstanceState);
        }
        resetView(fragmentView, savedInstanceState);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializeCompleted becomes true in onActivityCreated, so initBiz runs only for the
        // first view creation, not when the cached view is reused.
        if(!initializeCompleted) {
            initBiz(view, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeCompleted = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreate; lazyLoad then does nothing because initializeCompleted
        // is still false, and onActivityCreated retries later.
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUseCaseExecutor.unsubscribe();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public FragmentHelper getFragmentHelper() {
        return getFragmentHelper(true);
    }

    /**
     * The helper is built once; the flag matters only on the first call, so setResult's false is
     * ignored if getFragmentHelper() already built one with the child manager.
     */
    public FragmentHelper getFragmentHelper(boolean isUseChildFragmentManager) {
        if(mFragmentHelper == null) {
            mFragmentHelper = new FragmentHelper(this, isUseChildFragmentManager);
        }
        return mFragmentHelper;
    }

    protected UseCaseExecutor getUseCaseExecutor() {
        return mUseCaseExecutor;
    }

    public boolean onBackPressedSupport() {
        return getFragmentHelper().popBackStackImmediate();
    }

    public static Intent createIntent(BaseFragment requestFragment) {
        return createIntent(requestFragment, DEFAULT_REQUEST_CODE);
    }

    public static Intent createIntent(BaseFragment requestFragment, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra(ARG_REQUEST_CODE, requestCode);
        intent.putExtra(ARG_REQUEST_FRAGMENT, requestFragment.getClass());
        return intent;
    }

    protected void initArguments(Bundle savedInstanceState){

    }

    protected abstract View instantiateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView(View fragmentView, Bundle savedInstanceState){

    }

    protected void resetView(View fragmentView, Bundle savedInstanceState){

    }

    /**
     * fragment的业务初始化工作，在onViewCreated中、onActivityCreated之前执行
     */
    protected void initBiz(View view, Bundle savedInstanceState){

    }

    protected void onLazyLoad(){

    }

    protected void setResult(int code) {
        setResult(code, null);
    }

    protected void setResult(int code, Intent data) {
        // Example: the default requestCode -1 never delivers; a code of 3 with the requester on
        // the back stack calls its onActivityResult(3, code, data).
        Fragment srcFragment = getFragmentHelper(false).findFragmentFromBackStack(requestFragmentClazz);
        if(srcFragment != null && requestCode >= 0) {
            srcFragment.onActivityResult(requestCode, code, data);
        }
    }

    protected CommonTaskView getCommonTaskView() {
        FragmentActivity fragmentActivity = getActivity();
        // Returns null when detached or when the host does not implement CommonTaskView, so
        // callers must check.
        if(fragmentActivity != null && fragmentActivity instanceof CommonTaskView) {
            return (CommonTaskView) fragmentActivity;
        } else {
            return null;
        }
    }

    private void lazyLoad() {
        // All three must hold: visible, initialized, not yet loaded; a hidden tab, for example,
        // waits until setUserVisibleHint(true).
        if(getUserVisibleHint() && initializeCompleted && !isLazyLoaded) {
            onLazyLoad();
            isLazyLoaded = true;
        }
    }

    /**
     * Toast方式展现消息，空消息不展示
     */
    public void showMessage(String msg) {
        if (msg != null && msg.length() > 0) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
