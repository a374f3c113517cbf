package app.order.ui

import epod.EpodSubmitStatus
import hk.zenrotec.gogodriver.data.order.Waypoint

/**
 * Data for one waypoint entry, including its EPOD (electronic proof of delivery) photo and signature state.
 */
data class WaypointData constructor(
    val waypoint: Waypoint,
    val icon: Int,
    val detailText: String,
    val phoneNumber: String,
    val contactInfo: String,
    val expanded: Boolean,
    val arrived: Boolean,
    val requireSignature: Boolean,
    val submittedEpodPhoto: Boolean,
    val epodPhoto: String,
    val epodPhotoLarge: String,
    val submittedEpodSignature: Boolean,
    val epodSignature: String,
    val epodSignatureLarge: String,
    val epodSubmitStatus: EpodSubmitStatus,
    val hasSignature: Boolean,
    val countDownTime: Int
) {

    /**
     * Whether the row has proof-of-delivery details to expand into even without contact info: the
     * stop requires EPOD (requireSignature), the same rule PriceViewModel.setWaypointFlag expands by.
     */
    val hasDetails: Boolean
        get() = requireSignature

    /**
     * Only expanded differs, yet the copy is unequal to the original whenever the flag changes,
     * since data class equality compares every property.
     */
    fun copyWithExpanded(newExpanded: Boolean): WaypointData {
        return copy(expanded = newExpanded)
    }
}
