/*
 * Renders welcome message blocks followed by reply suggestion buttons, inside either a plain box
 * or a tinted bubble. ComposerSuggestionsRow picks the container from the style, and both paths go
 * through ComposerSuggestionsRowContent, which maps the button alignment and hands off to
 * ComposerSuggestionsContent to build the column. In the bubble path, a layout callback stores the
 * row's window position and samples the conversation background bitmap to choose a text color. A
 * draw step later reads that stored position to crop and paint the matching slice of the
 * background behind the row. The position and color are remembered state shared by the callback
 * and the draw code, so the crop starts at 0,0 until the row has been positioned.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.row

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.utils.LocalConversationBackground
import io.intercom.android.sdk.models.ComposerSuggestions
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.UxStyle
import io.intercom.android.sdk.survey.block.BlockRenderData
import io.intercom.android.sdk.survey.block.BlockView
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.component.ReplySuggestion
import io.intercom.android.sdk.ui.extension.ifTrue
import io.intercom.android.sdk.ui.theme.IntercomTheme
import io.intercom.android.sdk.utilities.generateContrastTextColor
import kotlin.math.roundToInt

/**
 * Stacks the blocks of every welcome part in order, then the suggestion group, with 8dp between
 * items; only the suggestion group uses the configurable horizontal alignment, while the column
 * itself stays at Start.
 */
@Composable
private fun ComposerSuggestionsContent(
    suggestions: List<ReplySuggestion>,
    welcomeParts: List<Part>,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    suggestionsHorizontalAlignment: Alignment.Horizontal,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // Blocks from all parts are flattened into one list, so a boundary between parts gets the
        // same 8dp as one between blocks; each block is clipped to the theme's medium shape and
        // drawn with the given text color.
        welcomeParts.flatMap { it.blocks }.forEach { block ->
            BlockView(
                modifier = Modifier.clip(IntercomTheme.shapes.medium),
                data = BlockRenderData(
                    block = block,
                    textColor = textColor,
                )
            )
        }

        // An empty suggestion list adds no child, so spacedBy leaves no trailing gap after the
        // last block.
        if (suggestions.isNotEmpty()) {
            ComposerSuggestions(
                suggestions = suggestions,
                onSuggestionClick = onSuggestionClick,
                horizontalAlignment = suggestionsHorizontalAlignment,
            )
        }
    }
}

/**
 * FLAT wraps the content in a plain Box using the default text color; BUBBLE adds a translucent
 * backdrop and, when a conversation background bitmap is present, a sampled text color.
 */
@Composable
internal fun ComposerSuggestionsRow(
    suggestions: List<ReplySuggestion>,
    welcomeParts: List<Part>,
    uxStyle: ComposerSuggestions.UxStyle,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (uxStyle.container) {
        UxStyle.Container.FLAT -> Box(modifier = modifier) {
            ComposerSuggestionsRowContent(
                suggestions = suggestions,
                welcomeParts = welcomeParts,
                onSuggestionClick = onSuggestionClick,
                style = uxStyle
            )
        }

        UxStyle.Container.BUBBLE -> {
            // BlurEffect render effects need API 31 (S); below that, the backdrop is drawn with a
            // 0.4 alpha tint and no blur.
            val isBlurSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            val backgroundColor = IntercomTheme.colors.background.run {
                if (isBlurSupported) copy(alpha = 0.04f) else copy(alpha = 0.4f)
            }
            // When this is null, the layout callback is not attached and no background slice is
            // drawn, leaving only the tint.
            val localConversationBackground = LocalConversationBackground.current

            // Window coordinates of the row's top-left corner, written during layout and read
            // during drawing to place the crop.
            var x = remember { mutableIntStateOf(0) }
            var y = remember { mutableIntStateOf(0) }

            val defaultTextColor = IntercomTheme.colors.primaryText
            // Holds the theme's primary text color until the first sampling replaces it, after
            // which the content recomposes with the sampled color.
            var textColor = remember { mutableStateOf(defaultTextColor) }

            Box(
                modifier = if (localConversationBackground == null) {
                    modifier
                } else {
                    // Samples the background behind the row to pick a readable text color
                    modifier.onGloballyPositioned {
                        // Window coordinates are used directly as pixel coordinates in the
                        // background bitmap; fractional values are truncated by toInt.
                        val windowBounds = it.boundsInWindow()
                        x.intValue = windowBounds.left.toInt()
                        y.intValue = windowBounds.top.toInt()

                        // The sample point is the row's horizontal center, a quarter of the row's
                        // width above its vertical center; for bounds left 0, top 1000, width 800
                        // and height 400, the center is (400, 1200) and the sample is (400, 1000).
                        // Both coordinates are clamped into the bitmap, so a row lying partly
                        // outside it still reads a valid pixel.
                        val areaToSample = windowBounds.width / 4
                        val pointToSample = windowBounds.center
                            .let { offset ->
                                Pair(
                                    offset.x.roundToInt().coerceIn(0, localConversationBackground.width - 1),
                                    (offset.y - areaToSample).roundToInt().coerceIn(0, localConversationBackground.height -1)
                                )
                            }

                        // getPixel returns a packed ARGB Int, which the Color(Int) constructor
                        // converts.
                        val sampledPixelColor = localConversationBackground
                            .getPixel(pointToSample.first, pointToSample.second)
                            .run(::Color)

                        // Layers the translucent tint over the sampled pixel to estimate the color
                        // that actually shows behind the text.
                        val blendedColor = backgroundColor.compositeOver(sampledPixelColor)
                        textColor.value = if (blendedColor != Color.Unspecified) {
                            generateContrastTextColor(
                                backgroundColor = blendedColor,
                                targetContrast = 1f
                            )
                        } else {
                            defaultTextColor
                        }
                    }
                }
            ) {
                Surface(
                    shape = IntercomTheme.shapes.medium,
                    color = Color.Transparent
                ) {
                    // This backdrop fills the Surface and comes before the content, so it is drawn
                    // beneath it; the blur applies only to this layer and leaves the text sharp.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .ifTrue(isBlurSupported) {
                                // The 200 radius is in dp and is multiplied by density to get
                                // pixels.
                                graphicsLayer { renderEffect = BlurEffect(200f * density, 200f * density) }
                            }
                            .drawWithCache {
                                onDrawBehind {
                                    // Draws the part of the background lying under the row, then tints it
                                    if (isBlurSupported && localConversationBackground != null) {
                                        // Clamping keeps the crop inside the bitmap; with a bitmap
                                        // width of 1080, x of 1000 and a row width of 300,
                                        // cropWidth becomes 80.
                                        val cropX = x.intValue.coerceIn(0, localConversationBackground.width)
                                        val cropY = y.intValue.coerceIn(0, localConversationBackground.height)
                                        val cropWidth = size.width.toInt().coerceIn(0, localConversationBackground.width - cropX)
                                        val cropHeight = size.height.toInt().coerceIn(0, localConversationBackground.height - cropY)

                                        val cropped = Bitmap.createBitmap(
                                            localConversationBackground,
                                            cropX,
                                            cropY,
                                            cropWidth,
                                            cropHeight
                                        )

                                        // Drawn at the local origin, so the cropped slice lines up
                                        // with the part of the background on screen under the row.
                                        drawImage(cropped.asImageBitmap())
                                    }

                                    // The tint is drawn on every pass; without blur support or a
                                    // background bitmap, it is the only thing drawn.
                                    drawRect(backgroundColor)
                                }
                            }
                    )

                    // The content is padded 16dp inside the bubble and is given the sampled color
                    // instead of the default.
                    ComposerSuggestionsRowContent(
                        suggestions = suggestions,
                        welcomeParts = welcomeParts,
                        onSuggestionClick = onSuggestionClick,
                        style = uxStyle,
                        modifier = Modifier.padding(16.dp),
                        textColor = textColor.value
                    )
                }
            }
        }
    }
}

