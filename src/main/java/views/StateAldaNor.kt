package views

import android.widget.ImageView
import app.binding.ProfileViewFunction

/** Lazily looks up the reload button, which shows the loading state ([index] 7 of the shared lookup). */
class StateAldaNor(private val target: Any, private val index: Int) : () -> ImageView {
    override fun invoke(): ImageView = ProfileViewFunction(target, index).invoke() as ImageView
}
