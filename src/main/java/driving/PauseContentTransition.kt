/*
 * Renders one driving-mode page inside the card's AnimatedContent. The page is a row with the
 * mode's Lottie animation and title and, when the card is expanded, a detail block for that mode.
 * The mode picks the composition, the animation progress and the title resource. The shared
 * state's expanded flag sets the text size and controls whether the details appear.
 */
package driving

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import hk.zenrotec.gogodriver.R
import components.StyledText as AppText
import app.compose.ui.TextStyleSpec as TextAppearance

class PauseContentTransition(
    private val state: MutableState<DrivingModeUiState>,
    private val contentMap: Map<Int, LottieCompositionResult>,
    private val stateMap: Map<Int, State<Float>>
) {
    /**
     * mode is the AnimatedContent target for this page, so while an old page fades out it can
     * differ from state.value.mode.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        mode: Int
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 6 dp top pad applies only when both extraTopSpacing and expanded are true.
                Box(
                    modifier = Modifier.padding(
                        top = if (state.value.extraTopSpacing && state.value.expanded) 6.dp else 0.dp
                    )
                ) {
                    // A mode missing from contentMap gives a null composition, and a missing
                    // progress state falls back to 0f. Progress is passed as a lambda, so the
                    // State is read inside it and not here.
                    LottieAnimation(
                        contentMap[mode]?.value,
                        { stateMap[mode]?.value ?: 0f },
                        Modifier.size(dimensionResource(R.dimen.space_normal))
                    )
                }
                val titleModifier = Modifier.padding(start = dimensionResource(R.dimen.margin_small))
                // Any mode other than 0, 1 and 2 reuses the notice title, so mode 5, for example,
                // shows driving_mode_title_notice.
                val titleRes = when (mode) {
                    0 -> R.string.driving_mode_title_searching
                    1 -> R.string.driving_mode_title_notice
                    2 -> R.string.driving_mode_title_result
                    else -> R.string.driving_mode_title_notice
                }
                // Both sp arguments switch with expanded: 20 and 24 sp when expanded, 14 and 20 sp
                // when collapsed.
                AppText(
                    modifier = titleModifier,
                    text = stringResource(titleRes),
                    style = TextAppearance(
                        if (state.value.expanded) 20.sp else 14.sp,
                        Color.White,
                        FontWeight.Bold,
                        if (state.value.expanded) 24.sp else 20.sp
                    )
                )
            }
            if (state.value.expanded) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // There is no branch for other modes, so an unknown mode shows its title above
                    // an empty detail column.
                    when (mode) {
                        0 -> WaitingTimeDetails(state.value)
                        1 -> NoticeDetails()
                        2 -> StatusDetails(state.value)
                    }
                }
            }
        }
    }
}
