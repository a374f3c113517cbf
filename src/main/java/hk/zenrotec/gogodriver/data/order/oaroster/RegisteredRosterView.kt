/*
 * Renders the shifts the driver has registered inside a pull-to-refresh container.
 * RegisteredRosterView picks one of three states: the list, a blank placeholder, or an empty state
 * that links to available shifts. buildRegisteredShiftList fills the LazyColumn with one row per
 * shift and a footer. Edit, delete, cancel-all, refresh and navigation are all passed back to the
 * caller through callbacks. The only state held here is the pull-refresh state, and it follows the
 * caller's isRefreshing flag.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import hk.zenrotec.gogodriver.R
import components.StyledText
import app.compose.ui.TextStyleSpec
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.RegisteredShiftItem
import kotlin.collections.lastIndex

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RegisteredRosterView(
    registeredShifts: List<RegisteredShiftItem>,
    isRefreshing: Boolean,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onEdit: (RegisteredShiftItem) -> Unit,
    onDelete: (RegisteredShiftItem) -> Unit,
    onCancelAll: () -> Unit,
    onNavigateToAvailable: () -> Unit,
) {
    // The pull-refresh state only reports what the caller passes in. After onRefresh runs, the
    // indicator keeps spinning until the caller sets isRefreshing back to false.
    val pullState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    // The pullRefresh gesture is attached to the outer Box, so pulling works in all three
    // branches, including the empty state.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullState),
        contentAlignment = Alignment.TopStart
    ) {
        // Branch order matters. A non-empty list, or a refresh in progress, always shows the list,
        // even if the list is empty. isLoading is only checked when there are no shifts and no
        // refresh is running. For example, an empty list with isRefreshing=false and
        // isLoading=true shows the blank Box rather than the empty message.
        when {
            registeredShifts.isNotEmpty() || isRefreshing -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 24.dp)
                ) {
                    buildRegisteredShiftList(
                        registeredShifts = registeredShifts,
                        onEdit = onEdit,
                        onDelete = onDelete,
                        onCancelAll = onCancelAll
                    )
                }
            }
            isLoading -> {
                // The blank placeholder stops the empty state from flashing before the first load
                // finishes.
                Box(modifier = Modifier.fillMaxSize())
            }
            else -> {
                // The empty state appears only when there are no shifts and neither flag is set.
                // Its button hands navigation back to the caller.
                EmptyStateView(
                    title = stringResource(R.string.registered_roster_empty_title),
                    subtitle = stringResource(R.string.roster_empty_subtitle),
                    buttonText = stringResource(R.string.registered_roster_empty_action),
                    onButtonClick = { onNavigateToAvailable() }
                )
            }
        }

        // The indicator is declared after the content, so it draws on top of whichever branch is
        // showing, centred at the top.
        PullRefreshIndicator(
            isRefreshing,
            pullState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Adds one row per registered shift, then a footer, to the enclosing LazyColumn.
 */
private fun LazyListScope.buildRegisteredShiftList(
    registeredShifts: List<RegisteredShiftItem>,
    onEdit: (RegisteredShiftItem) -> Unit,
    onDelete: (RegisteredShiftItem) -> Unit,
    onCancelAll: () -> Unit,
) {
    itemsIndexed(
        items = registeredShifts
    ) { index, item ->
        val shiftType = item.shift?.let { with(RosterUtils) { it.getSelectedShiftType() } }
        val shiftTime = item.shift?.let { with(RosterUtils) { it.getShiftTime(shiftType) } }
        // The date is formatted from item.date whether or not a shift is attached.
        val shiftDate = RosterUtils.formatShiftDate(item.date)

        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .heightIn(min = 76.dp)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_12dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.check_green),
                    contentDescription = "Check",
                    modifier = Modifier.size(24.dp),
                )

                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = dimensionResource(R.dimen.spacing_12dp))
                ) {
                    StyledText(
                        text = shiftDate,
                        style = TextStyleSpec(
                            fontSize = 17.sp,
                            color = Color.Black,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 24.sp
                        )
                    )
                    // The second line needs both a type and a non-blank time. A blank time hides
                    // the line even when the type is known.
                    if (shiftType != null && !shiftTime.isNullOrBlank()) {
                        // The label prefers the server's localizedLabel for the matching slot (am,
                        // pm or full) and uses it only if it is non-blank. Otherwise it falls back
                        // to the type's string resource. For example, type PM with a blank pm
                        // label shows stringResource(PM.labelRes) followed by the time in
                        // parentheses.
                        val shiftLocalizedLabel = (when (shiftType) {
                            RosterUtils.ShiftType.AM -> item.shift?.am?.localizedLabel
                            RosterUtils.ShiftType.PM -> item.shift?.pm?.localizedLabel
                            RosterUtils.ShiftType.FULL -> item.shift?.full?.localizedLabel
                        }?.takeIf { it.isNotBlank() } ?: stringResource(shiftType.labelRes))
                        StyledText(
                            text = "$shiftLocalizedLabel ($shiftTime)",
                            style = TextStyleSpec(
                                fontSize = 14.sp,
                                color = colorResource(R.color.black),
                                lineHeight = 20.sp
                            )
                        )
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The button is disabled when the item isn't editable, and the click handler
                    // checks isEditable again. onEdit therefore only ever receives editable items.
                    IconButton(
                        onClick = { if (item.isEditable) onEdit(item) },
                        enabled = item.isEditable
                    ) {
                        // A separate greyed-out drawable is used, so the disabled state is visible
                        // no matter how IconButton tints its content.
                        val resId =
                            if (item.isEditable) R.drawable.edit_full else R.drawable.edit_disable
                        Image(
                            painter = painterResource(id = resId),
                            contentDescription = "Edit",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    // The delete button follows the same pattern, with isRemovable guarding both
                    // the enabled state and the callback.
                    IconButton(
                        onClick = { if (item.isRemovable) onDelete(item) },
                        enabled = item.isRemovable
                    ) {
                        val resId =
                            if (item.isRemovable) R.drawable.close_full else R.drawable.close_disable
                        Image(
                            painter = painterResource(id = resId),
                            contentDescription = "Delete",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }

            // Separator line between entries, omitted after the last one
            if (index != registeredShifts.lastIndex) {
                // Horizontal padding is applied before the background, so the 1dp grey line is
                // inset 12dp from each edge instead of spanning the full row width.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(1.dp)
                        .padding(horizontal = dimensionResource(R.dimen.spacing_12dp))
                        .background(colorResource(R.color.gray), RectangleShape)
                )
            }
        }
    }

    // The footer needs at least one shift. During a refresh with an empty list, the LazyColumn is
    // shown with no rows and no footer.
    if (registeredShifts.isNotEmpty()) {
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.spacing_12dp),
                        top = dimensionResource(R.dimen.spacing_12dp)
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                // The total-hours text is a fixed string resource; no hours are computed from the
                // shifts here.
                StyledText(
                    text = stringResource(R.string.registered_roster_total_hours),
                    style = TextStyleSpec(
                        fontSize = 14.sp,
                        color = colorResource(R.color.black),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp
                    )
                )

                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.roster_footer_spacing))
                )
                // Tapping this text calls onCancelAll directly. Any confirmation step is left to
                // the caller.
                StyledText(
                    text = stringResource(R.string.registered_roster_cancel_all),
                    modifier = Modifier.clickable(onClick = { onCancelAll() }),
                    style = TextStyleSpec(
                        fontSize = 14.sp,
                        color = colorResource(R.color.red),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }
}
