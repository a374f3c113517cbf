/*
 * Supplies the traffic info activity's ViewModelStore when kind is 0, and its default creation
 * extras for any other kind.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.TrafficInfoActivity

class TrafficInfoViewModelSource(
    private val activity: TrafficInfoActivity,
    private val kind: Int
   ) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
