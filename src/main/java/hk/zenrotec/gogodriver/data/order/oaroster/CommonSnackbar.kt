/*
 * Shows a message in a full-width rounded bar of the caller's color, with a close icon, and asks
 * the caller to hide it through onDismiss. The timer and the icon tap both call the same
 * onDismiss, so the caller owns visibility and must remove this composable from composition for it
 * to disappear. Removing it also cancels the pending timer.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import hk.zenrotec.gogodriver.R
import kotlinx.coroutines.delay

@Composable
fun CommonSnackbar(
    message: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit, // Callback to dismiss the Snackbar
    durationMillis: Long = 3000 // Duration for the Snackbar visibility
) {
    // Keyed on Unit, the timer starts once each time the bar enters composition. A new message or
    // durationMillis while it stays shown does not restart the countdown.
    LaunchedEffect(Unit) {
        // With the default 3000, onDismiss runs three seconds after the bar first appears, unless
        // the effect was cancelled first.
        delay(durationMillis)
        onDismiss() // Automatically dismiss the Snackbar after the specified duration
    }

    // The Surface clips to the rounded shape and casts the shadow.
    Surface(
        shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_8dp)),
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = backgroundColor,
        shadowElevation = dimensionResource(R.dimen.dimen_8dp)
    ) {
        // The Row paints the same color and shape again, so its content sits inside the rounded
        // area.
        Row(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_8dp))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dimen_12dp),
                    vertical = dimensionResource(R.dimen.dimen_8dp)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text whatever width the 20dp icon leaves, which keeps the icon
            // at the end; longer messages stop at two lines with an ellipsis.
            Text(
                text = message,
                modifier = Modifier
                    .weight(1f),
                color = Color.White,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Add close icon
            Icon(
                imageVector = Icons.Default.Close, // Use Icons.Default.Close for the close icon
                contentDescription = "Close",
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = dimensionResource(R.dimen.dimen_8dp))
                    .clickable { onDismiss() },
                tint = Color.White
            )
        }
    }
}
