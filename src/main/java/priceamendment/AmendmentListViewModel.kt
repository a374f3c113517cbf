package priceamendment

import androidx.lifecycle.ViewModel

/**
 * The order details screen's amendment list view model (OrderDetailsActivity.amendmentListViewModel,
 * activity scoped). The activity holds it; nothing reads a member of it yet.
 */
class AmendmentListViewModel : ViewModel()
