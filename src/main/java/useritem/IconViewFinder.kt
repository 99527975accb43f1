package useritem

import android.view.View
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R

/** Finds the row's user icon (R.id.user_icon) under [view]; [kind] 0 is the only row kind the callers use. */
class IconViewFinder(private val kind: Int, private val view: View) : () -> CircleImageView {
    override fun invoke(): CircleImageView = view.findViewById(R.id.user_icon)
}
