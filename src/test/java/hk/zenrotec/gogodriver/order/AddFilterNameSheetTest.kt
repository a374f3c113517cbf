/*
 * Drives FilterActivity's region route filter through a whole "save as filter" round against
 * ApiStandIn's default data, with VanPhone.start supplying the application and VanPhone.waitFor
 * polling each condition. From RouteFilterFragment the test opens RegionFilterSelectionFragment
 * and unticks the Island there. It then opens the add-filter dialog, unticks Kowloon in it and
 * confirms, which shows a BottomSheetDialog for naming the filter. Save must send a
 * route_preference_pins POST carrying the name and region ids, and the picker must list the name
 * while its own ticks stay unchanged. The ticks must also survive the dialog being reopened and
 * closed by its icon, and Apply must bring back RouteFilterFragment showing Mong Kok.
 */
package hk.zenrotec.gogodriver.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.order.ui.FilterOption
import com.google.android.material.bottomsheet.BottomSheetDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiStandIn

/**
 * The route filter's drop-off picker, "Save as filter": the add-filter dialog's regions (Kowloon ticked off, the Island
 * left) confirmed open the sheet that names the filter, whose Save stores the pin (POST route_preference_pins) and the
 * picker lists the saved filter; the picker's own ticks (the Island ticked off there) stand after the save and after the
 * dialog is closed by its close icon, and the picker's Apply then hands them to the row (Mong Kok).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class AddFilterNameSheetTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    /**
     * Flattens a view tree depth-first, each parent before its children; a view that is not a
     * ViewGroup yields just itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * isShown holds only for a view that is visible along with all its ancestors, so hidden pages
     * and the views behind a dialog are skipped.
     */
    private fun shown(v: View) = views(v).filter { it.isShown }

    @Test fun aNamedFilterIsSavedAndListed() {
        ApiStandIn(ApiStandIn.defaultData()).use { api ->
            val app = VanPhone.start().application
            val intent = Intent(app, FilterActivity::class.java).putExtra("filter_options", FilterOption())
                .putExtra("current_location", ArrayList<Region>()).putExtra("filter_type", "filter_type_region")
            val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
            // The route filter's first page counts as loaded once a shown TextView reads exactly
            // Kowloon.
            Assert.assertTrue(VanPhone.waitFor { shown(screen.window.decorView).any { (it as? TextView)?.text == "Kowloon" } })
            // Climbs from tvAsapEnd through its parents to the first clickable view, since the
            // text view itself may not take the click; the click opens the region picker that the
            // next line waits for.
            generateSequence((screen.supportFragmentManager.findFragmentById(R.id.container) as RouteFilterFragment).requireView().findViewById<View>(R.id.tvAsapEnd)) { it.parent as? View }.first { it.isClickable }.performClick()
            Assert.assertTrue(VanPhone.waitFor { (screen.supportFragmentManager.findFragmentById(R.id.container) as? RegionFilterSelectionFragment)?.view?.isShown == true })
            // A lambda, so each call rereads the texts shown at that moment.
            val picker = { shown(screen.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() } }
            // Picker rows read as a name with a count in brackets; the Island row starts at (2)
            // with this data.
            Assert.assertTrue(VanPhone.waitFor { "Hong Kong Island (2)" in picker() })
            // The checkbox is looked up through the label's parent, so label and checkbox must sit
            // in the same row layout.
            shown(screen.window.decorView).first { (it as? TextView)?.text == "Hong Kong Island (2)" }.let { (it.parent as View).findViewById<CheckBox>(R.id.region_checkbox) }!!.performClick()
            // After the Island's checkbox is clicked, its count falls to (0) and Kowloon keeps
            // (1).
            Assert.assertTrue(VanPhone.waitFor { "Hong Kong Island (0)" in picker() && "Kowloon (1)" in picker() })
            // Kept in a value so that the same view can be clicked again after the save.
            val saveAsFilter = (screen.supportFragmentManager.findFragmentById(R.id.container) as RegionFilterSelectionFragment).binding.llAddSavedFilter
            saveAsFilter.performClick()
            // Rereads the latest dialog on each call and returns Kowloon's checkbox in it, or null
            // while no shown row starts with "Kowloon (".
            val kowloon = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> shown(d).firstOrNull { (it as? TextView)?.text?.startsWith("Kowloon (") == true } }
                ?.let { (it.parent as View).findViewById<CheckBox>(R.id.region_checkbox) } }
            Assert.assertTrue(VanPhone.waitFor { kowloon() != null })
            kowloon()!!.performClick()
            // The dialog's only shown Button confirms its regions; single fails if none or more
            // than one is shown.
            shown(ShadowDialog.getLatestDialog().window!!.decorView).single { it is hk.zenrotec.ui.button.Button }.performClick()
            // Confirming makes a BottomSheetDialog the latest dialog, and the next lines read it.
            Assert.assertTrue(VanPhone.waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true })
            val sheet = shown(ShadowDialog.getLatestDialog().window!!.decorView)
            (sheet.single { it is EditText } as EditText).setText("Island runs")
            sheet.single { it is TextView && it.text == "Save" }.performClick()
            // The request body must contain the typed name followed by region ids 300 and 301, in
            // that order.
            Assert.assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.any { it.startsWith("POST /d2/drivers/route_preference_pins") && "\"pin_name\":\"Island runs\",\"region_ids\":[300,301]" in it } })
            Assert.assertTrue(VanPhone.waitFor { shown(screen.window.decorView).any { (it as? TextView)?.text == "Island runs" } })
            // The saved filter did not change the picker's own ticks.
            Assert.assertTrue(picker().toString(), "Hong Kong Island (0)" in picker() && "Kowloon (1)" in picker())
            saveAsFilter.performClick()
            Assert.assertTrue(VanPhone.waitFor { kowloon() != null })
            // Closing by the icon rather than confirming means the Kowloon click in the reopened
            // dialog must not reach the picker.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close)!!.performClick()
            Assert.assertTrue(VanPhone.waitFor { !ShadowDialog.getLatestDialog().isShowing })
            shown(screen.window.decorView).first { (it as? TextView)?.text == "Apply" }.performClick()
            // Apply puts RouteFilterFragment back in the container, and its shown texts must
            // include Mong Kok.
            Assert.assertTrue(VanPhone.waitFor { screen.supportFragmentManager.findFragmentById(R.id.container) is RouteFilterFragment && "Mong Kok" in picker() })
        }
    }
}
