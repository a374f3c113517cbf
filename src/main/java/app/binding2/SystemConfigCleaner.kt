package app.binding2

import android.os.Environment
import java.io.File

/*
 * A system-config cleaner of a library, which the release build had merged into the price
 * binders' file. Nothing calls it; it stays out of the build: its checks StringCheck and
 * StorageCheck are not in the tree.
 */

// clears the system property and deletes the matching file in the .SystemConfig folder
fun clearConfigFile(key: String): String? {
    try {
        System.clearProperty((key))
    } catch (e: Throwable) {
        // ignored
    }

    var result: String? = ""
    if (StringCheck.test("")) {
        val path = ".SystemConfig" + File.separator + key
        try {
            if (StorageCheck.isReady()) {
                val folder = Environment.getExternalStorageDirectory().absolutePath
                val file = File(folder, path)
                if (file.exists()) {
                    file.delete()
                    return result
                }
            }
        } catch (e: Exception) {
            // ignored
        }
        result = null
    }

    return result
}
