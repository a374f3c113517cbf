/*
 * Wraps a File so keys compare equal and hash alike exactly when their files do.
 */
package app.files

import java.io.File

class FileKey(val file: File) {

    override fun equals(other: Any?): Boolean {
        if (other != null && other is FileKey) {
            return file == other.file
        }
        return false
    }

    override fun hashCode(): Int = file.hashCode()
}
