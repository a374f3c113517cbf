package app.compose.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * The look of one text in the Compose screens: size, colour, weight and line height, laid over a
 * base [style] (for example one that only sets the alignment). Unset values keep the base's.
 */
data class TextStyleSpec(
    val fontSize: TextUnit = TextUnit.Unspecified,
    val color: Color = Color.Unspecified,
    val fontWeight: FontWeight? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val style: TextStyle = TextStyle.Default,
) {
    /** The base style with this spec's values merged over it. */
    fun toTextStyle(): TextStyle = style.merge(
        TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight)
    )
}
