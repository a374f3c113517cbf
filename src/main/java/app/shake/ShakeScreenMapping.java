/*
 * Fills, at class load, a table from ShakeScreen ordinal to switch label: NEW 1, HOME 2, CHAT 3,
 * others 0.
 */
package app.shake;

import com.syvinor.shake.ShakeScreen;

// Maps ShakeScreen constants to switch indices.
public abstract class ShakeScreenMapping {
    public static final int[] $SwitchMap$com$syvinor$shake$ShakeScreen = new int[ShakeScreen.values().length];

    static {
        // Each assignment has its own try, so a constant absent at run time leaves only its slot
        // at 0.
        try {
            $SwitchMap$com$syvinor$shake$ShakeScreen[ShakeScreen.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvinor$shake$ShakeScreen[ShakeScreen.HOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$syvinor$shake$ShakeScreen[ShakeScreen.CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
