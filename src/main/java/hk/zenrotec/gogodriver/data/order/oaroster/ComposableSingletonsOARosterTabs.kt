/*
 * Holds one composable lambda that emits nothing when it is invoked.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOARosterTabs {

    internal val lambda1341162717: @Composable () -> Unit = { }
}
