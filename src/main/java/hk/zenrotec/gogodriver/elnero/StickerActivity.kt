package hk.zenrotec.gogodriver.elnero

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.ViewModelProviderFactory
import app.order.amendment.ProviderFactory
import app.order.ui.ComponentHolder
import contentpage.ContentPageViewModel
import contentpage.ContentfulConnector
import dagger.internal.Preconditions
import elnero.sticker.StickerLifecycleLauncher
import elnero.sticker.StickerViewModel
import elnero.sticker.StickerViewModelProvider
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.contentpage.ContentPageModelFactory
import hk.zenrotec.gogodriver.contentpage.PickupDropoffEvent
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.databinding.ActivityStickerBinding
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The vehicle-sticker screen (deep link vehicle_sticker_verification, the van order list's sticker
 * prompt): the sticker page, the camera for each side and the sticker guide, one at a time in
 * fragment_container. The guide is a content page, so this activity is a content-page host too.
 */
class StickerActivity : BaseActivity(), PickupDropoffEvent {

    lateinit var binding: ActivityStickerBinding

    /** The application component the sticker pages take their objects from. */
    lateinit var elneRoComponent: ComponentHolder

    lateinit var contentfulConnector: ContentfulConnector

    lateinit var driverRepository: DriverRepository2

    lateinit var modelFactory: ContentPageModelFactory

    var optionsMenu: Menu? = null

    /** The sticker view model, built from the driver repository and the exception handler. */
    val elneRoViewModel: StickerViewModel by ViewModelLazy(
        StickerViewModel::class,
        { StickerViewModelProvider(this, 0)() as androidx.lifecycle.ViewModelStore },
        {
            ViewModelProviderFactory(
                mapOf(
                    StickerViewModel::class.java to ProviderFactory(
                        Provider { exceptionHandler }, Provider { driverRepository }, 4
                    ) as Provider<androidx.lifecycle.ViewModel>
                )
            )
        },
        { StickerViewModelProvider(this, 1)() as androidx.lifecycle.viewmodel.CreationExtras }
    )

    /** The content pages' view model (the sticker guide). */
    val cpViewModel: ContentPageViewModel by viewModels { modelFactory }

    override val viewModel: ContentPageViewModel
        get() = cpViewModel

    fun stickerViewModel(): StickerViewModel = elneRoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (application as ZenroTecDriverApplication).applicationComponent
        elneRoComponent = ComponentHolder(appComponent)
        val component = appComponent as AppComponent
        driverRepository = Preconditions.checkNotNullFromComponent(component.driverRepository)
        contentfulConnector = Preconditions.checkNotNullFromComponent(component.contentfulConnector.get())
        modelFactory = ContentPageModelFactory(schedulerProvider, contentfulConnector, exceptionHandler)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker)
        binding.viewModel = elneRoViewModel
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_activity_sticker)

        // After recreation the FragmentManager restores the current page itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, StickerFragment())
                .commit()
        }
        lifecycleScope.launch { StickerLifecycleLauncher(this@StickerActivity) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Back one page, or out of the screen from its first page. */
        @JvmStatic
        fun navigateBack(activity: StickerActivity) {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()
            } else {
                activity.finish()
            }
        }
    }
}
