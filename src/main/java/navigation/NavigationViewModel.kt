package navigation

import androidx.lifecycle.ViewModel
import app.dialog.AlertBuilder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The order details screen's navigation state (OrderDetailsActivity.navigationViewModel, activity
 * scoped): whether the screen is in support mode, which hides the order actions of the options menu
 * and shows the support item instead, and the tab the screen shows.
 */
class NavigationViewModel : ViewModel() {

    /** True while the screen is in support mode; off until something switches it on. */
    val isSupportMode = MutableStateFlow(false)

    /** The index of the selected tab. */
    val tab = MutableStateFlow(0)

    fun setTab(index: Int) {
        tab.value = index
    }

    /**
     * The dialog the order details screen shows next (OrderDialogEmitter mode 0 shows it); null
     * closes the one it shows.
     */
    val currentDialog = MutableSharedFlow<AlertBuilder?>(0, 1, BufferOverflow.DROP_OLDEST)

    /** A second dialog of the screen, held apart from [currentDialog] (OrderDialogEmitter mode 1). */
    val currentDialog2 = MutableSharedFlow<AlertBuilder?>(0, 1, BufferOverflow.DROP_OLDEST)
}
