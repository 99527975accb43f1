package control

import android.widget.ImageView
import app.personDetail.ralriNex.RalriNexActionLambda

/** Lazily looks up the menu button of a web view control bar ([index] 7 of the shared lookup). */
class MenuButtonLookup(private val target: Any, private val index: Int) : () -> ImageView {
    override fun invoke(): ImageView = RalriNexActionLambda(target, index).invoke() as ImageView
}
