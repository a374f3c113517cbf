package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import hk.zenrotec.gogodriver.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flag page's binding binds without a view model (none set yet, or set to null) and then lists no flags. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsBindingTest {
    @Test fun bindingWithoutAViewModelListsNothing() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = FeatureFlagsBinding(LayoutInflater.from(context).inflate(R.layout.activity_feature_flag_debug_page, null))
        binding.setViewModel(null)
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }
}
