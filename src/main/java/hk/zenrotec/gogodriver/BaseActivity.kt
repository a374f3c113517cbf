/*
 * Abstract base for the app's activities. It applies the user's locale and font scale before the
 * base context is attached, then fills its lateinit collaborators from the application's
 * AppComponent in onCreate, so any member that reads them needs onCreate to have run. onCreate
 * also fixes a portrait, keep-screen-on window and starts coroutines in lifecycleScope. Dialogs
 * are built with AlertBuilder and shown on supportFragmentManager, and snackbars are anchored to
 * the content view. onResume checks developer settings, registers network and location callbacks
 * and subscribes to driverRuntime events; onPause ends that subscription and releases any playing
 * sound.
 */
package hk.zenrotec.gogodriver

import action.DialogTask
import analytics.ChatInterfaceConnector
import analytics.IntercomConnector
import analytics.OrderAnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core3.AppComponent
import app.core3.BaseActivityAction
import app.core3.BaseActivityCallback
import base.ConfirmAction
import base.DismissAction
import app.core3.InAppTopUpCollector
import app.core3.LandingActivityAction
import base.LaunchedEffectJob
import base.NavigatorAction
import base.PusherAction
import base.RefreshJob
import app.core3.RepeatOnResumedJob
import app.core3.resumedLauncher
import app.core3.collectInAppTopUpsWhileResumed
import app.core3.collectWebTopUpPathsWhileResumed
import app.core3.collectContentPageIdsWhileResumed
import base.StartedEffectJob
import app.core3.TopUpViewModel
import app.binding.BindingDispatcher
import callback.OnDrawAction
import peltenor.ActivitySupplier
import app.landing.LandingNavigator
import app.landing.NetworkStateDetector
import app.landing.NetworkStateDetector2
import dagger.internal.Preconditions
import app.datetime.DateFormatter
import app.dialog.AlertBuilder
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.dialog.InfoDialogFragment
import effect.ScreenEffect
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.MembershipTier
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.login.LoginActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import listener.NoOpAction
import message.MessageView
import app.locale.LocaleManager
import app.location.LocationUtil
import module.ComponentProviders
import app.driver2.DriverRuntime
import performance.monitor.DrawListener
import performance.monitor.PerformanceMonitor
import progress.ProgressDialogHolder
import prompt.WarningAction
import driver.pusher.PusherConnector
import app.settings.AppConfig
import app.settings.AppLocale
import app.settings.FontSizes
import app.util4.DeviceStateChecker
import util.ReleaseOnCompletionListener
import app.util4.SoundPlayer
import app.util4.MiscUtils.addTo
import app.util4.restartToLogin
import util.runOn

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val ZERO: Int = 0

        /**
         * Reinitializes the application with true before choosing a restart. The when takes the
         * first matching branch, so if both flags are true the logged-out restart wins. If neither
         * is true, only the reinitialization happens.
         */
        @JvmStatic
        fun navigateOnState(
            activity: BaseActivity,
            isLoggedOut: Boolean,
            isMissingRequirements: Boolean
        ) {
            (activity.applicationContext as ZenroTecDriverApplication).reinitialize(true)
            when {
                isLoggedOut -> restartToLogin(activity, 2)
                isMissingRequirements -> restartToLogin(activity, 3)
            }
        }
    }

    /**
     * Dismissed and cleared in onDestroy, so no reference to the dialog outlives the activity.
     */
    var dialog: InfoDialogFragment? = null
    var progressDialogHolder: ProgressDialogHolder? = null

    var isInForeground: Boolean = false
    /**
     * The JVM getter is named isResumedFlag, which is the name Java callers see. It is true from
     * onResume until onPause.
     */
    @get:JvmName("isResumedFlag")
    protected var isResumed: Boolean = false

    /**
     * Created in onCreate. playSound replaces its mediaPlayer, and onPause stops, releases and
     * clears it.
     */
    lateinit var audioPlayer: SoundPlayer

    /**
     * This and the lateinit fields below are assigned in onCreate from the AppComponent. Reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    @Suppress("LateinitUsage")
    lateinit var driverRepository2: DriverRepository2

    @Suppress("LateinitUsage")
    lateinit var pusher: PusherConnector

    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Filled from component.getAnalyticsTracker(). onResume reads its context and its USB
     * debugging check.
     */
    @Suppress("LateinitUsage")
    lateinit var autoDetector: DeviceStateChecker

    lateinit var locationUtil: LocationUtil

    lateinit var chatConnector: ChatInterfaceConnector

    /**
     * bannerState and onResume cast this to NetworkStateDetector2. onDestroy disposes it only if
     * it also implements Disposable.
     */
    lateinit var networkStateDetector: NetworkStateDetector

    lateinit var localeManager: LocaleManager

    /**
     * Filled from component.getLocationTracker(). onResume subscribes to its eventSubject.
     */
    lateinit var driverRuntime: DriverRuntime

    /**
     * Used in onCreate to start the trace named by loadTimeTraceName.
     */
    lateinit var firebasePerformanceTraceConnector: PerformanceMonitor

    lateinit var exceptionHandler: ChatErrorHandler

    lateinit var featureFlagManager: FeatureFlagManager

    lateinit var intercomConnector: IntercomConnector

    lateinit var dataAnalyticsConnector: OrderAnalyticsTracker

    /**
     * The factory that topUpViewModel's ViewModelLazy reads on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var settings: AppConfig

    /**
     * viewModelFactory is assigned in onCreate, so reading topUpViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    val topUpViewModel: TopUpViewModel by ViewModelLazy(TopUpViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras })

    /**
     * Disposed only in onDestroy. A disposed CompositeDisposable also disposes anything added to
     * it later.
     */
    private val lifecycleDisposables = CompositeDisposable()
    /**
     * A var because onPause disposes it and installs a new one. Without the replacement, the
     * subscription onResume adds would be disposed immediately.
     */
    private var pauseDisposables = CompositeDisposable()

    /**
     * No replay and one extra buffer slot with DROP_OLDEST, so tryEmit never fails. With no
     * collector an emission is lost; with a slow collector only the latest Unit waits.
     */
    val eventFlow = MutableSharedFlow<Unit>(
        0,
        1,
        BufferOverflow.DROP_OLDEST
    )

    /**
     * Registered in a field initializer, which runs at construction, before the activity reaches
     * STARTED as registerForActivityResult requires. Results go to a BaseActivityCallback.
     */
    val permissionLauncher = registerForActivityResult(BaseActivityContract<Unit>(7), BaseActivityCallback(this, 1))

    val activityResultLauncher = registerForActivityResult(BaseActivityContract<String>(8), BaseActivityCallback(this, 2))

    /**
     * Each banner is built by a BaseActivityAction on first read, cast to MessageView and then
     * reused.
     */
    val locationTimeoutSnackbar: MessageView by lazy { BaseActivityAction(this, 6)() as MessageView }
    val locationDisabledSnackbar: MessageView by lazy { BaseActivityAction(this, 7)() as MessageView }

    /** Set while the location-disabled banner is shown, so it is shown once until hidden again. */
    var isLocationDisabledShown: Boolean = false

    /** What the two banners should show: [timeout] while the network is offline, [disabled] while location is off. */
    class BannerState(val timeout: Banner, val disabled: Banner) {
        class Banner(val visible: Boolean)
    }

    /**
     * Takes a snapshot of the detector's offline and locationDisabled values at call time; the
     * returned object does not follow later changes. The cast requires the detector to be a
     * NetworkStateDetector2, otherwise it throws ClassCastException.
     */
    fun bannerState(): BannerState {
        val detector = networkStateDetector as NetworkStateDetector2
        return BannerState(
            BannerState.Banner(detector.offline.get()),
            BannerState.Banner(detector.locationDisabled.get())
        )
    }

    /**
     * Each effect in the set is handled once. ALERT runs its job only while the lifecycle is at
     * least STARTED and suspends below that. TOAST launches at once.
     */
    fun handleEffects(effects: Set<ScreenEffect>) {
        effects.forEach { effect ->
            when (effect) {
                ScreenEffect.ALERT -> lifecycleScope.launchWhenStarted(StartedEffectJob(this, null))

                ScreenEffect.TOAST -> lifecycleScope.launch(block = LaunchedEffectJob(this, null))
            }
        }
    }

    protected val hasLoadTimeTracking = true
    /**
     * Subclasses override this to return false, which skips the callback registration in onResume.
     */
    open fun isLoadTimeTracked(): Boolean = hasLoadTimeTracking

    /**
     * Uses the runtime class, so each subclass gets its own trace name, for example
     * "LandingActivity-LoadTime".
     */
    private val loadTimeTraceName = "${this.javaClass.simpleName}-LoadTime"


    /**
     * Releases any previous player first, so at most one sound plays at a time. MediaPlayer.create
     * returns null when it fails, and the ?. calls then do nothing. A non-looping sound releases
     * itself on completion. A looping sound keeps playing until the next playSound or onPause. Any
     * throwable releases the player and nulls it.
     */
    fun playSound(soundResId: Int, shouldLoop: Boolean) {
        val player = audioPlayer
        try {
            player.mediaPlayer?.release()
            player.mediaPlayer = MediaPlayer.create(player.context, soundResId)
            player.mediaPlayer?.isLooping = shouldLoop
            player.mediaPlayer?.start()
            if (!shouldLoop) {
                player.mediaPlayer?.setOnCompletionListener(ReleaseOnCompletionListener(player))
            }
        } catch (e: Throwable) {
            player.mediaPlayer?.release()
            player.mediaPlayer = null
        }
    }

    fun refreshData() {
        // The first access to topUpViewModel creates it through viewModelFactory. The job runs in
        // viewModelScope, so it is cancelled when the view model is cleared rather than when this
        // activity stops.
        topUpViewModel.viewModelScope.launch(block = RefreshJob(topUpViewModel, null))
    }

    /** Opens top-up where the server's top-up methods lead: in the app, on the web or in settings. */
    fun openTopUp() {
        refreshData()
    }

    /**
     * Same effect as openTopUp.
     */
    fun toTopUpCredit() {
        openTopUp()
    }

    /** Result of [permissionLauncher]: once location may be read, the location service starts. */
    fun updatePermissions(granted: Set<String>) {
        // Either the fine or the coarse location grant is enough to start the service.
        if (granted.contains(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            (application as ZenroTecDriverApplication).startLocationService()
        }
    }

    fun showWarningDialog(shouldResume: Boolean) {
        // With shouldResume, the text is the warning, then a bold phrase, then the rest of the
        // sentence. Without it, the text is the plain welcome-back string.
        val warningMessage: CharSequence = if (shouldResume) {
            val spannableStringBuilder = SpannableStringBuilder()
                .append(getString(R.string.app_warning_message))

            // Bold "SINGLE ORDER TRACKING"
            val singleOrderBoldSpan = StyleSpan(Typeface.BOLD)
            // The span runs from this offset to the builder's length after the append, so it
            // covers exactly the appended phrase. INCLUSIVE_EXCLUSIVE makes text inserted at the
            // span's start bold, and text added at its end plain.
            val boldStart = spannableStringBuilder.length
            spannableStringBuilder.append(getString(R.string.single_order_tracking))
            spannableStringBuilder.setSpan(
                singleOrderBoldSpan,
                boldStart,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.append(getString(R.string.even_if_the_phone_screen))
        } else {
            getString(R.string.welcome_back)
        }
        // Both variants share this title. shouldResume is also handed to the button's
        // WarningAction.
        val string = getString(R.string.login_consent_title)

        AlertBuilder(string).apply {
            description = warningMessage
            iconRes = R.drawable.ic_important
            setPositiveButton(
                getString(R.string.got_it),
                WarningAction(shouldResume, this@BaseActivity, 1)
            )
        }.build().showDialog(supportFragmentManager)
    }

    fun showConfirmDialog(activity: Activity, title: String, body: String) {
        // The confirm and cancel actions share this one DialogTask and differ only in their second
        // argument.
        val task = DialogTask(27, activity, this)
        AlertBuilder(title).apply {
            description = body
            setPositiveButton(getString(R.string.btn_title_yes), ConfirmAction(task, 0))
            cancelAction = ConfirmAction(task, 1)
        }.build().showDialog(supportFragmentManager)
    }

    fun showErrorDialog() {
        AlertBuilder(getString(R.string.toast_something_wrong)).apply {
            setDescription(getString(R.string.toast_something_wrong_body))
            iconRes = R.drawable.ic_important
            // Each tap runs a new BaseActivityAction for this activity.
            setPositiveButton(getString(R.string.got_it), { BaseActivityAction(this@BaseActivity, 0)() })
        }.build().showDialog(supportFragmentManager)
    }

    /** Tells the driver that the network could not be reached (an error snackbar). */
    fun showNetworkError() {
        showMessage(getString(R.string.error_network_failure), SnackbarType.ERROR)
    }

    /** Shows [message] in a snackbar over this screen's content. */
    fun showMessage(message: String) {
        showMessage(message, SnackbarType.NEUTRAL)
    }

    private fun showMessage(message: String, type: SnackbarType) {
        // requireViewById throws IllegalArgumentException if the content view is missing.
        SnackbarBuilder(type, ActivityCompat.requireViewById<View>(this, android.R.id.content), message).show(this)
    }

    fun showRetryDialog() {
        AlertBuilder(getString(R.string.navi_no_network)).apply {
            setDescription(getString(R.string.wrong_network_to_navi))
            setPositiveButton(getString(R.string.btn_title_yes), NoOpAction(27))
            // The positive button does nothing beyond closing the dialog. Only cancel runs an
            // action on this activity.
            setNegativeButton(getString(R.string.btn_cancel), { BaseActivityAction(this@BaseActivity, 3)() })
        }.build().showDialog(supportFragmentManager)
    }

    /**
     * previousTier is mapped through MembershipTier.find to a string resource, and that text fills
     * the message. The positive button casts this activity to LandingActivity when tapped, so the
     * dialog may only be shown from a LandingActivity.
     */
    fun showTierChangedDialog(previousTier: String) {
        AlertBuilder(getString(R.string.dialog_tier_changed_title)).apply {
            imageRes = R.drawable.ic_tier_changed
            setDescription(
                getString(
                    R.string.dialog_tier_changed_message, getString(
                        MembershipTier.find(previousTier).text
                    )
                )
            )
            setPositiveButton(
                getString(R.string.start_trial),
                { LandingActivityAction(this@BaseActivity as LandingActivity, 0)() }
            )
            setNegativeButton(getString(R.string.btn_dismiss), NoOpAction(29))
        }.build().showDialog(supportFragmentManager)
    }

    fun showInsufficientBeforeEndDialog(landingNavigator: LandingNavigator) {
        AlertBuilder(getString(R.string.navi_to_pick_up)).apply {
            imageRes = R.drawable.ic_navigate
            setDescription(getString(R.string.navi_to_pick_up_message))
            setPositiveButton(getString(R.string.navi_and_go_online), NavigatorAction(landingNavigator, 1))
            setNegativeButton(getString(R.string.btn_close), DismissAction(0))
        }.build().showDialog(supportFragmentManager)
    }

    fun showGracePeriodDialog(landingNavigator: LandingNavigator) {
        // Nothing is shown when there is no current driver or it has no subscription.
        CurrentDriver.driver?.subscription?.let { sub ->
            val gracePeriodEnd = sub.gracePeriodEnd
            // The end time is parsed with the default locale and time zone, since the pattern has
            // no zone. A null end gives two empty strings. Text that does not match the pattern
            // makes parse throw ParseException, which is not caught here.
            val (endDate, endTime) = gracePeriodEnd?.let {
                val date: Date = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                ).parse(it)
                DateFormatter.formatDateSlashes(date) to DateFormatter.formatTime(date)
            } ?: ("" to "")

            // The title embeds the subscription amount.
            AlertBuilder(getString(R.string.dialog_grace_period_title, sub.amount.toString())).apply {
                imageRes = R.drawable.ic_navigate
                setDescription(getString(R.string.dialog_grace_period_message, endDate, endTime))
                setPositiveButton(getString(R.string.navi_and_go_online), NavigatorAction(landingNavigator, 0))
                setNegativeButton(getString(R.string.btn_close), NoOpAction(28))
            }.build().showDialog(supportFragmentManager)
        }
    }

    fun showPaymentFailedDialog(activity: Activity) {
        AlertBuilder(getString(R.string.dialog_session_expired_title)).apply {
            imageRes = R.drawable.ic_tier_changed
            setDescription(getString(R.string.dialog_session_expired_message))
            // The positive action runs against the activity passed in, not this one.
            setPositiveButton(getString(R.string.start_trial), { ActivitySupplier(8, activity)() })
            setNegativeButton(getString(R.string.btn_dismiss), DismissAction(1))
        }.build().showDialog(supportFragmentManager)
    }

    fun showExitDialog() {
        AlertBuilder(getString(R.string.navi_exit)).apply {
            setDescription(getString(R.string.welcome_back))
            iconRes = R.drawable.ic_important
            setPositiveButton(getString(R.string.btn_title_exit), { BaseActivityAction(this@BaseActivity, 4)() })
        }.build().showDialog(supportFragmentManager)
    }

    /**
     * Final, so every subclass gets the same locale and font handling. Locale.setDefault changes
     * the default for the whole process. The configuration is copied, so the base context's own
     * configuration is left untouched. When resources are null, the unchanged context is attached.
     */
    final override fun attachBaseContext(newBase: Context) {
        val userLocale = AppLocale.fromContext(newBase)
        val fontSize = FontSizes.getUserFontSize(newBase)

        val locale = Locale(userLocale.locale.language, userLocale.locale.country)
        Locale.setDefault(locale)

        var contextWithFontSize: Context = newBase
        val baseResources: Resources? = newBase.resources
        if (baseResources != null) {
            val configuration = Configuration(baseResources.configuration)
            // -1 leaves the font scale unchanged.
            if (fontSize != -1.0f) {
                configuration.fontScale = fontSize
            }
            configuration.setLocale(locale)
            contextWithFontSize = newBase.createConfigurationContext(configuration)
        }
        super.attachBaseContext(contextWithFontSize)
        // After attaching, the activity's own resources are updated with the same configuration,
        // so lookups through them also see the chosen locale and font scale.
        resources.updateConfiguration(
            contextWithFontSize.resources.configuration,
            resources.displayMetrics
        )
    }

    /**
     * Final. It requires ZenroTecDriverApplication.instance to be set before any activity asks for
     * its delegate.
     */
    final override fun getDelegate(): AppCompatDelegate {
        val app = ZenroTecDriverApplication.instance
        // The locale manager keeps AppCompat's own delegate.
        (app.applicationComponent as AppComponent).getLocaleManager()
        return super.getDelegate()
    }

    /**
     * The saved-state check runs before super.onCreate. With no saved state, both values are null
     * and print as "null", so the check passes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val activityComponent = savedInstanceState?.getBundle(
            "androidx.lifecycle.BundlableSavedStateRegistry.key"
        )?.getBundle("android:support:lifecycle")

        val viewModelComponent = savedInstanceState?.getBundle(
            "androidx.lifecycle.BundlableSavedStateRegistry.key"
        )?.getBundle("androidx.lifecycle.internal.SavedStateHandlesProvider")

        // Saved state that comes back as an empty parcel ends the process.
        if (activityComponent.toString() == "Bundle[EMPTY_PARCEL]" || viewModelComponent.toString() == "Bundle[EMPTY_PARCEL]") {
            finishAndRemoveTask()
            exitProcess(0)
        }

        super.onCreate(savedInstanceState)

        val app = application as ZenroTecDriverApplication
        val component = app.component() as AppComponent

        // checkNotNullFromComponent throws NullPointerException if the component returns null, so
        // onCreate fails here rather than at a later use.
        driverRepository2 = Preconditions.checkNotNullFromComponent(component.getDriverRepository())
        pusher = Preconditions.checkNotNullFromComponent(component.getPusherConnector())
        schedulerProvider = Preconditions.checkNotNullFromComponent(component.getSchedulerProvider())
        autoDetector = Preconditions.checkNotNullFromComponent(component.getAnalyticsTracker())
        locationUtil = Preconditions.checkNotNullFromComponent(component.getTokenStore())
        chatConnector = Preconditions.checkNotNullFromComponent(component.getChatInterfaceConnector())
        networkStateDetector = Preconditions.checkNotNullFromComponent(component.getNetworkStateDetector())
        localeManager = Preconditions.checkNotNullFromComponent(component.getLocaleManager())
        driverRuntime = Preconditions.checkNotNullFromComponent(component.getLocationTracker())
        firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(component.getPerformanceTrace())
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        featureFlagManager = Preconditions.checkNotNullFromComponent(component.getUserSession())
        intercomConnector = Preconditions.checkNotNullFromComponent(component.getIntercomConnector())
        dataAnalyticsConnector = Preconditions.checkNotNullFromComponent(component.getCrashReporter())
        viewModelFactory = Preconditions.checkNotNullFromComponent(component.getViewModelStore())
        settings = Preconditions.checkNotNullFromComponent(component.getAppSettings())

        PerformanceMonitor.startTrace(firebasePerformanceTraceConnector, loadTimeTraceName)
        // Forces portrait for every subclass.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val contentView: View = ActivityCompat.requireViewById<View>(this, android.R.id.content)

        // From API 35, content draws behind the system bars with dark status-bar icons, and a
        // listener on the content view handles the insets. Below that, legacy window flags give a
        // white status bar with dark icons.
        window?.also { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // API 35
                WindowCompat.setDecorFitsSystemWindows(
                    window,
                    false
                )

                val controller = WindowCompat.getInsetsController(window, window.decorView)
                controller.isAppearanceLightStatusBars = true

                ViewCompat.setOnApplyWindowInsetsListener(contentView, BaseActivityCallback(this, 0))
            } else {
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                @Suppress("DEPRECATION")
                window.statusBarColor = getColor(R.color.white)
            }
        }
        // Attaches an OnDrawAction to the content view's drawing through DrawListener.
        DrawListener(contentView, OnDrawAction(this, 11))

        // Screen will not lock.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        audioPlayer = SoundPlayer(this)

        // These five coroutines start once per onCreate and are cancelled with lifecycleScope when
        // the activity is destroyed.
        lifecycleScope.launch { resumedLauncher(this@BaseActivity) }

        lifecycleScope.launch { collectInAppTopUpsWhileResumed(this@BaseActivity) }

        lifecycleScope.launch { collectWebTopUpPathsWhileResumed(this@BaseActivity) }

        lifecycleScope.launch { collectContentPageIdsWhileResumed(this@BaseActivity) }

        lifecycleScope.launch { RepeatOnResumedJob(this@BaseActivity)() }
    }

    /**
     * Disposes the detector only when it implements Disposable, then this activity's lifetime
     * subscriptions.
     */
    override fun onDestroy() {
        (networkStateDetector as? Disposable)?.dispose()
        lifecycleDisposables.dispose()
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Final, so subclasses cannot skip stopping the sound or resetting pauseDisposables. The flags
     * are cleared before super.onPause.
     */
    final override fun onPause() {
        isInForeground = false
        val player = audioPlayer
        player.mediaPlayer?.stop()
        player.mediaPlayer?.release()
        player.mediaPlayer = null
        isResumed = false
        pauseDisposables.dispose()
        pauseDisposables = CompositeDisposable()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Set after super.onResume.
        isResumed = true

        // A missing setting reads as 0, which counts as off.
        @Suppress("DEPRECATION")
        val isDeveloperModeOn = Settings.Secure.getInt(
            autoDetector.context.contentResolver,
            Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED,
            0
        ) != 0

        val hasUsbDebuggingConnected = autoDetector.hasUsbDebuggingConnected()

        // On every screen except LoginActivity, developer mode or USB debugging launches the
        // collector and returns. That skips the callback registration and the event subscription
        // below for this resume.
        if (this !is LoginActivity && (isDeveloperModeOn || hasUsbDebuggingConnected)) {
            lifecycleScope.launch(
                block = InAppTopUpCollector(this, isDeveloperModeOn, hasUsbDebuggingConnected, null)
            )
            return
        }

        // Registers lifecycleObserver on both observables on every tracked resume.
        if (isLoadTimeTracked()) {
            (networkStateDetector as NetworkStateDetector2).offline.addOnPropertyChangedCallback(
                lifecycleObserver
            )
            (networkStateDetector as NetworkStateDetector2).locationDisabled.addOnPropertyChangedCallback(
                lifecycleObserver
            )

            // If the observer's WeakReference has been cleared, nothing is scheduled. Otherwise
            // the action runs on the UI scheduler.
            val baseActivity = (lifecycleObserver.value as WeakReference<*>).get() as BaseActivity?
            if (baseActivity != null) {
                runOn(BaseActivityAction(baseActivity, 8), baseActivity.schedulerProvider.ui())
            }
        }

        // Added to pauseDisposables, so it ends at the next onPause and at most one subscription
        // is active per resumed period.
        driverRuntime.eventSubject
            .subscribe(PusherAction(this, 0))
            .addTo(pauseDisposables)
    }


    /**
     * Declared last, but property initializers run at construction, before any lifecycle callback,
     * so it is set by the time onResume reads it.
     */
    private val lifecycleObserver = BindingDispatcher(this)
}
