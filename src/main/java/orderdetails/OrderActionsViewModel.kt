package orderdetails

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the order details screen offers its order actions in the options menu (the menu's
 * action group and items read it when the menu is built and prepared).
 */
class OrderActionsViewModel : ViewModel() {
    val showOrderActions = MutableStateFlow(true)
}
