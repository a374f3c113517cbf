package app.ui.listeners

import android.view.View
import app.driver.ui.VehicleInsuranceCompanyAdapter
import hk.zenrotec.gogodriver.account.VehicleInsuranceCompaniesFragment

/**
 * The insurance-company list's item tap: the company at [position] (the holder's view type is its
 * position) becomes the one checked entry; every other entry is unchecked.
 */
class CheckBoxClickListener(
    private val adapter: VehicleInsuranceCompanyAdapter,
    private val position: Int,
    @Suppress("unused") private val fragment: VehicleInsuranceCompaniesFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The list may have been replaced by the loader since the holder was made.
        if (position !in adapter.companies.indices) return
        adapter.companies.forEachIndexed { index, company -> company.isSelected.set(index == position) }
    }
}
