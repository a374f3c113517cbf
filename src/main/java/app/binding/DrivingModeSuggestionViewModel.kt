package app.binding

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * What the driving-mode suggestion dialog offers: a radius filter, a suggested radius text and a
 * destination (booking end region) filter. The dialog's binding reads the fields directly.
 */
class DrivingModeSuggestionViewModel {
    @JvmField
    val showRadiusFilterSuggestion = ObservableBoolean()

    @JvmField
    val showRadiusSuggestion = ObservableField<String>()

    @JvmField
    val showDestinationSuggestion = ObservableBoolean()
}
