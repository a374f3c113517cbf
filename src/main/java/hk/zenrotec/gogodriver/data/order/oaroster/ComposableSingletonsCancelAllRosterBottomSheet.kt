/*
 * Provides two bold 17 sp labels for row content. The confirm label takes its colour from the
 * o_updated_blue resource, and the cancel label is light grey. stringResource and colorResource
 * run inside each lambda, so they resolve against the current configuration every time the content
 * is composed, even though each lambda instance is created only once.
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

internal object ComposableSingletonsCancelAllRosterBottomSheet {

    internal val lambda199253917: @Composable RowScope.() -> Unit = {
        StyledText(
            text = stringResource(R.string.action_confirm_s),
            style = TextStyleSpec(fontSize = 17.sp, color = colorResource(id = R.color.o_updated_blue), fontWeight = FontWeight.Bold, lineHeight = 24.sp),
        )
    }

    internal val lambda1781411564: @Composable RowScope.() -> Unit = {
        StyledText(
            text = stringResource(R.string.action_cancel_c5),
            style = TextStyleSpec(fontSize = 17.sp, color = Color.LightGray, fontWeight = FontWeight.Bold, lineHeight = 24.sp),
        )
    }
}
