/*
 * Hosts the Shake screens as fragments stacked in shake_sdk_root_view, each under a back stack
 * entry whose name equals its fragment tag. The launching intent's shakeScreen extra picks the
 * first screen, and the ShakeNavigator overrides let fragments open further screens. A screen
 * already on top is popped before its replacement is added, so it is not stacked twice. Back
 * navigation reads the top entry's name to choose between popping, returning home or dismissing.
 * Session, view model and recorder are fetched from ServiceLocator once per instance and shared by
 * the dismiss, close and capture paths.
 */
package com.syvinor.shake.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import com.syvinor.shake.R
import com.syvinor.shake.internal.ActivityHistoryDetailFragment
import com.syvinor.shake.internal.AppStatus
import com.syvinor.shake.internal.BackPressHandler
import com.syvinor.shake.internal.ChatFragment2
import com.syvinor.shake.internal.HistoryItem
import com.syvinor.shake.internal.HomeFragment
import com.syvinor.shake.internal.InspectFragment
import com.syvinor.shake.internal.NewChatFragment
import com.syvinor.shake.internal.NewTicketFragment
import com.syvinor.shake.internal.ServiceLocator
import com.syvinor.shake.internal.ShakeHistoryFragment
import com.syvinor.shake.internal.ShakeLogger
import com.syvinor.shake.internal.ShakeNavigator
import com.syvinor.shake.internal.TicketMarkFragment
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.ui.base.LoggerActivity

/**
 * Main Shake activity, hosting the Shake screens as back stack fragments.
 * */
