/*
 * Opens one private SharedPreferences file for each type and stores it in the matching PrefsHolder
 * slot, so that it can run as a Callable on an executor. Each branch locks the same shared
 * PrefsHolder instance that its getPreferences call locks, so a reader of that instance waits
 * until the store has finished.
 */
package app.prefs

import android.content.Context
import java.util.concurrent.Callable

class PrefsLoader(
    val context: Context,
    val type: Int
) : Callable<Unit> {

    override fun call() {
        // The type mapping matches PrefsHolder.getPreferences: 0 is the app lifecycle, 1 is the
        // local cache, and any other value is the user lifecycle.
        when (type) {
            0 -> {
                synchronized(PrefsHolder.appLifecycle) {
                    // The file is opened inside the lock, so a reader of this holder sees either
                    // null or the finished object.
                    val sharedPrefs =
                        context.applicationContext.getSharedPreferences("com.sendbird.sdk.messaging.app_lifecycle_preference",
                            Context.MODE_PRIVATE
                        )
                    PrefsHolder.appLifecyclePrefs = sharedPrefs
                }
            }
            1 -> {
                synchronized(PrefsHolder.localCache) {
                    val sharedPrefs =
                        context.applicationContext.getSharedPreferences("com.sendbird.sdk.messaging.local_cache_preference",
                            Context.MODE_PRIVATE
                        )
                    PrefsHolder.localCachePrefs = sharedPrefs
                }
            }
            else -> {
                synchronized(PrefsHolder.userLifecycle) {
                    val sharedPrefs =
                        context.applicationContext.getSharedPreferences("com.sendbird.sdk.messaging.user_lifecycle_preference",
                            Context.MODE_PRIVATE
                        )
                    PrefsHolder.userLifecyclePrefs = sharedPrefs
                }
            }
        }
    }
}
