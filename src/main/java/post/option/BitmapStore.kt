/*
 * Declares reading, replacing, observing and clearing a single optional bitmap.
 */
package post.option

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Observable
import option.Option

interface BitmapStore {
  fun getBitmap(): Option<Bitmap>

  fun setBitmap(bitmap: Option<Bitmap>)

  fun observeBitmap(): Observable<Option<Bitmap>>

  fun clear()
}
