package hk.zenrotec.gogodriver.databinding

import analytics.config.ProviderType
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import epod.OrderPrefHost
import app.util4.dpToPx

/**
 * caseIndex picks the branch, and a receiver of the wrong type throws ClassCastException. Any
 * other index, including a negative one, falls to the last branch. (Kinds 0 to 2 were built by
 * nothing in the app; kinds 6 to 22 and 25 to 27 were lambdas of the Intercom SDK's surveys and
 * of kotlinx-serialization's JSON descriptors, which those libraries build themselves.)
 */
class AmendmentOption(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            // The cast picks which private invoke overload runs.
            3 -> invoke(receiver as Tunnel)
            4 -> invoke(receiver as SaturationLevel?)
            5 -> invoke(receiver as ProviderType)
            23 -> (receiver as String).insetText
            24 -> invoke(receiver as VanPickOrderFragment)
            28 -> {
                receiver as BaseOrder
                Unit
            }
            else -> {
                receiver as OrderPrefHost
                Unit
            }
        }
    }

    /**
     * A non-blank string gets four leading spaces ("ab" becomes "    ab"). A blank string shorter
     * than 4 becomes four spaces, and a longer blank one is unchanged.
     */
    private val String.insetText: String
        get() {
            return if (isBlank()) {
                if (length < 4) {
                    "    "
                } else {
                    this
                }
            } else {
                "    $this"
            }
        }

    private operator fun invoke(fragment: VanPickOrderFragment) {
        val recyclerView = fragment.binding.recyclerView
        try {
            // 0: nothing to scroll, 1: already at the top, -1: scrolled down
            val scrollState = if (recyclerView.computeVerticalScrollRange() <= 0) {
                0
            } else if (recyclerView.computeVerticalScrollOffset() <= 0) {
                1
            } else {
                -1
            }
            // Both a list with nothing to scroll (0) and one scrolled down (-1) take the scroll
            // path. Only a list already at the top refreshes.
            if (scrollState == 1) {
                fragment.viewModel.refreshOrders(true)
            } else {
                recyclerView.smoothScrollBy(0, dpToPx(-2000))
            }
        } catch (e: IllegalStateException) {
            // IllegalStateException from the list is recorded, not rethrown; other exceptions
            // propagate.
            fragment.exceptionHandler.logException(e)
        }
    }

    private operator fun invoke(tunnel: Tunnel): String {
        // Kotlin's lowercase() is locale-invariant, so the result does not vary with device
        // language.
        return tunnel.name.lowercase()
    }

    private operator fun invoke(state: SaturationLevel?): String {
        return when (state) {
            SaturationLevel.LIGHT -> "light"
            SaturationLevel.NORMAL -> "normal"
            SaturationLevel.HEAVY -> "heavy"
            // A null level maps to "#N/A" rather than throwing.
            null -> "#N/A"
        }
    }

    /**
     * True for every provider except BRAZE.
     */
    private fun invoke(providerType: ProviderType) = providerType != ProviderType.BRAZE
}
