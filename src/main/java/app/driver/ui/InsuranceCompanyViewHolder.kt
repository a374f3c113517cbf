/*
 * Holds the data binding for one insurance company row, bound once to the inflated view when the
 * holder is created.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemVehicleInsuranceCompanyBinding

class InsuranceCompanyViewHolder(private val view: View): RecyclerView.ViewHolder(view) {

    val binding: ItemVehicleInsuranceCompanyBinding

    init {
        binding = ItemVehicleInsuranceCompanyBinding.bind(view)
    }
}
