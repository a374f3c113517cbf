/*
 * Emits the isAvailable value given to the constructor on the view model's drivingModeFlag flow.
 */
package app.driver.coroutines

internal class SubscriptionFlagSetter(
    private val viewModel: DrivingModeViewModel,
    private val isAvailable: Boolean
) {
    suspend operator fun invoke() {
        viewModel.drivingModeFlag.emit(isAvailable)
    }
}