class ShakeActivity :
    LoggerActivity(R.layout.shake_sdk_activity),
    ShakeNavigator {

    /**
     * Fetched at construction, before onCreate; each may be null, so every use below goes through
     * a safe call.
     */
    private val session = ServiceLocator.getShakeSession()
    private val viewModel = ServiceLocator.getViewModel()
    private val recorder = ServiceLocator.getRecorder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupWindowInsets()

        ShakeLogger.info("Shake opened.")

        // Check if we are in a new activity, or Android recreated the old one (when activity restarts or a dark mode change)
        if (savedInstanceState == null) {
            // Only a fresh launch routes the intent; on recreation the fragment manager restores
            // the existing stack, and routing again would add a second copy of the screen.
            handleIntent(intent)
        }

        applyTheme()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Reached when this instance is reused for a new launch; the requested screen is pushed on
        // top of whatever stack is already present.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra yields 0 and so the home screen; any value not matched below finishes
        // the activity without showing anything.
        val screenIntExtra = intent.getIntExtra("shakeScreen", 0)

        // Screen requested by the launching intent
        when (screenIntExtra) {
            3 -> {
                // A missing ticketId becomes an empty string, so showChat always receives a
                // non-null String.
                val ticketId = intent.getStringExtra("ticketId") ?: ""
                showChat(ticketId)
            }
            99 -> showNewChat()
            1 -> showNewTicket()
            0 -> showHome()
            else -> finish()
        }
    }

    private fun setupWindowInsets() {
        val shakeRootView = findViewById<View>(R.id.shake_sdk_root_view)

        // Above UPSIDE_DOWN_CAKE the root pads itself by the system bar insets and consumes them
        // so children do not apply them again; older levels fall back to fitsSystemWindows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            shakeRootView.setOnApplyWindowInsetsListener { v, insets ->
                val bars = insets.getInsets(WindowInsets.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                WindowInsets.CONSUMED
            }
        } else {
            shakeRootView.fitsSystemWindows = true
        }
    }

    fun showHome() {
        ShakeLogger.debug("Home screen displayed")

        // Both the pop and the commit below are queued and run in that order, so a HomeFragment
        // already on top is replaced rather than doubled.
        if (currentScreenTag() == "y2") {
            supportFragmentManager.popBackStack()
        }

        val fragment = HomeFragment()
        // add keeps lower fragments in the container, and the back stack name doubles as the tag
        // that currentScreenTag and onBackPressed compare against.
        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "y2")
            addToBackStack("y2")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun showNewTicket() {
        ShakeLogger.debug("NewTicket screen displayed")

        if (currentScreenTag() == "x4") {
            supportFragmentManager.popBackStack()
        }

        val fragment = NewTicketFragment()

        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "x4")
            addToBackStack("x4")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun showNewChat() {
        ShakeLogger.debug("New chat screen displayed")

        if (currentScreenTag() == "s4") {
            supportFragmentManager.popBackStack()
        }

        val fragment = NewChatFragment()

        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "s4")
            addToBackStack("s4")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun showActivityHistory() {
        ShakeLogger.debug("Activity history screen displayed")

        if (currentScreenTag() == "g") {
            supportFragmentManager.popBackStack()
        }

        val fragment = ShakeHistoryFragment()

        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "g")
            addToBackStack("g")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun showActivityHistoryDetail(titleRes: Int, items: ArrayList<HistoryItem>) {
        ShakeLogger.debug("Activity history detail screen displayed")

        if (currentScreenTag() == "e") {
            supportFragmentManager.popBackStack()
        }

        val args = Bundle()
        args.putSerializable("detailFragment", items)
        args.putInt("detailFragmentTitle", titleRes)

        val fragment = ActivityHistoryDetailFragment()
        fragment.arguments = args

        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "e")
            addToBackStack("e")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun showChat(ticketId: String) {
        ShakeLogger.debug("Chat screen displayed")

        // An open chat and the new-chat screen are both popped, so starting a chat from new chat
        // replaces that screen and Back from the chat does not return to it.
        if (currentScreenTag() == "e0" ||
            currentScreenTag() == "s4"
        ) {
            supportFragmentManager.popBackStack()
        }

        val args = Bundle()
        args.putSerializable("ticketId", ticketId)

        val fragment = ChatFragment2()
        fragment.arguments = args

        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "e0")
            addToBackStack("e0")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun showInspect() {
        ShakeLogger.debug("Inspect screen displayed")

        if (currentScreenTag() == "i3") {
            supportFragmentManager.popBackStack()
        }

        val fragment = InspectFragment()

        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "i3")
            addToBackStack("i3")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun showTicketMark(attachment: Attachment) {
        ShakeLogger.debug("TicketMark screen displayed")

        if (currentScreenTag() == "m9") {
            supportFragmentManager.popBackStack()
        }

        val args = Bundle()
        // Only the attachment's id is passed to the fragment, not the Attachment itself.
        args.putSerializable("attachmentId", attachment.id)

        val fragment = TicketMarkFragment()
        fragment.arguments = args

        supportFragmentManager.commit {
            add(R.id.shake_sdk_root_view, fragment, "m9")
            addToBackStack("m9")
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
    }

    override fun dismissShake() {
        ShakeLogger.info("Shake closed")

        // Dismissing resets the session, closes it with shouldSend false and notifies the
        // configured dismiss listener, if one is set.
        AppStatus.setShakeActive(false)

        resetSession()

        // Finish current Shake session
        session?.close(shouldSend = false)

        AppStatus.getConfiguration()?.shakeDismissListener?.onShakeDismiss()

        // The recorder is stopped only when other activities sit below this one in the task.
        if (!isTaskRoot) {
            recorder?.stop()
        }

        finish()
    }

    /**
     * Same teardown as dismissShake, except the session is closed with shouldSend true and the
     * recorder is never stopped.
     */
    override fun closeShake() {
        ShakeLogger.info("Shake closed")

        AppStatus.setShakeActive(false)

        resetSession()

        // Finish current Shake session
        session?.close(shouldSend = true)

        AppStatus.getConfiguration()?.shakeDismissListener?.onShakeDismiss()

        finish()
    }

    override fun grabScreenshot() {
        ShakeLogger.debug("Grab screenshot pressed")

        // Nothing is captured here; the activity only records the request in AppStatus and
        // finishes.
        AppStatus.setShakeActive(false)
        AppStatus.setScreenshotRequested(true)

        finish()
    }

    override fun recordVideo() {
        ShakeLogger.debug("Record video pressed")

        AppStatus.setShakeActive(false)
        AppStatus.setVideoRecording(true)
        // Recording starts before finish; a null recorder leaves only the AppStatus flags set.
        recorder?.start()

        finish()
    }

    override fun goBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        ShakeLogger.debug("Navigated back")

        BackPressHandler.handle(this)

        // Requires a non-empty back stack, since index -1 is not a valid entry.
        val lastBackStackIndex = supportFragmentManager.backStackEntryCount - 1
        val lastBackStackEntry = supportFragmentManager.getBackStackEntryAt(lastBackStackIndex)

        // Leaving the new-ticket screen resets the session, whether that screen is then replaced
        // by home or Shake is dismissed.
        if (lastBackStackEntry.name == "x4") {
            resetSession()
        }

        // With one entry left, Back from new ticket, chat or new chat swaps it for home, e.g. a
        // stack of just e0 becomes just y2; Back from any other sole screen, home included,
        // dismisses Shake. With more entries the default handling pops the top.
        if (supportFragmentManager.backStackEntryCount == 1) {
            when (lastBackStackEntry.name) {
                "x4",
                "e0",
                "s4",
                -> {
                    supportFragmentManager.popBackStack()
                    showHome()
                }

                else -> {
                    dismissShake()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun currentScreenTag(): String {
        val screenIdx = supportFragmentManager.backStackEntryCount - 1
        // Yields the top entry's name, or an empty string for an empty stack or an unnamed entry,
        // so tag comparisons never see null.
        val tag = if (screenIdx >= 0) {
            supportFragmentManager.getBackStackEntryAt(screenIdx).name
        } else {
            null
        }
        return tag ?: ""
    }

    /**
     * Resets everything related to current session
     * */
    private fun resetSession() {
        session?.reset()
        viewModel?.a()
    }

    private fun applyTheme() {
        // Without a theme loader, no colours are applied.
        val themeLoader = ServiceLocator.getThemeLoader() ?: return

        val targetSdkVersion = applicationContext.applicationInfo.targetSdkVersion
        // When both the device and the app's target SDK are above UPSIDE_DOWN_CAKE, only the
        // window background is coloured; otherwise the bar colours are set directly, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for those colours to show.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE && targetSdkVersion > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            window.setBackgroundDrawable(ColorDrawable(themeLoader.backgroundColor))
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = themeLoader.backgroundColor
            window.navigationBarColor = themeLoader.backgroundColor
        }

        // The root view gets the same colour, so the padding reserved for the system bars matches
        // them.
        findViewById<View>(R.id.shake_sdk_root_view)?.setBackgroundColor(
            themeLoader.backgroundColor,
        )
    }
}
