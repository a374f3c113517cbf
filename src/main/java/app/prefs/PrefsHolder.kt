/*
 * Keeps three process-wide SharedPreferences slots and one shared PrefsHolder per slot.
 * getPreferences reads the slot for its kind while locked on the instance, and it returns null
 * until PrefsLoader has stored that slot.
 */
package app.prefs

import android.content.SharedPreferences

/**
 * @suppress
 * @exclude
 */

class PrefsHolder(val kind: Int) : PreferencesProvider {

    // Returns the preferences for this kind, or null if they have not been loaded yet.
    override fun getPreferences(): SharedPreferences? = synchronized(this) {
        // Kinds 0 and 1 each have their own slot, and any other value, including a negative one,
        // falls through to the user lifecycle slot.
        when (kind) {
            0 -> PrefsHolder.Companion.appLifecyclePrefs
            1 -> PrefsHolder.Companion.localCachePrefs
            else -> PrefsHolder.Companion.userLifecyclePrefs
        }
    }

    companion object {

        @JvmField
        var appLifecyclePrefs: SharedPreferences? = null
        @JvmField
        var localCachePrefs: SharedPreferences? = null
        @JvmField
        var userLifecyclePrefs: SharedPreferences? = null
        @JvmField
        val appLifecycle: PrefsHolder = PrefsHolder(0)
        @JvmField
        val localCache: PrefsHolder = PrefsHolder(1)
        @JvmField
        val userLifecycle: PrefsHolder = PrefsHolder(2)
    }
}
