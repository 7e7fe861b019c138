package task

// A deferred task that DispatchTask (case 9 and its last case) runs through TaskRunner.
class TaskHolder(val task: () -> Unit)
