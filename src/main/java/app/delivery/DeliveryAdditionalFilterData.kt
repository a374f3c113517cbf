package app.delivery

/**
 * State of the delivery additional-filter screen kept in DeliveryFilterViewModel.filterState.
 * The screen's reset button sets [resetRequested] when it puts every filter back to its default.
 */
class DeliveryAdditionalFilterData {
    var resetRequested: Boolean = false
}
