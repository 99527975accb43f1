package views

import android.widget.ImageView
import app.binding.ContactViewFunction

/** Lazily looks up the forward button of a web view control bar ([index] 8 of the shared lookup). */
class NextButtonLookup(private val target: Any, private val index: Int) : () -> ImageView {
    override fun invoke(): ImageView = ContactViewFunction(target, index).invoke() as ImageView
}
