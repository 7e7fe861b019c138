package task

// A deferred task that DispatchTask (cases 0, 7, 9, 10, 11 and its last case) runs.
class DeferredTask(private val task: () -> Unit) {
    companion object {
        @JvmStatic
        fun run(target: DeferredTask) = target.task()
    }
}
