package com.library.common.structure;

import androidx.lifecycle.LifecycleOwner;

/** A presenter that reports to its screen through the view contract V; view is null once detached. */
public class BaseUIPresenter<V> extends BaseNoUIPresenter {
    protected V view;

    @SuppressWarnings("unchecked")
    @Override
    public void attach(LifecycleOwner owner, Object view) {
        super.attach(owner, view);
        this.view = (V) view;
    }

    public V getView() {
        return view;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        super.onStateChanged(source, event);
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) view = null;
    }
}
