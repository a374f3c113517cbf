/*
 * Renders a two-tab header whose labels show the available and registered counts, with a white
 * underline under the selected tab. The caller controls selection: tapping a tab only calls its
 * callback, and the highlight moves only when the caller passes a new selectedIndex.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.StyledText
import hk.zenrotec.gogodriver.R
import app.compose.ui.TextStyleSpec

/**
 * selectedIndex must be 0 or 1. Any other value makes tabPositions[selectedIndex] in the indicator
 * throw, and leaves neither tab styled as selected.
 */
@Composable
fun OARosterTabs(
    selectedIndex: Int,
    availableCount: Int,
    registeredCount: Int,
    onAvailableSelected: () -> Unit,
    onRegisteredSelected: () -> Unit
) {
    // divider = {} removes the TabRow's default bottom divider, leaving only the indicator, whose
    // height reuses the margin_start dimension.
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = colorResource(R.color.primary),
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedIndex]) },
                height = dimensionResource(R.dimen.margin_start),
                color = Color.White
            )
        },
        divider = {}
    ) {
        // The count fills the format argument of the string resource. An unselected label is drawn
        // in white at alpha 0x80, about half opacity.
        Tab(
            selected = selectedIndex == 0,
            onClick = { onAvailableSelected() },
            text = {
                StyledText(
                    text = stringResource(
                        R.string.order_available_tab,
                        availableCount
                    ),
                    style = TextStyleSpec(
                        14.sp,
                        if (selectedIndex == 0) Color.White else Color(
                            0x80FFFFFF
                        ),
                        FontWeight.Bold
                    )
                )
            }
        )

        Tab(
            selected = selectedIndex == 1,
            onClick = { onRegisteredSelected() },
            text = {
                StyledText(
                    text = stringResource(
                        R.string.registered_order_tab,
                        registeredCount
                    ),
                    style = TextStyleSpec(
                        14.sp,
                        if (selectedIndex == 1) Color.White else Color(0x80FFFFFF),
                        FontWeight.Bold
                    )
                )
            }
        )
    }
}
