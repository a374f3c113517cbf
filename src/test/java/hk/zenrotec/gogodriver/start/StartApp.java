package hk.zenrotec.gogodriver.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import hk.zenrotec.gogodriver.login.LoginFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.api.ApiStandIn;
import standin.chat.ChatStandIn;
import standin.content.ContentStandIn;
import standin.realtime.RealtimeStandIn;

/**
 * Starts the app as the phone does, against the stand-ins of the service (the API stand-in on https://localhost/,
 * serving its data file, and the chat stand-in, which the chat SDK reaches through sendbird.api.url and
 * sendbird.ws.url): Robolectric creates the application that the manifest names, the launcher Activity (the one
 * whose intent filter is MAIN/LAUNCHER) is started through its lifecycle without a network (Robolectric has no
 * Google Play services, which LoginActivity checks only online), then the phone gets its network back and a
 * location (PhoneLocation). The sign-in form is saved as target/start.png and its texts are printed; then, as a
 * person would, the data file's driver signs in, and the landing is saved as target/landing.png with its texts.
 *
 * Not part of the default test run; start it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 * (add {@code -Dstandin.api.data=FILE} for another data file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneLocation.class)
public class StartApp {
    /** Where the phone is: Central, Hong Kong. */
    static final double LATITUDE = 22.2819, LONGITUDE = 114.1582;

    public static ApiStandIn api;
    public static ChatStandIn chat;
    /** The realtime channel's stand-in: a run sends the service's events with {@code realtime.send(channel, event, data)}. */
    public static RealtimeStandIn realtime;
    /** The content pages' stand-in, serving the data file's {@code content} section. */
    public static ContentStandIn content;
    /** The system property that names another flags file. */
    public static final String FLAGS_PROPERTY = "standin.flags";
    public static final String FLAGS_FILE = "stubs/standin/api/flags.properties";

    /** The JVM trusts the API stand-in's certificate before the application builds its HTTP client. */
    @BeforeClass
    public static void trust() {
        ApiStandIn.trust();
    }

    /**
     * Starts the stand-ins of the service's servers: the API's on port 443 of this machine, the chat's on loopback ports,
     * the realtime channel's and the content pages' on port 443 of the addresses that the hosts file gives their hosts;
     * the flags file goes to the app's Split client.
     * Called from the test itself: an API stand-in made in a {@code @BeforeClass} reset the app's TLS handshakes.
     */
    public static void startStandIns() {
        api = new ApiStandIn();
        chat = new ChatStandIn();
        chat.useFromApp();
        realtime = new RealtimeStandIn();
        api.setRealtime(realtime);
        JSONObject pages = api.getState().optJSONObject("content");
        content = new ContentStandIn(pages != null ? pages : new JSONObject());
        placeFlags();
    }

    /**
     * Hands the flags file to the app's Split client, whose localhost mode reads the file splits.properties in the folder
     * localhost of the app's cache when the client is built (after sign-in).
     */
    public static void placeFlags() {
        File to = new File(RuntimeEnvironment.getApplication().getCacheDir(), "localhost/splits.properties");
        to.getParentFile().mkdirs();
        try {
            Files.copy(new File(System.getProperty(FLAGS_PROPERTY, FLAGS_FILE)).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void stopStandIns() {
        api.close();
        chat.close();
        realtime.close();
        content.close();
    }

    /** Launches the launcher Activity and lets the main looper run what the start posts. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            throw new IllegalStateException("The manifest names no MAIN/LAUNCHER activity");
        }
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Gives the phone its network back after the launch: a connected Wi-Fi network that is the default one, and the
     * network callbacks that the app has registered hear of it.
     */
    public static void networkBack() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        shadowOf(manager).setDefaultNetworkActive(true);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    /** Lets the main looper run, with the clock moving, until the condition holds or the time is up. */
    public static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Types the phone and password into the launcher's sign-in form and taps Log in, then plays Android's part:
     * starts the screen that the app opens (null if it opens none in time).
     */
    public static Activity signIn(ActivityController<? extends Activity> controller, String phone, String password) throws Exception {
        Activity launcher = controller.get();
        LoginFragment form = (LoginFragment) ((NavHostFragment) ((FragmentActivity) launcher).getSupportFragmentManager()
                .getPrimaryNavigationFragment()).getChildFragmentManager().getPrimaryNavigationFragment();
        form.binding.etLogin.setText(phone);
        form.binding.etPassword.setText(password);
        form.binding.btnLogin.performClick();
        Intent[] next = new Intent[1];
        waitFor(30_000, () -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null && next[0].getComponent() != null);
        if (next[0] == null || next[0].getComponent() == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        controller.pause();
        Activity opened = Robolectric.buildActivity(screen, next[0]).setup().get();
        controller.stop();
        if (launcher.isFinishing()) {
            controller.destroy();
        }
        return opened;
    }

    /** Saves the screen of the activity's windows as target/NAME.png and prints the texts it shows. */
    public static void show(Activity activity, String name) throws Exception {
        File out = new File("target/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(activity.getClass().getName() + " saved to " + out.getAbsolutePath());
        System.out.println("Texts on the screen:");
        for (String text : texts()) {
            System.out.println("  " + text);
        }
    }

    /**
     * Ends the views' animations: a drawn window's clock does not move under Robolectric, so a list's
     * fade-in (the van list's rows) would stay at its first, transparent frame in the picture.
     */
    static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutAnimation(null);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The root views of every window on screen, bottom first (the Activity, then dialogs). */
    static List<View> windows() {
        return new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
    }

    /** The texts that the shown views of the windows display, in drawing order. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws every window into one picture of the screen; smaller windows are centred. */
    static Bitmap screenshot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        boolean first = true;
        for (View root : windows()) {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            if (!first) {
                canvas.drawColor(0x99000000);
            }
            first = false;
            int save = canvas.save();
            canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            endAnimations(root);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        return bitmap;
    }

    @Test
    public void start() throws Exception {
        startStandIns();
        try {
            run();
        } finally {
            PendingCalls.awaitEnd();
            stopStandIns();
        }
    }

    private void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(application, new Configuration.Builder().build());
        }
        PhoneLocation.set(LATITUDE, LONGITUDE);
        // The van list's driving-mode card loops its animation forever; with animations on, Robolectric's idle would not return.
        android.provider.Settings.Global.putFloat(application.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Robolectric has no Google Play services, which LoginActivity checks only online: offline
        // it shows its first screen straight away, as a phone does.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        networkBack();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Launcher: " + activity.getClass().getName());
        System.out.println("API stand-in: https://localhost/ (" + System.getProperty(ApiStandIn.DATA_PROPERTY, ApiStandIn.DATA_FILE)
                + "); chat stand-in: " + chat.getApiUrl() + " and " + chat.getWsUrl());
        show(activity, "start");

        // As a person would: the data file's driver signs in (the form takes the phone without the country code).
        JSONObject driver = api.getState().getJSONObject("driver");
        String phone = driver.getString("phone_number").replaceFirst("^\\+852", "");
        Activity landing = signIn(controller, phone, driver.getString("password"));
        if (landing == null) {
            show(activity, "landing");
        } else {
            // The landing asks for its data; it is shown once the requests have stopped for two seconds.
            int[] seen = {-1};
            long[] quiet = {System.currentTimeMillis()};
            waitFor(60_000, () -> {
                int asked = api.getAsked().size();
                if (asked != seen[0]) {
                    seen[0] = asked;
                    quiet[0] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - quiet[0] > 2_000;
            });
            show(landing, "landing");
        }
        System.out.println("Requests the API stand-in answered:");
        for (String request : api.getAsked()) {
            System.out.println("  " + (request.length() > 160 ? request.substring(0, 160) + "..." : request));
        }
    }
}
