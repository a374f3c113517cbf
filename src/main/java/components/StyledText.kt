package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.compose.ui.TextStyleSpec

/**
 * A text drawn in the look a [TextStyleSpec] gives, optionally cut to [maxLines] lines.
 */
@Composable
fun StyledText(
    text: String,
    style: TextStyleSpec = TextStyleSpec(),
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text,
        modifier = modifier,
        style = style.toTextStyle(),
        maxLines = maxLines,
        overflow = overflow,
    )
}
