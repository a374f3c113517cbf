/*
 * Holds one flag's key, on/off state and config text as observable fields, with a null state read
 * as off and null text as empty.
 */
package app.collect

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class FeatureFlagItem(key: String, valueText: String?, isEnabled: Boolean?) : ViewModel() {
    val key = ObservableField<String>(key)
    val enabled = ObservableBoolean(isEnabled ?: false)
    val value = ObservableField<String>(valueText ?: "")
}
