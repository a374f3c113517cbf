package app.snackbar

import androidx.annotation.ColorInt

/** The kinds of snackbar the app shows, with their background colours. */
enum class SnackbarType(@ColorInt val backgroundColor: Int) {
    NEUTRAL(0xFF323232.toInt()),
    ERROR(0xFFD32F2F.toInt())
}
