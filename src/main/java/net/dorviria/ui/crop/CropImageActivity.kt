package net.dorviria.ui.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

/**
 * Crops the image in the intent's data to the centred aspectX:aspectY area, scales it to
 * outputX x outputY when "scale" is set, and writes it as JPEG to MediaStore.EXTRA_OUTPUT.
 * Answers RESULT_OK with an empty intent, or RESULT_CANCELED when the image can't be read or written.
 */
class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ok = runCatching { crop(intent) }.getOrDefault(false)
        if (ok) setResult(RESULT_OK, Intent()) else setResult(RESULT_CANCELED)
        finish()
    }

    private fun crop(request: Intent): Boolean {
        val source = request.data ?: return false
        val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: return false
        val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) } ?: return false
        val aspectX = request.getIntExtra("aspectX", bitmap.width).coerceAtLeast(1)
        val aspectY = request.getIntExtra("aspectY", bitmap.height).coerceAtLeast(1)
        // The largest centred area with the requested aspect ratio.
        var width = bitmap.width
        var height = width * aspectY / aspectX
        if (height > bitmap.height) {
            height = bitmap.height
            width = height * aspectX / aspectY
        }
        var cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        if (request.getBooleanExtra("scale", false)) {
            val outputX = request.getIntExtra("outputX", width)
            val outputY = request.getIntExtra("outputY", height)
            cropped = Bitmap.createScaledBitmap(cropped, outputX, outputY, true)
        }
        return contentResolver.openOutputStream(output)?.use {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)
        } ?: false
    }
}
