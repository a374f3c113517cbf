package snackbar

/** How far above the bottom edge, in dp, snackbars are shown. */
data class SnackbarOffset(val dp: Float)

/** App-wide snackbar settings, set by the application at start-up. */
object SnackbarConfig {
    @JvmStatic
    var displayAbove: SnackbarOffset = SnackbarOffset(0f)
}
