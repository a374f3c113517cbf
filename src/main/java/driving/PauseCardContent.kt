/*
 * Draws the driving-mode pause card. A full-size box holds the animated title and details column
 * at the top start and, while the card is expanded, a pause button at the center end. The shared
 * MutableState sets the padding and chooses which mode AnimatedContent shows, and each mode change
 * cross-fades to a new PauseContentTransition rendering. The Lottie composition and progress maps
 * are handed through unchanged and are keyed by the same mode integer.
 */
package driving

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionResult
import hk.zenrotec.gogodriver.R

/**
 * contentMap and stateMap are looked up with the same Int used for state.value.mode.
 */
class PauseCardContent(
    private val state: MutableState<DrivingModeUiState>,
    private val onPauseClick: () -> Unit,
    private val contentMap: Map<Int, LottieCompositionResult>,
    private val stateMap: Map<Int, State<Float>>
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val horizontalPad = dimensionResource(R.dimen.space_normal)
        // An expanded card uses a fixed 12 dp vertical pad, while a collapsed card uses the
        // margin_small dimension.
        val verticalPad = if (state.value.expanded) {
            12.dp
        } else {
            dimensionResource(R.dimen.margin_small)
        }
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPad, vertical = verticalPad)
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopStart).fillMaxWidth()
            ) {
                // It is rebuilt on each recomposition of this column and reads the same shared
                // state that the card reads.
                val transition = PauseContentTransition(state, contentMap, stateMap)
                // Only a change of mode triggers the fade. Changes to expanded or other fields
                // recompose the current page in place.
                AnimatedContent(
                    targetState = state.value.mode,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    transitionSpec = { fadeIn() togetherWith fadeOut() }
                ) { mode ->
                    transition(this, mode)
                }
            }
            // The pause button is only shown while the card is expanded.
            if (state.value.expanded) {
                // It is declared after the column, so it draws over the column where they overlap.
                // The whole full-height strip takes taps, not just the icon.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .clickable { onPauseClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // No progress value is passed, so the ring spins without end around the icon
                    // drawn on top of it.
                    CircularProgressIndicator(
                        modifier = Modifier.size(56.dp),
                        color = colorResource(R.color.white),
                        strokeWidth = dimensionResource(R.dimen.driving_mode_pause_progress_stroke)
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_driving_mode_pause),
                        contentDescription = "Pause Icon",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
