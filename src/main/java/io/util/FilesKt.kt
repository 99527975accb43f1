package io.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

/**
 * Copies this file to [target], replacing whatever is there. A directory is not copied
 * with its content; only the target directory is created.
 */
fun File.copyRecursively(target: File) {
    // A missing source fails before the target is touched, so an existing target survives.
    if (!exists()) {
        throw NoSuchFileException(file = this, reason = "The source file doesn't exist.")
    }

    // File.delete fails on a non-empty directory, so replacing such a target throws here.
    if (target.exists() && !target.delete()) {
        throw FileAlreadyExistsException(file = this, other = target, reason = "Tried to overwrite the destination, but failed to delete it.")
    }

    if (isDirectory) {
        if (!target.mkdirs()) {
            throw FileSystemException(file = this, other = target, reason = "Failed to create target directory.")
        }
    } else {
        // The result is ignored; a failure shows up when FileOutputStream opens the target.
        target.parentFile?.mkdirs()
        FileInputStream(this).use { input ->
            FileOutputStream(target).use { output ->
                input.copyTo(output, 8192)
            }
        }
    }
}

/**
 * Deletes this file with all its children, bottom up. Keeps going after a failure and
 * returns `false` if any file could not be deleted.
 */
fun File.deleteRecursively(): Boolean {
    var result = true
    // Bottom-up order empties each directory before its own delete is tried.
    for (f in walkBottomUp()) {
        // A file already gone counts as deleted.
        if ((f.delete() || !f.exists()) == false) result = false
    }
    return result
}
