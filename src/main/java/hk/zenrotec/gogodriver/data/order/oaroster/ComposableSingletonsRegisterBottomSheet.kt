/*
 * Provides two RowScope labels in 16 sp semibold with a 40 sp line height: a black register label
 * and a cancel label coloured from o_updated_blue. This styling differs from the 17 sp bold
 * register label in the available-roster view.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.StyledText
import hk.zenrotec.gogodriver.R
import app.compose.ui.TextStyleSpec

internal object ComposableSingletonsRegisterBottomSheet {

    internal val lambda538566308: @Composable RowScope.() -> Unit = {
        StyledText(
            text = stringResource(R.string.register),
            style = TextStyleSpec(fontSize = 16.sp, color = Color.Black, fontWeight = FontWeight.SemiBold, lineHeight = 40.sp),
        )
    }

    /**
     * The text is a literal, not a string resource, so it shows the same wording in every locale.
     */
    internal val lambda320232606: @Composable RowScope.() -> Unit = {
        StyledText(
            text = "Cancel",
            style = TextStyleSpec(fontSize = 16.sp, color = colorResource(id = R.color.o_updated_blue), fontWeight = FontWeight.SemiBold, lineHeight = 40.sp),
        )
    }
}
