/*
 * Collects the misc view model's amendment events through action collector kind 17, pausing
 * whenever the fragment drops below resumed and restarting on resume.
 */
package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.collect.ActionCollector
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMiscFragment

suspend fun observeMiscStateCoroutine(param: OrderPriceAmendmentMiscFragment) {
    param.miscViewModel.amendmentEvents.flowWithLifecycle(param.lifecycle, Lifecycle.State.RESUMED).collect(ActionCollector(param, 17))
}
