/*
 * Shows one draft photo full screen and reports, as the activity result, whether the user chose to
 * delete it or go back. onCreate reads the photo Uri from the launching intent, decodes it scaled
 * against the display height, rotates it by its stored orientation, sets it on the image view and
 * then wraps that view in ImageViewAttacher. If decoding fails, the screen closes at once. The
 * menu supplies the delete item, and onOptionsItemSelected maps it and the home arrow to different
 * result codes.
 */
package net.dorviria.component.createPost.ui.photoDetail

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred

import app.cardimage.AppUiUtils
import app.cardimage.ArrowColor
import app.cardimage.DisplayParameters
import app.cardimage.ShowToastRunnable

import app.util4.ImageUtils

import java.io.IOException

import n0.ImageViewAttacher

import net.dorviria.R
import net.dorviria.common.ui.activities.EightBaseActivity

@StabilityInferred(parameters = 1)
class CreatePostPhotoDetailActivity : EightBaseActivity() {
    companion object {
        private const val RECEIVE_KEY_PHOTO_URI = "RECEIVE_KEY_PHOTO_URI"

        /**
         * Value 1 equals Activity.RESULT_FIRST_USER, so the caller can tell it apart from
         * RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val RESULT_DELETE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_post_photo_detail)
        val image = findViewById<ImageView>(R.id.activity_create_post_photo_detail_image)

        // The Uri extra is required; launching without it crashes here with IllegalStateException.
        val photoUri = intent.getParcelableExtra<Uri?>(RECEIVE_KEY_PHOTO_URI)
            ?: throw IllegalStateException("photo uriがセットされていません")

        val orientation = ImageUtils.readOrientation(this, photoUri)

        //画像を設定
        var err = false
        val disp = DisplayParameters.getDisplayParameters(this)
        try {
            // The display height is passed as the target size for decoding.
            val temp: Bitmap = ImageUtils.decodeScaledBitmap(contentResolver, photoUri, disp.height.toFloat())
            val img: Bitmap = ImageUtils.rotateBitmap(temp, orientation, true)
            image.setImageBitmap(img)
        } catch (e: IOException) {
            err = true
        } catch (e: OutOfMemoryError) {
            err = true
        }
        if (err) {
            // The toast is queued on the main looper and the activity finishes; return skips the
            // attacher and action bar setup for a screen that is closing.
            Handler(Looper.getMainLooper()).post(
                ShowToastRunnable(
                    this,
                    getString(R.string.v8_toast_error_memory_error_string),
                    Toast.LENGTH_SHORT
                )
            )
            finish()
            return
        }

        ImageViewAttacher(image)

        AppUiUtils.configureActionBar(supportActionBar, true, null, ArrowColor.WHITE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_post_photo_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(item) {
            when (itemId) {
                R.id.menu_create_post_photo_detail_delete -> {
                    setResult(RESULT_DELETE)
                    finish()
                    return true
                }
                // The home arrow reports RESULT_OK, while a plain back press leaves the default
                // RESULT_CANCELED.
                android.R.id.home -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return true
                }
                else -> return super.onOptionsItemSelected(item)
            }
        }
    }
}
