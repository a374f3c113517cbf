package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.runtime.Composable

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.oaroster.RosterUtils.ShiftType

/**
 * Bottom sheet that asks before registering the available shifts the driver selected (itemList),
 * laid out as the cancel-all sheet: each shift's date and its shift line, above a Cancel/Register
 * button pair. onCancel is wired to the outlined button and onRegister to the filled one.
 */
@Composable
fun RegisterBottomSheet(
    itemList: List<RosterResponse.AvailableShiftItem>,
    onRegister: () -> Unit,
    onCancel: () -> Unit
) {
    val rows = itemList.map { rosterItem ->
        // time stays null when no shift type is selected. The date is formatted regardless.
        val shiftType = with(RosterUtils) { rosterItem.shift.getSelectedShiftType() }
        RosterSheetRow(
            date = RosterUtils.formatShiftDate(rosterItem.date),
            shiftType = shiftType,
            time = with(RosterUtils) { rosterItem.shift.getShiftTime(shiftType) },
            label = when (shiftType) {
                ShiftType.AM -> rosterItem.shift.am.localizedLabel
                ShiftType.PM -> rosterItem.shift.pm.localizedLabel
                ShiftType.FULL -> rosterItem.shift.full.localizedLabel
                null -> null
            }
        )
    }
    RosterConfirmBottomSheet(
        R.string.register_roster_title, rows, R.string.register, R.color.o_updated_blue,
        onRegister, onCancel
    )
}
