/*
 * Represents where a news icon comes from: a company logo URL, a user icon, or a fixed system
 * drawable resource.
 */
package app.news2

import androidx.annotation.DrawableRes
import app.company3.CompanyLogo
import net.dorviria.R
import net.dorviria.domain.user.UserIcon

sealed class NewsIcon {
  data class Company(val companyLogo: CompanyLogo.UrlLogo): NewsIcon()
  data class User(val userIcon: UserIcon): NewsIcon()
  object SystemIcon: NewsIcon() {
    @DrawableRes val iconRes = R.drawable.icon_android_system
  }
}
