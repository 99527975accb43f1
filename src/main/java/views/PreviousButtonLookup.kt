package views

import android.widget.ImageView
import app.binding.PostListViewSupplier

/** Lazily looks up the back button of a web view control bar ([index] 7 of the shared lookup). */
class PreviousButtonLookup(private val target: Any, private val index: Int) : () -> ImageView {
    override fun invoke(): ImageView = PostListViewSupplier(target, index).invoke() as ImageView
}
