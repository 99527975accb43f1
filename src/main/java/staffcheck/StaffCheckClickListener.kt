package staffcheck

import android.view.View

/**
 * Set on a scanned field's text while staff check it: it takes the tap so that no listener left
 * from a recycled row runs, and does nothing else.
 */
class StaffCheckClickListener : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
