/*
 * Shows the subscription prompt named by the view model's subscriptionAction, either a bottom
 * sheet or a reminder pointing to the switch. Both branches first store a do-not-show-until time,
 * computed by MiscUtils.nextOccurrence from DrivingModeViewModel.timeNow, and then emit on the
 * matching flow.
 */
package app.driver.coroutines

import app.util4.MiscUtils

internal class SubscriptionReminderCollector(private val viewModel: DrivingModeViewModel) {
    suspend operator fun invoke() {
        // Any other action value, including null, shows nothing and stores no suppression time.
        when (viewModel.subscriptionAction.get()) {
            "bottom_sheet" -> {
                val nextOccurrenceTimeMillis =
                    MiscUtils.nextOccurrence(DrivingModeViewModel.timeNow)
                viewModel.doNotShowUntil.suppressUntil(
                    "subscription_enhancement_do_not_show_until_time",
                    nextOccurrenceTimeMillis
                )
                viewModel.bottomSheetFlow.emit(Unit)
            }

            "reminder_pointing_to_the_switch" -> {
                val nextOccurrenceTimeMillis =
                    MiscUtils.nextOccurrence(DrivingModeViewModel.timeNow)
                viewModel.doNotShowUntil.suppressUntil(
                    "subscription_enhancement_do_not_show_until_time",
                    nextOccurrenceTimeMillis
                )
                viewModel.reminderPointingFlow.emit(Unit)
            }
        }
    }
}
