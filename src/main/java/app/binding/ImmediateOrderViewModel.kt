/*
 * Order row view model that carries optional driving-mode details for OrderSectionItem's
 * section-100 header.
 */
package app.binding

class ImmediateOrderViewModel(
    viewModel: app.order.item.OrderRequestItemViewModel,
    val detailsViewModel: DrivingModeItemViewModel?
) : app.order.item.OrderRequestItemViewModel(viewModel)
