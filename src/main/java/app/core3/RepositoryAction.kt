/*
 * Kinds 0 and 1 both navigate the LandingScreen to 12 and return Unit. Every other kind returns
 * the screen's view model factory.
 */
package app.core3

import landing.LandingScreen

/**
 * Action of a [LandingScreen], selected by [kind].
 */
class LandingScreenAction(
    val screen: LandingScreen,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                screen.navigateTo(12)
                return Unit
            }
            1 -> {
                screen.navigateTo(12)
                return Unit
            }
            else -> return screen.viewModelFactory
        }
    }
}
