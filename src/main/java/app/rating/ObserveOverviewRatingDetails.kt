/*
 * Suspends for as long as it collects the overview details flow, rebuilding the container's rows
 * for each emitted list.
 */
package app.rating

import android.view.ViewGroup

import hk.zenrotec.gogodriver.landing.dashboard.rating.RatingFragment

suspend fun observeOverviewRatingDetails(fragment: RatingFragment, container: ViewGroup) {
    fragment.viewModel.overviewDetailsChannel.collect(RatingDetailsCollector(fragment, container, 0))
}
