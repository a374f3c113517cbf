/*
 * Asks the package manager for the app's launch intent and checks that it names the sign-in
 * activity and that the manifest fixes that activity to portrait.
 */
package hk.zenrotec.gogodriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone starts the app at the activity the manifest marks MAIN/LAUNCHER: the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherManifestTest {

    @Test
    public void theLauncherIsTheSignInScreenInPortrait() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity carries the MAIN/LAUNCHER
        // filter, and the next assertion catches that.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull(launch);
        assertEquals("hk.zenrotec.gogodriver.login.LoginActivity", launch.getComponent().getClassName());

        ActivityInfo info = application.getPackageManager().getActivityInfo(launch.getComponent(), PackageManager.GET_META_DATA);
        // screenOrientation comes from the manifest entry, so this fails if the sign-in activity
        // may rotate.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
    }
}
