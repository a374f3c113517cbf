package app.taskrunner

/**
 * The queue a task-runner log line is about; its [name] heads the line.
 */
class LogTag(val name: String)
