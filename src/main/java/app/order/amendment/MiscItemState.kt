/*
 * Holds one miscellaneous row's display state for data binding. Type, index, label and callbacks
 * are fixed at construction. The checked, selected, value, label and icon fields are observable,
 * so the bound row redraws when they change.
 */
package app.order.amendment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import hk.zenrotec.gogodriver.data.order.AmendmentType

class MiscItemState(
    type: AmendmentType,
    checked: Boolean,
    iconRes: Int,
    plabel: String,
    index: Int,
    selected: Boolean,
    onEdit: () -> Unit,
    onDelete: (AmendmentResult) -> Unit
) {
    val type: AmendmentType = type
    val label: String = plabel
    val index: Int = index
    val onEdit: () -> Unit = onEdit
    val onDelete: (AmendmentResult) -> Unit = onDelete
    val checked: ObservableBoolean = ObservableBoolean(checked)
    /**
     * Starts holding null until something sets a value.
     */
    val valueText: ObservableField<Any?> = ObservableField()
    val labelText: ObservableField<String?> = ObservableField(plabel)
    val selected: ObservableBoolean = ObservableBoolean(selected)
    val iconResId: ObservableInt = ObservableInt(iconRes)
}
