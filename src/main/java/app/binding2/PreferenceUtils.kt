/*
 * Index-range checks that throw with labelled messages, plus thin wrappers over a
 * PreferencesProvider's SharedPreferences. Each preference call does nothing, or returns null,
 * when the provider's preferences are null, and writes go through apply().
 */
package app.binding2

import app.prefs.PreferencesProvider
import hk.zenrotec.gogodriver.data.DataHelpers
import ob.TextUtils2

object PreferenceUtils {
    fun checkElementIndex(
        index: Int,
        size: Int
    ) {
        // Valid indices are 0..size-1; with size 3, index 3 throws.
        if ((index < 0) || (index >= size)) {
            throw IndexOutOfBoundsException(DataHelpers.formatWithLabels(index, size, "index: ", ", size: "))
        }
    }

    fun checkPositionIndex(
        index: Int,
        size: Int
    ) {
        // Unlike checkElementIndex, index == size is allowed, as a position just after the last
        // element.
        if ((index < 0) || (index > size)) {
            throw IndexOutOfBoundsException(DataHelpers.formatWithLabels(index, size, "index: ", ", size: "))
        }
    }

    fun checkRangeBounds(
        fromIndex: Int,
        toIndex: Int,
        size: Int
    ) {
        // Bounds are checked before order, so fromIndex -1 with toIndex -5 reports
        // IndexOutOfBoundsException rather than IllegalArgumentException.
        if ((fromIndex < 0) || (toIndex > size)) {
            throw IndexOutOfBoundsException(
                TextUtils2.startLabelledMessage("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex)
                    .append(size)
                    .toString()
            )
        }

        if (fromIndex > toIndex) {
            throw IllegalArgumentException(DataHelpers.formatWithLabels(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
        }
    }

    fun clearPreferences(provider: PreferencesProvider) {
        provider.preferences?.edit()?.clear()?.apply()
    }

    /**
     * Null means either no preferences or no such key, so a stored false is told apart from an
     * absent key; the default false is never returned.
     */
    fun getBooleanPref(
        provider: PreferencesProvider,
        key: String
    ): Boolean? = provider.preferences?.takeIf { key in it }?.getBoolean(key, false)

    fun getLongPref(
        provider: PreferencesProvider,
        key: String
    ): Long? = provider.preferences?.takeIf { key in it }?.getLong(key, 0L)

    fun getStringPref(
        provider: PreferencesProvider,
        key: String
    ): String? = provider.preferences?.takeIf { key in it }?.getString(key, "")

    fun putBooleanPref(
        provider: PreferencesProvider,
        key: String,
        value: Boolean
    ) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        provider.preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putLongPref(
        provider: PreferencesProvider,
        key: String,
        value: Long
    ) {
        provider.preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun putStringPref(
        provider: PreferencesProvider,
        key: String,
        value: String
    ) {
        provider.preferences?.edit()?.putString(key, value)?.apply()
    }

    fun removePref(
        provider: PreferencesProvider,
        key: String
    ) {
        provider.preferences?.let { preferences ->
            if (key in preferences) {
                preferences.edit()
                    .remove(key)
                    .apply()
            }
        }
    }
}
