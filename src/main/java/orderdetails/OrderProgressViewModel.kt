package orderdetails

import androidx.lifecycle.ViewModel

/**
 * The order details screen's progress view model (OrderDetailsActivity.orderProgressViewModel,
 * activity scoped). The activity holds it; nothing reads a member of it yet.
 */
class OrderProgressViewModel : ViewModel()
