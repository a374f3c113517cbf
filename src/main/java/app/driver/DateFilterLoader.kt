/*
 * Stores the given record filter on the view model, keeping its third list only when the CPF flag
 * is on.
 */
package app.driver

import featureflag.FeatureFlag
import app.order.history.RecordFilter

suspend fun TransactionHistoryViewModel.dateFilterLoader(filter: RecordFilter)  {
    val recordFilter = filter
    // A missing flag counts as off.
    if(featureFlagManager.getFlag(FeatureFlag.SG_ENABLE_CPF)?.isOn() == true) {
        this.filter.set(recordFilter)
    } else {
        // Without CPF the included types are cleared
        this.filter.set(RecordFilter(recordFilter.dateType,
                recordFilter.orderTypes,
                listOf(),
                recordFilter.dateStart, recordFilter.dateEnd)
        )
    }
}
