/*
 * Fixed event names sent without properties; each constant's string is its own name in lower case.
 */
package analytics

/**
 * Named analytics events without properties; AnalyticsTracker.trackNamedEvent sends [event] as the
 * event's name.
 */
enum class AnalyticsEvent(val event: String) {
    /**
     * Only the string in parentheses is sent, so a constant can be renamed without changing the
     * event that is recorded.
     */
    BG_CALLOUT("bg_callout"),
    EN_ORDER_SKIP("en_order_skip"),
    EN_ORDER_TEMPLATE("en_order_template"),
    EN_ORDER_WHATSAPPICON("en_order_whatsappicon"),
    OA_UPSELLING("oa_upselling"),
    RATING_PAGE_OPENED("rating_page_opened"),
    REGISTER_NOW("register_now"),
    SUBSCRIPTION_UP_REMINDER("subscription_up_reminder"),
    SUBSCRIPTION_UP_TOGGLE("subscription_up_toggle"),
    UPDATE_MEMBERSHIP_MYACCOUNT("update_membership_myaccount"),
    UPDATE_MEMBERSHIP_SIDEMENU("update_membership_sidemenu"),
    WALLET("wallet")
}
