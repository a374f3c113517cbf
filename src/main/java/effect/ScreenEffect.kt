package effect

/** The one-off effects a screen shows: an alert dialog or a toast. */
enum class ScreenEffect {
    ALERT,
    TOAST
}
