package com.library.common.http

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.BehaviorSubject

/**
 * Ends a stream when a Lifecycle reaches an event (as RxLifecycle's ActivityEvent). Without a
 * lifecycle the stream is left as it is.
 */
class RxLifeCycleProvider<T>(private val lifecycle: Lifecycle?) {
    private val events = BehaviorSubject.create<ActivityEvent>()
    private val observer = LifecycleEventObserver { _, event ->
        if (event != Lifecycle.Event.ON_ANY) events.onNext(ActivityEvent.valueOf(event.name.removePrefix("ON_")))
    }

    fun bindUntilEvent(event: ActivityEvent): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        if (lifecycle == null) upstream
        else upstream.compose(RxLifecycle.bindUntilEvent<T, ActivityEvent>(events, event))
            .doOnSubscribe { onMainThread { lifecycle.addObserver(observer) } }
            .doFinally { onMainThread { lifecycle.removeObserver(observer) } }
    }

    // Lifecycle observers may only be added and removed on the main thread.
    private fun onMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }
}
