package lookup

import android.widget.ImageView
import app.aldanor.LazyFactoryLookup

/** Lazily looks up the forward button of a web view control bar ([index] 6 of the shared lookup). */
class ActionButtonLookup(private val target: Any, private val index: Int) : () -> ImageView {
    override fun invoke(): ImageView = LazyFactoryLookup(target, index).invoke() as ImageView
}
