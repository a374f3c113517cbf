package app.core

/**
 * The dependency DeliveryOrderViewModel2 takes as `testPatch`. The view model keeps it and calls
 * nothing on it, so it has no members here.
 */
class OrderFlowFactory
