/*
 * Shows the send_code layout, which PasswordResetActivity adds as the first step. onCreateView
 * inflates the layout, copies the tracing dependencies from the host activity's login component
 * into TracedFragment fields, and binds the layout to the activity's shared view model.
 */
package hk.zenrotec.gogodriver.login.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentSendCodeBinding
import app.viewmodel.DriverViewModel
import dagger.internal.Preconditions

class SendVerificationCodeFragment : TracedFragment() {
    /**
     * Resolved on first read, so it works only after the fragment is attached. The cast throws a
     * ClassCastException if the host is not PasswordResetActivity.
     */
    private val viewModel: DriverViewModel by lazy {
        (requireActivity() as PasswordResetActivity).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_send_code, container, false)

        // Injects the performance tracing dependencies from the login component.
        val resetActivity = activity as? PasswordResetActivity
        // The injection is skipped when the host is a different activity.
        if (resetActivity != null) {
            val component = resetActivity.loginComponent.component as AppComponent
            val traceConnector = component.performanceTrace
            Preconditions.checkNotNull(traceConnector)
            firebasePerformanceTraceConnector = traceConnector
            val manager = component.performanceManager
            Preconditions.checkNotNull(manager)
            performanceManager = manager
        }

        // Assigning viewmodel lets the layout expressions read and write the shared state,
        // including the phone field. root is the inflated view.
        with(FragmentSendCodeBinding.bind(view)) {
            viewmodel = viewModel
            return root
        }
    }
}
