/*
 * Hosts the chat screen: it applies the chat locale to its context, shows the title and subtitle
 * from the ChatParams extra, and adds a ChatFragment with those same params. While open it keeps
 * the screen on and sets the shared isActive flag between onResume and onPause. Each instance
 * subscribes to the shared endSubject in onCreate and disposes it in onDestroy, so one emission
 * closes every open instance.
 */
package hk.zenrotec.gogovanchat

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class ChatActivity : AppCompatActivity() {

    private var endSubjectDisposable: Disposable? = null

    private fun setupStatusBar(view: View) {
        if (null == window) return
        // From API 35 the content is drawn behind the system bars, so the listener below must pad
        // it; older versions only colour the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Draw edge to edge and pad the content by the system insets
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val ic = WindowInsetsControllerCompat(window, window.decorView)
            ic.setAppearanceLightStatusBars(true)
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                applyStatusBarInsets(this, v, insets)
            }
        } else {
            // Translucent status must be cleared and bar backgrounds enabled for statusBarColor to
            // take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = getColor(R.color.chat_white)
        }
    }

    /**
     * Returns a context whose resources use the given locale, or null when given null; the
     * process-wide default locale is set even then.
     */
    private fun updateResources(context: Context?, locale: Locale): Context? {
        @Suppress("NAME_SHADOWING")
        var context = context

        Locale.setDefault(locale)
        val resources: Resources? = context?.resources
        if (resources != null) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            context = context?.createConfigurationContext(configuration)
        }
        return context
    }

    /**
     * Wrapping the base context before onCreate makes every resource lookup in this activity use
     * ChatInterface.locale.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(updateResources(newBase, ChatInterface.locale))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity)

        // The toolbar's texts are set on every creation, as plain text views do not restore them.
        val chatParams = intent.getParcelableExtra<ChatParams>(ARGUMENT_CHAT_PARAMS)
        findViewById<TextView>(R.id.tvTitle)!!.text = chatParams?.view?.title
        findViewById<TextView>(R.id.tvSubtitle)!!.text = chatParams?.view?.subtitle
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate; commitNow adds it synchronously.
        if (savedInstanceState == null) {
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_CHAT_PARAMS, chatParams)
            val fragment = ChatFragment.newInstance()
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitNow()
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.show()
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.chat_ic_close_white_24dp)
        }

        // Keep the screen on while the chat is open
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Close this activity when the end subject emits
        endSubjectDisposable = endSubject.subscribe {
            onBooleanResult(this, it)
        }

        val view = findViewById<View>(android.R.id.content)!!
        setupStatusBar(view)
    }

    override fun onDestroy() {
        // Without this the subject would keep the finished activity reachable and finish it again
        // on the next emission.
        endSubjectDisposable?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    companion object {
        @field:Volatile
        internal var isActive: Boolean = false
        const val ARGUMENT_CHAT_PARAMS: String = "chat_params"
        /**
         * A PublishSubject delivers only to current subscribers, so an emission while no
         * ChatActivity is subscribed is lost.
         */
        val endSubject: PublishSubject<Boolean> = PublishSubject.create()

        /** The end subject's consumer (app.core3.TaggedLambda kind 7): any value emitted closes the chat screen. */
        internal fun onBooleanResult(activity: ChatActivity, ended: Boolean) {
            activity.finish()
        }

        /** The content view's insets listener on API 35 and later (see setupStatusBar). */
        internal fun applyStatusBarInsets(activity: ChatActivity, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Combines bar, cutout and keyboard insets per side: e.g. a 63 px status bar and an
            // 800 px keyboard give padding top 63, bottom 800.
            val systemInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            v.setBackgroundColor(activity.getColor(R.color.chat_white))
            v.setPadding(systemInset.left, systemInset.top, systemInset.right, systemInset.bottom)
            // Returning CONSUMED keeps the insets from reaching child views, which would otherwise
            // pad again.
            return WindowInsetsCompat.CONSUMED
        }
    }
}
