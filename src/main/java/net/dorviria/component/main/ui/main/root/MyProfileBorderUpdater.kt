/*
 * Sets the profile image's border color from the theme, black in dark mode and very light gray
 * otherwise, resolving the color resource to a color int through the activity.
 */
package net.dorviria.component.main.ui.main.root

import androidx.core.content.ContextCompat

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.R

internal class MyProfileBorderUpdater(
    private val myProfileImage: CircleImageView,
    private val activity: MainActivity
) {
    suspend operator fun invoke(darkMode: Boolean) {
        val borderColor = if (darkMode) R.color.black else R.color.very_light_gray
        val color = ContextCompat.getColor(activity, borderColor)
        myProfileImage.borderColor = color
    }
}
