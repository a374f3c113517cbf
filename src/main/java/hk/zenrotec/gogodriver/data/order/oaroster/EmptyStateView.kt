/*
 * Shows a centered empty-state screen: a bold title, an optional subtitle and a full-width action
 * button, stacked top to bottom in one column. The column's 40 dp side padding sets the width of
 * every child, and state stays with the caller, which supplies the strings and handles the button
 * tap.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StyledText
import hk.zenrotec.gogodriver.R
import app.compose.ui.TextStyleSpec

/**
 * Stateless: the caller recomposes it with new strings. subtitle and modifier have defaults, so
 * callers may pass only title, buttonText and onButtonClick.
 */
@Composable
fun EmptyStateView(
    title: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {

    // fillMaxSize then horizontal padding leaves the screen width minus 80 dp for the children, so
    // on a 400 dp wide screen the title, subtitle and button are each 320 dp wide.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed top offset pushes the content down from the top edge and does not scale with
        // screen height.
        Spacer(modifier = Modifier.height(150.dp))

        Box(contentAlignment = Alignment.Center) {
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = TextStyleSpec(
                    20.sp,
                    colorResource(R.color.titleTextColor),
                    FontWeight.Bold,
                    24.sp,
                    TextStyle(textAlign = TextAlign.Center)
                )
            )
        }

        // The subtitle is only shown when it has visible text
        if (!subtitle.isNullOrBlank()) {
            // The gap sits inside the condition, so a missing subtitle leaves no extra space under
            // the title.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding)))

            Box(contentAlignment = Alignment.Center) {
                StyledText(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    style = TextStyleSpec(
                        17.sp,
                        colorResource(R.color.titleTextColor),
                        FontWeight.Normal,
                        24.sp,
                        TextStyle(textAlign = TextAlign.Center)
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.ref_participants_title_margin_top)))

        // The very large corner radius gives the 56 dp tall button fully rounded ends at any
        // width.
        Button(
            onClick = onButtonClick,
            shape = RoundedCornerShape(99999.dp),
            modifier = Modifier.fillMaxWidth().height(56.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.button_primary),
                contentColor = colorResource(R.color.dark_black)
            )
        ) {
            // No alignment is set here because the Button's content row already centers the label.
            StyledText(
                text = buttonText,
                style = TextStyleSpec(
                    17.sp,
                    colorResource(R.color.dark_black),
                    FontWeight.Bold,
                    24.sp
                )
            )
        }
    }
}
