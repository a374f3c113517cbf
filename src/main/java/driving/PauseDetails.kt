package driving

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StyledText as AppText
import app.compose.ui.TextStyleSpec as TextAppearance
import hk.zenrotec.gogodriver.R
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * The expanded driving-mode card's detail section, one composable per mode (PauseContentTransition):
 * mode 0 is the search for orders, mode 1 the notice, mode 2 the last matching result. Each line
 * reads only what the header item put into the card's DrivingModeUiState.
 */

/** One white detail line under the card's title. */
@Composable
private fun DetailLine(text: String) {
    AppText(
        modifier = Modifier.padding(top = 4.dp),
        text = text,
        style = TextAppearance(14.sp, Color.White, null, 20.sp),
    )
}

/**
 * A name out of a language-keyed map (the pusher's point names): the Chinese entry for a Chinese
 * card, else the English one, else any entry; null when the map holds none.
 */
private fun localizedName(names: Map<*, *>?, isChinese: Boolean): String? {
    if (names.isNullOrEmpty()) return null
    val wanted = if (isChinese) "zh" else "en"
    val entry = names.entries.firstOrNull { (it.key as? String)?.lowercase()?.startsWith(wanted) == true }
        ?: names.entries.first()
    return entry.value?.toString()
}

/**
 * Mode 0: while the driver is outside the service area only that is said; while the search
 * updates, that is said; otherwise the estimated waiting time and the last attempt time, each only
 * on its turn (PauseTimerJob alternates the two flags), and the drivers searching in the region.
 */
@Composable
fun WaitingTimeDetails(state: DrivingModeUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        when {
            state.isNotInServiceArea -> DetailLine(stringResource(R.string.driving_mode_detail_not_in_service_area))
            state.isUpdating -> DetailLine(stringResource(R.string.driving_mode_detail_updating))
            else -> {
                val waiting = state.estimatedWaitingTime
                if (state.enableEstimatedWaitingTime && waiting != null) {
                    DetailLine(stringResource(R.string.driving_mode_detail_waiting_time, waiting))
                }
                val lastAttempt = state.lastAttemptTime
                if (state.enableLastAttemptTime && lastAttempt != null) {
                    val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(lastAttempt)
                    DetailLine(stringResource(R.string.driving_mode_detail_last_attempt, time))
                }
                state.driverCount?.let { count ->
                    val region = localizedName(state.region, state.isChinese)
                    if (region != null) {
                        DetailLine(stringResource(R.string.driving_mode_detail_drivers_in_region, count, region))
                    } else {
                        DetailLine(stringResource(R.string.driving_mode_detail_drivers, count))
                    }
                }
            }
        }
    }
}

/** Mode 1: the fixed notice under the title. */
@Composable
fun NoticeDetails() {
    Column(modifier = Modifier.fillMaxWidth()) {
        DetailLine(stringResource(R.string.driving_mode_detail_notice))
    }
}

/**
 * Mode 2: the order that was missed (its pickup and drop-off names) and how many drivers competed
 * for it; while the card hangs on for the next order, that is said instead.
 */
@Composable
fun StatusDetails(state: DrivingModeUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (state.isHangOn) {
            DetailLine(stringResource(R.string.driving_mode_detail_hang_on))
        } else {
            localizedName(state.pickupWaypoint, state.isChinese)?.let {
                DetailLine(stringResource(R.string.driving_mode_detail_pickup, it))
            }
            localizedName(state.pickOffWaypoint, state.isChinese)?.let {
                DetailLine(stringResource(R.string.driving_mode_detail_drop_off, it))
            }
            state.competedDriverCount?.let {
                DetailLine(stringResource(R.string.driving_mode_detail_competed, it))
            }
        }
    }
}
