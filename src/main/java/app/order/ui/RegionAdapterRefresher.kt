/*
 * Keeps the region list in step with the adapter's region flow. Each new region type is stored on
 * the adapter and the whole list is redrawn. The subtitle then shows that region's pin name, or an
 * empty text for null. When the adapter holds only one item after the redraw, a long snackbar on
 * the root view shows the no-more-region message.
 */
package app.order.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

internal suspend fun refreshRegionAdapter(fragment: RegionFilterSelectionFragment) {
  fragment.adapter
      .regionFlow
      .collect { newRegionType ->
        fragment.adapter.regionType = newRegionType
        fragment.adapter.notifyDataSetChanged()

        if (fragment.adapter.itemCount == 1) {
          fragment.binding
              .root
              .snackAndShown(
                  fragment.getString(R.string.fragment_region_filter_selection_no_more_region_message))
        }
        fragment.binding.subTitleTextView.text = fragment.adapter.regionType.title
      }
}

/** Shows [message] in a snackbar on this view. */
private fun View.snackAndShown(message: String) {
  Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

/** The route's name as the list's subtitle; empty before a route is shown. */
private val PinnedRoutePreference?.title: String
  get() = this?.pinName ?: ""
