package callback

import analytics.config.ProviderType

/**
 * The platform filter that AnalyticsTracker hands to AnalyticsInitializer.trackEventOnPlatforms:
 * called with each analytics platform and the event's name, it answers whether that platform gets
 * the event. Kind 11 is the order events' filter (order_selected, login, open_my_order_details),
 * kind 12 the app events' (app_started, change_order_type); [arg] is the value the tracker builds
 * them with (0). Nothing in the tree names a platform that either kind leaves out, so both let
 * every platform have the event, as trackEventOnPlatforms does without a filter.
 */
class PlatformCallback(val kind: Int, val arg: Int) : (Any?, Any?) -> Any? {
    override fun invoke(platform: Any?, eventName: Any?): Any? = platform is ProviderType
}
