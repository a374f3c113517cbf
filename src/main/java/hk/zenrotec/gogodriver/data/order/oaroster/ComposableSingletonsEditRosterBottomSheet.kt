/*
 * Holds one RowScope label that shows the action_apply string in bold 17 sp with a 24 sp line
 * height, coloured from o_updated_blue. It is created once, and its resources are read again each
 * time it composes.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.StyledText
import hk.zenrotec.gogodriver.R
import app.compose.ui.TextStyleSpec

internal object ComposableSingletonsEditRosterBottomSheet {

    internal val lambda203710830: @Composable RowScope.() -> Unit = {
        StyledText(
            text = stringResource(R.string.action_apply),
            style = TextStyleSpec(fontSize = 17.sp, color = colorResource(id = R.color.o_updated_blue), fontWeight = FontWeight.Bold, lineHeight = 24.sp),
        )
    }
}
