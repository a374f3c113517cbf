package hk.zenrotec.gogodriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The code names many resources by the numbers of the release build (values/public_*.xml pins
 * them): each number must reach the resource that its use means, not whatever aapt puts there.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void numbersInTheCodeNameTheResourcesTheirUsesMean() {
        // FragmentNavigationDrawerBindingImpl's contracted-jobs label, with and without a count.
        assertEquals("drawer_contracted_jobs", res.getResourceEntryName(2131951868));
        assertEquals("Contracted jobs (3)", res.getString(2131951869, 3));
        // FragmentOrderPriceAmendmentBindingImpl's submit button, without and with the total.
        assertEquals("price_amendment_submit", res.getResourceEntryName(2131951830));
        assertEquals("Submit (HK$120)", res.getString(2131951831, "120"));
        // DispatchingCollector's English requirement tag.
        assertEquals("ar_english_required", res.getResourceEntryName(2131952728));
        // EmitDispatcher's three delivery tabs on My orders.
        assertEquals("delivery_tab_in_progress", res.getResourceEntryName(2131952474));
        assertEquals("delivery_tab_completed", res.getResourceEntryName(2131952131));
        assertEquals("delivery_tab_cancelled", res.getResourceEntryName(2131952000));
        // The drawer's status label and the offline banner share one number.
        assertEquals("Offline", res.getString(2131953799));
        // My orders' segments are matched by their text (FragmentClickHandler): the second
        // segment's number must read as the delivery segment that the handler looks for.
        assertEquals(res.getString(R.string.order_delivery_driver_order), res.getString(2131951906));
        assertEquals(res.getString(R.string.myorder_delivery_order), res.getString(R.string.order_history_book_on));
        // Colour and drawable numbers that pick a look by state: each state reaches its own resource.
        assertEquals("ic_drop_off_completed_instant", res.getResourceEntryName(2131231026));
        assertEquals("ic_drop_off_pending", res.getResourceEntryName(2131231029));
        assertEquals("img_order_list_error", res.getResourceEntryName(2131231001));
        assertEquals("bg_anchor_tab_selected", res.getResourceEntryName(2131230879));
        assertNotEquals(res.getColor(2131099894, null), res.getColor(2131099895, null));
        assertEquals("text_disabled", res.getResourceEntryName(2131099690));
    }

    @Test
    public void bottomSheetLayoutsNamedByNumberHoldTheViewsTheirCallersLookUp() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        View footer = inflater.inflate(2131558541, null, false);
        assertNotNull(footer.findViewById(2131363229));
        View header = inflater.inflate(2131558542, null, false);
        assertNotNull(header.findViewById(2131362073));
        assertNotNull(header.findViewById(2131363227));
        assertNotNull(header.findViewById(2131363305));
        assertEquals("android.widget.LinearLayout", inflater.inflate(2131558543, null, false).getClass().getName());
    }
}
