/*
 * Checks that screens started with an explicit intent resolve against the app's manifest. Each
 * class in one fixed list is turned into an explicit Intent and resolved through the application's
 * package manager. A class missing from the list is never checked, so a newly started screen needs
 * an entry here.
 */
package hk.zenrotec.gogodriver.account;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen that the code in the build starts with an explicit intent resolves in the app's
 * manifest; an undeclared one throws ActivityNotFoundException on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartedScreensDeclaredTest {

    /**
     * Screens from several packages, including one from the core SDK, since they are started from
     * this app and so must resolve in its manifest.
     */
    private static final Class<?>[] STARTED = {
        AccountActivity.class, LivingRegionChangeActivity.class, NetCapabilityUpdateActivity.class,
        SettingActivity.class, UploadDocumentActivity.class, UploadDriverPhotoActivity.class,
        hk.zenrotec.gogodriver.order.FilterActivity.class,
        hk.zenrotec.gogodriver.order.OrderDetailsActivity.class,
        hk.zenrotec.gogodriver.order.TrafficInfoActivity.class,
        hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity.class,
        hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity.class,
        hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity.class,
        hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity.class,
        hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity.class,
    };

    @Test
    public void everyStartedScreenResolves() {
        Application app = RuntimeEnvironment.getApplication();
        // resolveActivity returns null when no manifest entry matches the intent's component; the
        // message names the class that failed, so one run reports the first undeclared screen.
        for (Class<?> screen : STARTED) {
            assertNotNull(screen.getName() + " is not declared",
                    app.getPackageManager().resolveActivity(new Intent(app, screen), 0));
        }
    }
}
