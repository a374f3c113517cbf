/*
 * Shows the dates with open shifts and lets the driver pick at most one shift type (AM, PM or
 * FULL) for each date, then submit the picks. The local picks live in selectedShiftMap, keyed by
 * date. A LaunchedEffect copies the server-side picks into it each time the list changes, and
 * syncedShiftMap records what has already been copied so that later taps are not overwritten. Each
 * tap on a ShiftButton updates the map and reports the date and shift key through onShiftSelected.
 * The register button compares the map with the server-side picks to decide whether it is enabled,
 * then calls onRegisterConfirmed. An empty list shows either a blank box while loading or an
 * empty-state view that can navigate to the registered roster.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.oaroster.RosterUtils.ShiftType

/**
 * Both opt-ins are needed: the Material pull-refresh API requires ExperimentalMaterialApi and
 * FlowRow requires ExperimentalLayoutApi; the function is internal, so only this module can call
 * it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun AvailableRosterView(
    state: List<RosterResponse.AvailableShiftItem>,
    isRegistering: Boolean,
    isPullToRefreshLoading: Boolean,
    onShiftSelected: (String, String) -> Unit,
    onRegisterConfirmed: () -> Unit,
    onRefresh: () -> Unit,
    onNavigateToRegistered: () -> Unit
) {
    // A snapshot state map, so reading it during composition (card content, hasChanges) triggers
    // recomposition when an entry is added, replaced or removed; a date with no entry means no
    // shift is picked for it.
    val selectedShiftMap = remember { mutableStateMapOf<String, ShiftType>() }
    // Server-side selections already copied into selectedShiftMap, per date.
    val syncedShiftMap = remember { mutableMapOf<String, ShiftType>() }
    // The refreshing flag here is isRegistering, not isPullToRefreshLoading, so the pull-refresh
    // spinner tracks registration; onRefresh runs when the user releases a pull past the
    // threshold.
    val pullRefreshState = rememberPullRefreshState(isRegistering, onRefresh)

    if (state.isEmpty()) {
        // Empty list: blank while loading, otherwise the empty state
        if (isPullToRefreshLoading) {
            // No pullRefresh modifier is attached in this branch, so an empty list cannot be
            // pulled to refresh; the caller has to reload it some other way.
            Box(modifier = Modifier.fillMaxSize())
        } else {
            // Passes the available-roster title, the empty message and a callback that leads to
            // the registered roster.
            EmptyStateView(
                stringResource(id = R.string.oa_roster_title_available),
                stringResource(id = R.string.oa_roster_empty_available),
                { onNavigateToRegistered() }
            )
        }
    } else {
        // Roster List
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            // The 50dp bottom padding, together with the 88dp trailing list spacer, keeps the last
            // card reachable above the register bar that is drawn over this column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_16), vertical = 16.dp)
                    .padding(bottom = 50.dp)
            ) {
                Text(
                    text = stringResource(R.string.oa_roster_available_header),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                    style = TextStyle(
                        fontSize = 17.sp,
                        color = colorResource(R.color.titleTextColor),
                        fontWeight = FontWeight.W900,
                        lineHeight = 28.sp
                    )
                )

                // While registering, the spinner replaces the whole list, so the LaunchedEffect
                // below leaves composition and starts again when registration ends; syncedShiftMap
                // survives this because it is remembered outside this branch.
                if (isRegistering) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.themeColor)
                    )
                } else {
                    // weight(1f) gives the list all the column height left below the header, so
                    // the LazyColumn has a bounded height to scroll in.
                    Box(modifier = Modifier.weight(1f)) {
                        // Copy server-side selections of the list that were not copied before
                        LaunchedEffect(state) {
                            // Example for a date D: the server marks AM, so both maps get AM; the
                            // user switches D to PM; a refresh that still reports AM leaves PM
                            // alone, because synced already holds AM; a refresh reporting FULL
                            // sets both maps to FULL. A null server type never clears a local
                            // pick.
                            state.forEach { item ->
                                val type = with(RosterUtils) { item.shift.getSelectedShiftType() }
                                // The comparison against syncedShiftMap rather than
                                // selectedShiftMap is what keeps user edits from being reset
                                // whenever the server value has not changed.
                                if (type != null && syncedShiftMap[item.date] != type) {
                                    syncedShiftMap[item.date] = type
                                    selectedShiftMap[item.date] = type
                                }
                            }
                        }

                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Everything down to cardHeight is derived per item on each
                            // recomposition from the item and the current entry for its date.
                            items(state) { item ->
                                val selectedShiftType = selectedShiftMap[item.date]
                                // Used only to choose the card height, so a time line counts only
                                // when a type is picked and its time string is non-empty.
                                val hasShiftTime = selectedShiftType != null &&
                                    !with(RosterUtils) { item.shift.getShiftTime(selectedShiftType) }.isNullOrEmpty()
                                val quotas = listOf(item.shift.am.quota, item.shift.pm.quota, item.shift.full.quota)
                                // Quotas are taken in AM, PM, FULL order. (0,0,0) is full and
                                // therefore not limited; (3,0,10) has two quotas in 0..4 and is
                                // limited; (3,7,10) has only one and shows no badge.
                                val isFull = quotas.all { it == 0 }
                                // Limited when at least two shifts have fewer than five places left
                                val isLimited = quotas.count { it in 0..4 } >= 2 && !isFull
                                // A special day needs a label to count; a specialDay with colours
                                // but no label neither shows a badge nor affects height.
                                val hasSpecialDay = item.specialDay?.localizedLabel != null
                                // Colour strings go through android.graphics.Color.parseColor,
                                // which throws IllegalArgumentException for text it cannot parse;
                                // a missing string falls back to cyan for both background and
                                // text.
                                val specialDayBgColor = item.specialDay?.bgColor
                                    ?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Cyan
                                val specialDayTxtColor = item.specialDay?.color
                                    ?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Cyan
                                // Example: a special-day badge with a picked AM time gives 108dp;
                                // the same badge with no pick gives 88dp. heightIn sets only a
                                // minimum, so content can still make the card taller.
                                val cardHeight = if ((hasSpecialDay || isLimited || isFull) && hasShiftTime) 108.dp else 88.dp

                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = cardHeight)
                                        .padding(vertical = dimensionResource(R.dimen.spacing_8)),
                                    shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_16)),
                                    colors = CardDefaults.cardColors(containerColor = Color.White),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                                ) {
                                    // SpaceBetween places the date column on the left and the
                                    // shift buttons on the right.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .heightIn(min = cardHeight)
                                            .padding(
                                                start = dimensionResource(R.dimen.activity_horizontal_margin),
                                                end = dimensionResource(R.dimen.spacing_16)
                                            ),
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // Weights 1 and 1.4 split the row width between the date
                                        // column and the button FlowRow in that ratio.
                                        Column(
                                            modifier = Modifier
                                                .weight(1f)
                                                .align(Alignment.CenterVertically)
                                                .padding(end = dimensionResource(R.dimen.spacing_16))
                                        ) {
                                            // Badges appear in the order special day, limited,
                                            // full; limited and full are never shown together
                                            // because isLimited excludes isFull.
                                            Row(modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_8))) {
                                                // The spacer is emitted inside let, so it appears
                                                // only after a special-day badge and never leads the
                                                // row.
                                                item.specialDay?.localizedLabel?.let { label ->
                                                    Surface(
                                                        modifier = Modifier.height(20.dp),
                                                        shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_8)),
                                                        color = specialDayBgColor
                                                    ) {
                                                        Box(contentAlignment = Alignment.Center) {
                                                            Text(
                                                                text = label,
                                                                modifier = Modifier.padding(horizontal = 6.dp),
                                                                style = TextStyle(
                                                                    fontSize = 14.sp,
                                                                    color = specialDayTxtColor,
                                                                    fontWeight = FontWeight.W600,
                                                                    lineHeight = 20.sp
                                                                )
                                                            )
                                                        }
                                                    }
                                                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_16)))
                                                }
                                                // The limited badge text uses the default style,
                                                // unlike the special-day label.
                                                if (isLimited) {
                                                    Surface(
                                                        modifier = Modifier.height(20.dp),
                                                        shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_8)),
                                                        color = Color(0xFFFFE5EC)
                                                    ) {
                                                        Box(contentAlignment = Alignment.Center) {
                                                            Text(
                                                                text = stringResource(R.string.oa_roster_limited),
                                                                modifier = Modifier.padding(horizontal = 6.dp)
                                                            )
                                                        }
                                                    }
                                                }
                                                // The full badge is driven only by all three quotas
                                                // being exactly zero.
                                                if (isFull) {
                                                    Surface(
                                                        modifier = Modifier.height(20.dp),
                                                        shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_8)),
                                                        color = Color(0xFFEEEEEE)
                                                    ) {
                                                        Box(contentAlignment = Alignment.Center) {
                                                            Text(
                                                                text = stringResource(R.string.oa_roster_full),
                                                                modifier = Modifier.padding(horizontal = 6.dp)
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            Text(
                                                text = RosterUtils.formatShiftDate(item.date),
                                                style = TextStyle(
                                                    fontSize = 17.sp,
                                                    color = Color.DarkGray,
                                                    fontWeight = FontWeight.W900,
                                                    lineHeight = 24.sp
                                                )
                                            )
                                            // getShiftTime is called even when no type is picked;
                                            // the line and its 2dp gap appear only for a non-blank
                                            // result.
                                            val time = with(RosterUtils) { item.shift.getShiftTime(selectedShiftType) }
                                            if (!time.isNullOrBlank()) {
                                                Spacer(modifier = Modifier.height(2.dp))
                                                Text(
                                                    text = time,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    style = TextStyle(
                                                        fontSize = 14.sp,
                                                        color = colorResource(R.color.themeColor),
                                                        lineHeight = 20.sp
                                                    )
                                                )
                                            }
                                        }
                                        // FlowRow wraps the three buttons onto more lines when the
                                        // 1.4 share of the width cannot hold them side by side.
                                        FlowRow(
                                            modifier = Modifier
                                                .weight(1.4f)
                                                .align(Alignment.CenterVertically)
                                                .fillMaxWidth()
                                                .padding(dimensionResource(R.dimen.spacing_8)),
                                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8)),
                                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8))
                                        ) {
                                            // Buttons follow enum declaration order; the when has
                                            // no else branch, so adding a ShiftType constant will
                                            // not compile until it is mapped to a detail here.
                                            ShiftType.values().forEach { type ->
                                                val detail = when (type) {
                                                    ShiftType.AM -> item.shift.am
                                                    ShiftType.PM -> item.shift.pm
                                                    ShiftType.FULL -> item.shift.full
                                                }
                                                // The server label wins when it is non-blank;
                                                // otherwise the type's string resource is used.
                                                ShiftButton(
                                                    label = detail.localizedLabel?.takeIf { it.isNotBlank() }
                                                        ?: stringResource(type.labelRes),
                                                    quota = detail.quota,
                                                    type = type,
                                                    selectedType = selectedShiftType,
                                                    onChosen = { selected ->
                                                        if (selected == null) {
                                                            // Removing the entry rather than storing null is
                                                            // what hasChanges relies on, since it checks
                                                            // containsKey for dates picked on the server.
                                                            selectedShiftMap.remove(item.date)
                                                        } else {
                                                            // Storing a new type replaces any earlier pick for
                                                            // the date, which keeps the limit of one shift per
                                                            // date.
                                                            selectedShiftMap[item.date] = selected
                                                        }
                                                        onShiftSelected(item.date, selected?.key ?: "")
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // This spacer has the same 88dp height as the bottom bar, so the last
                            // card can scroll clear of it.
                            item {
                                Spacer(modifier = Modifier.height(88.dp))
                            }
                        }
                    }
                }
            }

            // Rebuilt only when state changes, and dates with no server pick are left out.
            // Example: server AM on D1 and nothing on D2; local {D1:AM} leaves the button
            // disabled; {D1:AM, D2:PM} enables it; {} enables it because D1 is missing.
            val confirmedMap = remember(state) {
                state.mapNotNull { item ->
                    with(RosterUtils) { item.shift.getSelectedShiftType() }?.let { item.date to it }
                }.toMap()
            }

            // The register button is enabled only when the local selections differ from the server-side ones
            val hasChanges = selectedShiftMap.any { (date, type) -> confirmedMap[date] != type } ||
                confirmedMap.any { (date, _) -> !selectedShiftMap.containsKey(date) }

            // A second full-size layer stacked over the column inside the pull-refresh box, so the
            // bar can sit at the bottom and the indicator at the top of the same area.
            Box(modifier = Modifier.fillMaxSize()) {
                Surface(
                    modifier = Modifier.fillMaxWidth().height(88.dp).align(Alignment.BottomCenter),
                    color = Color.White,
                    shadowElevation = 6.dp
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                                vertical = dimensionResource(R.dimen.activity_horizontal_margin)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The click passes no data; the picks reach the caller only through the
                        // earlier onShiftSelected calls, one per tap.
                        Button(
                            onClick = onRegisterConfirmed,
                            modifier = Modifier.fillMaxWidth().height(56.dp),
                            enabled = hasChanges,
                            shape = RoundedCornerShape(100),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (hasChanges) colorResource(R.color.primaryActionColor) else Color.LightGray,
                                contentColor = Color.DarkGray
                            )
                        ) {
                            Text(stringResource(R.string.button_register))
                        }
                    }
                }
                // The indicator is composed only when not registering, so its refreshing argument
                // is always false here; it still follows the pull gesture through
                // pullRefreshState.
                if (!isRegistering) {
                    PullRefreshIndicator(isRegistering, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
            }
        }
    }
}

/**
 * Turns a tap into either a pick or a clear of one shift type for one date. Whether the chip can
 * be tapped is left to OARosterChip; this function only works out the selected and full flags for
 * it.
 */
@Composable
private fun ShiftButton(
    label: String,
    quota: Int,
    type: ShiftType,
    selectedType: ShiftType?,
    onChosen: (type: ShiftType?) -> Unit
) {
    val isSelected = selectedType == type
    // Zero or negative quota counts as full for this button, independent of the card-level isFull,
    // which needs all three quotas to be zero.
    val isFull = quota <= 0

    OARosterChip(
        label,
        isSelected,
        isFull,
        {
            // Example: with AM picked, tapping AM sends null and clears the date; tapping PM sends
            // PM, which replaces AM in the caller's map.
            if (isSelected) onChosen(null)
            else onChosen(type)
        }
    )
}
