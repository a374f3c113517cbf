/*
 * Turns each emitted list of rating details into item_rating_detail rows in a container, one row
 * for each detail. Each row is bound to its own fresh RatingDetailViewModel. The mode 0 branch and
 * the other branch run identical steps.
 */
package app.rating

import android.view.LayoutInflater
import android.view.ViewGroup

import app.dashboard.RatingDetailViewModel

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.RatingDetail
import hk.zenrotec.gogodriver.databinding.ItemRatingDetailBinding
import hk.zenrotec.gogodriver.landing.dashboard.rating.RatingFragment
import hk.zenrotec.gogodriver.landing.order.WaypointsView

import kotlinx.coroutines.flow.FlowCollector

class RatingDetailsCollector(
    val fragment: RatingFragment,
    val container: ViewGroup,
    val mode: Int
) : FlowCollector<List<RatingDetail>> {
    override suspend fun emit(value: List<RatingDetail>) {
        if (mode == 0) {

            // Clearing first makes each emission replace the rows rather than append to them; an
            // empty list leaves the container empty.
            container.removeAllViews()
            // A detached fragment has a null context, so the rows are cleared but no new rows are
            // inflated.
            fragment.context?.let { context ->

                for (detail in value) {


                    // With attachToRoot false, the container only supplies layout params, so
                    // addView below adds the row exactly once.
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.item_rating_detail, container, false
                    )
                    val binding = ItemRatingDetailBinding.bind(view)
                    val viewModel = RatingDetailViewModel()
                    viewModel.bindRatingDetail(detail)
                    binding.viewModel = viewModel
                    WaypointsView.applyStyle(binding.waypointsView, 14f, context.getColor(R.color.grey_600))
                    container.addView(view)
                }
            }
        }
        else {

            container.removeAllViews()
            fragment.context?.let { context ->

                for (detail in value) {


                    val view = LayoutInflater.from(context).inflate(
                        R.layout.item_rating_detail, container, false
                    )
                    val binding = ItemRatingDetailBinding.bind(view)
                    val viewModel = RatingDetailViewModel()
                    viewModel.bindRatingDetail(detail)
                    binding.viewModel = viewModel
                    WaypointsView.applyStyle(binding.waypointsView, 14f, context.getColor(R.color.grey_600))
                    container.addView(view)
                }
            }
        }
    }

}
