/*
 * Pairs a title bar's resource-backed title text with an optional menu resource.
 */
package display

import androidx.annotation.MenuRes

data class TitleBarInfo(
    val title: DisplayText.Res,
    @MenuRes val menuResId: Int?,
)
