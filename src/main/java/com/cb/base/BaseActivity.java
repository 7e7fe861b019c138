package com.cb.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.gyf.immersionbar.ImmersionBar;
import com.library.common.dialogmanager.ActivityControllerImpl;
import com.library.common.structure.BaseNoUIPresenter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.callback.BaseView;
import dialogcontroller.ActivityController;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: sets the layout, binds the views, makes the presenter, then runs
 * initView, initData and the presenter's start. A layout that includes the common tool bar gets its
 * title and back button (back closes the screen unless the subclass sets its own listener).
 * Java, so that subclasses may override with either nullability and use presenter as a field or
 * through getPresenter().
 */
public abstract class BaseActivity<P extends BaseNoUIPresenter, V extends BaseView> extends RxAppCompatActivity
        implements EasyPermissions.PermissionCallbacks, ActivityController {
    /**
     * Null for screens without a presenter. Marked non-null so that subclasses with a nullable type
     * argument may call it after their own null check.
     */
    @NonNull
    protected P presenter;
    /** Set in initView to register this screen with EventBus until it is destroyed. */
    protected boolean isNeedEventBus;
    protected TextView toolBarTitle;
    protected View toolBarBackLayout;
    private long resumeTime;

    protected abstract int getLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /** Binds the view-binding of the content root. */
    protected void initViewBinding(View view) {
    }

    /** The screen's presenter, usually initPresenter(SomePresenter.class); null for none. */
    protected P createPresenter() {
        return null;
    }

    /** Makes a presenter bound to this screen's lifecycle, with this screen as its view. */
    protected <T extends P> T initPresenter(Class<T> presenterClass) {
        return BaseNoUIPresenter.create(presenterClass, this, this);
    }

    public P getPresenter() {
        return presenter;
    }

    protected void setImmersionStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        toolBarTitle = findViewById(R.id.tool_bar_title);
        toolBarBackLayout = findViewById(R.id.tool_bar_back_layout);
        if (toolBarBackLayout != null) toolBarBackLayout.setOnClickListener(v -> onBackPressed());
        initViewBinding(root);
        presenter = createPresenter();
        setImmersionStatusBar();
        new ActivityControllerImpl(this);
        initView(savedInstanceState);
        if (isNeedEventBus) EventBus.getDefault().register(this);
        initData();
        if (presenter != null) presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    /** Seconds since this screen was last resumed. */
    public long getStayDuration() {
        return (System.currentTimeMillis() - resumeTime) / 1000;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public Class<?> getControllerClass() {
        return getClass();
    }

    @Override
    public FragmentManager getControllerFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Lifecycle getControllerLifecycle() {
        return getLifecycle();
    }
}
