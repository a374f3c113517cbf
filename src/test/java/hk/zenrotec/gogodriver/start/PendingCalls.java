package hk.zenrotec.gogodriver.start;

import java.util.Arrays;

/**
 * Screens started in a test may start requests; the app's request interceptor reads the device's
 * Android ID, which Robolectric clears when the test ends, and a request that fails on another thread
 * then reaches the analytics library's crash handler, which exits the test JVM. A test that starts a
 * screen lets its requests end first (call from an {@code @After} method). The driving mode's state, which the
 * repository keeps in a static flow that outlives the test in Robolectric's shared sandbox, is then off again, as a
 * new start of the app has it.
 */
public final class PendingCalls {
    private PendingCalls() {}

    public static void awaitEnd() throws InterruptedException {
        Thread.sleep(1000);
        for (int i = 0; i < 100 && Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays
                .stream(stack).anyMatch(frame -> frame.getClassName().endsWith("RealCall$AsyncCall"))); i++) {
            Thread.sleep(100);
        }
        try {
            java.lang.reflect.Field active = hk.zenrotec.gogodriver.data.driver.source.DriverRepository2.class.getDeclaredField("drivingModeActiveFlow");
            active.setAccessible(true);
            ((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) active.get(null)).setValue(false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
