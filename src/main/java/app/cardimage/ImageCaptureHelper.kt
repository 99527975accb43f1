/*
 * Sets up camera capture into a file under the external cache directory, shared as a FileProvider
 * content URI. createImageCaptureIntent grants read and write on that URI to every activity able
 * to handle the capture intent. revokeAndGetUri withdraws those grants and returns a plain file
 * URI for the same file.
 */
package app.cardimage

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object ImageCaptureHelper {

    fun revokeAndGetUri(context: Context, fileName: String): Uri {
        context.revokeUriPermission(
            getFileUri(context, fileName),
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return Uri.fromFile(File(context.externalCacheDir, fileName))
    }

    fun createImageCaptureIntent(context: Context, fileName: String): Intent {
        val fileUri = getFileUri(context, fileName)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            val resInfoList = context.packageManager.queryIntentActivities(
                this,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // Grants must exist before the intent is launched, or the camera activity cannot write
            // to the output URI.
            resInfoList.map { it.activityInfo.packageName }.forEach {
                context.grantUriPermission(
                    it,
                    fileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
    }

    private fun getFileUri(context: Context, fileName: String): Uri = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        File(context.externalCacheDir, fileName)
    )
}
