/*
 * Builds the insurance company list for the companies fragment. It fetches the companies, wraps
 * each one in an item view model, and marks as selected any whose localized or raw name equals the
 * view model's coverNoteVisible value. If none matches and that value is non-empty, the extra item
 * in listRef takes the value and is selected, so a custom entry still shows. The extra item is
 * always appended last, the list is handed to the adapter, and a redraw is posted to the UI
 * thread. Any exception is passed to the fragment's chatErrorHandler.
 */
package app.driver.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import hk.zenrotec.gogodriver.account.VehicleInsuranceCompaniesFragment
import app.util4.getStringByKey
import kotlin.jvm.internal.Ref

class InsuranceCompanyItemHandler(
    private val fragment: VehicleInsuranceCompaniesFragment,
    private val listRef: Ref.ObjectRef<VehicleInsuranceCompanyItemViewModel>,
    private val adapter: VehicleInsuranceCompanyAdapter
) {
    suspend fun run() {
        val foundRef = Ref.BooleanRef()
        try {
            val driverRepository = fragment.driverRepository
            val rawList = driverRepository.getInsuranceCompanies()

            val viewModelList = ArrayList<VehicleInsuranceCompanyItemViewModel>(rawList.size)
            for (driverCompany in rawList) {
                // When no activity is attached, the raw name is used instead of the localized one.
                val name = fragment.activity?.let {
                    it.getStringByKey(driverCompany.i18nKey)
                } ?: driverCompany.name

                val nameMatch = name == fragment.viewModel.coverNoteVisible.get()
                val nameMatch2 = driverCompany.name == fragment.viewModel.coverNoteVisible.get()

                if (nameMatch || nameMatch2) {
                    foundRef.element = true
                }

                val nameObservable = ObservableField(name)
                val nameObservable2 = ObservableField(driverCompany.name)
                val selectedObservable = ObservableBoolean(nameMatch || nameMatch2)
                val editingObservable = ObservableBoolean(false)

                viewModelList.add(
                    VehicleInsuranceCompanyItemViewModel(
                        nameObservable,
                        nameObservable2,
                        selectedObservable,
                        editingObservable
                    )
                )
            }

            if (!foundRef.element) {
                val currentValue = fragment.viewModel.coverNoteVisible.get()
                if (!currentValue.isNullOrEmpty()) {
                    listRef.element.name.set(currentValue)
                    listRef.element.isSelected.set(true)
                }
            }

            // Even when nothing is custom, the extra item is still added at the end of the list.
            val finalList = viewModelList + listRef.element
            adapter.companies = finalList

            fragment.activity?.runOnUiThread { adapter.notifyDataSetChanged() }

        } catch (e: Exception) {
            val exceptionHandler = fragment.chatErrorHandler
            exceptionHandler.handleException(e)
        }
    }
}
