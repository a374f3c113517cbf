package delivery

import androidx.databinding.ObservableField

/**
 * An observable resource id that holds one fixed id from the start (the delivery map's "pay by
 * platform" text and icon, which FragmentDeliveryOrderMapBinding registers as ObservableField<Integer>).
 */
class ResourceIdField(resId: Int) : ObservableField<Int>(resId)
