/*
 * Keeps four fixed pieces of Compose UI as lambdas in object properties: a spacer for lazy list
 * items, a register label for row content, and two centred, padded labels. Each property is
 * created once, when the object is first used, and the same lambda instance is reused after that.
 * The receiver types limit where each piece can be called: the spacer only inside a LazyItemScope,
 * the register label only inside a RowScope, and the last two anywhere.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.StyledText
import hk.zenrotec.gogodriver.R
import app.compose.ui.TextStyleSpec

internal object ComposableSingletonsAvailableRosterView {

    /**
     * Used as a lazy list item, it adds 36 dp of vertical space and draws nothing.
     */
    internal val lambda765099963: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(36.dp))
    }

    internal val lambda1668918046: @Composable RowScope.() -> Unit = {
        StyledText(
            text = stringResource(R.string.register),
            style = TextStyleSpec(fontSize = 17.sp, color = Color.Black, fontWeight = FontWeight.Bold, lineHeight = 24.sp),
        )
    }

    internal val lambda1817901283: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // This label and the "mine" label below differ only in their string resource and text
            // colour, so a size or padding change must be made in both.
            StyledText(
                modifier = Modifier.padding(horizontal = 6.dp),
                text = stringResource(R.string.available),
                style = TextStyleSpec(fontSize = 14.sp, color = Color(0xFFD72638), fontWeight = FontWeight.Medium, lineHeight = 20.sp),
            )
        }
    }

    internal val lambda1447079162: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            StyledText(
                modifier = Modifier.padding(horizontal = 6.dp),
                text = stringResource(R.string.mine),
                style = TextStyleSpec(fontSize = 14.sp, color = Color(0xFF888888), fontWeight = FontWeight.Medium, lineHeight = 20.sp),
            )
        }
    }
}
