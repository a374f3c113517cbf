package log

/** The subsystems of the chat connection that tag their log lines. */
enum class LogTag(private val value: String) {
    DEFAULT("Chat"),
    CONNECTION("Chat-Connection"),
    PINGER("Chat-Pinger");

    /** The tag written in front of the line. */
    fun tag(): String = value
}
