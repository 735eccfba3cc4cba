/*
 * On its first onCreateView, inflates the layout, binds its views and creates the presenter by
 * reflection. It hands the presenter the activity and this fragment as its view, then calls
 * initView. onDestroy clears the presenter's subscriptions.
 */
package com.pelvolix.framework.Presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment whose presenter is created from the type argument T. The view is built once and reused.
 */
public abstract class BasesFragment<T extends BasePresenter> extends Fragment {
    public T mPresenter;
    protected View rootView;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls, such as after returning from the back stack, return the kept view without
        // rebinding or creating a new presenter.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
            ButterKnife.bind(this, rootView);
            // Null when the subclass does not directly name a concrete presenter class, or that
            // class has no public no-argument constructor.
            mPresenter = TUtil.getT(this, 0);
            if (mPresenter != null) {
                mPresenter.mContext = getActivity();
                mPresenter.setVM(this);
            }
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    protected abstract int getLayoutResource();

    public abstract void initView();
}
