package app.order.amendment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.settings.AppConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class PriceAmendmentViewModel(val settings: AppConfig) : ViewModel() {

    /**
     * No replay, so late subscribers miss past results; one buffer slot keeps only the newest
     * pending result, so emit never suspends.
     */
    val amendmentEvents = MutableSharedFlow<AmendmentResult>(
        replay = 0, extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val isLoading = ObservableField<Boolean>()
    val isSaving = ObservableField<Boolean>()
    val hoursText = ObservableInt()
    val priceText = ObservableInt()
    val totalText = ObservableInt()
    val selectedIndex = ObservableBoolean()
    val isEnabled = ObservableField<Boolean>()
    var additionalHours: Int? = null
}
