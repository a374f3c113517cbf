package app.ui.listeners

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.driver.ui.BankNameAdapter
import app.driver.ui.DriverFormViewModel
import app.driver.ui.VehicleInsuranceCompanyAdapter
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.BankNameFragment
import hk.zenrotec.gogodriver.account.VehicleInsuranceCompaniesFragment

/**
 * The picker lists' item taps; [kind] tells which:
 *
 * - 1: the insurance-company list: the company at [position] (the holder's view type is its
 *   position) becomes the one checked entry; every other entry is unchecked.
 * - 2: the bank-name list (BankNameAdapter): the bank at [position] is picked for the bank
 *   account form (its name and its code), and the picker closes.
 * - 3: the bank-name list's "other" row: no listed bank is picked (the form then takes the typed
 *   bank code), and the picker closes.
 */
class CheckBoxClickListener private constructor(
    private val adapter: VehicleInsuranceCompanyAdapter?,
    private val position: Int,
    private val bankNameFragment: BankNameFragment?,
    private val bankNameAdapter: BankNameAdapter?,
    private val kind: Int
) : View.OnClickListener {

    constructor(
        adapter: VehicleInsuranceCompanyAdapter,
        position: Int,
        @Suppress("UNUSED_PARAMETER") fragment: VehicleInsuranceCompaniesFragment
    ) : this(adapter, position, null, null, 1)

    constructor(fragment: BankNameFragment, adapter: BankNameAdapter, position: Int, kind: Int) :
        this(null, position, fragment, adapter, kind)

    constructor(fragment: BankNameFragment, kind: Int) : this(null, -1, fragment, null, kind)

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val adapter = adapter!!
                // The list may have been replaced by the loader since the holder was made.
                if (position !in adapter.companies.indices) return
                adapter.companies.forEachIndexed { index, company -> company.isSelected.set(index == position) }
            }
            2, 3 -> {
                val fragment = bankNameFragment!!
                // The form's view model is the host activity's, as the picker's own.
                val viewModel = ViewModelProvider(fragment.requireActivity())[DriverFormViewModel::class.java]
                if (kind == 2) {
                    val bank = bankNameAdapter!!.bankAt(position) ?: return
                    viewModel.bankName.set(bank.first)
                    viewModel.selectedBankId = bank.second
                } else {
                    viewModel.bankName.set(fragment.getString(R.string.profile_bank_account_category_other))
                    viewModel.selectedBankId = null
                }
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
