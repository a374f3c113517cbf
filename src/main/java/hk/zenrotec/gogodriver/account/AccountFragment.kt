/*
 * Shows the account screen inside AccountActivity, sharing that activity's
 * DriverSettingsViewModel. When the view is created it fills its traced fields from the activity's
 * component and seeds regionList with a placeholder bitmap. It then starts four loaders in the
 * view model's scope and binds the layout to the view model. Once the view exists, it starts a
 * resume collector tied to the view lifecycle.
 */
package hk.zenrotec.gogodriver.account

import app.driver.ui.AccountResumeCollector
import app.driver.ui.DriverProfileBinder
import app.driver.ui.DriverSettingsViewModel
import app.driver.ui.LoadDriverAvatar
import app.driver.ui.LoadMembershipTier
import app.driver.ui.LoadSubscriptionState
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentAccountBinding
import kotlinx.coroutines.launch
import dagger.internal.Preconditions

class AccountFragment : TracedFragment() {
    lateinit var binding: FragmentAccountBinding
    /**
     * This requires the host to be AccountActivity, since the cast throws otherwise.
     */
    val viewModel: DriverSettingsViewModel by lazy {
        (requireActivity() as AccountActivity).viewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        val component = (activity as AccountActivity).accountComponent.component as AppComponent
        firebasePerformanceTraceConnector =
            component.performanceTrace.also { Preconditions.checkNotNull(it) }
        performanceManager = component.performanceManager.also { Preconditions.checkNotNull(it) }
        context?.apply {
            // The bitmap is ic_background drawn at its intrinsic size, or a 1×1 blank bitmap when
            // the drawable cannot be loaded. AccountActivity later replaces it after an avatar
            // upload.
            viewModel.regionList.set(
                getDrawable(R.drawable.ic_background)?.let { drawable ->
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        Canvas(this).apply {
                            drawable.setBounds(0, 0, width, height)
                            drawable.draw(this)
                        }
                    }
                } ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            )

            viewModel.apply {
                // These run in viewModelScope, so they outlive this view and start again each time
                // onCreateView runs.
                viewModelScope.launch {
                    LoadSubscriptionState(this@apply).run()
                }

                viewModelScope.launch {
                    LoadMembershipTier(this@apply).run()
                }

                viewModelScope.launch {
                    DriverProfileBinder(this@apply).run()
                }

                viewModelScope.launch {
                    LoadDriverAvatar(this@apply).run()
                }

            }
        }

        binding = FragmentAccountBinding.bind(view)
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope, so unlike the loaders above it is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            AccountResumeCollector(this@AccountFragment).run()
        }
    }
}
