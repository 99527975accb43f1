/*
 * View helpers: unwrapping a view's context, looking up framework ids by name, listing a group's
 * children, loading an image file into an ImageView off the main thread, and setting up an
 * ActionBar with a given icon. The object forwards to them for Java callers.
 */
package app.cardimage

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.rx.zip.observeOnMainSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * An AppCompatActivity is returned as is. Any other ContextWrapper is unwrapped one level to its
 * base context, and any other context is returned unchanged.
 */
fun View.unwrapContext(): Context = when (context) {
  is AppCompatActivity -> context
  is ContextWrapper -> (context as ContextWrapper).baseContext
  else -> context
}

/**
 * Looks the name up as an id in the "android" framework package; getIdentifier returns 0 when no
 * such id exists.
 */
fun getAndroidIdResId(str: String) = Resources.getSystem().getIdentifier(str, "id", "android")
val ViewGroup.childViews: ArrayList<View>
  get() = (0 until childCount).mapTo(arrayListOf()) { i -> getChildAt(i) }

fun ImageView.loadImage(
  imagePath: String,
  options: BitmapFactory.Options?,
  cardRotationConfig: CardRotationConfig?
) {
  val onImageLoaded: (Bitmap) -> Unit = {}
  // The file is decoded on the computation scheduler and passed through observeOnMainSingle to
  // BitmapConsumer; any failure goes to ImageLoadErrorReporter with the path.
  Single.create(ImageFileLoader(source = imagePath, options = options, extra = cardRotationConfig))
    .subscribeOn(Schedulers.computation()).observeOnMainSingle()
    .subscribe(
      BitmapConsumer<Bitmap>(
        imageView = this,
        onLoaded = onImageLoaded
      ),
      ImageLoadErrorReporter(imagePath)
    )
}

fun ActionBar.setupActionBar(title: String?, iconColor: IconColor) {
  // Setting the indicator afterwards replaces the BLUE icon that configureActionBarWithTitle
  // applies.
  AppUiUtils.configureActionBarWithTitle(this, title = title)
  this.setHomeAsUpIndicator(iconColor.iconRes)
}

/** The view helpers above, under the object name their callers use. */
object ViewUtils {
  @JvmStatic
  fun unwrapContext(view: View): Context = view.unwrapContext()

  @JvmStatic
  fun getAndroidIdResId(str: String) = app.cardimage.getAndroidIdResId(str)

  @JvmStatic
  fun getChildViews(viewGroup: ViewGroup): ArrayList<View> = viewGroup.childViews

  @JvmStatic
  fun setupActionBar(actionBar: ActionBar, title: String?, iconColor: IconColor) = actionBar.setupActionBar(title, iconColor)
}
