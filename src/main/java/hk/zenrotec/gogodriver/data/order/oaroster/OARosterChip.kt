/*
 * Draws one pill-shaped, single-line choice chip whose fill, text and border colours follow its
 * selected and disabled flags, and passes taps to the caller. The chip keeps no selection state of
 * its own, so the caller changes selected or disabled and recomposes it.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StyledText
import hk.zenrotec.gogodriver.R
import app.compose.ui.TextStyleSpec

@Composable
fun OARosterChip(
    label: String,
    selected: Boolean,
    disabled: Boolean = false,
    onClick: () -> Unit,
) {

    // A disabled chip is greyed out and ignores clicks
    val containerColorChip: Color = when {
        // disabled is checked first, so a chip that is both disabled and selected shows the grey
        // disabled look, not the primary fill.
        disabled -> Color(0xFFE0E0E0)
        selected -> colorResource(R.color.primary)
        else -> Color.White
    }
    val contentColorText: Color = when {
        disabled -> Color.Gray
        selected -> Color.White
        else -> Color.DarkGray
    }
    val borderColor: Color = when {
        disabled -> Color.LightGray
        else -> colorResource(R.color.dark_black).copy(alpha = 0.38f)
    }

    val chipShape = RoundedCornerShape(100.dp)
    // Selected chips have no border, while unselected and disabled chips get one in borderColor,
    // so a chip that is both disabled and selected has none.
    val chipBorder = if (selected) null else BorderStroke(dimensionResource(R.dimen.border), borderColor)
    val chipClickEnabled = !disabled
    val chipHeight = 30.dp
    val chipMinWidth = 46.dp
    val labelFontSize = 15.sp

    // Modifier order matters here. padding(end) comes before the Surface paints its shape, so the
    // end gap spaces chips apart without being filled. clickable comes first, so the tap area
    // includes that gap. widthIn applies after the padding, so the painted chip is at least 46 dp
    // wide.
    Surface(
        modifier = Modifier
            .clickable(enabled = chipClickEnabled) { onClick() }
            .height(chipHeight)
            .padding(end = dimensionResource(R.dimen.margin_start))
            .widthIn(min = chipMinWidth),
        shape = chipShape,
        color = containerColorChip,
        border = chipBorder
    ) {
        Box(
            modifier = Modifier.fillMaxHeight().padding(horizontal = dimensionResource(R.dimen.padding)),
            contentAlignment = Alignment.Center
        ) {
            // Long labels are cut to one line with an ellipsis, so the chip stays 30 dp tall.
            StyledText(
                text = label,
                style = TextStyleSpec(labelFontSize, contentColorText, FontWeight.Normal, 20.sp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

}
