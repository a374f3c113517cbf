/*
 * Builds an AdditionalHoursItemViewModel with a 150.50 unit cost. It checks that setCount stores
 * the count, emits it once on countFlow and prices it. A null count becomes zero. A last test
 * checks BooleanAndCombiner's result for four inputs.
 */
package app.order.amendment

import app.order.ui.BooleanAndCombiner
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The additional-hours amendment item: the count a driver picks is stored, sent on countFlow and
 * priced at the configured unit cost. Also the flag combination the order details screen uses.
 */
@RunWith(RobolectricTestRunner::class)
class AdditionalHoursItemViewModelTest {

    /**
     * The unit cost has two decimals. BigDecimal's equals also compares scale, so the expected
     * totals below carry two decimals too, for example 3 × 150.50 = 451.50.
     */
    private val config = AmendmentConfig("additional_hours", 0, BigDecimal("150.50"))

    @Test
    fun setCountStoresEmitsAndPricesTheCount() = runBlocking {
        val viewModel = AdditionalHoursItemViewModel(config)
        // UNDISPATCHED starts collecting on this thread at once, so the collector waits on
        // countFlow before setCount emits and cannot miss the value.
        val emitted = async(start = CoroutineStart.UNDISPATCHED) { viewModel.countFlow.first() }
        viewModel.setCount(3)
        assertEquals(3, emitted.await())
        assertEquals(3, viewModel.count.get())
        assertEquals(BigDecimal("451.50"), viewModel.totalCost())
    }

    @Test
    fun nullCountBecomesZero() = runBlocking {
        val viewModel = AdditionalHoursItemViewModel(config)
        viewModel.setCount(5)
        val emitted = async(start = CoroutineStart.UNDISPATCHED) { viewModel.countFlow.first() }
        // The count was 5. After null, both the emitted count and the stored count are 0, and the
        // total is 0 × 150.50 = 0.00 with the scale kept.
        viewModel.setCount(null)
        assertEquals(0, emitted.await())
        assertEquals(BigDecimal("0.00"), viewModel.totalCost())
    }

    @Test
    fun flagsCombineAsFirstAndSecondAndNotThird() {
        // Across these cases the result is true only when the first and second inputs are true and
        // the third is false. The fourth input is null each time.
        val combiner = BooleanAndCombiner(4, null)
        assertEquals(true, combiner.invoke(true, true, false, null))
        assertEquals(false, combiner.invoke(true, true, true, null))
        assertEquals(false, combiner.invoke(true, false, false, null))
        assertEquals(false, combiner.invoke(false, true, false, null))
    }
}
