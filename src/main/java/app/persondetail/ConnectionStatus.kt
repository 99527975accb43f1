/*
 * Pairs each connection state with a drawable resource; ME carries 0 instead of a drawable id.
 */
package app.persondetail

import androidx.annotation.DrawableRes
import net.dorviria.R

enum class ConnectionStatus(@DrawableRes val imageResId: Int) {
    LINKED(R.drawable.icon_eight_blue_20),
    NOTLINKED(R.drawable.icon_eight_light_gray),
    ME(0)
}
