/*
 * Sets up the price amendment screen each time the fragment reaches resumed. In a Singapore locale
 * it may first add a single additional-time row to the others container. In every locale it then
 * collects cart events through suspending block kind 9.
 */
package app.order.amendment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.AmendmentItemViews
import app.order.history.SuspendingBlock
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.ArIcons
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentBinding
import hk.zenrotec.gogodriver.databinding.ItemOrderPriceAmendmentBinding
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment
import java.util.Locale
import kotlinx.coroutines.launch

suspend fun repeatSetupCoroutine(
    fragment: OrderPriceAmendmentFragment,
    binding: FragmentOrderPriceAmendmentBinding,
    inflater: LayoutInflater,
    enabledFlags: List<String>?
) {
    // Re-runs this block on every resume and cancels it, along with its launched collector, when
    // the fragment leaves resumed; the call returns only once the lifecycle is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (fragment.configManager.language.locale.country == "SG") {
            // In Singapore the additional time item is only added when it is enabled
            binding.llOthers.visibility = View.GONE
            val llOthers = binding.llOthers

            // A null flag list counts as disabled. Matching is exact, so "additional_time" enables
            // the row but "ADDITIONAL_TIME" does not; Locale.ROOT keeps the lowercasing
            // independent of the device locale.
            val selected = enabledFlags?.contains(Locale.ROOT.let { root ->
                "ADDITIONAL_TIME".lowercase(root)
            }) ?: false
            val iconRes = ArIcons.ADDITIONAL_TIME.iconResId
            val label = fragment.getString(R.string.order_price_amendment_additional_time)
            if (selected) {
                // Inflated against llOthers for its layout params, without attaching it.
                val view = inflater.inflate(R.layout.item_order_price_amendment, llOthers, false)
                // canEdit is always true here, because this branch runs only when selected is
                // true.
                AmendmentItemViews.bindItem(
                    ItemOrderPriceAmendmentBinding.bind(view),
                    fragment.amendmentViewModel.itemFor(
                        0,
                        AmendmentItemOption(
                            type = AmendmentType.ADDITIONAL_TIME,
                            canEdit = selected,
                            icon = iconRes,
                            label = label,
                            lastItem = true,
                            options = emptyList<Any>()
                        )
                    ),
                    llOthers,
                    view,
                    0
                )
            }
            // Launched as a child of the lifecycle-bound scope, so leaving resumed cancels this
            // collection.
            launch {
                fragment.amendmentViewModel.cartEvents.collect(SuspendingBlock(9, binding, inflater, fragment))
            }
        } else {
            launch {
                fragment.amendmentViewModel.cartEvents.collect(SuspendingBlock(9, binding, inflater, fragment))
            }
        }
    }
}
