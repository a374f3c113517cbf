/*
 * Holds the driver's roster as observable state and sends shift register, update and cancel
 * requests through the repository. loadRoster fills the available and registered lists and sets
 * isLoading around the fetch. Each write method reports success through its callback, then calls
 * loadRoster so the lists show the server's result. All work runs in viewModelScope.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import hk.zenrotec.gogodriver.data.net.CancelRosterBody
import hk.zenrotec.gogodriver.data.net.RegisterRosterBody
import hk.zenrotec.gogodriver.data.net.ScheduleCancelItem
import hk.zenrotec.gogodriver.data.net.ScheduleRegisterItem
import hk.zenrotec.gogodriver.data.net.ScheduleUpdateItem
import hk.zenrotec.gogodriver.data.net.UpdateRosterBody

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RosterViewModel(private val rosterRepository: RosterRepository) : ViewModel() {

    /**
     * Starts empty, so observers see no shifts until the first successful load.
     */
    private val _availableShifts = MutableStateFlow<List<RosterResponse.AvailableShiftItem>>(emptyList())
    val availableShifts: StateFlow<List<RosterResponse.AvailableShiftItem>> = _availableShifts

    private val _registeredShifts = MutableStateFlow<List<RosterResponse.RegisteredShiftItem>>(emptyList())
    val registeredShifts: StateFlow<List<RosterResponse.RegisteredShiftItem>> = _registeredShifts

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * On any exception both lists are cleared rather than left stale, and the finally block resets
     * isLoading whether the fetch succeeded or failed.
     */
    fun loadRoster() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val response = rosterRepository.getRoster()
                _availableShifts.value = response.available
                _registeredShifts.value = response.registered
            } catch (e: Exception) {
                _availableShifts.value = emptyList()
                _registeredShifts.value = emptyList()
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun registerShifts(selectedShifts: List<ScheduleRegisterItem>, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val result = rosterRepository.registerRoster(RegisterRosterBody(selectedShifts))
                // Success means the response listed no failed schedules, whether that list is null
                // or empty; the roster is reloaded even when some schedules failed.
                onComplete(result.failureSchedules.isNullOrEmpty())
                loadRoster()
            } catch (e: Exception) {
                onComplete(false)
            }
        }
    }

    fun updateShifts(updatedShifts: List<ScheduleUpdateItem>, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val result = rosterRepository.updateRoster(UpdateRosterBody(updatedShifts))
                onComplete(result.failureUpdates.isNullOrEmpty())
                loadRoster()
            } catch (e: Exception) {
                onComplete(false)
            }
        }
    }

    fun cancelShifts(cancellations: List<ScheduleCancelItem>, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val result = rosterRepository.cancelRoster(CancelRosterBody(cancellations))
                // Same rule, read from failureCancellations.
                onComplete(result.failureCancellations.isNullOrEmpty())
                loadRoster()
            } catch (e: Exception) {
                onComplete(false)
            }
        }
    }
}
