package hk.zenrotec.gogodriver;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives the test device an Android ID before the application is created, as every phone has one.
 * The application's analytics and feature-flag set-up read it through Settings.System, which a
 * phone answers from Settings.Secure and Robolectric's settings leave empty.
 */
public class PhoneAndroidId implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.System.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }
}
