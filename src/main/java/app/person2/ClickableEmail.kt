/*
 * An email address paired with the company and full name that fill its open-mail-app prompt
 * string.
 */
package app.person2

import android.content.Context
import net.dorviria.R

data class ClickableEmail(
  val address: String,
  val companyName: String,
  val fullName: String,
) {
  fun getOpenMailAppText(context: Context): String {
    return context.getString(R.string.mail_apps_open_mail_app, companyName, fullName)
  }
}
