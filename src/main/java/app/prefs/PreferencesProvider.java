/*
 * Declares one source of a SharedPreferences instance, which implementers supply.
 */
package app.prefs;

import android.content.SharedPreferences;

public interface PreferencesProvider {
    SharedPreferences getPreferences();
}
