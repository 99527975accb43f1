/*
 * Extension functions on EightImageLoader that start image loads into an ImageView. The two url
 * loaders first reset the view, either clearing it or setting the placeholder. They return null
 * without loading when the url is empty. Otherwise they hand the url and a listener to
 * loadWithListener and return its cleaner, which the caller can use to cancel the load. The file
 * loader instead decodes on the io scheduler, delivers on the main thread and returns its
 * observer.
 */
package app.image4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import imageloading.LoadableImage
import io.supercharge.shimmerlayout.ShimmerLayout
import java.io.File
import java.util.concurrent.Callable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

fun EightImageLoader.loadShimmerImage(
    image: LoadableImage, imageView: ImageView,
    shimmerLayout: ShimmerLayout, useCache: Boolean,
    onLoaded: (() -> Unit)?
): ContextGlideCleaner? {
    // Clearing the drawable first stops the view from showing its previous image while the shimmer
    // runs.
    imageView.setImageDrawable(null)
    // An empty url returns null: shimmerLayout.startShimmerAnimation() is not called and no listener is attached.
    if (image.url.isEmpty()) return null
    shimmerLayout.startShimmerAnimation()
    val callback = ShimmerImageCallback2(imageView, shimmerLayout, onLoaded, image)
    // useCache is passed on here, while loadImage calls loadWithListener without it.
    return this.loadWithListener(image.url, callback, useCache)
}

fun EightImageLoader.loadImage(
    image: LoadableImage,
    imageView: ImageView,
    onBitmapLoaded: ((Bitmap) -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    onLoaded: (() -> Unit)? = null
): ContextGlideCleaner? {
    imageView.setImageResource(image.placeholderImageResId)
    if (image.url.isEmpty()) return null
    val callback = ImageViewCallback(onBitmapLoaded, imageView, onLoaded, onFailed, image)
    return this.loadWithListener(image.url, callback)
}

fun EightImageLoader.loadFileImage(
    file: File, view: ImageView,
    onSuccess: (Bitmap) -> Unit = {},
    onError: (() -> Unit)? = null,
    onFinally: () -> Unit = {}
): ConsumerSingleObserver<Bitmap> {
    // BitmapFactory.decodeFile returns null for a file it cannot decode, and RxJava treats a null
    // from fromCallable as an error, so onError runs instead of onSuccess.
    val single = Single.fromCallable(Callable { BitmapFactory.decodeFile(file.path) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onFinally() }
    // The observer is returned so the caller can dispose of the subscription.
    val observer = ConsumerSingleObserver<Bitmap>({ bitmap ->
            view.setImageBitmap(bitmap)
            onSuccess(bitmap)
        }, { onError?.invoke() })
    single.subscribe(observer)
    return observer
}

/** loadImage with no callbacks: placeholder first, then the image or the error image. */
fun EightImageLoader.loadImageDefault(image: LoadableImage, imageView: ImageView): ContextGlideCleaner? =
    loadImage(image, imageView)
