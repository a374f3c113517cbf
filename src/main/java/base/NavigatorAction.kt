package base

import app.landing.LandingNavigator

/**
 * The "navigate and go online" button of BaseActivity's grace-period (kind 0) and navigation
 * (kind 1) dialogs: both show the order-picking screen.
 */
class NavigatorAction(val navigator: LandingNavigator, val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.showDeliveryPickOrder(null)
    }
}
