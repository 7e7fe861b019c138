package com.library.common.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import app.callback.BaseView;

/**
 * Base of the app's fragments, with the same hooks as com.cb.base.BaseActivity: layout, view
 * binding, presenter, initView, initData, then the presenter's start.
 */
public abstract class BaseFragment2<P extends BaseNoUIPresenter, V extends BaseView> extends Fragment {
    /** Null for fragments without a presenter; marked non-null as in BaseActivity. */
    @NonNull
    protected P presenter;
    private boolean needEventBus;
    private long resumeTime;

    protected abstract int getLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected void initViewBinding(View view) {
    }

    protected P createPresenter() {
        return null;
    }

    /** Makes a presenter bound to this fragment's lifecycle, with this fragment as its view. */
    protected <T extends P> T initPresenter(Class<T> presenterClass) {
        return BaseNoUIPresenter.create(presenterClass, this, this);
    }

    public P getPresenter() {
        return presenter;
    }

    /** Registers this fragment with EventBus (from initView) until it is destroyed. */
    public void setNeedEventBus(boolean need) {
        needEventBus = need;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewBinding(view);
        if (presenter == null) presenter = createPresenter();
        initView(savedInstanceState);
        if (needEventBus && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initData();
        if (presenter != null) presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    /** Seconds since this fragment was last resumed. */
    public long getStayDuration() {
        return (System.currentTimeMillis() - resumeTime) / 1000;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
