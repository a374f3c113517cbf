/*
 * Each test builds a ContractOrder through one helper and checks the observable texts of
 * ContractOrderItemViewModel.
 */
package app.contractorder

import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.order.contractorder.ContractedOrderAddress
import org.junit.Assert.assertEquals
import org.junit.Test

/** The texts that a contracted-order row shows, built from the order. */
class ContractOrderItemViewModelTest {

    /**
     * Only the location, time, price, remark and description arguments are filled; the job id is
     * fixed and every other argument is null.
     */
    private fun order(
        locations: List<ContractedOrderAddress>,
        time: String?,
        price: String?,
        priceRemark: String?,
        description: String?,
    ) = ContractOrder(
        "job-1", null, null, locations, time, price, priceRemark, description, null, null, null,
        null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun priceCarriesTheRemarkInParentheses() {
        val vm = ContractOrderItemViewModel(order(emptyList(), "Mon 9:00", "120", "toll", "Move"))
        assertEquals("120 (toll)", vm.price.get())
        assertEquals("Mon 9:00", vm.time.get())
        assertEquals("Move", vm.description.get())
    }

    @Test
    fun missingValuesBecomeEmptyTexts() {
        val vm = ContractOrderItemViewModel(order(emptyList(), null, null, "toll", null))
        // A null price still gets the remark's parentheses, which gives a leading space. A price
        // without a remark has no parentheses at all.
        assertEquals(" (toll)", vm.price.get())
        assertEquals("", vm.time.get())
        assertEquals("", vm.description.get())
        assertEquals("80", ContractOrderItemViewModel(order(emptyList(), null, "80", null, null)).price.get())
    }

    @Test
    fun everyLocationGetsAWaypointEvenWithoutAnAddress() {
        val vm = ContractOrderItemViewModel(
            order(listOf(ContractedOrderAddress("Kwun Tong"), ContractedOrderAddress(null)), null, null, null, null)
        )
        // A location with a null address still yields a waypoint, so the count follows the list's
        // size, here 2.
        assertEquals(2, vm.locations.waypoints.size)
    }
}
