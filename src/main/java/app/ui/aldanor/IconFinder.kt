package app.ui.aldanor

import android.view.View
import android.widget.ImageView
import net.dorviria.R

/** Lazily looks up the skill group's icon under [view]; [kind] is the lookup number its caller passes. */
class IconFinder(val kind: Int, val view: View) : () -> View {
    override fun invoke(): View = view.findViewById<ImageView>(R.id.icon)
}
