package com.library.common.structure;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.CoroutineScope;

/**
 * A presenter bound to the lifecycle of the screen that made it: start() runs once the screen is set
 * up, onResume(owner) on each resume and onDetach() when the screen is destroyed.
 */
public class BaseNoUIPresenter implements LifecycleEventObserver {
    /** The owning screen's lifecycle; the models built by subclasses are bound to it. */
    protected Lifecycle lifecycle;

    /** Makes a presenter of [presenterClass] bound to [owner]'s lifecycle, with [view] as its view. */
    public static <T extends BaseNoUIPresenter> T create(Class<T> presenterClass, LifecycleOwner owner, Object view) {
        try {
            T presenter = presenterClass.getDeclaredConstructor().newInstance();
            presenter.attach(owner, view);
            return presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + presenterClass.getName(), e);
        }
    }

    /** Binds this presenter to [owner]'s lifecycle; [view] is the screen (used by BaseUIPresenter). */
    public void attach(LifecycleOwner owner, Object view) {
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Coroutines of this presenter: they run on the main thread and end when the screen is destroyed. */
    public CoroutineScope getViewModelScope() {
        return LifecycleKt.getCoroutineScope(lifecycle);
    }

    /** Runs once the screen has built its views and data observers. */
    public void start() {
    }

    public void onResume(LifecycleOwner owner) {
    }

    /** Runs when the screen is destroyed. */
    public void onDetach() {
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume(source);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            onDetach();
        }
    }
}
