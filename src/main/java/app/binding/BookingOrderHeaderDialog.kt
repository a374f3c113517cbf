package app.binding

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.order.history.DispatchingThunk
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import driving.DrivingModeState
import driving.PauseCardContent
import driving.PauseTimerJob
import hk.zenrotec.gogodriver.R

/**
 * The driving-mode card of the booking list's section header (type 100), set as the content of
 * its ComposeView. A tap folds or unfolds the card (DispatchingThunk kind 3 on the state); the
 * pause button pauses driving mode through the holder's view model (kind 4 on the holder).
 */
@Composable
fun BookingOrderHeaderDialog(item: DrivingModeState, holder: SectionHeaderViewHolder) {
    val onToggle = remember(item) { DispatchingThunk(item, 3) }
    val onPause = remember(holder) { DispatchingThunk(holder, 4) }
    DrivingModeCard(item, { onToggle() }, { onPause() })
}

/**
 * The card itself: one looping animation per mode (0 reaching, 1 matching, 2 lost) and the
 * content that PauseCardContent draws from the state. While it is shown, PauseTimerJob lets the
 * two time lines take turns as long as the mode stays 0.
 */
@Composable
fun DrivingModeCard(state: DrivingModeState, onToggle: () -> Unit, onPause: () -> Unit) {
    LaunchedEffect(state, state.uiState.value.mode) {
        PauseTimerJob(state)()
    }
    val reaching = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.driving_mode_reaching))
    val matching = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.driving_mode_matching))
    val lost = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.driving_mode_lost))
    val contentMap: Map<Int, LottieCompositionResult> = mapOf(0 to reaching, 1 to matching, 2 to lost)
    val stateMap: Map<Int, State<Float>> = mapOf(
        0 to animateLottieCompositionAsState(reaching.value, iterations = LottieConstants.IterateForever),
        1 to animateLottieCompositionAsState(matching.value, iterations = LottieConstants.IterateForever),
        2 to animateLottieCompositionAsState(lost.value, iterations = LottieConstants.IterateForever),
    )
    val content = PauseCardContent(state.uiState, onPause, contentMap, stateMap)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF263238))
            .clickable { onToggle() }
            .animateContentSize()
    ) {
        content(this)
    }
}
