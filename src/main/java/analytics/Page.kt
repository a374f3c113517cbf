package analytics

/** The screens whose views AnalyticsTracker.trackPage reports; [event] is the event name sent. */
enum class Page(val event: String) {
    EARNINGS_PAGE_OVERVIEW("earnings_page_overview"),
    EARNINGS_PAGE_DAILY("earnings_page_daily"),
    EARNINGS_PAGE_WEEKLY("earnings_page_weekly"),
    EARNINGS_PAGE_MONTHLY("earnings_page_monthly"),
    OA_PAGE_OVERVIEW("oa_page_overview"),
}
