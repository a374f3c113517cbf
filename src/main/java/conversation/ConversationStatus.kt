package conversation

/** A desk conversation's status; [value] is the string the server sends in "status". */
enum class ConversationStatus(val value: String) {
    OPEN("open"),
}
