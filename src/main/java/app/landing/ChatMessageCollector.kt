package app.landing

import analytics.OneTimeInitializer
import analytics.UnreadChannelsCollector
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.flow.flow

/**
 * Collects the chat connector's unread channels flow into the landing activity.
 */
class ChatMessageCollector(
  private val activity: LandingActivity
) {
  suspend operator fun invoke() {
    try {
      activity.chatInterfaceConnector
        .let { it as OneTimeInitializer }
        .let { flow(UnreadChannelsCollector(it)) }
        .collect(LandingEventCollector(activity, 7))
    } catch (e: Exception) {
      // Errors from the chat flow are ignored.
    }
  }
}
