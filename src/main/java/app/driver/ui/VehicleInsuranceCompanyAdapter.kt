/*
 * Shows insurance company item view models in a RecyclerView, and the list starts with a single
 * custom-input entry. Construction builds that entry and wraps it in a Ref. It then launches
 * InsuranceCompanyItemHandler with the entry and this adapter in the fragment's lifecycle scope,
 * and makes the entry the whole list. Each row's position is also its view type, so every click
 * listener is created knowing its row.
 */
package app.driver.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.CheckBoxClickListener
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.VehicleInsuranceCompaniesFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VehicleInsuranceCompanyAdapter(
    private val fragment: VehicleInsuranceCompaniesFragment,
    private val context: Context,
    private val view: RecyclerView
): RecyclerView.Adapter<InsuranceCompanyViewHolder>() {

    var companies: List<VehicleInsuranceCompanyItemViewModel> = emptyList()

    init {
        // The entry starts with an empty name, no key and no selection, and is flagged as custom
        // input.
        val customInputItem = VehicleInsuranceCompanyItemViewModel(
            ObservableField(""),
            null,
            ObservableBoolean(false),
            ObservableBoolean(true)
        )
        // The coroutine is cancelled when the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            InsuranceCompanyItemHandler(
                fragment,
                Ref.ObjectRef<VehicleInsuranceCompanyItemViewModel>().also { it.element = customInputItem },
                this@VehicleInsuranceCompanyAdapter
            ).run()
        }
        companies = listOf(customInputItem)
    }
    override fun getItemCount() = companies.count()

    /**
     * Each position gets its own view type, so holders are never reused across rows, and the
     * viewType seen in onCreateViewHolder equals the row index.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: InsuranceCompanyViewHolder, position: Int) {
        // A position outside the list leaves the holder unbound.
        val company = companies.getOrNull(position)
         ?: return

        holder.binding.viewModel = company
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceCompanyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_insurance_company, this.view, false)

        return InsuranceCompanyViewHolder(view).apply {
            itemView.setOnClickListener(
                CheckBoxClickListener(
                    this@VehicleInsuranceCompanyAdapter,
                    viewType,
                    fragment
                )
            )
        }
    }

}
