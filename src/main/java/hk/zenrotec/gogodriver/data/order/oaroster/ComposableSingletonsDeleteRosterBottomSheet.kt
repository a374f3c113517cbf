/*
 * Supplies confirm and cancel labels as RowScope content, using the same strings, 17 sp bold style
 * and colours as the cancel-all set. Confirm is o_updated_blue and cancel is light grey. These are
 * separate object properties, so changing them here leaves the cancel-all labels unchanged.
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

internal object ComposableSingletonsDeleteRosterBottomSheet {

    internal val lambda210729480: @Composable RowScope.() -> Unit = {
        StyledText(
            text = stringResource(R.string.action_confirm_s),
            style = TextStyleSpec(fontSize = 17.sp, color = colorResource(id = R.color.o_updated_blue), fontWeight = FontWeight.Bold, lineHeight = 24.sp),
        )
    }

    internal val lambda251220810: @Composable RowScope.() -> Unit = {
        StyledText(
            text = stringResource(R.string.action_cancel_c5),
            style = TextStyleSpec(fontSize = 17.sp, color = Color.LightGray, fontWeight = FontWeight.Bold, lineHeight = 24.sp),
        )
    }
}
