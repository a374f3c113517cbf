package hk.zenrotec.gogodriver.databinding

import android.view.LayoutInflater
import hk.zenrotec.gogodriver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The delivery list's binding runs its pending pass before a view model is set: it binds what it can, as for an empty state, and does not fail. */
@RunWith(RobolectricTestRunner::class)
class FragmentDeliveryPickOrderBindingTest {

    @Test fun bindingWithNoViewModelBindsTheEmptyState() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = FragmentDeliveryPickOrderBinding.inflate(LayoutInflater.from(context))
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.pick_order_empty_none_title), binding.tvEmptyStateTitle.text.toString())
    }
}
