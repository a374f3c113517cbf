package app

/**
 * The delivery pick-order screen's factory as the component hands it out
 * (AppComponent.pickOrderFactoryProvider): DeliveryPickOrderFragment keeps it in `pickOrderFactory`
 * and calls nothing on it, so it has no members.
 */
class PickOrderFactory
