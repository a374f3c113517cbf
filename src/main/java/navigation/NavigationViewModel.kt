package navigation

import androidx.lifecycle.ViewModel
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
}
