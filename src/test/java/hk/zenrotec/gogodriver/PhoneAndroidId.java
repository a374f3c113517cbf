package hk.zenrotec.gogodriver;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives the test device an Android ID before the application is created, as every phone has one.
 * The application's analytics and feature-flag set-up read it through Settings.System, which a
 * phone answers from Settings.Secure and Robolectric's settings leave empty.
 * It also puts back the JVM's own answer to an exception that no thread catches (print it and go on)
 * before the application starts: the analytics library's crash handler, which would otherwise exit the
 * test JVM, hands such an exception on to it (a request of an earlier test that fails once its Android
 * ID is cleared).
 */
public class PhoneAndroidId implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.System.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }
}