@Composable
private fun ComposerSuggestionsRowContent(
    suggestions: List<ReplySuggestion>,
    welcomeParts: List<Part>,
    onSuggestionClick: (ReplySuggestion) -> Unit,
    style: ComposerSuggestions.UxStyle,
    modifier: Modifier = Modifier,
    textColor: Color = IntercomTheme.colors.primaryText
) {
    // Turns the LEFT or RIGHT style setting into the alignment used only by the suggestion
    // buttons.
    val suggestionsHorizontalAlignment = when (style.alignButtons) {
        ComposerSuggestions.UxStyle.AlignButtons.LEFT -> Alignment.Start
        ComposerSuggestions.UxStyle.AlignButtons.RIGHT -> Alignment.End
    }

    ComposerSuggestionsContent(
        suggestions = suggestions,
        welcomeParts = welcomeParts,
        onSuggestionClick = onSuggestionClick,
        suggestionsHorizontalAlignment = suggestionsHorizontalAlignment,
        textColor = textColor,
        modifier = modifier
    )
}

/**
 * Sample welcome content for the previews: one part holding two paragraph blocks.
 */
private val previewWelcomeParts = listOf(
    Part.Builder().withBlocks(
        listOf(
            Block.Builder().withText("Hi there, what you like to get help with?").withType("PARAGRAPH"),
            Block.Builder().withText("Alternatively, send a message and a member of the team will be with you").withType("PARAGRAPH")
        )
    ).build()
)

/**
 * Four sample suggestions with distinct ids for the previews.
 */
private val previewSuggestions = listOf(
    ReplySuggestion("1", "Production information"),
    ReplySuggestion("2", "Login assistance"),
    ReplySuggestion("3", "Updates"),
    ReplySuggestion("4", "Technical issue"),
)

@IntercomPreviews
@Composable
fun ComposerSuggestionsRowFlatStylePreview() {
    // Preview of the plain container with left-aligned buttons.
    IntercomTheme {
        ComposerSuggestionsRow(
            suggestions = previewSuggestions,
            welcomeParts = previewWelcomeParts,
            uxStyle = ComposerSuggestions.UxStyle(
                container = UxStyle.Container.FLAT,
                alignButtons = ComposerSuggestions.UxStyle.AlignButtons.LEFT
            ),
            onSuggestionClick = {}
        )
    }
}

@IntercomPreviews
@Composable
fun ComposerSuggestionsRowBubbleStylePreview() {
    // Preview of the bubble container with right-aligned buttons.
    IntercomTheme {
        ComposerSuggestionsRow(
            suggestions = previewSuggestions,
            welcomeParts = previewWelcomeParts,
            uxStyle = ComposerSuggestions.UxStyle(
                container = UxStyle.Container.BUBBLE,
                alignButtons = ComposerSuggestions.UxStyle.AlignButtons.RIGHT
            ),
            onSuggestionClick = {}
        )
    }
}
