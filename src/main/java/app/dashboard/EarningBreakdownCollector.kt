/*
 * Redraws an earning's breakdown in the layout binding each time the dashboard fragment's view
 * model emits a refresh event. It always uses the earning given at construction and ignores
 * whatever the event carries.
 */
package app.dashboard

import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningBreakdownBinding
import hk.zenrotec.gogodriver.landing.dashboard.DashboardBreakdownFragment

class EarningBreakdownCollector(
    private val dashboardFragment: DashboardBreakdownFragment,
    private val breakdownFragment: DashboardBreakdownFragment,
    private val breakdownBinding: LayoutDashboardEarningBreakdownBinding,
    private val earning: DriverEarning
) {
    suspend fun execute() {
        dashboardFragment.viewModel.refreshEvents
            .collect {
                // Without updated commission, the first two commissionDetails entries fill the
                // pickup charge and distance total fields; the list must hold at least two entries
                // or the indexing throws.
                if (!earning.isUpdatedCommission) {
                    val pickupCharge = earning.commissionDetails[0].value.toPlainString()
                    breakdownBinding.pickupChargeValue.text = pickupCharge
                    val fixRechargeValue = earning.commissionDetails[1].value.toPlainString()
                    breakdownBinding.distanceTotalValue.text = fixRechargeValue
                }
                // This runs on every event, whichever branch was taken above.
                breakdownFragment.setupEarningBreakdownItems(breakdownBinding, earning.earningBreakdownItems)
            }
    }
}
