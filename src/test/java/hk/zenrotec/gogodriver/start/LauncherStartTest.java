/*
 * Starts the app offline through StartApp.launch and checks the first screen: the app's own
 * application class, the splash fragment in fragmentHolder, and navigation having moved on to the
 * login destination. The After hook waits on PendingCalls so that requests begun during startup
 * end before the next test.
 */
package hk.zenrotec.gogodriver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.ZenroTecDriverApplication;
import hk.zenrotec.gogodriver.login.LoginFragment;
import hk.zenrotec.gogodriver.login.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone starts the application and its launcher; offline, the launcher shows the splash at once,
 * and the splash routes to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @org.junit.After public void letRequestsEnd() throws InterruptedException { PendingCalls.awaitEnd(); }

    @Test
    public void theApplicationStartsAndTheSplashRoutesToSignIn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the launcher see no connection, the case in which it
        // shows the splash straight away.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity activity = StartApp.launch().get();

        // The launched activity runs under the app's own application class, so startup went
        // through it.
        assertTrue(activity.getApplication() instanceof ZenroTecDriverApplication);
        assertFalse(activity.isFinishing());
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentHolder) instanceof SplashFragment);
        // Without the location permission the splash goes straight on to sign-in.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .getPrimaryNavigationFragment();
        assertEquals(R.id.loginFragment, host.getNavController().getCurrentDestination().getId());
        // The host's own primary child is the fragment on screen, which must be the sign-in page.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LoginFragment);
    }
}
