/*
 * Names a state source whose value is an optional bitmap.
 */
package post.option

import android.graphics.Bitmap
import observable.store.StateSource
import option.Option

interface BitmapSource : StateSource<Option<Bitmap>>
