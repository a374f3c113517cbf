/*
 * Implements one callable object whose caseId, fixed at construction, picks one of three unrelated
 * jobs; payload, extra and the call argument are cast to the types that job expects, so wrongly
 * typed objects fail with a ClassCastException when invoked. The secondary constructor wires up
 * the countdown case with caseId 0.
 */
package app.order.ui

import android.content.Intent
import app.dialog.InfoDialogFragment
import com.sendbird.android.exception.SendbirdException
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogovanchat.ui.chat.ChatAdapter
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment
import ui.region.RegionExpandableAdapter
import ui.region.RegionListAdapter

/**
 * Function1 shared by several callers; [caseId] selects the behaviour:
 *
 * - 0: countdown tick of the exclusive order warning dialog in [OrderDetailsActivity].
 *   Updates the dialog text while time remains, otherwise returns to [LandingActivity].
 * - 1: toggles the selection of a district (and its regions) in the region adapters.
 * - other: forwards a [SendbirdException] to [ChatFragment].
 */
class OrderDetailsLambda(
    val payload: Any?,
    val value: Int,
    val extra: Any?,
    val caseId: Int
) : Function1<Any?, kotlin.Unit> {

    constructor(value: Int, payload: InfoDialogFragment, extra: OrderDetailsActivity) : this(payload, value, extra, 0)

    /**
     * p1 is the per-call argument: the elapsed tick count as a Long for case 0, the clicked key as
     * an Int for case 1, the upload error otherwise.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val dialogFragment = payload as InfoDialogFragment
                val activity = extra as OrderDetailsActivity
                // value is the countdown length: with value 30 and tick 12 the text shows 18, tick
                // 30 still shows 0, and only tick 31 gives -1 and leaves the screen.
                val secondsRemaining = value - (p1 as Long)
                if (secondsRemaining >= 0L) {
                    val message = activity.getString(R.string.exclusive_order_available_warning_text, secondsRemaining.toString())
                    dialogFragment.binding.primaryButton.setText(message)
                } else {
                    dialogFragment.dismiss()
                    // The safe call skips disposal when no polling subscription exists.
                    activity.pollingDisposable?.dispose()
                    val newIntent = Intent(activity, LandingActivity::class.java)
                    // With both flags an existing LandingActivity is brought forward and the
                    // activities above it are finished, instead of a new copy being stacked.
                    newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    newIntent.putExtra(
                        "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                        1
                    )
                    activity.startActivity(newIntent)
                    activity.finish()
                }
            }
            1 -> {
                val adapter = payload as RegionExpandableAdapter
                val listAdapter = extra as RegionListAdapter
                val regionId = p1 as Int
                val childMap = adapter.childMap
                val items = adapter.originData
                val selectedIds = adapter.selectedRegions

                // A key missing from childMap counts as having no children, so it is toggled as a
                // single region below.
                val hasChildren = childMap[regionId]?.isNotEmpty() ?: false

                // Negative keys skip everything, including the header and list refresh.
                if (regionId >= 0) {
                    if (hasChildren) {
                        // Only the first district with this key decides the direction, while the
                        // removal or addition covers every district with the key; regions [a, b]
                        // with a selected are both removed, with neither selected both are added.
                        val district = items.flatMap { it.districts }.firstOrNull { it.key == regionId }
                        if (district?.regions?.any { selectedIds?.contains(it) == true } == true) {
                            // At least one region is selected: deselect all regions of the matching districts
                            selectedIds!!.removeAll(
                                items.filter { territory -> territory.districts.any { it.key == regionId } }
                                    .flatMap { it.districts }
                                    .filter { it.key == regionId }
                                    .flatMap { it.regions }
                                    .toSet()
                            )
                        } else if (selectedIds != null) {
                            // When selectedIds is null nothing is added.
                            selectedIds.addAll(
                                items.filter { territory -> territory.districts.any { it.key == regionId } }
                                    .flatMap { it.districts }
                                    .filter { it.key == regionId }
                                    .flatMap { it.regions }
                            )
                        }
                    } else {
                        if (adapter.isRegionSelected(regionId)) {
                            adapter.deselectRegion(regionId)
                        } else {
                            adapter.selectRegion(regionId, !adapter.showSelectedCount)
                        }
                    }
                    // value is the group position whose header is redrawn after either kind of
                    // toggle.
                    adapter.updateGroupHeader(value, adapter.getGroupId(value).toInt())
                    // The list adapter gets the expandable adapter's current selection before
                    // notifyDataSetChanged redraws all its rows.
                    listAdapter.selectedRegions = selectedIds
                    listAdapter.notifyDataSetChanged()
                }
            }
            else -> ChatFragment.onAudioUploadFailed(
                payload as ChatAdapter,
                value,
                extra as ChatAdapter.ChatData,
                p1 as SendbirdException
            )
        }
    }
}
