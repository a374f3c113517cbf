/*
 * Turns each registered shift into a RosterSheetRow and hands the rows, with the delete sheet's
 * title, confirm text and negative colour, to RosterConfirmBottomSheet, the layout it shares with
 * the register sheet. That layout draws the title, one block per row with 1dp dividers between
 * blocks, a gradient band, then the two equal-width buttons. A row's time decides whether its
 * shift line appears at all. Its type and label only shape the text of that line.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import components.StyledText as TextComposable

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.oaroster.RosterUtils.ShiftType

import app.compose.ui.TextStyleSpec

/**
 * Bottom sheet that asks before cancelling the registered shifts in itemList (the one the driver
 * chose to delete), laid out as the cancel-all sheet: each shift's date and optional shift line,
 * above a Cancel/Confirm button pair. onCancel is wired to the outlined button and onConfirm to the
 * filled one.
 */
@Composable
fun DeleteRosterBottomSheet(
    itemList: List<RosterResponse.RegisteredShiftItem>,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Here a registered item's shift may be null. Then type, time and label all become null, and
    // the row shows its date alone.
    val rows = itemList.map { rosterItem ->
        val shiftType = rosterItem.shift?.let { with(RosterUtils) { it.getSelectedShiftType() } }
        RosterSheetRow(
            date = RosterUtils.formatShiftDate(rosterItem.date),
            shiftType = shiftType,
            time = rosterItem.shift?.let { with(RosterUtils) { it.getShiftTime(shiftType) } },
            label = when (shiftType) {
                // The label comes from the same shift half as the selected type. A null label,
                // like a blank one, falls back to the type's own string resource in the layout.
                ShiftType.AM -> rosterItem.shift?.am?.localizedLabel
                ShiftType.PM -> rosterItem.shift?.pm?.localizedLabel
                ShiftType.FULL -> rosterItem.shift?.full?.localizedLabel
                null -> null
            }
        )
    }
    // The arguments are positional: title, rows, confirm text, confirm colour, then the confirm
    // callback and the cancel callback. Swapping the last two would put the delete action on the
    // outlined Cancel button.
    RosterConfirmBottomSheet(
        R.string.delete_roster_title, rows, R.string.action_confirm_s, R.color.button_negative,
        onConfirm, onCancel
    )
}

/** One shift of a roster sheet: its formatted date, and the shift line's type, time and label. */
internal data class RosterSheetRow(
    val date: String,
    val shiftType: ShiftType?,
    val time: String?,
    val label: String?
)

/**
 * The layout that the delete and register sheets share (that of the cancel-all sheet): the title,
 * the rows with dividers between them, a gradient band, and the Cancel button beside the confirm
 * button (its text and colour given).
 */
@Composable
internal fun RosterConfirmBottomSheet(
    titleId: Int,
    rows: List<RosterSheetRow>,
    confirmTextId: Int,
    confirmColorId: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    /**
     * The outer column adds only bottom padding. The title and the button row pad themselves on
     * every side, and the rows pad only horizontally.
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = dimensionResource(id = R.dimen.space_normal)
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.space_normal))
        ) {
            TextComposable(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = titleId),
                style = TextStyleSpec(
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.text)
                )
            )
        }

        // The index is needed only to skip the divider after the last row, so three rows get two
        // dividers. An empty list draws no rows and no dividers, but the title, band and buttons
        // still appear.
        rows.forEachIndexed { index: Int, row: RosterSheetRow ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.space_normal)
                    ),
                verticalArrangement = Arrangement.Center
            ) {
                TextComposable(
                    text = row.date,
                    style = TextStyleSpec(
                        fontSize = 17.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.text)
                    )
                )

                // The whole shift line is skipped when the row has no shift time, so the item then
                // shows only its date.
                row.time?.run {
                    // shiftName is empty when no shift type was selected, and the text below then
                    // shows the time alone; a blank localized label falls back to the type's own.
                    val shiftName = row.shiftType?.let { shift: ShiftType ->
                        row.label?.takeIf { it.isNotBlank() } ?: stringResource(id = shift.labelRes)
                    }.orEmpty()
                    // With a type, the text is the shift name and the time joined by two spaces.
                    // Without a type, shiftName is empty and only the time is shown.
                    TextComposable(
                        text = if (shiftName.isNotEmpty()) "$shiftName  $this" else this,
                        style = TextStyleSpec(
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontWeight = FontWeight.Medium,
                            color = colorResource(id = R.color.text_status_cancelled)
                        )
                    )
                }
            }

            // For an empty list, lastIndex is -1, but the loop body never runs then.
            if (index != rows.lastIndex) {
                // Modifier order matters here. The padding comes before the height and the
                // background, so the coloured 1dp line is inset by space_normal on each side, with
                // a space_small gap above and below it.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.space_normal),
                            vertical = dimensionResource(id = R.dimen.space_small)
                        )
                        .height(1.dp)
                        .background(color = colorResource(id = R.color.divider_line))
                )
            }
        }
        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.space_large)
            )
        )

        // This band is space_small tall and spans the full width. Its gradient runs from yellow to
        // the divider_gradient colour.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    dimensionResource(id = R.dimen.space_small)
                )
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.Yellow, colorResource(id = R.color.divider_gradient))
                    )
                )
        )

        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.space_large)
            )
        )

        // Both buttons take weight 1f, so they split the width left after the space_normal spacer
        // equally. SpaceBetween then has no free space to distribute.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    dimensionResource(id = R.dimen.space_normal)
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The button looks outlined because outlinedButtonColors is paired with a 2dp border
            // in the same dashed_line colour. It always runs onCancel, whichever sheet uses this
            // layout.
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(height = 56.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(id = R.color.dashed_line)
                ),
                shape = RoundedCornerShape(100.dp),
                border = BorderStroke(2.dp, colorResource(id = R.color.dashed_line)),
                onClick = onCancel
            ) {
                TextComposable(
                    text = stringResource(id = R.string.action_cancel_c5)
                )
            }

            Spacer(
                modifier = Modifier.width(
                    dimensionResource(id = R.dimen.space_normal)
                )
            )

            // The fill colour comes from the caller: negative for delete, blue for register. The
            // text colour is always white.
            Button(
                modifier = Modifier
                    .weight(1f)
                    .height(height = 56.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = confirmColorId),
                    contentColor = Color.White
                ),
                shape = RoundedCornerShape(100.dp),
                onClick = onConfirm
            ) {
                TextComposable(
                    text = stringResource(id = confirmTextId)
                )
            }
        }
    }
}
