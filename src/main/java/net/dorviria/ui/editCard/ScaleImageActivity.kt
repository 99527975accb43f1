/*
 * Shows a single image full screen in a ScaleImageView. A file path extra is decoded on the main
 * thread in onCreate, while a URL extra is fetched by the injected image loader and set when its
 * listener receives a bitmap. Each newIntent factory sets only one of the two extras, and the
 * close button just finishes.
 */
package net.dorviria.ui.editCard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.image4.EightImageLoader
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.ScaleImageView

/**
 * 画像拡大表示画面: one image, from a local file or from a URL, in a pinch-zoom view.
 */
class ScaleImageActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scale_image)

        val imageView = findViewById<ScaleImageView>(R.id.scale_image)
        findViewById<View>(R.id.close_button).setOnClickListener { finish() }

        // A file path is decoded here; a URL goes through the image loader.
        intent.getStringExtra(RECEIVE_KEY_FILE_PATH)
            ?.let { BitmapFactory.decodeFile(it) }
            ?.let { imageView.setImageBitmap(it) }
        intent.getStringExtra(RECEIVE_KEY_IMAGE_URL)?.let { url ->
            eightImageLoader.loadImage(url, object : EightImageLoader.ImageListener {
                // isPlaceholder is not checked, so every non-null bitmap the loader delivers
                // replaces the one shown.
                override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
                    bitmap?.let { imageView.setImageBitmap(it) }
                }

                override fun onLoadFailed(e: Exception?) {
                }
            })
        }
    }

    companion object {
        private const val RECEIVE_KEY_FILE_PATH = "RECEIVE_KEY_FILE_PATH"
        private const val RECEIVE_KEY_IMAGE_URL = "RECEIVE_KEY_IMAGE_URL"

        @JvmStatic
        fun newIntent(context: Context, filePath: String): Intent =
            Intent(context, ScaleImageActivity::class.java).putExtra(RECEIVE_KEY_FILE_PATH, filePath)

        @JvmStatic
        fun newIntentForImageMemo(context: Context, imageUrl: String): Intent =
            Intent(context, ScaleImageActivity::class.java).putExtra(RECEIVE_KEY_IMAGE_URL, imageUrl)

        /**
         * A height equal to the width counts as portrait: a 100 x 100 bitmap gives true, while one
         * 100 wide and 99 high gives false.
         */
        @JvmStatic
        fun isPortrait(bitmap: Bitmap): Boolean = bitmap.height >= bitmap.width
    }
}
