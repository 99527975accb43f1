package useritem

import android.view.View
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.R

/** Finds the row's card image (R.id.card_image) under [view]; [kind] 0 is the only row kind the callers use. */
class CardViewFinder(private val kind: Int, private val view: View) : () -> DorviRiaView {
    override fun invoke(): DorviRiaView = view.findViewById(R.id.card_image)
}
