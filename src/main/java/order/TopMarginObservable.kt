package order

import androidx.databinding.ObservableInt

/**
 * The top margin (px) of the order history's "no result" view (OrderHistoryViewModel.noResultMarginTop):
 * an observable int the fragment's binding registers and reads with get().
 */
class TopMarginObservable(value: Int = 0) : ObservableInt(value)
