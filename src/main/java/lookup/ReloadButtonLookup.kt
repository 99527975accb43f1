package lookup

import android.widget.ImageView
import app.aldanor.LazyLayoutLookup

/** Lazily looks up the reload button of a web view control bar ([index] 5 of the shared lookup). */
class ReloadButtonLookup(private val target: Any, private val index: Int) : () -> ImageView {
    override fun invoke(): ImageView = LazyLayoutLookup(target, index).invoke() as ImageView
}
