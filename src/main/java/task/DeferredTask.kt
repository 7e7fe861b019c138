package task

// A deferred task that DispatchTask (cases 0, 7, 10 and 11) runs.
class DeferredTask(private val task: () -> Unit) {
    companion object {
        @JvmStatic
        fun run(target: DeferredTask) = target.task()
    }
}
