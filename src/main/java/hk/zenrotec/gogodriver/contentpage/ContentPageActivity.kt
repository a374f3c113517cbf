/*
 * Hosts the announcement content screens. onCreate copies services from the application's
 * AppComponent into the BaseActivity fields and builds the ContentPageModelFactory. It then either
 * hands one page id straight to showContentPage, or adds a ContentPageFragment whose tabs come
 * from the intent extras. The ContentPageViewModel is scoped to this activity, and both fragments
 * reach it through the PickupDropoffEvent cast.
 */
package hk.zenrotec.gogodriver.contentpage

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import module.ComponentProviders
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityContentPageBinding
import kotlinx.coroutines.launch
import contentpage.ContentPageViewModel
import contentpage.collectLifecycleState
import contentpage.showContentPage
import dagger.internal.Preconditions

class ContentPageActivity : BaseActivity(), PickupDropoffEvent {

    /**
     * Assigned in onCreate, and the viewModel delegate reads it on first access, so touching
     * viewModel before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var modelFactory: ContentPageModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent as AppComponent
        // Dagger's Preconditions.checkNotNull throws NullPointerException on a null value, so a
        // missing binding fails here rather than at first use.
        this.driverRepository2 = applicationComponent.driverRepository.also { Preconditions.checkNotNull(it) }
        this.pusher = applicationComponent.pusherConnector.also { Preconditions.checkNotNull(it) }
        this.schedulerProvider = applicationComponent.schedulerProvider.also { Preconditions.checkNotNull(it) }
        this.autoDetector = applicationComponent.analyticsTracker.also { Preconditions.checkNotNull(it) }
        this.locationUtil = applicationComponent.tokenStore.also { Preconditions.checkNotNull(it) }
        this.chatConnector = applicationComponent.chatInterfaceConnector.also { Preconditions.checkNotNull(it) }
        this.networkStateDetector = applicationComponent.networkStateDetector.also { Preconditions.checkNotNull(it) }
        this.localeManager = applicationComponent.localeManager.also { Preconditions.checkNotNull(it) }
        this.driverRuntime = applicationComponent.locationTracker.also { Preconditions.checkNotNull(it) }
        this.firebasePerformanceTraceConnector = applicationComponent.performanceTrace.also { Preconditions.checkNotNull(it) }
        this.exceptionHandler = ComponentProviders.provideExceptionHandler(applicationComponent)
        this.featureFlagManager = applicationComponent.userSession.also { Preconditions.checkNotNull(it) }
        this.intercomConnector = applicationComponent.intercomConnector.also { Preconditions.checkNotNull(it) }
        this.dataAnalyticsConnector = applicationComponent.crashReporter.also { Preconditions.checkNotNull(it) }
        this.viewModelFactory = applicationComponent.viewModelStore.also { Preconditions.checkNotNull(it) }
        this.settings = applicationComponent.appSettings.also { Preconditions.checkNotNull(it) }
        // Reads schedulerProvider and exceptionHandler assigned just above, so it must stay after
        // them; contentfulConnector is a provider whose get() supplies the connector.
        modelFactory = ContentPageModelFactory(schedulerProvider, applicationComponent.contentfulConnector.get(), exceptionHandler).also { Preconditions.checkNotNull(it) }

        val binding: ActivityContentPageBinding = DataBindingUtil.setContentView(this, R.layout.activity_content_page)
        setSupportActionBar(binding.toolbar)
        // allow back
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        // The title comes from the header extra and is null when the intent carries no extras.
        supportActionBar?.title = this.intent.extras?.getString("announcement_header_key")
        // Only an explicit true swaps the up arrow for a close icon; a missing extra or a missing
        // bundle keeps the arrow.
        if (this.intent.extras?.getBoolean("menu_as_close", false) == true) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        var openContentPage = this.intent.extras?.getBoolean("announcement_directly_show_content_page_key", false)
                ?: false
        val openContentPageId = this.intent.extras?.getString("announcement_directly_show_content_page_key_id")
        // Direct mode needs both the flag and an id; it shows that page and returns, so no
        // ContentPageFragment is added and collectLifecycleState is never launched.
        if (openContentPage && openContentPageId != null) {
            lifecycleScope.launch {
                showContentPage(this@ContentPageActivity, openContentPageId)
            }
            return
        }
        val contentPageFragment = ContentPageFragment()

        // Copies the tab extras into the fragment's arguments under the same keys, which
        // ContentPageFragment reads back in onCreateView.
        val bundle = Bundle()
        bundle.putString("announcement_header_key", this.intent.extras?.getString("announcement_header_key"))
        bundle.putStringArray("announcement_tabs_name_key", this.intent.extras?.getStringArray("announcement_tabs_name_key"))
        bundle.putStringArray("announcement_tabs_contentful_type_key", this.intent.extras?.getStringArray("announcement_tabs_contentful_type_key"))
        // Falls back to 0 when the intent has no extras, and through getInt's own default when the
        // key is absent.
        bundle.putInt("announcement_tab_landing_index_key", this.intent.extras?.getInt("announcement_tab_landing_index_key") ?: 0)
        contentPageFragment.arguments = bundle

        val supportFragmentManager = this.supportFragmentManager
        val trasaction = supportFragmentManager.beginTransaction()
        // Added without addToBackStack, so this transaction alone leaves the back stack empty.
        trasaction.add(R.id.content_page_fragment_container, contentPageFragment).commit()
        lifecycleScope.launch {
            collectLifecycleState(this@ContentPageActivity)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up or close icon goes through the same back handling as the system
            // button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Pops one back stack entry when there is any; only an empty stack reaches the default
        // back handling.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * viewModels keeps one instance for this activity and returns it to every caller, including
     * both fragments through PickupDropoffEvent.
     */
    override val viewModel by viewModels<ContentPageViewModel> { modelFactory }
}
