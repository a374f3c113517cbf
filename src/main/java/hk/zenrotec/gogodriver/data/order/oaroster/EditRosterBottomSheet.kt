/*
 * Shows a sheet for changing the shift of one registered roster entry. It has a title, the entry's
 * date with the time range of the chosen shift, one chip per shift type, and Cancel and Confirm
 * buttons. The first choice comes from the item's shift through RosterUtils and is kept in
 * remembered local state that chip clicks overwrite. The time line, the chip highlight and the
 * Confirm button's enabled look all read that state, so each click updates all three. The sheet
 * changes no data itself: the caller hears back only through onConfirm with the chosen type, or
 * through onCancel.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import hk.zenrotec.gogodriver.R
import components.StyledText as TextComposable
import app.compose.ui.TextStyleSpec as TextComposableStyle

/**
 * The opt-in is needed because FlowRow, used for the chips, is part of the experimental layout
 * API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditRosterBottomSheet(
    item: RosterResponse.RegisteredShiftItem,
    onConfirm: (RosterUtils.ShiftType) -> Unit,
    onCancel: () -> Unit
) {
    // This is null when the item has no shift. The sheet then opens with nothing chosen and
    // Confirm stays disabled until a chip is tapped.
    val currentShiftType = item.shift?.let { with(RosterUtils) { it.getSelectedShiftType() } }
    // remember has no key, so the choice survives recomposition but is not reset if a different
    // item is passed while the sheet stays in composition.
    var selectedShiftType by remember { mutableStateOf(currentShiftType) }

    // Confirm is only enabled once a different shift has been picked
    val isConfirmEnabled = selectedShiftType != null && selectedShiftType != currentShiftType

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.padding_horizontal_16))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_horizontal_16))
        ) {
            TextComposable(
                text = stringResource(R.string.edit_shift),
                style = TextComposableStyle(
                    fontSize = 20.sp,
                    color = colorResource(R.color.primary),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            )
        }

        // Both children take weight(1f), so the date column and the chip area each get half of the
        // row's width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.padding_horizontal_16)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                TextComposable(
                    text = RosterUtils.formatShiftDate(item.date),
                    style = TextComposableStyle(
                        fontSize = 17.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                )

                // The time range is taken for selectedShiftType rather than currentShiftType, so
                // it previews the shift being chosen. A null or empty result hides both the text
                // and its spacer.
                val shiftTimeRange = item.shift?.let { with(RosterUtils) { it.getShiftTime(selectedShiftType) } }
                if (!shiftTimeRange.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    TextComposable(
                        text = shiftTimeRange,
                        style = TextComposableStyle(
                            fontSize = 14.sp,
                            color = colorResource(R.color.medium_grey),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp
                        )
                    )
                }
            }

            // Chips wrap onto new lines when half the row is too narrow for them, with the same 8
            // spacing between chips and between lines.
            FlowRow(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8))
            ) {
                // Chips appear in enum declaration order. The when below is an exhaustive
                // expression, so adding a ShiftType entry will not compile until a branch is added
                // here.
                RosterUtils.ShiftType.values().forEach { shift ->
                    val shiftDetail = when (shift) {
                        RosterUtils.ShiftType.AM -> item.shift?.am
                        RosterUtils.ShiftType.PM -> item.shift?.pm
                        RosterUtils.ShiftType.FULL -> item.shift?.full
                    }
                    // A server label is used only if it is non-blank. For example, a label of "  "
                    // or a missing am/pm/full detail falls back to the type's string resource.
                    val shiftLabel = shiftDetail?.localizedLabel?.takeIf { it.isNotBlank() }
                        ?: stringResource(shift.labelRes)

                    // A click only sets the choice, so tapping the already selected chip keeps it
                    // selected and there is no way to clear it.
                    EditShiftChip(
                        label = shiftLabel,
                        selected = selectedShiftType == shift,
                        onClick = { selectedShiftType = shift }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_sp_16)))

        // This 8-tall strip, fading from white to light grey, acts as the divider between the
        // content and the buttons.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.spacing_8))
                .background(Brush.verticalGradient(listOf(Color.White, colorResource(R.color.light_grey))))
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_sp_16)))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Cancel only forwards to onCancel and leaves the local choice untouched.
            Button(
                onClick = onCancel,
                modifier = Modifier.weight(1f).height(56.dp),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.White,
                    contentColor = colorResource(R.color.button_outline)
                ),
                border = BorderStroke(2.dp, colorResource(R.color.button_outline))
            ) {
                TextComposable(
                    text = stringResource(R.string.cancel),
                    style = TextComposableStyle(
                        fontSize = 17.sp,
                        color = colorResource(R.color.button_outline),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                )
            }

            // let unwraps the nullable state. Whenever the button is enabled the value is non-null
            // and differs from the starting shift.
            Button(
                onClick = { selectedShiftType?.let { onConfirm(it) } },
                modifier = Modifier.weight(1f).height(56.dp),
                enabled = isConfirmEnabled,
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isConfirmEnabled) Color(0xFFFFDD00) else Color(0x6100121A),
                    contentColor = Color(if (isConfirmEnabled) 0xFF000000 else 0x99FFFFFF)
                )
            ) {
                // The text colour repeats the contentColor condition above, so the two must be
                // changed together to stay in step.
                TextComposable(
                    text = stringResource(R.string.join),
                    style = TextComposableStyle(
                        fontSize = 17.sp,
                        color = Color(if (isConfirmEnabled) 0xFF000000 else 0x99FFFFFF),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A thin wrapper that forwards label, selection and click straight to OARosterChip, so every chip
 * shares that one look.
 */
@Composable
fun EditShiftChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    OARosterChip(label, selected, onClick = onClick)
}
