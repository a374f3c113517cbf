/*
 * Holds the given Context and exposes it as appContext.
 */
package app.core3

import android.content.Context

class AppContextHolder(
  app: Context
) {
  val appContext: Context = app
}
