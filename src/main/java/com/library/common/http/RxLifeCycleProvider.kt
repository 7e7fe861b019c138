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

    init {
        lifecycle?.let { owner ->
            // Lifecycle observers may only be added on the main thread.
            val add = Runnable {
                owner.addObserver(LifecycleEventObserver { _, event ->
                    if (event != Lifecycle.Event.ON_ANY) events.onNext(ActivityEvent.valueOf(event.name.removePrefix("ON_")))
                })
            }
            if (Looper.myLooper() == Looper.getMainLooper()) add.run() else Handler(Looper.getMainLooper()).post(add)
        }
    }

    fun bindUntilEvent(event: ActivityEvent): ObservableTransformer<T, T> =
        if (lifecycle == null) ObservableTransformer { it } else RxLifecycle.bindUntilEvent(events, event)
}
