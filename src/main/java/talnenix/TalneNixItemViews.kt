/*
 * The title, value and tap-area views shared by both item view classes.
 */
package talnenix

import android.view.View
import android.widget.TextView

interface TalneNixItemViews {
    val titleView: TextView
    val valueView: TextView
    val tapArea: View
}
