package app.delivery

import hk.zenrotec.gogodriver.R
import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DeliveryFilterViewModel : ViewModel() {

    var filters: PickOrderFilters? = null
    val applied = ObservableBoolean(false)

    // Additional filter data.
    val sizeFilter = ObservableField<SizeCategory>(SizeCategory.LessThan60CM)
    val weightFilter = ObservableField<WeightCategory>(WeightCategory.LessThan20KG)
    val sortFilter = ObservableField<SortOption>(SortOption.DROP_OFF_TIME)

    val loadingFilters = ObservableBoolean(false)

    /**
     * Starts empty, so subscribers get nothing until the first onNext; after that each new
     * subscriber gets the latest value.
     */
    val deliverySubject = BehaviorSubject.create<Int?>()

    /**
     * The apply button publishes the edited filters here (ActivityDeliveryAdditionalFilterBinding);
     * DeliveryAdditionalFilterActivity subscribes and returns them. Only filters published after
     * subscribing are delivered.
     */
    val subject: PublishSubject<PickOrderFilters> = PublishSubject.create()

    /**
     * The filters' tracking state, returned with the filters as the Parcelable extra
     * "EXTRA_PICK_ORDER_FILTERS_TRACKING": the reset button sets [SavedStateParcel.selected].
     */
    val filterState = SavedStateParcel()

    /**
     * Sets the sort order and resets [loadingFilters].
     */
    fun setSortOrder(order: SortOption) {
        sortFilter.set(order)
        // Choosing a sort always ends the loading state, even when the order is unchanged.
        loadingFilters.set(false)
    }

    /**
     * Sets the size filter.
     */
    fun setSize(size: SizeCategory) {
        sizeFilter.set(size)
    }

    companion object {
        @JvmStatic fun sizeLabel(context: Context, sizeCategory: SizeCategory): String {
            val length = sizeCategory.length
            val width = sizeCategory.width
            val height = sizeCategory.height
            // Arguments go in the order length, width, height, so the format string must take
            // three.
            return context.getString(R.string.delivery_size_label, length, width, height)
        }

        fun weightLabel(context: Context, weight: WeightCategory): String =
            context.getString(R.string.delivery_weight_label, weight.kg)
    }
}
