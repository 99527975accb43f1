/*
 * Declares the views of a company post header, including a relative posting-time label.
 */
package app.feed.postitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView

interface CompanyHeader {
    val postedAt: RelativeTimeTextView
    val icon: ImageView
    val companyName: TextView
    val view: View
}
