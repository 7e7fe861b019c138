package task

// Runs the deferred tasks of DispatchTask's case 9 and its last case.
object TaskRunner {
    @JvmStatic
    fun run(target: TaskHolder) = target.task()
}
