package task

// A deferred action that DispatchTask (case 1) runs.
class DeferredAction(private val task: () -> Unit) {
    fun run() = task()
}
