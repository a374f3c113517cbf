/*
 * Shows a debug list of feature flags for a feature flag manager that the caller stores in the
 * companion before starting the screen. onCreate binds the layout and list, then watches the view
 * model's loading flag so that an error opens a dialog that closes the screen. If no manager was
 * stored, the screen only marks itself as loading. Otherwise the manager goes to the view model,
 * which loads and collects flags on first creation only. onDestroy removes the loading callback
 * and clears the stored manager, except during a configuration change.
 */
package hk.zenrotec.coresdk.modules.featureflag.debug

import app.collect.FeatureFlagAdapter
import app.collect.ObserveFeatureFlagsAction
import app.collect.ScreenViewModel
import app.databinding.ToolbarBinding
import featureflag.FeatureFlagManager

import android.os.Bundle
import android.view.Window

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

import hk.zenrotec.gogodriver.R

class FeatureFlagDebugPageActivity : AppCompatActivity() {

    internal lateinit var binding: ToolbarBinding
    /**
     * The view model outlives configuration changes, which lets a recreated screen skip reloading.
     */
    internal val viewModel: ScreenViewModel by viewModels()
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    companion object {
        /**
         * Static handoff that must be set before each launch; onCreate reads it once.
         */
        internal var pendingFlagState: FeatureFlagManager? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature has to be requested before setContentView adds content, or Android
        // rejects the request.
        window?.requestFeature(Window.FEATURE_ACTION_BAR)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feature_flag_debug_page)
        binding.viewModel = viewModel
        binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected)


        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = FeatureFlagAdapter(arrayListOf(), this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // Runs on every change of the loading flag, not just on errors. A non-blank error message
        // turns into a closing dialog, and each change refreshes the menu.
        viewModel.isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val result = viewModel.loadingErrorMessage
                if (result?.isNotBlank() == true) {
                    showAlertDialog(title = getString(R.string.validation_request_failed), message = result)
                }
                invalidateOptionsMenu()
            }
        }.also { loadingCallback = it })

        val pending = pendingFlagState
        if (pending == null) {
            // With no manager there is nothing to load, so the screen stays in its loading state.
            viewModel.isLoading.set(true)
            return
        }
        viewModel.featureFlagManager = pending
        // After a configuration change the retained view model already loads and collects.
        if (savedInstanceState != null) return
        viewModel.loadData()
        // Collection runs in viewModelScope, so it continues through rotation and stops when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            ObserveFeatureFlagsAction(viewModel)()
        }
    }

    override fun onDestroy() {
        // Cleared on every destroy except a configuration change, so each new launch needs it set again first.
        loadingCallback?.let { viewModel.isLoading.removeOnPropertyChangedCallback(it) }
        // Dropping the reference lets the next instance register its own callback on the retained
        // view model.
        loadingCallback = null
        if (!isChangingConfigurations) pendingFlagState = null
        super.onDestroy()
    }

    private fun showAlertDialog(title: CharSequence?, message: String) {
        // Cancelling the dialog or pressing its button both finish the activity.
        fun dialogAction(clickedId: Int?) {
            finish()
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setOnCancelListener {
                dialogAction(null)
            }
            .setNeutralButton(getString(R.string.action_cancel)) { _, _ ->
                dialogAction(null)
            }
            .show()
    }
}
