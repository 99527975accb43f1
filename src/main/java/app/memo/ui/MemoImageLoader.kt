/*
 * Click handler that builds the LARGE image URL for an image memo from the API endpoint and loads
 * it into the given ImageView through a fade-in callback.
 */
package app.memo.ui

import android.view.View
import android.widget.ImageView
import app.image4.FadeInImageCallback
import memo.ImageMemo

class MemoImageLoader(
  private val imageView: ImageView,
  private val dependencies: MemoDetailDependencies,
  private val memo: ImageMemo
) : (View) -> Unit {
  override fun invoke(view: View) {
    // 2131231466: placeholder drawable shown while the image loads
    val callback = FadeInImageCallback(2131231466, imageView, null)
    val density = dependencies.context.resources.displayMetrics.density
    val thumbnailWidth = memo.thumbnailWidth
    val size = MemoDetailDependencies.ImageSize.LARGE
    // For rawValue 42 the URL is apiEndPoint followed by
    // /personal_memos/image_memos/42/image?size=L.
    val uri = dependencies.environmentConfiguration.apiEndPoint +
      "/personal_memos/image_memos/" + memo.imageId.rawValue + "/image?size=" + size.value
    dependencies.eightImageLoader.loadImage(
      requestUrl = uri,
      imageListener = callback
    )
  }
}
