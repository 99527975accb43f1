package app.onboarding.career

import android.view.View
import android.widget.TextView
import app.cardimage.setVisibleOrGone
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment

/**
 * type picks the action and decides which class view must be.
 */
class ViewClickHandler(private val view: Any, private val type: Int) : View.OnClickListener {

  override fun onClick(v: View) {
    // Type 0 forwards to the fragment; any other type toggles the TextView's visibility
    when (type) {
      // With type 0, view must be the fragment or the cast throws.
      0 -> (view as UploadProfileCardSettingsSecondPastFragment).onFromDateClick(v)
      else -> (view as TextView).setVisibleOrGone((view as View).visibility != View.VISIBLE)
    }
  }
}
