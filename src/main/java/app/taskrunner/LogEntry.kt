package app.taskrunner

/**
 * A task named in a task-runner log line; [value] is the task's name.
 */
class LogEntry(val value: String)
