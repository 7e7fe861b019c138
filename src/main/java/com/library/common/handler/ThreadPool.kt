package com.library.common.handler

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs tasks on a shared background pool or on the main thread. */
object ThreadPool {
    private val pool: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    val instance: ThreadPool
        get() = this

    /** The background executor; every type shares the one pool. */
    @JvmStatic
    fun getExecutor(type: Int): Executor = pool

    @JvmStatic
    fun execute(task: Runnable) = pool.execute(task)

    @JvmStatic
    fun run(task: Runnable) = pool.execute(task)

    @JvmStatic
    fun execNetThread(task: () -> Unit) = pool.execute(Runnable(task))

    /** Runs [task] at once when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun executeUi(task: Runnable) = runOnMainThread(task)

    @JvmStatic
    fun execMainThread(task: () -> Unit) = runOnMainThread(Runnable(task))
}
