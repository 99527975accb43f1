/*
 * Declares the views of a person post header: root view, circular user icon, name, department line
 * and relative posting-time label.
 */
package app.feed.postitem

import android.view.View
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import de.hdodenhof.circleimageview.CircleImageView

interface PersonHeader {
    val postedAt: RelativeTimeTextView
    val department: TextView
    val userIcon: CircleImageView
    val name: TextView
    val view: View
}
