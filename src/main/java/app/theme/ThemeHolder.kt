package app.theme

import android.content.res.Resources

/**
 * The support theme in use, if any. Dialog buttons use the support gradient while one is set and
 * the app's own gradient otherwise.
 */
object ThemeHolder {
    var theme: Resources.Theme? = null
}
