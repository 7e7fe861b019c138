package task

// Runs the task that DispatchTask (case 8) is given.
object DirectRunner {
    @JvmStatic
    fun run(task: () -> Unit) = task()
}
