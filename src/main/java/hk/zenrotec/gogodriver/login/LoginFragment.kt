/*
 * Runs the sign-in screen. It binds the layout to the LoginViewModel shared across the host
 * activity, pads the top for the status bar and builds a language segment control from the
 * configured languages. Dependencies are injected in onCreateView when the host is a
 * LoginActivity, before onViewCreated and onActivityCreated use them. onActivityCreated subscribes
 * to the view model's message state, reports app start to analytics and acts on an integer restart
 * reason in the launching intent. Callbacks added there are removed in onDestroy, and the
 * disposables are cleared in onDestroyView.
 */
package hk.zenrotec.gogodriver.login

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.settings.AppConfig
import app.settings.AppLocale
import app.settings.ConfigManager
import app.core3.TracedFragment
import analytics.crash.CrashReporter
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentLoginBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.ApplicationExitAction
import login.collectWithLifecycle
import login.EmitStateCollector
import login.LoginViewModel
import login.OpenSettingsAction
import app.segment.SegmentViewHolder
import app.segment.SegmentViewHolderFactory
import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentClickListener
import app.util4.getLocalizedResources
import java.util.ArrayList
import java.util.HashMap

class LoginFragment : TracedFragment() {
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; the first
     * access must happen while the fragment is attached, or requireActivity throws.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity()).get(LoginViewModel::class.java) }
    @Inject
    lateinit var settings: AppConfig
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var crashReporter: CrashReporter
    /**
     * Kept so the same callback object can be removed later, both before a replacement is
     * registered and in onDestroy.
     */
    private var propertyCallback: Observable.OnPropertyChangedCallback? = null
    private val errorSnackbar = app.binding.BindingDispatcher(this, 5)

    @Inject
    lateinit var dataAnalyticsConnector: OrderAnalyticsTracker

    /**
     * Created fresh in each onCreateView; using it before that throws because it is lateinit.
     */
    lateinit var disposables: CompositeDisposable
    /**
     * Maps each segment's displayed label to its locale; it is rebuilt in every onViewCreated, and
     * two languages with the same label would share one key, the later one winning.
     */
    lateinit var mapLanguage: HashMap<String, AppLocale>

        lateinit var binding: FragmentLoginBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dropping the previous callback first means a repeated onActivityCreated leaves only one
        // of these registered.
        propertyCallback?.let { viewModel.messageState.removeOnPropertyChangedCallback(it) }
        propertyCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only a change of the message property counts, and the activity is finished only
                // when the message state asks for autoFinish and the fragment still has a context
                // and an activity.
                if (propertyId == BR.message) {
                    context?.let {
                        activity?.let { activity ->
                            if (viewModel.messageState.autoFinish) {
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }.apply { viewModel.messageState.addOnPropertyChangedCallback(this) }
        // Each new message shows as an error snackbar (BindingDispatcher kind 5).
        viewModel.messageState.addOnPropertyChangedCallback(errorSnackbar)
        // Adding the tracker to disposables ties it to the view, so onDestroyView clears it; this
        // relies on onCreateView having created disposables. Only NegativeArraySizeException is
        // caught and reported here, and the restart handling below still runs afterwards.
        try {
            (dataAnalyticsConnector as AnalyticsTracker).trackAppStarted(true)
            disposables.add(dataAnalyticsConnector)
        } catch (e: NegativeArraySizeException) {
            crashReporter.protocol.report(e, 2)
        }

        // show restart message as needed
        activity?.let { activity ->
            when (activity.intent.getIntExtra("hk.zenrotec.gogodriver.login.RESTART_REASON", -1)) {
                // Reasons 2 and 3 show dialogs with different texts: continue opens settings,
                // while cancel or dismissing the dialog exits the app; the started flag is not
                // touched in these cases.
                2 -> {
                    AlertBuilder(activity.getString(R.string.alert_auth_lib_missing_message))
                        .setDescription(activity.getString(R.string.alert_auth_lib_missing_description))
                        .setPositiveButton(activity.getString(R.string.continue_prompt)) { OpenSettingsAction(activity, this, 1)() }
                        .setNegativeButton(activity.getString(R.string.cancel_prompt)) { ApplicationExitAction(activity, 2)() }
                        .setCancelAction { ApplicationExitAction(activity, 3)() }
                        .build().showDialog(activity.supportFragmentManager)
                }
                3 -> {
                    AlertBuilder(activity.getString(R.string.alert_auth_lib_disabled_message))
                        .setDescription(activity.getString(R.string.alert_auth_lib_disabled_description))
                        .setPositiveButton(activity.getString(R.string.continue_prompt)) { OpenSettingsAction(activity, this, 0)() }
                        .setNegativeButton(activity.getString(R.string.cancel_prompt)) { ApplicationExitAction(activity, 0)() }
                        .setCancelAction { ApplicationExitAction(activity, 1)() }
                        .build().showDialog(activity.supportFragmentManager)
                }
                // Reasons 4 and 5 act the same way: clear the application's started flag, then go
                // to landing. The cast assumes the host is a LoginActivity.
                4 -> {
                    val app = activity.applicationContext as? ZenroTecDriverApplication
                    app?.started = false
                    (this@LoginFragment.activity as LoginActivity).navigateToLanding()
                }
                5 -> {
                    val app = activity.applicationContext as? ZenroTecDriverApplication
                    app?.started = false
                    (this@LoginFragment.activity as LoginActivity).navigateToLanding()
                }
                else -> {
                    // The default also covers an intent with no extra, which yields -1, so a plain
                    // launch only clears the started flag.
                    val app = activity.applicationContext as? ZenroTecDriverApplication
                    app?.started = false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapLanguage = HashMap()
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        (activity as? LoginActivity)?.apply {
            // Injection happens only for a LoginActivity host; otherwise the lateinit fields stay
            // unset.
            loginComponent.inject(this@LoginFragment)
        }
        disposables = CompositeDisposable()
            binding = FragmentLoginBinding.bind(view)
        binding.viewmodel = viewModel
        binding.loginContainer.apply {
            // getIdentifier returns 0 when the platform has no such dimension, and then the top
            // padding falls back to 0.
            val resourceId = this@LoginFragment.resources.getIdentifier("status_bar_height", "dimen", "android")
            setPadding(0,
                    if (resourceId > 0) {
                        this@LoginFragment.resources.getDimensionPixelSize(resourceId)
                    } else {
                        0
                    }, 0, 0)
        }
        return binding.root
    }

    /**
     * Switches the app language, as a tap on a language segment does (FragmentClickHandler kind 2):
     * the choice goes to localeChanges (EmitStateCollector), where the sign-in screen saves it,
     * applies its locale and relaunches in it (LoginEventHandler kind 2).
     */
    suspend fun changeLanguage(language: AppLocale) {
        EmitStateCollector(this).emit(language)
    }

    override fun onDestroy() {
        // Pairs with the registrations in onActivityCreated so the activity-scoped view model does
        // not keep calling back into a destroyed fragment.
        propertyCallback?.apply {
            viewModel.messageState.removeOnPropertyChangedCallback(this)
        }
        viewModel.messageState.removeOnPropertyChangedCallback(errorSnackbar)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing disposes everything added while this view existed, including the analytics
        // tracker.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            binding.rgLanguage.apply {
                // Sets the adapter and refreshes it before any segments are added below.
                setAdapter(SegmentViewHolderFactory(0))
                notifyConfigIsChanged()
            }
            mapLanguage.clear()
            // With one or no supported language, the control gets no segments or listener, and
            // mapLanguage stays empty.
            if (settings.supportedLanguages.size > 1) {
                val mapLanguageSupportAllSupported = ArrayList<String>()
                var defaultSelection = 0
                for (language in settings.supportedLanguages) {
                    val resource =
                            getLocalizedResources(context, language.locale)
                    // Each label is read from resources in that language's own locale, so every
                    // language is shown in its own script.
                    val txt = resource.getString(language.labelRes)
                    mapLanguageSupportAllSupported.add(txt)
                    if (configManager.language == language) {
                        // Selects the current language's position; for example, with [A, B, C] and
                        // current B it is 1, and it stays 0 if the current language is not listed.
                        defaultSelection = mapLanguageSupportAllSupported.size - 1
                    }
                    mapLanguage[txt] = language
                }
                binding.rgLanguage.addSegments(mapLanguageSupportAllSupported)
                binding.rgLanguage.setSelectedSegment(defaultSelection)
                binding.rgLanguage.addOnSegmentClickListener(OnSegmentClickListener<SegmentViewHolder> { segment ->
                    val mapLanguageSupportName = segment.item.text.toString()
                    // Tapping a label with no entry in mapLanguage does nothing; a known label
                    // starts changeLanguage in the fragment's scope because it suspends.
                    mapLanguage[mapLanguageSupportName]?.apply {
                        lifecycleScope.launch { changeLanguage(this@apply) }
                    }
                })
                binding.rgLanguage.layoutParams?.apply {
                    // The width grows with the number of segments, for example 3 labels × 80 px
                    // per segment = 240 px.
                    width = (mapLanguageSupportAllSupported.size * context.resources.getDimensionPixelSize(R.dimen.login_language_segment_width))
                }
            }
        }

        // Collection is bound to the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only NavigateToHome is handled, and it moves from login to the home destination.
            viewModel.homeViewAction.collect { action ->
                when (action) {
                    is Action.NavigateToHome -> {
                        findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToHomeFragment())
                    }
                }

            }
        }
        // While resumed, the language the app suggests (viewModel.uiEvents) asks "switch language?".
        viewLifecycleOwner.lifecycleScope.launch { collectWithLifecycle() }
    }
}
