package viewfinder

import android.view.View
import net.dorviria.R
import net.dorviria.common.ui.views.RoundedRotateImageView

/** Lazily looks up the card image of the card view [target] (index 1: a DorviRiaView). */
class CardImageViewFinder(private val target: Any, private val index: Int) : () -> RoundedRotateImageView {
    override fun invoke(): RoundedRotateImageView =
        (target as View).findViewById(R.id.card_image_view)
}
