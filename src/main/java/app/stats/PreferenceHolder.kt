/*
 * Wraps a lazily built preferences object made from a context.
 */
package app.stats

import android.content.Context
import app.flow.PreferencesProvider

internal class PreferenceHolder(context: Context) {
  val preferences = lazy(PreferencesProvider(context, 7))
}
