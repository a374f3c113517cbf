/*
 * Two checks of generated data bindings under Robolectric. One builds a spinner row's binding on a
 * freshly inflated layout and sets its item. The other binds the password-reset activity's view
 * model to the verify-code layout and taps Verify with no phone set. Both call
 * executePendingBindings, so that values set on the binding reach the views before the asserts.
 */
package hk.zenrotec.gogodriver.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import spinner.SpinnerItem

/** What a binding is given reaches its views, and a tap that sends nothing leaves the form usable. */
@RunWith(RobolectricTestRunner::class)
class BindingInputsTest {

    @Test fun spinnerRowShowsItsItemAndCheck() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.ui_spinner_pop_item, null) as LinearLayout
        // Built from the inflated root with no DataBindingComponent.
        val binding = UiSpinnerPopItemBindingImpl(null, root)
        binding.setItem(SpinnerItem("Kowloon", true))
        binding.executePendingBindings()
        assertEquals("Kowloon", (root.getChildAt(0) as TextView).text.toString())
        // The item was built with true as its second argument, and for that the check box must be
        // visible.
        assertEquals(View.VISIBLE, binding.checkBox.visibility)
    }

    @Test fun verifyTapWithoutAPhoneLeavesTheButtonEnabled() {
        val activity = Robolectric.buildActivity(PasswordResetActivity::class.java).setup().get()
        val binding = FragmentVerifyCodeBinding.inflate(activity.layoutInflater)
        binding.viewmodel = activity.viewModel.apply { phone.set(null); verificationCode.set("1234") }
        binding.executePendingBindings()
        // Found by position: the fifth child of the root's first child group. A change to the
        // order of the layout's views breaks this lookup.
        val verify = ((binding.root as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(4)
        assertTrue(verify.isEnabled)
        verify.performClick()
        // Runs whatever the click posted to the main looper before the loading state and the
        // button are read.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertFalse(activity.viewModel.isLoading.get())
        assertTrue(verify.isEnabled)
    }
}
