/*
 * Decodes stored preview image bytes into Bitmaps. observe decodes each value from the preview
 * store on the IO scheduler and hands the result back through the main-thread helper. value
 * decodes the current held value synchronously, or returns a 1×1 RGB_565 bitmap when none is held.
 */
package onboarding.profilecard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfilePreviewBitmapProvider(private val repository: ManualProfileDataPreviewStore) : StateSource<Bitmap> {
    override fun observe(): Observable<Bitmap> =
        repository.asFlowable.toObservable()
            .observeOn(Schedulers.io())
            .map { manualProfileDataPreview ->
                manualProfileDataPreview.toBitmap()
            }
            .observeOnMainObservable()

    override val value: Bitmap get() {
        return repository.subject.value?.toBitmap() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
    }

    private fun ManualProfileDataPreview.toBitmap(): Bitmap {
        // BitmapFactory needs a primitive ByteArray, so the boxed Array<Byte> is copied element by
        // element.
        val byteArray = ByteArray(imageData.size)
        imageData.forEachIndexed { index, byte -> byteArray[index] = byte }
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }
}
