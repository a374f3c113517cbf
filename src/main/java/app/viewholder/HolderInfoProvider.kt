package app.viewholder

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * A row holder of the order lists that tells which holder it is: OrderFlexibleItem reports
 * [label] when binding a row fails.
 */
abstract class HolderInfoProvider(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {
    abstract val holderName: String

    val label: String
        get() = holderName
}
