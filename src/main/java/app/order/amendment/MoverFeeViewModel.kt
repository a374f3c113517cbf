/*
 * Holds the selected remove-net level and shows its charge, priced by removeNetCharge from server
 * config; RemoveNetCollector emits the matching RemoveNet on removeNetFlow.
 */
package app.order.amendment

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.net.models.removeNetCharge
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MoverFeeViewModel(
    val serverConfigConnector: ServerConfigConnector2
) : ViewModel() {
    var removeNet: RemoveNet? = null
    val removeNetLevel = ObservableInt(0)
    val removeNetChargeText = ObservableField<String>()
    val removeNetFlow = MutableSharedFlow<RemoveNet>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Maps 0, 1 and 2 to NONE, HALF and FULL, with any other level priced as NONE; level 5, for
     * example, is stored as 5 but charged as NONE.
     */
    fun selectRemoveNet(level: Int) {
        removeNetLevel.set(level)
        val net = when (removeNetLevel.get()) {
            0 -> RemoveNet.NONE
            1 -> RemoveNet.HALF
            2 -> RemoveNet.FULL
            else -> RemoveNet.NONE
        }
        val charge = removeNetCharge(serverConfigConnector, net)
        removeNetChargeText.set(charge.toPlainString())
    }
}
