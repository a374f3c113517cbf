/*
 * Publishes the move-door-to-door choice that the counters now describe, together with its charge,
 * on moveDoorEvents.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.net.models.moveDoorToDoorCharge
import hk.zenrotec.gogodriver.data.order.AmendmentType

@Suppress("unused")
suspend fun emitMoveDoorToDoorResult(
    viewModel: MoveDoorToDoorViewModel,
) {
    // currentMoveDoorToDoorType is read twice. The amount and type agree only while the counters
    // stay unchanged between the two reads.
    viewModel.moveDoorEvents.emit(
        AmendmentResult(
            type = AmendmentType.MOVE_DOOR_TO_DOOR,
            amount = moveDoorToDoorCharge(
                viewModel.serverConfig, viewModel.currentMoveDoorToDoorType()
            ),
            moveDoorToDoorType = viewModel.currentMoveDoorToDoorType(),
        )
    )
}
