/*
 * Describes one placeholder person purely by resource ids: four string resources for text and two
 * drawable resources for images.
 */
package person.list.dummy

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DummyPersonListItem(
    @StringRes val name: Int,
    @StringRes val companyName: Int,
    @StringRes val department: Int,
    @StringRes val title: Int,
    @DrawableRes val cardImageRes: Int,
    @DrawableRes val userIconRes: Int,
)
