package uikit

/** The callback that hk.zenrotec.ui.button.SlideButton runs once its icon is slid to the end. */
class SlideListener(val callback: () -> Unit) {
    fun onSlide() {
        callback()
    }
}
