package app.io2

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 1)
object FileUtils {
    // Deletes everything inside the given directory (not the directory itself);
    // returns false if any entry could not be deleted.
    fun deleteRecursively(file: File): Boolean {
        var result = true
        // A null listing, for a non-directory or unreadable path, deletes nothing and returns
        // true.
        file.listFiles()?.let { files ->
            for (f in files) {
                // A directory is emptied first because delete() fails on a non-empty directory.
                if (f.isDirectory) {
                    // The recursive call comes first so it still runs after an earlier failure; &&
                    // would short-circuit otherwise.
                    result = deleteRecursively(f) && result
                }
                if (!f.delete()) {
                    result = false
                }
            }
        }

        return result
    }
}
