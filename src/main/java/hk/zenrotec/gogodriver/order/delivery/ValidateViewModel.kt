package hk.zenrotec.gogodriver.order.delivery

import android.location.Location
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.location.LocationUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentBlankBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The delivery details screen's position check: [lastGeoPoint] is the driver's last known location,
 * null until one is known (the screen shows its geofencing warning while it is null).
 */
class ValidateViewModel(private val locationUtil: LocationUtil) : ViewModel() {

    private val geoPoint = MutableStateFlow<Location?>(null)
    val lastGeoPoint: StateFlow<Location?> = geoPoint

    init {
        viewModelScope.launch {
            geoPoint.value = locationUtil.getCurrentLocation()
        }
    }
}

/**
 * A view model of type [T] from this factory, with [block] started on it in the caller's coroutine,
 * so the block's collectors end with the caller's scope (the view model is stored nowhere).
 */
suspend inline fun <reified T : ViewModel> ViewModelProvider.Factory.get(noinline block: suspend T.() -> Unit): T {
    val viewModel = create(T::class.java)
    CoroutineScope(currentCoroutineContext()).launch { viewModel.block() }
    return viewModel
}

// DeliveryOrderDetailsFragment binds fragment_blank (a plain view binding) the way a data binding is
// bound: the position check, the view lifecycle's owner and the geofencing warning. The values are
// kept on the binding's root view; the warning is the layout's geofencingWarning view.

/** The position check bound to the screen. */
var FragmentBlankBinding.validateVm: ValidateViewModel?
    get() = root.getTag(R.id.tag_validate_vm) as ValidateViewModel?
    set(value) = root.setTag(R.id.tag_validate_vm, value)

/** The owner of the bound screen's view lifecycle. */
var FragmentBlankBinding.lifecycleOwner: LifecycleOwner?
    get() = root.getTag(R.id.tag_binding_lifecycle_owner) as LifecycleOwner?
    set(value) = root.setTag(R.id.tag_binding_lifecycle_owner, value)

/** Whether the geofencing warning (no known location) shows. */
var FragmentBlankBinding.geofencingWarningVisible: Boolean
    get() = root.findViewById<View>(R.id.geofencingWarning)?.visibility == View.VISIBLE
    set(value) {
        root.findViewById<View>(R.id.geofencingWarning)?.visibility = if (value) View.VISIBLE else View.GONE
    }

/** A view binding applies each value at once, so nothing is pending. */
fun FragmentBlankBinding.executePendingBindings() {
}
